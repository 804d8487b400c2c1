// Stand-in for the GroMore mediation SDK's eCPM info, which no registry serves.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationAdEcpmInfo {
    String getEcpm();
}
