/*
 * Gives a tab's title and left and right icon URLs. The icon getters return an empty string by
 * default, so implementers only have to supply the title.
 */
package app.tab

/**
 * TAB自定义按钮配置，图片资源按钮
 */
interface TabInfo {
    /**
     * 左边按钮
     */
    fun getTabLeftIconUrl(): String? {
        return ""
    }


    /**
     * 右边按钮
     */
    fun getTabRightIconUrl(): String? {
        return ""
    }

    /**
     * 标题
     */
    fun getTabTitle(): String?

}
