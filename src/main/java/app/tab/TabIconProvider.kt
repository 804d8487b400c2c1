/*
 * Supplies a tab's optional title and separate drawable resources for its unselected and selected
 * states.
 */
package app.tab

import androidx.annotation.DrawableRes

interface TabIconProvider {
    fun getTabTitle(): String?
    // 未选中时的图标资源ID
    @DrawableRes
    fun getUnselectedIconRes(): Int

    // 选中时的图标资源ID
    @DrawableRes
    fun getSelectedIconRes(): Int
}
