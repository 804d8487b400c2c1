/*
 * Declares a one-method callback that receives a ContactServiceActivity, annotated with
 * HostComponent, an export marker and that activity as topLevelClass.
 */
package servicecallbacks;

import binding.ModuleBinding;

import com.elvivan.implement_module_servicecenter.mine.activity.ContactServiceActivity;

import components.HostComponent;
import markers.ExportMarker;
import origin.ScreenBinding;

@ModuleBinding(HostComponent.class)
@ExportMarker
@ScreenBinding(topLevelClass = ContactServiceActivity.class)
public interface ContactServiceCallback {
    /**
     * Implementations get the activity instance as the host argument and return nothing.
     */
    void handleContactService(ContactServiceActivity host);
}
