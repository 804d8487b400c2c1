package util

import app.tab.TabInfo
import com.elvivan.implement_module_servicecenter.bean.SenceCategroyBean

/** Scene categories as tabs of a SlidingTabLayout (titled by name), in list order. */
fun List<SenceCategroyBean>.toTabTitles(): List<TabInfo> = map { bean ->
    object : TabInfo {
        override fun getTabTitle(): String? = bean.name
    }
}
