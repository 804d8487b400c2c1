// Stand-in for the Pangle/CSJ (GroMore) ad SDK's full-screen "draw" feed ad, which no registry serves.
package com.bytedance.sdk.openadsdk;

public interface TTDrawFeedAd extends TTFeedAd {
}
