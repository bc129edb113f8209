package app.adlisteners;

/**
 * One ad network entry: network is "admob" or "fb"; the fb ids are Audience Network placements.
 */
public class AdConfig {
    public String network;
    public String fbMainInterstitialId;
    public String fbVideosInterstitialId;
    public String fbBannerId;
    public String fbInterstitialId;
    public String placementId;

    public AdConfig(String network) {
        this.network = network;
    }
}
