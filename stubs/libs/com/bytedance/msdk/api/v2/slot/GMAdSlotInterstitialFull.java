// Stand-in for the GroMore ad SDK, not rebuilt here: what an ad request asks for.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotInterstitialFull {
    public final int width;
    public final int height;

    private GMAdSlotInterstitialFull(Builder builder) {
        width = builder.width;
        height = builder.height;
    }

    public static class Builder {
        private int width;
        private int height;

        /** The ad's size in pixels. */
        public Builder setImageAdSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public GMAdSlotInterstitialFull build() {
            return new GMAdSlotInterstitialFull(this);
        }
    }
}
