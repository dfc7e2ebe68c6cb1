// Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): only what ads/FeedAdLoader.kt calls; every ad load answers "no fill" through the caller's own error callback. Not the vendor's code.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public final String codeId;
    public final int width;
    public final int height;
    public final int adCount;

    AdSlot(Builder builder) {
        this.codeId = builder.codeId;
        this.width = builder.width;
        this.height = builder.height;
        this.adCount = builder.adCount;
    }

    public static class Builder {
        private String codeId;
        private int width;
        private int height;
        private int adCount = 1;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
