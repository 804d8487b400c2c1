package changeface

import app.changeface.constants.RoutePaths
import app.route.getProvider
import com.elvivan.export_module_changeface.service.IChangeFaceService

/**
 * Looks up the change-face module's service by its route; null when no such module is registered.
 */
object ChangeFaceServiceProvider {
    @JvmStatic
    fun getChangeFaceService(caller: Any): IChangeFaceService? =
        caller.getProvider(RoutePaths.ROUTE_CHANGE_FACE_SERVICE) as IChangeFaceService?
}
