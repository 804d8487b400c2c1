/*
 * Declares one method that takes a WiSkinDetailFragment to inject; the annotations bind it to
 * FragmentScope and name that fragment as its top-level class.
 */
package app.wallpaper.inject;

import binding.ModuleBinding;

import com.talnovex.androidacts.implement_module_widget.wallpaper.fragment.WiSkinDetailFragment;

import component.FragmentScope;
import marker.ExportMarker;
import origin.ScreenBinding;

@ModuleBinding(FragmentScope.class)
@ExportMarker
@ScreenBinding(topLevelClass = WiSkinDetailFragment.class)
public interface SkinDetailFragmentInjector {
    void injectSkinDetailFragment(WiSkinDetailFragment fragment);
}
