/*
 * Starts the app from the launcher intent in the manifest, lets three seconds of main-looper time
 * pass so the splash can start its next screen, starts that screen, and prints the class names,
 * the title and the text of every Button. start turns any intent into a running activity by
 * loading its component class and building it through Robolectric, so it serves both screens.
 * Nothing is asserted; a failure shows only as an exception.
 */
package com.garvalia.Nitnem;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start, no test: runs the app under Robolectric as a device would, from the launcher intent
 * that the manifest declares, and prints the screen that shows after the splash.
 * Run it with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null if no launcher activity is declared, and start
        // would then throw.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(launcher);
        System.out.println("Launcher: " + splash.getClass().getSimpleName());

        // idleFor runs every task posted to the main looper that falls due within three simulated
        // seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The splash must have started an activity by now; otherwise start receives null and
        // throws.
        Activity home = start(shadowOf(splash).getNextStartedActivity());
        System.out.println("Splash finished: " + splash.isFinishing());
        System.out.println("Screen: " + home.getClass().getSimpleName() + " (" + home.getTitle() + ")");
        printButtons(home.getWindow().getDecorView());
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the component is not an Activity.
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The intent is passed to the controller so the started screen sees its extras.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Walks the view tree depth first, printing each Button's text in layout order.
     */
    private static void printButtons(View view) {
        if (view instanceof Button) {
            System.out.println("  [" + ((Button) view).getText() + "]");
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printButtons(group.getChildAt(i));
            }
        }
    }
}
