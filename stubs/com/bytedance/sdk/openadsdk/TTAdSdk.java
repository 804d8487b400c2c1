// Stand-in for the Pangle/CSJ (GroMore) ad SDK entry point, which no registry serves. Nothing is
// rebuilt: the SDK starts, and every ad request it gets answers "no fill" through the caller's own
// error callback, on the main thread, as the SDK would.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.bytedance.sdk.openadsdk.mediation.IMediationManager;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationPreloadRequestInfo;
import java.util.List;

public final class TTAdSdk {
    /** The SDK's "no ad returned" error code. */
    public static final int NO_FILL = 20001;
    static final String NO_FILL_MSG = "no ad: the ad SDK is not available here";

    private static TTAdConfig config;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private TTAdSdk() {
    }

    public static boolean init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        return true;
    }

    public static void start(Callback callback) {
        if (callback == null) return;
        if (config == null) {
            post(() -> callback.fail(4000, "init not called"));
        } else {
            post(callback::success);
        }
    }

    public static boolean isSdkReady() {
        return config != null;
    }

    public static TTAdManager getAdManager() {
        return NoFill.MANAGER;
    }

    public static IMediationManager getMediationManager() {
        return NoFill.MANAGER;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Answers every load with no fill; there is nothing to preload. */
    private static final class NoFill implements TTAdManager, TTAdNative, IMediationManager {
        static final NoFill MANAGER = new NoFill();

        @Override
        public TTAdNative createAdNative(Context context) {
            return this;
        }

        @Override
        public void requestPreload(Activity activity, List<MediationPreloadRequestInfo> requests, int parallelNum, int requestIntervalS) {
        }

        @Override
        public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
            if (listener != null) post(() -> listener.onSplashLoadFail(new CSJAdError(NO_FILL, NO_FILL_MSG)));
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
            if (listener != null) post(() -> listener.onError(NO_FILL, NO_FILL_MSG));
        }

        @Override
        public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
            if (listener != null) post(() -> listener.onError(NO_FILL, NO_FILL_MSG));
        }

        @Override
        public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
            if (listener != null) post(() -> listener.onError(NO_FILL, NO_FILL_MSG));
        }

        @Override
        public void loadDrawFeedAd(AdSlot adSlot, DrawFeedAdListener listener) {
            if (listener != null) post(() -> listener.onError(NO_FILL, NO_FILL_MSG));
        }

        @Override
        public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            if (listener != null) post(() -> listener.onError(NO_FILL, NO_FILL_MSG));
        }
    }
}
