// Stand-in for the ad SDK (an ad service, not rebuilt): just what the extension calls.
package com.fyber.ads.banners;

public class NetworkBannerSize {
    public final String network;
    public final BannerSize size;

    public NetworkBannerSize(String network, BannerSize size) {
        this.network = network;
        this.size = size;
    }

    @Override
    public String toString() {
        return network + ":" + size;
    }
}
