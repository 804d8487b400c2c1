/*
 * Declares a one-method callback that receives a UserReportActivity, annotated with HostComponent,
 * an export marker and that activity as topLevelClass.
 */
package servicecallbacks;

import binding.ModuleBinding;

import com.elvivan.implement_module_servicecenter.mine.activity.UserReportActivity;

import components.HostComponent;
import markers.ExportMarker;
import origin.ScreenBinding;

@ModuleBinding(HostComponent.class)
@ExportMarker
@ScreenBinding(topLevelClass = UserReportActivity.class)
public interface UserReportCallback {
    /**
     * The host argument is the UserReportActivity instance passed to the implementation.
     */
    void handleUserReport(UserReportActivity host);
}
