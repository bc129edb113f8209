package com.player.hdplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Moves between screens and works the round menu the way a user does.
 */
public class TestScreens {
    public static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static File writeFile(File dir, String name, int bytes) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    /** The intent that from started last, after checking that it opens the given class. */
    public static Intent nextStarted(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the activity that from opened last, after checking that it is of the given class. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        T activity = Robolectric.buildActivity(expected, nextStarted(from, expected)).setup().get();
        System.out.println("Screen: " + expected.getSimpleName());
        return activity;
    }

    /** Opens the round menu with its main button (the ic_add icon) and taps the item showing icon. */
    public static void clickMenuItem(Activity activity, int icon) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View button = find(content, R.mipmap.ic_add);
        if (find(content, icon) == null) {
            button.performClick();
        }
        find(content, icon).performClick();
    }

    /** The direct child of root that shows an ImageView of the given drawable resource. */
    public static View find(ViewGroup root, int drawable) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof ViewGroup && holds((ViewGroup) child, drawable)) {
                return child;
            }
        }
        return null;
    }

    public static boolean holds(ViewGroup group, int drawable) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ImageView && ((ImageView) child).getDrawable() != null
                    && shadowOf(((ImageView) child).getDrawable()).getCreatedFromResId() == drawable) {
                return true;
            }
        }
        return false;
    }
}
