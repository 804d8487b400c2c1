/*
 * Holds fixed route paths, a port, a debug flag, a package name and a build type as compile-time
 * constants, which Java inlines into callers, so changing one means recompiling its callers.
 */
package app.config3;

public final class AppRoutes {

    public static final int SPLASH_PORT = 7001;
    public static final String SPLASH_PATH = "/servicecenter/entrance/HotSplashActivity";
    public static final String VIP_CENTER_PATH = "/vip/VipCenterActivity";

    public static final boolean DEBUG_ENABLED = false;
    public static final String BASE_PAGE_PACKAGE = "com.elvivan.module.basepage";
    public static final String BUILD_TYPE = "release";

    public static final String WIDGET_MAIN_PATH = "/widget/activity/WiMainActivity";
}
