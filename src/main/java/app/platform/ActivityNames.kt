/*
 * Activity name constants; MUSIC_RING_PATH puts /ring/ before the music ring name, giving
 * /ring/MusicRingActivity.
 */
package app.platform

object ActivityNames {
    const val WI_MAIN_ACTIVITY = "WiMainActivity"
    const val MUSIC_RING_ACTIVITY = "MusicRingActivity"
    const val VIP_CENTER_ACTIVITY = "VIPCenterActivity"
    const val SPLASH_VIP_CENTER_ACTIVITY = "SplashVipCenterActivity"
    const val MUSIC_RING_PATH = "/ring/${MUSIC_RING_ACTIVITY}"
}
