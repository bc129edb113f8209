/*
 * When an interstitial is dismissed, it shows a full-screen exit dialog with no title whose yes
 * image finishes the task's activities. It then asks the activity's interstitial to load again so
 * another is ready for the next exit. The dialog and its listeners exist only inside
 * onInterstitialDismissed, and the other callbacks do nothing.
 */
package app.adlisteners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.player.hdplayer.R;
import com.player.hdplayer.localad.AdViewExitActivity;

public class ExitInterstitialListener implements InterstitialAdListener {
    public final AdViewExitActivity activity;

    public ExitInterstitialListener(AdViewExitActivity activity) {
        this.activity = activity;
    }

    @Override // com.facebook.ads.AdListener
    public void onAdLoaded(Ad ad) {
    }

    @Override // com.facebook.ads.AdListener
    public void onAdClicked(Ad ad) {
    }

    @Override // com.facebook.ads.InterstitialAdListener
    public void onInterstitialDismissed(Ad ad) {
        // Theme_Translucent lets the activity show through wherever the final_exit layout is not
        // opaque.
        Dialog dialog = new Dialog(this.activity, android.R.style.Theme_Translucent);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The dialog matches the display.
        int layoutHeight = displayMetrics.heightPixels;
        int layoutWidth = displayMetrics.widthPixels;
        // FEATURE_NO_TITLE has to come before setContentView, or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        dialog.setContentView(R.layout.final_exit);
        // Applies the pixel size read above, so on a 1080 by 2340 display the dialog window is
        // exactly 1080 wide and 2340 tall.
        dialog.getWindow().setLayout(layoutWidth, layoutHeight);
        dialog.setCanceledOnTouchOutside(true);
        // Returning true for KEYCODE_BACK swallows back presses. Other keys fall
        // through, and outside taps still cancel.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override // android.content.DialogInterface.OnKeyListener
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // consume the back key
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        ((ImageView) dialog.findViewById(R.id.final_yes)).setOnClickListener(new View.OnClickListener() {
            // finishAffinity finishes this activity and those below it in the same task that share
            // its affinity, which is how yes leaves the app.
            public void onClick(View view) {
                ExitInterstitialListener.this.activity.finishAffinity();
            }
        });
        dialog.show();
        // Requesting a new ad right after show gives it time to load while the user reads the
        // dialog, so it is ready for the next exit.
        this.activity.interstitialAd.loadAd();
    }

    @Override // com.facebook.ads.AdListener
    public void onError(Ad ad, AdError adError) {
    }

    @Override // com.facebook.ads.AdListener
    public void onLoggingImpression(Ad ad) {
    }

    @Override // com.facebook.ads.InterstitialAdListener
    public void onInterstitialDisplayed(Ad ad) {
    }
}
