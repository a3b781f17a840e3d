/*
 * Verifies with Robolectric that the Splash activity opens MainActivity only once three seconds of
 * main-looper time have passed, and that Splash then finishes.
 */
package com.garvalia.Nitnem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void opensTheHomeScreenAfterThreeSeconds() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();

        // Idling 2900 ms stops just short of three seconds, so no activity start should be
        // recorded yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The extra 100 ms brings the total to exactly 3000 ms, when the start is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
