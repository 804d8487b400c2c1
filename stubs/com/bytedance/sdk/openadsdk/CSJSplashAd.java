// Stand-in for the Pangle/CSJ ad SDK's loaded splash ad, which no registry serves (never handed out
// here: splash loads answer no fill).
package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public interface CSJSplashAd {
    void showSplashView(ViewGroup container);

    void setSplashAdListener(SplashAdListener listener);

    MediationBaseManager getMediationManager();

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
