package util

import com.elvivan.implement_module_servicecenter.bean.SenceCategroyBean

/** The tab titles of scene categories, in list order. */
fun List<SenceCategroyBean>.toTabTitles(): List<String> = map { it.name.orEmpty() }
