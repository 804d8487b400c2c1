/*
 * Implements IPlatformService with fixed answers: init stores the given context, every bean gets
 * sort order 0, and createFragment returns null for every bean.
 */
package app.platform

import android.content.Context

import androidx.fragment.app.Fragment

import com.talnovex.androidacts.lib_biz.app.IPlatformService
import com.talnovex.androidacts.lib_biz.bean.ProviderBean

class PlatformServiceImpl : IPlatformService {

    var context: Context? = null

    override fun init(context: Context?) {
        this.context = context
    }

    override fun getSortOrder(bean: ProviderBean): Int? {
        return 0
    }

    override fun createFragment(bean: ProviderBean): Fragment? {
        //统一返回空Fragment
        return null
    }


}
