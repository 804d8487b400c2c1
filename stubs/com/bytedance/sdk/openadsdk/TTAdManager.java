// Stand-in for the Pangle/CSJ (GroMore) ad SDK's ad manager, which no registry serves.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
