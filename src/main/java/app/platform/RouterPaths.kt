/*
 * Route path constants made by joining a module prefix with a screen path; for example,
 * MAIN_ACTIVITY_PATH becomes /mainModule/ui/MainActivity.
 */
package app.platform

object RouterPaths {
    /**
     * 应用主入口
     */
    //application
    const val MAIN_MODULE = "/mainModule/"
    const val MAIN_ACTIVITY_PATH = MAIN_MODULE + "ui/MainActivity"

    /**
     * 模块入口
     */
    const val WIDGET_MODULE = "/widgetModule/"
    const val WALL_PAPER_MODULE = "/wallPaperModule/"
    const val MINE_MODULE = "/mineModule/"

    /**
     * 模块界面入口（Fragment）
     */
    const val WIDGET_FRAGMENT_PATH =
        WIDGET_MODULE + "home/fragment/WidgetFragment"

    /**
     * This resolves to /mineModule/mine/mineFragment. Each module prefix ends with a slash, so the
     * suffixes joined to it start without one.
     */
    const val MINE_FRAGMENT_PATH =
        MINE_MODULE + "mine/mineFragment"

    const val WALL_PAPER_FRAGMENT_PATH =
        WALL_PAPER_MODULE + "wall/WallPaperFragment"

}
