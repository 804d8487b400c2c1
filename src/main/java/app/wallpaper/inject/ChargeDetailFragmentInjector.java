/*
 * Declares one method that takes a WiChargeDetailFragment to inject; the annotations bind the
 * interface to FragmentScope and name that fragment as its top-level class.
 */
package app.wallpaper.inject;

import binding.ModuleBinding;

import com.talnovex.androidacts.implement_module_widget.wallpaper.fragment.WiChargeDetailFragment;

import component.FragmentScope;
import marker.ExportMarker;
import origin.ScreenBinding;

@ModuleBinding(FragmentScope.class)
@ExportMarker
@ScreenBinding(topLevelClass = WiChargeDetailFragment.class)
public interface ChargeDetailFragmentInjector {
    void injectChargeDetailFragment(WiChargeDetailFragment fragment);
}
