package app.adlisteners;

/**
 * AdMob switch and unit ids shared by every screen.
 */
public class AdSettings {
    public static boolean admobEnabled = true;
    public static String interstitialAdUnitId = "ca-app-pub-3940256099942544/1033173712";
    public static String bannerAdUnitId = "ca-app-pub-3940256099942544/6300978111";
    // App-install ads of the start and exit screens.
    public static String nativeAdUnitId = "ca-app-pub-3940256099942544/2247696110";
}
