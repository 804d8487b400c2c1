/*
 * Declares one method that receives a WiWallPaperFragment for injection; the annotations link the
 * interface to FragmentScope and name that fragment as top-level class.
 */
package app.wallpaper.inject;

import binding.ModuleBinding;

import com.talnovex.androidacts.implement_module_widget.wallpaper.fragment.WiWallPaperFragment;

import component.FragmentScope;
import marker.ExportMarker;
import origin.ScreenBinding;

@ModuleBinding(FragmentScope.class)
@ExportMarker
@ScreenBinding(topLevelClass = WiWallPaperFragment.class)
public interface WallpaperFragmentInjector {
    void injectWallpaperFragment(WiWallPaperFragment fragment);
}
