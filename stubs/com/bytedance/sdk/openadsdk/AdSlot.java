// Stand-in for the Pangle/CSJ (GroMore) ad SDK's AdSlot, which no registry serves: an ad request's
// settings, with only the builder calls the app makes.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public static final int TYPE_FEED = 5;
    public static final int TYPE_REWARD_VIDEO = 7;
    public static final int TYPE_FULL_SCREEN_VIDEO = 8;

    private String codeId;
    private int width;
    private int height;
    private int adCount = 1;
    private String userId;
    private String mediaExtra;

    public String getCodeId() {
        return codeId;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        public Builder setUserID(String userId) {
            slot.userId = userId;
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            slot.mediaExtra = mediaExtra;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
