/*
 * Checks ShabadActivity under Robolectric, with the shipped database installed before each test
 * through DatabaseTest.install. show starts the screen with a Shabad read from ShabadDAO, a
 * searched line ID and fixed bani and source extras, then idles the main looper so that posted
 * work has run before any check. The tests cover the rows and the highlight on the searched line,
 * keeping the scroll position across recreation, and the long-press menu's kosh item.
 */
package com.garvalia.Nitnem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShabadActivityTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        DatabaseTest.install(context);
    }

    /**
     * Puts the Shabad, the searched line ID, Jap Sahib as the bani and DasamGranth as the source
     * into the intent the screen reads.
     */
    private ActivityController<ShabadActivity> show(Shabad shabad, long searchedTukId) {
        Intent intent = new Intent(context, ShabadActivity.class)
                .putExtra(Constants.SHABAD_TO_DISPLAY, shabad)
                .putExtra(Constants.SEARCHED_TUK_ID, searchedTukId)
                .putExtra(Constants.BANI_TO_DISPLAY, Constants.JAP_SAHIB)
                .putExtra(Constants.SHABAD_SOURCE_ID, "DasamGranth");
        ActivityController<ShabadActivity> controller = Robolectric.buildActivity(ShabadActivity.class, intent).setup();
        // Idling runs the work that setup posted, such as filling the list, so its rows can be
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * Reads the text of one TextView inside a list row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheLinesOfTheShabadAndMarksTheSearchedOne() {
        Shabad shabad = new ShabadDAO(context).open().getShabad(11, "DasamGranth");
        ShabadActivity screen = show(shabad, 68358).get();
        assertNotNull(screen.getSupportActionBar());

        ListView list = (ListView) screen.findViewById(R.id.shabad_list);
        assertEquals(3, list.getAdapter().getCount());
        View searched = list.getChildAt(1);
        // The row shows the line's Gurmukhi, transliteration and English translation from the
        // database.
        assertEquals("nmo srb idAwly ] nmo srb pwly ]", text(searched, R.id.gurmukhiTuk));
        assertEquals("Namo sarab diaale, namo sarab paale", text(searched, R.id.transliterationTuk));
        assertEquals("Salutation to the kind one of all, salutation to the sustainer of all.",
                text(searched, R.id.englishTrans));
        // The searched row's background is a ColorDrawable in SEARCHED_TUK_BG_COLOR, and other
        // rows have no background.
        assertEquals(Constants.SEARCHED_TUK_BG_COLOR, ((ColorDrawable) searched.getBackground()).getColor());
        assertNull(list.getChildAt(0).getBackground());
    }

    @Test
    public void keepsTheListPositionWhenRecreated() {
        // Rehras Sahib has enough lines that the list can scroll.
        Shabad shabad = new ShabadDAO(context).open().getTuksForBani(Constants.REHRAS_SAHIB);
        ActivityController<ShabadActivity> controller = show(shabad, 0);
        ListView list = (ListView) controller.get().findViewById(R.id.shabad_list);
        // Selecting row 5 and idling scrolls the list, and first > 0 confirms the scroll happened.
        list.setSelection(5);
        shadowOf(Looper.getMainLooper()).idle();
        int first = list.getFirstVisiblePosition();
        assertTrue(first > 0);

        // recreate destroys the activity and builds a new one from its saved state, so the new
        // list must reopen at the same first row.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(first, ((ListView) controller.get().findViewById(R.id.shabad_list)).getFirstVisiblePosition());
    }

    @Test
    public void koshItemShowsTheMeaningsOfTheLinesWords() {
        Shabad shabad = new ShabadDAO(context).open().getShabad(11, "DasamGranth");
        ShabadActivity screen = show(shabad, 0).get();
        ListView list = (ListView) screen.findViewById(R.id.shabad_list);
        // A long click on the second row opens an AlertDialog whose first item is the kosh search.
        list.getChildAt(1).performLongClick();

        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Search Gurbani Kosh for this tuk", menu.getListView().getAdapter().getItem(0).toString());
        shadowOf(menu.getListView()).performItemClick(0);

        // Choosing that item opens a second dialog, whose message lists each word of the line as
        // "word : meaning".
        Dialog meanings = ShadowDialog.getLatestDialog();
        String message = ((TextView) meanings.findViewById(android.R.id.message)).getText().toString();
        // Each check passes the message as the failure text, so a failing run shows what was
        // listed.
        assertTrue(message, message.contains("nmo : salutation"));
        assertTrue(message, message.contains("idAwly : the kind one"));
        assertTrue(message, message.contains("pwly : the sustainer"));
        assertTrue(message, message.contains("srb : all, of all"));
    }
}
