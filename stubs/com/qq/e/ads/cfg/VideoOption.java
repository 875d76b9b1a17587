// Stand-in for the Tencent GDT (YLH) ad SDK's VideoOption, com.qq.e.ads.cfg, which can't be had here:
// how video creatives play, with the builder setters the app calls.
package com.qq.e.ads.cfg;

/**
 * Video play settings: the autoplay policy and whether autoplay is muted.
 */
public class VideoOption {
    private final int autoPlayPolicy;
    private final boolean autoPlayMuted;

    VideoOption(Builder builder) {
        autoPlayPolicy = builder.autoPlayPolicy;
        autoPlayMuted = builder.autoPlayMuted;
    }

    /**
     * Builds a VideoOption one setting at a time.
     */
    public static class Builder {
        private int autoPlayPolicy;
        private boolean autoPlayMuted = true;

        public Builder setAutoPlayPolicy(int autoPlayPolicy) {
            this.autoPlayPolicy = autoPlayPolicy;
            return this;
        }

        public Builder setAutoPlayMuted(boolean autoPlayMuted) {
            this.autoPlayMuted = autoPlayMuted;
            return this;
        }

        public VideoOption build() {
            return new VideoOption(this);
        }
    }
}
