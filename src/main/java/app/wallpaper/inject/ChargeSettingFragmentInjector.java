/*
 * Declares one method that takes a WiChargeSettingFragment to inject; the annotations tie the
 * interface to FragmentScope and give that fragment as its top-level class.
 */
package app.wallpaper.inject;

import binding.ModuleBinding;

import com.talnovex.androidacts.implement_module_widget.wallpaper.fragment.WiChargeSettingFragment;

import component.FragmentScope;
import marker.ExportMarker;
import origin.ScreenBinding;

@ModuleBinding(FragmentScope.class)
@ExportMarker
@ScreenBinding(topLevelClass = WiChargeSettingFragment.class)
public interface ChargeSettingFragmentInjector {
    void injectChargeSettingFragment(WiChargeSettingFragment fragment);
}
