// Stand-in for Umeng analytics (com.umeng.umsdk:common): the served jar's classes fail JVM bytecode
// verification, so it cannot load under Robolectric. Events are not sent anywhere.
package com.umeng.analytics;

import android.content.Context;
import java.util.Map;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
    }
}
