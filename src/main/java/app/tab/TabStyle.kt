/*
 * Gives a tab's title plus left, center and right icon URLs and an indicator color. Each of these
 * getters returns an empty string by default, and the title is shown unless overridden.
 */
package app.tab

interface TabStyle {
    /**
     * 标题
     */
    val tabTitle: String?

    /**
     * 左边按钮
     */
    fun getTabLeftIconUrl(): String? {
        return ""
    }

    /**
     * 中间按钮
     */
    fun getTabCenterIconUrl(): String? {
        return ""
    }

    /**
     * 右边按钮
     */
    fun getTabRightIconUrl(): String? {
        return ""
    }

    /**
     * 指示器颜色
     */
    fun getTabIndicatorColor(): String? {
        return ""
    }


    /**
     * 是否显示标题
     */
    val isShowTitle: Boolean
        get() = true
}
