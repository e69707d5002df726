// Stand-in for the ad SDK (an ad service, not rebuilt): just what the extension calls.
package com.fyber.ads.banners;

public class BannerSize {
    public final int width;
    public final int height;

    private BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }

    public static class Builder {
        private int width;
        private int height;

        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder withWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder withHeight(int height) {
            this.height = height;
            return this;
        }

        public BannerSize build() {
            return new BannerSize(width, height);
        }
    }
}
