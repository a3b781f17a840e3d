/*
 * Hosts a PageFreagment in MainActivity and checks that it shows the "item" string from its
 * arguments in R.id.tv_hi. commitNow adds the fragment straight away, so its view exists before
 * the check.
 */
package com.garvalia.Nitnem;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageFreagmentTest {

    @Test
    public void showsItsItemArgument() {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        PageFreagment page = new PageFreagment();
        Bundle args = new Bundle();
        args.putString("item", "a page of text");
        page.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        assertEquals("a page of text", ((TextView) page.getView().findViewById(R.id.tv_hi)).getText().toString());
    }
}
