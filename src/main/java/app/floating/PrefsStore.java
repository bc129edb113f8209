/*
 * Wraps the context's default SharedPreferences so one int can be stored per key.
 */
package app.floating;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsStore {
    public Context context;

    public PrefsStore(Context ctx) {
        context = ctx;
    }

    public void saveInt(String key, int value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        // apply returns at once and writes to disk in the background, but readers see the new
        // value immediately.
        editor.apply();
    }
}
