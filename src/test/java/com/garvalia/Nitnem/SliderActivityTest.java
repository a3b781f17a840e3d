/*
 * Exercises SliderActivity, the paged bani reader, under Robolectric; it is opened with a string
 * "id" extra from "1" to "7". open builds a reader and runs it through resume, tap clicks views in
 * the given order, and the checks read TextViews, backgrounds, typefaces, toasts, started intents
 * and ShadowMediaPlayer states. The tests cover paging and moving between banis with toasts at the
 * ends, the go-to-page dialog, the theme, text-size and language panels, the menu's tap parity,
 * audio playback and player release, and the share, feedback and more-apps intents. Theme,
 * button-set text size and language chosen in one reader show up in a reader opened later in the
 * same test.
 */
package com.garvalia.Nitnem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SliderActivityTest {

    @Before
    public void setUp() {
        // The host's decoding: each raw file plays for 2 s.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    /**
     * The id goes in as a string extra, the same way MainActivity sends it.
     */
    private static SliderActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SliderActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(SliderActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void tap(Activity activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
    }

    /**
     * R.id.tv_hi is the TextView that shows the page text, its font, size and colour.
     */
    private static TextView page(Activity activity) {
        return (TextView) activity.findViewById(R.id.tv_hi);
    }

    private static int background(Activity activity) {
        // The middle layout's background must be a ColorDrawable, or the cast throws.
        return ((ColorDrawable) activity.findViewById(R.id.mid_layout).getBackground()).getColor();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void opensTheBaniAtItsFirstPage() {
        // Bani "3" opens at page 1 of its 3 pages as bani 3 of 7, in the default guru_akhair font
        // with black text on white.
        SliderActivity reader = open("3");
        assertEquals("Tav Prasad Savaiye", text(reader, R.id.tv_names));
        assertEquals("Tav Prasad Savaiye, Gurmukhi page 1 of 3", text(reader, R.id.tv_hi));
        assertEquals("1/3", text(reader, R.id.page_num));
        assertEquals("3/7", text(reader, R.id.chapter_num));
        assertSame(reader.guru_akhair, page(reader).getTypeface());
        assertEquals(Color.WHITE, background(reader));
        assertEquals(Color.BLACK, page(reader).getCurrentTextColor());
    }

    @Test
    public void pagesOnAndBackWithToastsAtTheEnds() {
        SliderActivity reader = open("4");
        // Trace: page 1, next gives 2, prev gives 1, and a second prev at page 1 shows only a
        // toast.
        tap(reader, R.id.next);
        assertEquals("Chaupai Sahib, Gurmukhi page 2 of 3", text(reader, R.id.tv_hi));
        assertEquals("2/3", text(reader, R.id.page_num));
        tap(reader, R.id.prev);
        assertEquals("1/3", text(reader, R.id.page_num));
        tap(reader, R.id.prev);
        assertEquals("it's 1st record", ShadowToast.getTextOfLatestToast());

        tap(reader, R.id.prev, R.id.next, R.id.next);
        assertEquals("3/3", text(reader, R.id.page_num));
        // At page 3 of 3, the first tap past the end toasts "no record" and leaves page 3 in view;
        // the next tap gives a different toast, "page not available".
        tap(reader, R.id.next);
        assertEquals("no record", ShadowToast.getTextOfLatestToast());
        assertEquals("Chaupai Sahib, Gurmukhi page 3 of 3", text(reader, R.id.tv_hi));
        tap(reader, R.id.next);
        assertEquals("page not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void kirtanSohilaToastsItsOwnEnds() {
        // Kirtan Sohila has two pages and shows the same toasts at both ends.
        SliderActivity reader = open("7");
        tap(reader, R.id.prev);
        assertEquals("it's 1st record", ShadowToast.getTextOfLatestToast());
        tap(reader, R.id.prev, R.id.next, R.id.next);
        assertEquals("no record", ShadowToast.getTextOfLatestToast());
        assertEquals("Kirtan Sohila, Gurmukhi page 2 of 2", text(reader, R.id.tv_hi));
    }

    private static void goTo(SliderActivity reader, String number) {
        // Tapping R.id.iv_go opens a dialog that asks for a page between 1 and the bani's page
        // count, which is 5 for Japji Sahib.
        tap(reader, R.id.iv_go);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Please enter the page Number \n between 1 to 5", text(dialog, R.id.tv_page_no_txt));
        ((EditText) dialog.findViewById(R.id.et_page_no)).setText(number);
        dialog.findViewById(R.id.bt_go).performClick();
        // The dialog closes on Go whatever was entered, valid or not.
        assertFalse(dialog.isShowing());
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void goesToTheEnteredPage() {
        SliderActivity reader = open("1");
        // Entering 4 jumps straight to page 4 of 5.
        goTo(reader, "4");
        assertEquals("4/5", text(reader, R.id.page_num));
        assertEquals("Japji Sahib, Gurmukhi page 4 of 5", text(reader, R.id.tv_hi));

        // An empty entry and an entry above 5 each show their own toast and leave page 4.
        goTo(reader, "");
        assertEquals("Enter the Page Number", ShadowToast.getTextOfLatestToast());
        goTo(reader, "9");
        assertEquals("please enter number between 1 to 5", ShadowToast.getTextOfLatestToast());
        assertEquals("4/5", text(reader, R.id.page_num));
        // A rejected entry leaves the page, so paging goes on from it.
        tap(reader, R.id.next);
        assertEquals("5/5", text(reader, R.id.page_num));
    }

    @Test
    public void movesToTheNextAndPreviousBani() {
        // Bani 6 is followed by Kirtan Sohila, the seventh and last bani, which opens at its first
        // page.
        SliderActivity reader = open("6");
        tap(reader, R.id.iv_nxt);
        assertEquals("Kirtan Sohila", text(reader, R.id.tv_names));
        assertEquals("Kirtan Sohila, Gurmukhi page 1 of 2", text(reader, R.id.tv_hi));
        assertEquals("7/7", text(reader, R.id.chapter_num));
        // R.id.iv_nxt on the last bani only toasts, and paging with R.id.next stays within bani 7.
        tap(reader, R.id.iv_nxt);
        assertEquals("no record", ShadowToast.getTextOfLatestToast());
        tap(reader, R.id.next);
        assertEquals("7/7", text(reader, R.id.chapter_num));

        // From bani 2, R.id.iv_prv goes to Japji Sahib at page 1; tapping it again on the first
        // bani only toasts.
        reader = open("2");
        tap(reader, R.id.iv_prv);
        assertEquals("Japji Sahib", text(reader, R.id.tv_names));
        assertEquals("1/5", text(reader, R.id.page_num));
        tap(reader, R.id.iv_prv);
        assertEquals("no record", ShadowToast.getTextOfLatestToast());
        assertEquals("Japji Sahib", text(reader, R.id.tv_names));
    }

    @Test
    public void themeIsAppliedAndKeptForTheNextOpen() {
        SliderActivity reader = open("1");
        // R.id.menu_orange opens the menu, and R.id.bt_theme shows the theme panel.
        tap(reader, R.id.menu_orange, R.id.bt_theme);
        assertTrue(shown(reader, R.id.layout_theme));
        tap(reader, R.id.bt_yellwo_cream);
        // The yellow-cream theme sets both the background and the page text colour.
        assertEquals(Color.parseColor("#FFF590"), background(reader));
        assertEquals(Color.parseColor("#424242"), page(reader).getCurrentTextColor());

        tap(reader, R.id.bt_brown);
        // A reader opened afterwards comes up brown with white text, so the theme chosen last is
        // kept between opens.
        reader = open("2");
        assertEquals(Color.parseColor("#6D4C41"), background(reader));
        assertEquals(Color.WHITE, page(reader).getCurrentTextColor());
    }

    @Test
    public void textSizeIsSetByButtonOrSeekBar() {
        SliderActivity reader = open("1");
        tap(reader, R.id.menu_orange, R.id.bt_text_size);
        assertTrue(shown(reader, R.id.layout_textsize));
        // The tiny and large buttons set the page text to 10 and 25.
        tap(reader, R.id.bt_tiny);
        assertEquals(10f, page(reader).getTextSize(), 0.01f);
        tap(reader, R.id.bt_large);
        assertEquals(25f, page(reader).getTextSize(), 0.01f);
        ((SeekBar) reader.findViewById(R.id.seekbar)).setProgress(5);
        assertEquals(15f, page(reader).getTextSize(), 0.01f);

        // Only the buttons keep the size.
        assertEquals(25f, page(open("1")).getTextSize(), 0.01f);
    }

    @Test
    public void languageChangesTheTextsAndTheFont() {
        SliderActivity reader = open("5");
        tap(reader, R.id.menu_orange, R.id.bt_langue);
        assertTrue(shown(reader, R.id.layout_language));
        // Hindi switches only the font, to gurumukhi_font, and the text stays in Gurmukhi.
        tap(reader, R.id.bt_hindi);
        assertSame(reader.gurumukhi_font, page(reader).getTypeface());
        assertEquals("Anand Sahib, Gurmukhi page 1 of 4", text(reader, R.id.tv_hi));

        // English switches both the font and the text.
        tap(reader, R.id.bt_english);
        assertSame(reader.eng_font, page(reader).getTypeface());
        assertEquals("Anand Sahib, English page 1 of 4", text(reader, R.id.tv_hi));

        // A reader opened afterwards starts in English, and paging stays in English.
        reader = open("5");
        assertSame(reader.eng_font, page(reader).getTypeface());
        assertEquals("Anand Sahib, English page 1 of 4", text(reader, R.id.tv_hi));
        tap(reader, R.id.next);
        assertEquals("Anand Sahib, English page 2 of 4", text(reader, R.id.tv_hi));
        assertEquals("2/4", text(reader, R.id.page_num));
        tap(reader, R.id.prev);
        // Two English taps in this new reader end in Gurmukhi with guru_akhair, just as one tap in
        // the first reader ended in English, so the result follows how many times the button was
        // tapped in this activity, not the language the reader opened with.
        tap(reader, R.id.bt_english);
        tap(reader, R.id.bt_english);
        assertSame(reader.guru_akhair, page(reader).getTypeface());
        assertEquals("Anand Sahib, Gurmukhi page 1 of 4", text(reader, R.id.tv_hi));
    }

    @Test
    public void menuAndPanelsFollowTheTapParity() {
        SliderActivity reader = open("1");
        // The menu starts hidden, and each R.id.menu_orange tap flips it.
        assertFalse(shown(reader, R.id.items));
        tap(reader, R.id.menu_orange);
        assertTrue(shown(reader, R.id.items));
        tap(reader, R.id.menu_orange);
        assertFalse(shown(reader, R.id.items));

        // An even tap on a panel's button hides it.
        tap(reader, R.id.bt_text_size);
        assertFalse(shown(reader, R.id.layout_textsize));
        tap(reader, R.id.bt_langue);
        assertTrue(shown(reader, R.id.layout_language));
        tap(reader, R.id.bt_theme);
        assertFalse(shown(reader, R.id.layout_theme));
        assertFalse(shown(reader, R.id.layout_language));
    }

    @Test
    public void playsPausesAndStopsTheBaniAudio() {
        SliderActivity reader = open("6");
        // Bani 6 plays the raw R.raw.reahras_sahib file.
        tap(reader, R.id.start);
        assertEquals(R.raw.reahras_sahib, shadowOf(reader.mediaPlayer).getSourceResId());
        assertTrue(reader.mediaPlayer.isPlaying());
        // Half a second of main-looper time runs the posted updates that move the music seek bar
        // forward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(((SeekBar) reader.findViewById(R.id.music_seekBar)).getProgress() > 0);

        // The first stop pauses with a toast; a second stop while nothing is playing gives a
        // different toast.
        tap(reader, R.id.stop);
        assertEquals("Pausing sound", ShadowToast.getTextOfLatestToast());
        assertFalse(reader.mediaPlayer.isPlaying());
        tap(reader, R.id.stop);
        assertEquals("path is not playing", ShadowToast.getTextOfLatestToast());

        tap(reader, R.id.start);
        // Back must stop the player that is playing.
        reader.onBackPressed();
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(reader.mediaPlayer).getState());
    }

    @Test
    public void audioFollowsTheShownBaniAndOldPlayersAreReleased() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SliderActivity.class).putExtra("id", "2");
        ActivityController<SliderActivity> controller = Robolectric.buildActivity(SliderActivity.class, intent).setup();
        SliderActivity reader = controller.get();
        // The player created for bani 2 must be released (State.END) when R.id.iv_nxt moves to the
        // next bani.
        MediaPlayer first = reader.mediaPlayer;
        tap(reader, R.id.iv_nxt);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());

        // A pause and resume keep the bani that the arrow chose.
        controller.pause().resume();
        assertEquals("Tav Prasad Savaiye", text(reader, R.id.tv_names));
        assertEquals(R.raw.tav_prasad_savaiye, shadowOf(reader.mediaPlayer).getSourceResId());

        MediaPlayer last = reader.mediaPlayer;
        tap(reader, R.id.start);
        // Destroying the reader while it plays releases its last player.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(last).getState());
        // Updates that were still posted now run after the release; the test passes only if none
        // of them throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void shareOffersTheStoreLinkOfTheApp() {
        SliderActivity reader = open("1");
        // Share starts a chooser around an ACTION_SEND whose text holds the app's store link.
        tap(reader, R.id.menu_orange, R.id.bt_share);
        Intent chooser = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.etkin.nitnem"));
    }

    @Test
    public void feedbackOpensTheForm() {
        SliderActivity reader = open("1");
        // Feedback starts the FeedBack form.
        tap(reader, R.id.menu_orange, R.id.bt_feedback);
        assertEquals(FeedBack.class.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moreAppsOpensThePublishersStorePage() {
        SliderActivity reader = open("1");
        tap(reader, R.id.menu_orange, R.id.bt_more);
        // More apps starts MoreApps, and MoreApps is then run with that same intent.
        Intent more = shadowOf(reader).getNextStartedActivity();
        assertEquals(MoreApps.class.getName(), more.getComponent().getClassName());

        MoreApps moreApps = Robolectric.buildActivity(MoreApps.class, more).setup().get();
        Intent store = shadowOf(moreApps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The publisher name from resources is put into the store URL with Uri.encode, which turns
        // its space into %20.
        assertEquals("https://play.google.com/store/apps/developer?id=Sample%20Apps", store.getDataString());
        // MoreApps finishes right after starting the store page.
        assertTrue(moreApps.isFinishing());
    }

    @Test
    public void setProgressBarColorTintsTheSeekbarLayer() {
        // The ClipDrawable is the progress layer that must end up tinted.
        ClipDrawable progress = new ClipDrawable(new GradientDrawable(), Gravity.START, ClipDrawable.HORIZONTAL);
        LayerDrawable layers = new LayerDrawable(new Drawable[]{new ColorDrawable(Color.GRAY), progress});
        // Layer 1 gets the id R.id.seekbar, so the colour filter on it shows that
        // setProgressBarColor picks the layer by that id.
        layers.setId(1, R.id.seekbar);
        ProgressBar bar = new ProgressBar(RuntimeEnvironment.getApplication());
        bar.setProgressDrawable(layers);

        open("1").setProgressBarColor(bar, Color.RED);
        assertNotNull(progress.getColorFilter());
    }
}
