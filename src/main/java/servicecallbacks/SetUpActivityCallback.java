/*
 * Declares a one-method callback that receives a SetUpActivity, annotated with HostComponent, an
 * export marker and that activity as topLevelClass.
 */
package servicecallbacks;

import binding.ModuleBinding;

import com.elvivan.implement_module_servicecenter.mine.activity.SetUpActivity;

import components.HostComponent;
import markers.ExportMarker;
import origin.ScreenBinding;

@ModuleBinding(HostComponent.class)
@ExportMarker
@ScreenBinding(topLevelClass = SetUpActivity.class)
public interface SetUpActivityCallback {
    /**
     * The host argument is the SetUpActivity instance the callback acts on.
     */
    void handleSetUp(SetUpActivity host);
}
