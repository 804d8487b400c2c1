/*
 * Declares one method that takes a WiWallpaperHomeFragment to inject; the annotations bind the
 * interface to FragmentScope and give that fragment as its top-level class.
 */
package app.wallpaper.inject;

import binding.ModuleBinding;

import com.talnovex.androidacts.implement_module_widget.wallpaper.fragment.WiWallpaperHomeFragment;

import component.FragmentScope;
import marker.ExportMarker;
import origin.ScreenBinding;

@ModuleBinding(FragmentScope.class)
@ExportMarker
@ScreenBinding(topLevelClass = WiWallpaperHomeFragment.class)
public interface WallpaperHomeFragmentInjector {
    void injectWallpaperHomeFragment(WiWallpaperHomeFragment fragment);
}
