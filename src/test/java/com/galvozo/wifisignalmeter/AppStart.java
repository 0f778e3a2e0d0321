/*
 * Walks the launch path once under Robolectric. It resolves the launcher Intent from the package
 * manager, builds that Activity, waits out the splash on the main looper, and then builds whatever
 * Activity the splash started. It prints that screen's title and each visible non-empty text in
 * view order. Nothing is asserted, and if the splash started nothing, open fails on the null
 * Intent.
 */
package com.galvozo.wifisignalmeter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The README's start command, no test of the suite: opens the manifest's launcher, follows it to
 * the next screen after the splash and prints what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        SigApp app = (SigApp) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = open(launch);
        // Advances the main looper's clock by 5800 ms, so work the splash posted with a delay up
        // to that span runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5800));
        Activity home = open(shadowOf(splash).getNextStartedActivity());
        System.out.println(home.getTitle());
        print(home.getWindow().getDecorView());
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The Intent must name an explicit component. Its class is loaded by name, and asSubclass
        // throws ClassCastException if that class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs the work posted during creation before the caller inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void print(View view) {
        // A view that is INVISIBLE or GONE is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
