package com.elvivan.lib_common_new.bean

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.parcelize.Parcelize

/** A material/banner item; realRoutePath is the page it opens, which gets this bean as "data" (a Parcelable) and
 *  routeParamId, the product a VIP offer sells, as "goods_id"; the splash hands the guide a list of them as a Serializable. */
@Parcelize
class ReloadingBean(
    var id: Long = 0,
    var type: Int = 0,
    var name: String? = null,
    var content: String? = null,
    var showImage: String = "",
    var coverImage: String? = null,
    var materialUrl: String? = null,
    var imageDesPath: String? = null,
    var realRoutePath: String? = null,
    var routeParamId: String? = null,
    var functionId: Long = 0,
    var storeType: String? = null,
    var materialId: Long = 0,
    var pageFrom: Int = 0,
    var categoryId: Long = 0,
    var specialId: String? = null,
    var styleType: Int = 0,
    var checked: Boolean = false,
) : Parcelable, java.io.Serializable {

    /** The store type, under the name the preview page stamps on the items it loads (their storeType drives the next load). */
    var materialType: String?
        get() = storeType
        set(value) { storeType = value }

    fun jumpToAnyWhereWithRoute(context: Context?, bundle: Bundle? = null, needCloseActivity: Boolean = false) {
        val path = realRoutePath
        if (context == null || path.isNullOrEmpty()) return
        ARouter.getInstance().build(path).with(bundle).withParcelable("data", this)
            .withLong("goods_id", routeParamId?.toLongOrNull() ?: 0L).navigation(context)
        if (needCloseActivity) (context as? Activity)?.finish()
    }
}
