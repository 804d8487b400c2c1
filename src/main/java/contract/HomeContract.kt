package contract

import com.elvivan.lib_common_new.bean.AppVersionBean
import com.elvivan.lib_common_new.bean.ReloadingBean
import mvp.BaseView

/**
 * The service-center home: its banners, its function grid and the app update notice.
 */
class HomeContract {
    interface HomeView : BaseView {
        fun setBannerList(bannerBeanList: List<ReloadingBean>)

        fun setFunctionList(list: List<ReloadingBean>)

        /** The function list has arrived, so a waiting ad may be shown. */
        fun markDataLoaded()

        fun showAppUpdateDialog(appVersionBean: AppVersionBean)
    }
}
