/*
 * Declares one method that receives a WiSkinFragment for injection; the annotations tie it to
 * FragmentScope and give that fragment as top-level class.
 */
package app.wallpaper.inject;

import binding.ModuleBinding;

import com.talnovex.androidacts.implement_module_widget.wallpaper.fragment.WiSkinFragment;

import component.FragmentScope;
import marker.ExportMarker;
import origin.ScreenBinding;

@ModuleBinding(FragmentScope.class)
@ExportMarker
@ScreenBinding(topLevelClass = WiSkinFragment.class)
public interface SkinFragmentInjector {
    void injectSkinFragment(WiSkinFragment fragment);
}
