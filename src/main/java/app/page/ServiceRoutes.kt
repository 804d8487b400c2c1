/*
 * Holds route paths as compile-time string constants. Each path names an activity, a fragment or
 * an implementation class under the shared "/servicecenter" prefix. The second segment groups the
 * screen routes: entrance, home, tab, preview or mine. The last four paths sit directly under the
 * prefix with no group segment. Because these are const val, the values are inlined where they are
 * used, so callers must be recompiled after any change.
 */
package app.page

/**
 * Internal visibility means only code in the same module can reference these paths.
 */
internal object ServiceRoutes {
    const val guidePagePath: String = "/servicecenter/entrance/GuidePageActivity"

    const val guidePageFragmentPath: String = "/servicecenter/entrance/GuidePageFragment"

    const val hotSplashPath: String = "/servicecenter/entrance/HotSplashActivity"

    const val splashPath: String = "/servicecenter/entrance/SplashActivity"

    const val agreementPath: String = "/servicecenter/entrance/AgreementActivity"

    /**
     * The home group holds a single fragment route.
     */
    const val homeFragmentPath: String = "/servicecenter/home/HomeFragment"

    const val senceListFragmentPath: String = "/servicecenter/tab/SenceListFragment"

    const val senceTabSubFragmentPath: String = "/servicecenter/tab/SenceTabSubFragment"

    /**
     * The two tab fragment routes differ only in their trailing digit, so the two constants are
     * easy to swap by mistake.
     */
    const val senceTabFragment1Path: String = "/servicecenter/tab/SenceTabFragment1"

    const val senceTabFragment2Path: String = "/servicecenter/tab/SenceTabFragment2"

    const val reloadingSpecialListPath: String = "/servicecenter/tab/ReloadingSpecialListActivity"

    const val reloadingSpecialDetailsPath: String = "/servicecenter/tab/ReloadingSpecialDetailsActivity"

    const val previewPath: String = "/servicecenter/preview/PreviewActivity"

    /**
     * This fragment route shares the preview group with the PreviewActivity route above it.
     */
    const val adPreviewFragmentPath: String = "/servicecenter/preview/ADPreviewFragment"

    const val helpAndServicePath: String = "/servicecenter/mine/HelpAndServiceActivity"

    const val pureModePath: String = "/servicecenter/mine/PureModeActivity"

    const val subscribeManagerPath: String = "/servicecenter/mine/SubscribeManagerActivity"

    const val coursePath: String = "/servicecenter/mine/CourseActivity"

    const val setUpPath: String = "/servicecenter/mine/SetUpActivity"

    const val commonProblemPath: String = "/servicecenter/mine/CommonProblemActivity"

    const val userReportPath: String = "/servicecenter/mine/UserReportActivity"

    const val serviceImPath: String = "/servicecenter/mine/ServiceIMActivity"

    const val debugInfoPath: String = "/servicecenter/mine/DebugInfoActivity"

    /**
     * These four entries name implementation classes, not screens, and have no group segment after
     * the prefix.
     */
    const val userOperateServicePath: String = "/servicecenter/UserOperateServiceImpl"

    const val adConfigPath: String = "/servicecenter/ADConfigImpl"

    const val seviceCenterImplPath: String = "/servicecenter/SeviceCenterImpl"

    const val mobClickAgentServicePath: String = "/servicecenter/MobClickAgentServiceImpl"
}
