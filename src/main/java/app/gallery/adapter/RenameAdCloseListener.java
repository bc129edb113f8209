/*
 * Bridges the AdMob interstitial shown before a rename back to the rename dialog, then asks for a
 * fresh ad so a later rename click can show one.
 */
package app.gallery.adapter;

public class RenameAdCloseListener extends com.google.android.gms.ads.AdListener {

    public final VideoGridAdapter adapter;

    public RenameAdCloseListener(VideoGridAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onAdLoaded(){
    }

    @Override
    public void onAdFailedToLoad(int i){
        super.onAdFailedToLoad(i);
    }

    @Override
    public void onAdClosed() {
        // selectedPosition is set by the rename button before the ad is shown, so it names the
        // item whose click started the ad.
        adapter.showRenameDialog(adapter.videoList.get(adapter.selectedPosition).path,
                adapter.videoList.get(adapter.selectedPosition).name);
        adapter.requestAd();
    }
}
