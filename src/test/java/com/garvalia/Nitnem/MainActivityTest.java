/*
 * Clicks each of the seven bani buttons on MainActivity in turn and checks that it starts
 * SliderActivity with the string extra "id" equal to its 1-based position. Trace: R.id.rehras is
 * index 5, so it must send "6". Each getNextStartedActivity call removes the intent it returns, so
 * every click is checked against its own start.
 */
package com.garvalia.Nitnem;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachBaniButtonOpensTheReaderOnItsId() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.japji, R.id.jaap, R.id.tav_prasad, R.id.chaupai, R.id.anand, R.id.rehras, R.id.kirtan};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(SliderActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(String.valueOf(i + 1), started.getStringExtra("id"));
        }
    }
}
