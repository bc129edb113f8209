package app.adlisteners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.player.hdplayer.R;
import com.player.hdplayer.localad.AdViewExitActivity;

/**
 * Ad callbacks for the exit screen. Closing the ad opens a full-screen exit confirmation dialog.
 */
public class ExitAdListener extends com.google.android.gms.ads.AdListener {
    public final AdViewExitActivity activity;

    public ExitAdListener(AdViewExitActivity activity) {
        this.activity = activity;
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdLoaded() {
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdClosed() {
        Dialog dialog = new Dialog(this.activity, android.R.style.Theme_Translucent);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The dialog takes the full display size.
        int layoutHeight = displayMetrics.heightPixels;
        int layoutWidth = displayMetrics.widthPixels;
        // FEATURE_NO_TITLE must be requested before setContentView, or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_FULLSCREEN hides the status bar.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        dialog.setContentView(R.layout.final_exit);
        dialog.getWindow().setLayout(layoutWidth, layoutHeight);
        dialog.setCanceledOnTouchOutside(true);
        // The key listener returns true on both key down and key up for KEYCODE_BACK.
        // Back never dismisses the dialog, but a tap outside still cancels it.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override // android.content.DialogInterface.OnKeyListener
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // consume the back key
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        ((ImageView) dialog.findViewById(R.id.final_yes)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity.
                ExitAdListener.this.activity.finishAffinity();
            }
        });
        dialog.show();
        // The next interstitial is preloaded only after the dialog is shown.
        AdViewExitActivity.loadInterstitialAd(this.activity);
    }
}
