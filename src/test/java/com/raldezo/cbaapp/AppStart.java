/*
 * Launches the app's manifest launcher activity through Robolectric's full setup and prints the
 * text of each visible view on its window. DirectoryService is stopped in finally, so a failed
 * launch still shuts it down.
 */
package com.raldezo.cbaapp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import directory.DirectoryService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as Android would: the launcher activity from the manifest, with the directory service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        DirectoryService service = new DirectoryService();
        service.useAsProxy();
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // resolveActivity finds the MAIN/LAUNCHER activity for the package, so the test
            // follows whatever the manifest names.
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0).activityInfo;
            Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), launch).setup().get();
            System.out.println("Screen of " + info.name + ":");
            print(activity.getWindow().getDecorView());
        } finally {
            service.stop();
        }
    }

    /**
     * Walks depth first in child order. An invisible or gone view ends the walk for its whole
     * subtree, and only non-empty TextView text, buttons and edit fields included, is printed with
     * a two-space indent.
     */
    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
