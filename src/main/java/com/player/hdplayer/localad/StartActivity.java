/*
 * Shows a list of apps built from two parallel resource arrays, plus a Start button that opens
 * TapToStartActivity. The list is a static field, so the first onCreate in a process fills it and
 * later instances reuse it, and the adapter shows that same list. Row taps go to
 * StartItemClickListener, which is given this activity; openLink turns a link string into a view
 * intent. Back opens AdViewExitActivity and leaves this screen in place.
 */
package com.player.hdplayer.localad;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.player.hdplayer.R;

import app.adlisteners.AppListAdapter;
import app.adlisteners.ItemClickSupport;
import app.adlisteners.StartItemClickListener;
import app.model.AppInfo;

import java.util.ArrayList;

/**
 * Start screen: a list of apps whose rows open their links, and a Start button. Back leads to the
 * exit screen.
 */
public class StartActivity extends AppCompatActivity {
    public static ArrayList<AppInfo> appList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // Filled once per process from the resource arrays, which are read by the same index.
        if (appList.isEmpty()) {
            String[] names = getResources().getStringArray(R.array.app_names);
            String[] links = getResources().getStringArray(R.array.app_links);
            // The loop counts by names, so links needs at least as many entries or links[i] throws
            // ArrayIndexOutOfBoundsException; extra links are ignored.
            for (int i = 0; i < names.length; i++) {
                appList.add(new AppInfo(names[i], links[i]));
            }
        }
        RecyclerView list = (RecyclerView) findViewById(R.id.appList);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new AppListAdapter(appList));
        ItemClickSupport.from(list).setOnItemClickListener(new StartItemClickListener(this));
        findViewById(R.id.startButton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(StartActivity.this, TapToStartActivity.class));
            }
        });
    }

    public void openLink(String link) {
        // Uri.parse does no checking; if no installed app handles the view intent, startActivity
        // throws ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never finishes this screen; it stays beneath the exit
        // screen.
        startActivity(new Intent(this, AdViewExitActivity.class));
    }
}
