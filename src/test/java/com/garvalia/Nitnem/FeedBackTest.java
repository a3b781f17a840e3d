/*
 * Drives the FeedBack form under Robolectric: the test fills its four EditTexts, clicks submit and
 * looks at the next activity that was started. A valid form starts a chooser wrapping an
 * ACTION_SEND email. Each invalid field sets its own error and starts nothing, and the fields are
 * checked in a fixed order. It also checks the text that FeedbackActivity shows.
 */
package com.garvalia.Nitnem;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {

    /**
     * Returns the field so a caller can chain on it after setting its text.
     */
    private static EditText fill(FeedBack form, int id, String value) {
        EditText field = (EditText) form.findViewById(id);
        field.setText(value);
        return field;
    }

    @Test
    public void sendsTheFourLabelledLinesThroughAChooser() {
        // setup runs the lifecycle through resume, so the form's views and click listeners exist.
        FeedBack form = Robolectric.buildActivity(FeedBack.class).setup().get();
        fill(form, R.id.et_feed_name, "Amar");
        fill(form, R.id.et_feed_mobile, "98765");
        fill(form, R.id.et_feed_email, "amar@example.com");
        fill(form, R.id.et_feed_Message, "Thanks");
        form.findViewById(R.id.bt_submit).performClick();

        // getNextStartedActivity also removes the intent it returns, so each call sees only a new
        // start.
        Intent chooser = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        // The email goes to one fixed address from the app.
        assertArrayEquals(new String[]{"feedback@app.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The body is four labelled lines joined by newlines, each label followed directly by its
        // value.
        assertEquals("Name :Amar\nMobile Number :98765\nEmail id :amar@example.com\nMessage :Thanks",
                email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void eachFieldInTurnStopsTheSendWithItsError() {
        FeedBack form = Robolectric.buildActivity(FeedBack.class).setup().get();
        // Each row holds a field id as a string, the value that makes it valid, and the error
        // expected while it is still invalid.
        String[][] steps = {
                {String.valueOf(R.id.et_feed_name), "Amar", "Name not entered"},
                {String.valueOf(R.id.et_feed_mobile), "98765", "Please Enter Mobile Number"},
                {String.valueOf(R.id.et_feed_email), "amar@example.com", "E-mail is Required"},
                {String.valueOf(R.id.et_feed_Message), "Thanks", "Please Enter Message"},
        };
        // Email starts out malformed rather than empty, so its step shows that a bad address gets
        // the same message as a missing one.
        fill(form, R.id.et_feed_email, "not an address");
        // Trace: the first click fails on name; once name is filled, the next click fails on
        // mobile; then email, then message, so the fields are checked in this order and only the
        // first invalid one gets its error.
        for (String[] step : steps) {
            int id = Integer.parseInt(step[0]);
            form.findViewById(R.id.bt_submit).performClick();
            // String.valueOf turns a missing error into "null", so a failure shows what was found.
            assertEquals(step[2], String.valueOf(((EditText) form.findViewById(id)).getError()));
            // A null here means the invalid form started no activity.
            assertNull(shadowOf(form).getNextStartedActivity());
            fill(form, id, step[1]);
        }
    }

    @Test
    public void aboutScreenShowsTheCopyrightLine() {
        FeedbackActivity about = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        assertEquals("@2017Sample Apps", ((TextView) about.findViewById(R.id.comp_nm)).getText().toString());
    }
}
