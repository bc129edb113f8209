package com.player.hdplayer.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.player.hdplayer.R;

import app.floating.PrefsStore;

/**
 * One button per background colour. A tap stores the colour's resource id as "theme" and closes,
 * so the screen below repaints in onResume.
 */
public class ThemeActivity extends AppCompatActivity {
    public static final int[] BUTTONS = {R.id.themeBlue, R.id.themeGreen, R.id.themePurple, R.id.themeGrey};
    public static final int[] COLORS = {R.color.theme_blue, R.color.theme_green, R.color.theme_purple, R.color.theme_grey};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);
        final PrefsStore prefs = new PrefsStore(getApplicationContext());
        // BUTTONS and COLORS are read by the same index.
        for (int i = 0; i < BUTTONS.length; i++) {
            final int color = COLORS[i];
            findViewById(BUTTONS[i]).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    prefs.saveInt("theme", color);
                    finish();
                }
            });
        }
    }
}
