// Stand-in for the GroMore mediation SDK's preload request, which no registry serves.
package com.bytedance.sdk.openadsdk.mediation.ad;

import com.bytedance.sdk.openadsdk.AdSlot;
import java.util.List;

public class MediationPreloadRequestInfo {
    private final int adType;
    private final AdSlot adSlot;
    private final List<String> primeRitList;

    public MediationPreloadRequestInfo(int adType, AdSlot adSlot, List<String> primeRitList) {
        this.adType = adType;
        this.adSlot = adSlot;
        this.primeRitList = primeRitList;
    }

    public int getAdType() {
        return adType;
    }

    public AdSlot getAdSlot() {
        return adSlot;
    }

    public List<String> getPrimeRitList() {
        return primeRitList;
    }
}
