// Stand-in for the GroMore mediation manager (ad preloading), which no registry serves.
package com.bytedance.sdk.openadsdk.mediation;

import android.app.Activity;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationPreloadRequestInfo;
import java.util.List;

public interface IMediationManager {
    void requestPreload(Activity activity, List<MediationPreloadRequestInfo> requests, int parallelNum, int requestIntervalS);
}
