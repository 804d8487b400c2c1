// Stand-in for the GroMore mediation SDK's per-ad manager (eCPM of the shown ad), which no registry serves.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationBaseManager {
    MediationAdEcpmInfo getShowEcpm();
}
