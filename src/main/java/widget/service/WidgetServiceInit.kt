/*
 * Registers under an ARouter path as a sub-module init service; only the pre-init phase does work.
 */
package widget.service

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.export_module_servicecenter.interfaces.ISubModuleInitService
import com.talnovex.androidacts.implement_module_widget.widget.service.WidgetService

@Route(path = "/implementMoudleWidget/service/WidgetService")
class WidgetServiceInit : ISubModuleInitService {
    override fun preInitModules(application: Application) {
        // The new instance is not kept, so any effect comes from the WidgetService constructor.
        WidgetService(application)
    }

    /**
     * Both later hooks are empty, so nothing runs here after pre-init.
     */
    override fun initModule(app: Application) {}
    override fun init(context: Context?) {}
}
