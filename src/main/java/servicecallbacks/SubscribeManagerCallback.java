/*
 * Declares a one-method callback that receives a SubscribeManagerActivity, annotated with
 * HostComponent, an export marker and that activity as topLevelClass.
 */
package servicecallbacks;

import binding.ModuleBinding;

import com.elvivan.implement_module_servicecenter.mine.activity.SubscribeManagerActivity;

import components.HostComponent;
import markers.ExportMarker;
import origin.ScreenBinding;

@ModuleBinding(HostComponent.class)
@ExportMarker
@ScreenBinding(topLevelClass = SubscribeManagerActivity.class)
public interface SubscribeManagerCallback {
    /**
     * Implementations receive the SubscribeManagerActivity instance as host and return nothing.
     */
    void handleSubscribeManager(SubscribeManagerActivity host);
}
