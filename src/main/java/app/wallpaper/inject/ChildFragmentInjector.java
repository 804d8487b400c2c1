/*
 * Declares one method that receives a WiWallpaperChildFragment for injection; the annotations link
 * it to FragmentScope and name that fragment as the top-level class.
 */
package app.wallpaper.inject;

import binding.ModuleBinding;

import com.talnovex.androidacts.implement_module_widget.wallpaper.fragment.WiWallpaperChildFragment;

import component.FragmentScope;
import marker.ExportMarker;
import origin.ScreenBinding;

@ModuleBinding(FragmentScope.class)
@ExportMarker
@ScreenBinding(topLevelClass = WiWallpaperChildFragment.class)
public interface ChildFragmentInjector {
    void injectChildFragment(WiWallpaperChildFragment fragment);
}
