// Stand-in for the JPush (Jiguang push) SDK, which no registry serves as imported. There is no push
// service here: the device never registers, so no alias result or message ever arrives.
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {
    private JPushInterface() {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void setBadgeNumber(Context context, int num) {
    }

    /** Empty while the device is not registered with the push service, as here. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
