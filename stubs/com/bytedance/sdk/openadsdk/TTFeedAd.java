// Stand-in for the Pangle/CSJ (GroMore) ad SDK's feed ad, which no registry serves (never handed out
// here: loads answer no fill).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

public interface TTFeedAd {
    View getAdView();

    void setExpressRenderListener(MediationExpressRenderListener listener);

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    void render();

    void destroy();
}
