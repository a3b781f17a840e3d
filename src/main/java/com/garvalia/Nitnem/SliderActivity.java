/*
 * Shows one of seven prayer texts page by page, with a matching audio recording, and lets the
 * reader change language, text size and background theme. The sahib number id comes from the "id"
 * intent extra through setHeadText, while position and no pick the page. setTextValues and
 * setEnglishTextValues read the string arrays for that id, put the page into the text view hi, and
 * set plength and the page and chapter labels. onClick routes every button: page buttons and the
 * go dialog move position and render again, sahib arrows change id, and the theme, size and
 * language buttons write SharedPreferences that onCreate reads back. prayer() swaps the shared
 * MediaPlayer for one matching id, and a Handler runnable copies its position into the music seek
 * bar every 100 ms.
 */
package com.garvalia.Nitnem;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.LayerDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

/**
 * The activity is its own click listener for every button and panel toggle. Its PDF and ViewPager
 * listener methods are empty, so all behavior runs through onClick, the two render methods,
 * prayer() and the lifecycle callbacks.
 */
public class SliderActivity extends AppCompatActivity implements OnPageChangeListener, OnLoadCompleteListener, OnErrorListener, View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Static, so one value is shared by every instance in the process. Once the music seek bar's
     * max has been set from the first track played, later plays in any instance skip setMax.
     */
    public static int oneTimeOnly = 0;
    Button small, large, feedback, gurumukhi, huge, cancle, hindi, theme, more, language, share, tiny, medium;
    ImageView english, play_prayer, pause_player, nxt_arrow, next, go, prv_arrow, previous, menu_orange, read_book;
    EditText pn;
    FrameLayout mid;
    /**
     * Counts every click that onClick handles, not only menu taps. Its parity before the increment
     * decides whether a panel opens or closes, so the menu, theme, size and language toggles all
     * share this one counter.
     */
    int click = 0;
    Button grey, light_orange, white, yellwo_cream, brown, textsize;
    int id;
    LinearLayout mid1;
    RelativeLayout mid2;
    LinearLayout items, theam_layout, txtsize, language_layout;
    String names;
    TextView pageno, chptno, pagenotxt;
    String lang_value;
    boolean isEvenClick;
    TextView hi, hname;
    SeekBar seekBar, sb;
    Typeface gurumukhi_font;
    Typeface guru_akhair, eng_font;
    EditText page_no;
    TextView hi_eng, hipage;
    MediaPlayer mediaPlayer;
    ScrollView scroll;
    Context context = this;
    /**
     * Last page number of the current content array, which is its length minus one, because index
     * 0 is not used as a page. It is set only in the normal branch of the render methods, and the
     * next button and the go dialog read it as the upper bound. It stays 0 until a page first
     * renders.
     */
    int plength;
    private double startTime = 0;
    private double finalTime = 0;
    private Handler myHandler = new Handler();
    /**
     * Reads mediaPlayer on every run, so it follows whatever player prayer() last put in the
     * field. It posts itself again every 100 ms until onDestroy removes it.
     */
    private Runnable UpdateSongTime = new Runnable() {
        public void run() {
            startTime = mediaPlayer.getCurrentPosition();
            seekBar.setProgress((int) startTime);
            myHandler.postDelayed(this, 100);
        }
    };
    /**
     * Text size in sp from the size seek bar: progress plus 10, so progress 0 gives 10 and
     * progress 20 gives 30. This value is not written to preferences.
     */
    float size = 10;
    /**
     * position indexes the content array of the current sahib, and no is the page number shown in
     * the label; every change in this class sets both to the same value. clk drives the english
     * toggle and starts at 1, so the first tap switches to English.
     */
    int position = 1, no = 1, clk = 1;
    /**
     * Default for the "text" preference. "0" fails the greater-than-zero test in onCreate, so when
     * no size was saved the layout's own size stays in place.
     */
    String fontextSize = "0";
    /**
     * Defaults for the "them" and "language_id" preferences: theme "0" gives a white background
     * with black text, and language "0" gives Gurmukhi text in GurbaniAkhar. The buttons in
     * onClick overwrite these fields with the values they store.
     */
    String theam_id = "0", font_id = "0";

    //for drop down list
    public void setHeadText() {
        // names comes from the "id" extra, and Integer.parseInt throws NumberFormatException if it
        // is missing or not a number. The arrows keep names in step with id.
        id = Integer.parseInt(names);
        String[] guru_name = getResources().getStringArray(R.array.sahib_name);
        // Negative ids become 1 and ids above 7 become 7. An id of 0 passes unchanged.
        if (id < 0)
            id = 1;
        else if (id > 7)
            id = 7;
        // sahib_name needs an entry at every index from 1 to 7, since id is used directly as the
        // index.
        hname.setText(guru_name[id]);
    }

    /**
     * Empty. The chapter label chptno is set by the render methods instead.
     */
    public void setChapterText() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider);

        // init must run first, because subinit registers listeners on the views that init looks
        // up, and the preference code below uses hi and mid.
        init();
        subinit();
        Intent j = getIntent();
        // names must be set before setHeadText parses it. The sahib arrows also update it, so
        // onResume restores the latest sahib.
        names = j.getStringExtra("id");

        setHeadText();
        // setting chapter no
        setChapterText();

        gurumukhi_font = Typeface.createFromAsset(getAssets(), "GuruDevan.ttf");
        guru_akhair = Typeface.createFromAsset(getAssets(), "GurbaniAkhar.ttf");
        eng_font = Typeface.createFromAsset(getAssets(), "RegencieLight.ttf");

        // Reads the size stored by the size buttons in onClick. A stored "0", the default, leaves
        // the size unchanged.
        SharedPreferences textPref = getSharedPreferences("TextPref", Context.MODE_PRIVATE);
        String fontsize = textPref.getString("text", fontextSize);
        if (Float.parseFloat(fontsize) > 0) {
            hi.setTextSize(Float.parseFloat(fontsize));
        }

        //for theme selection
        SharedPreferences themPref = getSharedPreferences("ThemPref", Context.MODE_PRIVATE);
        // The theme value is either a color string stored by a theme button, or "0" when none was
        // chosen.
        String them_color = themPref.getString("them", theam_id);
        // for font selection
        SharedPreferences langpref = getSharedPreferences("LangPref", Context.MODE_PRIVATE);
        // "0" and "1" both render the Gurmukhi arrays and differ only in typeface, "2" renders the
        // English arrays, and any other number falls back to the Gurmukhi arrays with GuruDevan.
        // Of the two render methods, only setEnglishTextValues calls prayer(), so only language 2
        // creates a player at this point.
        lang_value = langpref.getString("language_id", font_id);
        if (Integer.parseInt(lang_value) == 0) {
            setTextValues();
            hi.setTypeface(guru_akhair);
        } else if (Integer.parseInt(lang_value) == 1) {
            setTextValues();
            hi.setTypeface(gurumukhi_font);
        } else if (Integer.parseInt(lang_value) == 2) {
            setEnglishTextValues();
            hi.setTypeface(eng_font);
        } else {
            setTextValues();
            hi.setTypeface(gurumukhi_font);
        }
        // for setting theam
        if (them_color.equals("0")) {
            mid.setBackgroundColor(Color.WHITE);
            hi.setTextColor(Color.BLACK);
        } else if (them_color.equals("#FFFFFF")) {
            mid.setBackgroundColor(Color.WHITE);
            hi.setTextColor(Color.parseColor("#424242"));
        } else if (them_color.equals("#FFF590")) {
            mid.setBackgroundColor(Color.parseColor(them_color));
            hi.setTextColor(Color.parseColor("#424242"));
        } else {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // only valid color strings may be stored under "them".
            mid.setBackgroundColor(Color.parseColor(them_color));
            hi.setTextColor(Color.WHITE);
        }
    }

    //for setting gurumukhi language
    public void setTextValues() {
        // Each call loads all seven arrays, and the branch on id below picks one of them.
        String[] japji_data = getResources().getStringArray(R.array.page_content_japji);
        String[] jaap_data = getResources().getStringArray(R.array.page_content_jaap);
        String[] tav_prasad = getResources().getStringArray(R.array.page_content_tav_prasad_savaiye);
        String[] chaupai_data = getResources().getStringArray(R.array.page_content_chaupai);
        String[] anand_data = getResources().getStringArray(R.array.page_content_anand_sahib);
        String[] rehras_data = getResources().getStringArray(R.array.page_content_rehraas_sahib);
        String[] kirtan_data = getResources().getStringArray(R.array.page_content_sohilaa_sahib);
        // position must be between 0 and 216. Above 216 only a toast is shown. A negative position
        // renders nothing and leaves the previous page on screen.
        if (position >= 0) {
            if (position > 216)
                Toast.makeText(context, "value can not be grater than 216", Toast.LENGTH_SHORT).show();
            else {

                // Freezing the text makes the view keep its text in saved instance state, and
                // selectable text lets the reader copy a passage.
                hi.setFreezesText(true);
                hi.setTextIsSelectable(true);

                // ids 1 to 6 pick their own arrays. Any other id, including 7, reads the sohila
                // array in the last branch. Every branch then makes the same three-way choice on
                // position.
                if (id == 1)//for japji sahib
                {
                    // Position 0 only shows a toast and keeps the current page on screen, since
                    // pages start at index 1.
                    if (position == 0) {
                        Toast.makeText(context, "it's 1st record", Toast.LENGTH_SHORT).show();
                    } else if (japji_data.length <= position) {
                        Toast.makeText(context, "no record", Toast.LENGTH_SHORT).show();
                        position = japji_data.length;
                        no = japji_data.length;
                        hi.setText(japji_data[position - 1]);
                    } else {
                        // Normal page: the element at index position is shown and plength becomes
                        // length minus one. An array of 10 entries gives pages 1 to 9 and a label
                        // such as "3/9", and the chapter label shows id out of 7.
                        hi.setText(japji_data[position]);
                        plength = japji_data.length - 1;
                        pageno.setText(no + "/" + plength);
                        chptno.setText(id + "/7");
                    }
                } else if (id == 2)//for jaap sahib
                {
                    if (position == 0) {
                        Toast.makeText(context, "it's 1st record", Toast.LENGTH_SHORT).show();
                    } else if (jaap_data.length <= position) {
                        Toast.makeText(context, "no record", Toast.LENGTH_SHORT).show();
                        position = jaap_data.length;
                        no = jaap_data.length;
                        hi.setText(jaap_data[position - 1]);
                    } else {
                        hi.setText(jaap_data[position]);
                        plength = jaap_data.length - 1;
                        pageno.setText(no + "/" + plength);
                        chptno.setText(id + "/7");
                    }
                } else if (id == 3) //for tav-prasad saviiye
                {
                    if (position == 0) {
                        Toast.makeText(context, "it's 1st record", Toast.LENGTH_SHORT).show();
                    } else if (tav_prasad.length <= position) {
                        Toast.makeText(context, "no record", Toast.LENGTH_SHORT).show();
                        position = tav_prasad.length;
                        no = tav_prasad.length;
                        // Indexes with length minus one directly, which is the same element the
                        // other branches reach through position - 1.
                        hi.setText(tav_prasad[tav_prasad.length - 1]);
                    } else {
                        hi.setText(tav_prasad[position]);
                        plength = tav_prasad.length - 1;
                        pageno.setText(no + "/" + plength);
                        chptno.setText(id + "/7");
                    }

                } else if (id == 4)//for chaupai
                {
                    if (position == 0) {
                        Toast.makeText(context, "it's 1st record", Toast.LENGTH_SHORT).show();
                    } else if (chaupai_data.length <= position) {
                        Toast.makeText(context, "no record", Toast.LENGTH_SHORT).show();
                        position = chaupai_data.length;
                        no = chaupai_data.length;
                        hi.setText(chaupai_data[position - 1]);
                    } else {
                        hi.setText(chaupai_data[position]);
                        plength = chaupai_data.length - 1;
                        pageno.setText(no + "/" + plength);
                        chptno.setText(id + "/7");
                    }
                } else if (id == 5)////for anand
                {
                    if (position == 0) {
                        Toast.makeText(context, "it's 1st record", Toast.LENGTH_SHORT).show();
                    } else if (anand_data.length <= position) {
                        Toast.makeText(context, "no record", Toast.LENGTH_SHORT).show();
                        position = anand_data.length;
                        no = anand_data.length;
                        hi.setText(anand_data[position - 1]);
                    } else {
                        hi.setText(anand_data[position]);
                        plength = anand_data.length - 1;
                        pageno.setText(no + "/" + plength);
                        chptno.setText(id + "/7");
                    }
                } else if (id == 6)//for rehras
                {
                    if (position == 0) {
                        Toast.makeText(context, "it's 1st record", Toast.LENGTH_SHORT).show();
                    } else if (rehras_data.length <= position) {
                        Toast.makeText(context, "no record", Toast.LENGTH_SHORT).show();
                        position = rehras_data.length;
                        no = rehras_data.length;
                        hi.setText(rehras_data[position - 1]);
                    } else {
                        hi.setText(rehras_data[position]);
                        plength = rehras_data.length - 1;
                        pageno.setText(no + "/" + plength);
                        chptno.setText(id + "/7");
                    }
                } else//for sohila
                {
                    if (position == 0) {
                        Toast.makeText(context, "it's 1st record", Toast.LENGTH_SHORT).show();
                    } else if (kirtan_data.length <= position) {
                        Toast.makeText(context, "no record", Toast.LENGTH_SHORT).show();
                        position = kirtan_data.length;
                        no = kirtan_data.length;
                        hi.setText(kirtan_data[position - 1]);
                    } else {
                        hi.setText(kirtan_data[position]);
                        plength = kirtan_data.length - 1;
                        pageno.setText(no + "/" + plength);
                        chptno.setText(id + "/7");
                    }

                }
            }
        }
    }

    // for setting english text
    public void setEnglishTextValues() {
        String[] japji_data = getResources().getStringArray(R.array.page_content_english_japji);
        String[] jaap_data = getResources().getStringArray(R.array.page_content_english_jaap);
        String[] tav_prasad = getResources().getStringArray(R.array.page_content_english_tav_prasad_savaiye);
        String[] chaupai_data = getResources().getStringArray(R.array.page_content_english_chaupai);
        String[] anand_data = getResources().getStringArray(R.array.page_content_english_anand_sahib);
        String[] rehras_data = getResources().getStringArray(R.array.page_content_english_rehraas_sahib);
        String[] kirtan_data = getResources().getStringArray(R.array.page_content_english_sohilaa_sahib);
        // position 0 or below, or above 216, only shows a "no page found" toast, so the inner
        // position == 0 tests below never pass. prayer() at the end still runs on these paths.
        if (position <= 0) {
            Toast.makeText(context, "no page found ", Toast.LENGTH_SHORT).show();
        } else if (position > 216) {
            Toast.makeText(context, "no page found", Toast.LENGTH_SHORT).show();
        } else {
            hi.setFreezesText(true);
            hi.setTextIsSelectable(true);
            if (id == 1)//for japji sahib
            {
                if (position == 0) {
                    Toast.makeText(context, "it's 1st record", Toast.LENGTH_SHORT).show();
                } else if (japji_data.length <= position) {
                    Toast.makeText(context, "no record", Toast.LENGTH_SHORT).show();
                    position = japji_data.length;
                    no = japji_data.length;
                    hi.setText(japji_data[position - 1]);
                } else {
                    hi.setText(japji_data[position]);
                    plength = japji_data.length - 1;
                    pageno.setText(no + "/" + plength);
                    chptno.setText(id + "/7");
                }
            } else if (id == 2)//for jaap sahib
            {
                if (position == 0) {
                    Toast.makeText(context, "it's 1st record", Toast.LENGTH_SHORT).show();
                } else if (jaap_data.length <= position) {
                    Toast.makeText(context, "no record", Toast.LENGTH_SHORT).show();
                    position = jaap_data.length;
                    no = jaap_data.length;
                    hi.setText(jaap_data[position - 1]);
                } else {
                    hi.setText(jaap_data[position]);
                    plength = jaap_data.length - 1;
                    pageno.setText(no + "/" + plength);
                    chptno.setText(id + "/7");
                }
            } else if (id == 3) //for tav-prasad saviiye
            {
                if (position == 0) {
                    Toast.makeText(context, "it's 1st record", Toast.LENGTH_SHORT).show();
                } else if (tav_prasad.length <= position) {
                    Toast.makeText(context, "no record", Toast.LENGTH_SHORT).show();
                    position = tav_prasad.length;
                    no = tav_prasad.length;
                    hi.setText(tav_prasad[tav_prasad.length - 1]);
                } else {
                    hi.setText(tav_prasad[position]);
                    plength = tav_prasad.length - 1;
                    pageno.setText(no + "/" + plength);
                    chptno.setText(id + "/7");
                }

            } else if (id == 4)//for chaupai
            {
                if (position == 0) {
                    Toast.makeText(context, "it's 1st record", Toast.LENGTH_SHORT).show();
                } else if (chaupai_data.length <= position) {
                    Toast.makeText(context, "no record", Toast.LENGTH_SHORT).show();
                    position = chaupai_data.length;
                    no = chaupai_data.length;
                    hi.setText(chaupai_data[position - 1]);
                } else {
                    hi.setText(chaupai_data[position]);
                    plength = chaupai_data.length - 1;
                    pageno.setText(no + "/" + plength);
                    chptno.setText(id + "/7");
                }
            } else if (id == 5)////for anand
            {
                if (position == 0) {
                    Toast.makeText(context, "it's 1st record", Toast.LENGTH_SHORT).show();
                } else if (anand_data.length <= position) {
                    Toast.makeText(context, "no record", Toast.LENGTH_SHORT).show();
                    position = anand_data.length;
                    no = anand_data.length;
                    hi.setText(anand_data[position - 1]);
                } else {
                    hi.setText(anand_data[position]);
                    plength = anand_data.length - 1;
                    pageno.setText(no + "/" + plength);
                    chptno.setText(id + "/7");
                }
            } else if (id == 6)//for rehras
            {
                if (position == 0) {
                    Toast.makeText(context, "it's 1st record", Toast.LENGTH_SHORT).show();
                } else if (rehras_data.length <= position) {
                    Toast.makeText(context, "no record", Toast.LENGTH_SHORT).show();
                    position = rehras_data.length;
                    no = rehras_data.length;
                    hi.setText(rehras_data[position - 1]);
                } else {
                    hi.setText(rehras_data[position]);
                    plength = rehras_data.length - 1;
                    pageno.setText(no + "/" + plength);
                    chptno.setText(id + "/7");
                }
            } else//for sohila
            {
                if (position == 0) {
                    Toast.makeText(context, "it's 1st record", Toast.LENGTH_SHORT).show();
                } else if (kirtan_data.length <= position) {
                    Toast.makeText(context, "no record", Toast.LENGTH_SHORT).show();
                    // Unlike the other branches, sohila sets position and no to length minus one,
                    // which equals plength. A later tap on next therefore moves forward again and
                    // renders this branch once more with its "no record" toast, instead of first
                    // being pulled back.
                    position = kirtan_data.length - 1;
                    no = kirtan_data.length - 1;
                    hi.setText(kirtan_data[position]);
                } else {
                    hi.setText(kirtan_data[position]);
                    plength = kirtan_data.length - 1;
                    pageno.setText(no + "/" + plength);
                    chptno.setText(id + "/7");
                }
            }
        }
        // Runs on every path, including the "no page found" ones. Each English render therefore
        // releases the current player and creates a new one at the start of the track, and any
        // audio playing at that moment stops.
        prayer();
    }

    /**
     * Registers this activity as the click listener on the remaining buttons. menu_orange,
     * textsize, language and theme were registered in init. It uses views that init looks up, so
     * it must run after init.
     */
    public void subinit() {
        // for text size variation
        large.setOnClickListener(this);
        go.setOnClickListener(this);
        more.setOnClickListener(this);
        //seekbar disable
        seekBar.setClickable(false);
        // for page change
        nxt_arrow.setOnClickListener(this);
        prv_arrow.setOnClickListener(this);
        small.setOnClickListener(this);
        huge.setOnClickListener(this);
        medium.setOnClickListener(this);
        tiny.setOnClickListener(this);
        grey.setOnClickListener(this);
        brown.setOnClickListener(this);
        light_orange.setOnClickListener(this);
        white.setOnClickListener(this);
        yellwo_cream.setOnClickListener(this);
        next.setOnClickListener(this);
        previous.setOnClickListener(this);
        feedback.setOnClickListener(this);

        gurumukhi.setOnClickListener(this);

        share.setOnClickListener(this);
        hindi.setOnClickListener(this);

        english.setOnClickListener(this);
        /// for prayer
        play_prayer.setOnClickListener(this);
        pause_player.setOnClickListener(this);


        // setProgressTintList exists only from API 21, so older devices keep the default tint.
        if (Build.VERSION.SDK_INT >= 21) {
            sb.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#683F05")));
        }
        sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress maps to size with an offset of 10. The change is not saved, so the next
                // start uses the size stored by the size buttons.
                size = progress + 10;
                hi.setTextSize(size);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    /**
     * Looks up every view used by this class. It must run before subinit and before any method
     * that touches hi, mid or the labels.
     */
    public void init() {
        huge = (Button) findViewById(R.id.bt_huge);
        // for page number edit text
        go = (ImageView) findViewById(R.id.iv_go);
        //for prayer
        play_prayer = (ImageView) findViewById(R.id.start);
        // for nitnem drop down
        hname = (TextView) findViewById(R.id.tv_names);
        // for prayer
        pause_player = (ImageView) findViewById(R.id.stop);
        scroll = (ScrollView) findViewById(R.id.scrollview);
        // for seekbar
        seekBar = (SeekBar) findViewById(R.id.music_seekBar);
        large = (Button) findViewById(R.id.bt_large);

        prv_arrow = (ImageView) findViewById(R.id.iv_prv);
        nxt_arrow = (ImageView) findViewById(R.id.iv_nxt);
        small = (Button) findViewById(R.id.bt_small);
        medium = (Button) findViewById(R.id.bt_medium);
        tiny = (Button) findViewById(R.id.bt_tiny);
        menu_orange = (ImageView) findViewById(R.id.menu_orange);
        menu_orange.setOnClickListener(this);
        grey = (Button) findViewById(R.id.bt_gray);
        brown = (Button) findViewById(R.id.bt_brown);
        light_orange = (Button) findViewById(R.id.bt_light_orange);
        mid = (FrameLayout) findViewById(R.id.mid_layout);
        next = (ImageView) findViewById(R.id.next);
        english = (ImageView) findViewById(R.id.bt_english);
        previous = (ImageView) findViewById(R.id.prev);
        items = (LinearLayout) findViewById(R.id.items);
        txtsize = (LinearLayout) findViewById(R.id.layout_textsize);
        language_layout = (LinearLayout) findViewById(R.id.layout_language);
        theam_layout = (LinearLayout) findViewById(R.id.layout_theme);
        white = (Button) findViewById(R.id.bt_White);
        yellwo_cream = (Button) findViewById(R.id.bt_yellwo_cream);
        theme = (Button) findViewById(R.id.bt_theme);
        hi = (TextView) findViewById(R.id.tv_hi);
        textsize = (Button) findViewById(R.id.bt_text_size);
        textsize.setOnClickListener(this);

        feedback = (Button) findViewById(R.id.bt_feedback);
        sb = (SeekBar) findViewById(R.id.seekbar);
        language = (Button) findViewById(R.id.bt_langue);
        language.setOnClickListener(this);
        share = (Button) findViewById(R.id.bt_share);

        more = (Button) findViewById(R.id.bt_more);


        gurumukhi = (Button) findViewById(R.id.bt_gurumukhi);
        hindi = (Button) findViewById(R.id.bt_hindi);
        theme.setOnClickListener(this);
        /// page no
        page_no = (EditText) findViewById(R.id.et_page_no);
        cancle = (Button) findViewById(R.id.bt_cancel);
        go_to = (TextView) findViewById(R.id.tv_go_to);
        pageno = (TextView) findViewById(R.id.page_num);
        chptno = (TextView) findViewById(R.id.chapter_num);
        // The four panels start hidden. onClick and onBackPressed hide them again before deciding
        // which one to show.
        items.setVisibility(View.GONE);
        theam_layout.setVisibility(View.GONE);
        txtsize.setVisibility(View.GONE);
        language_layout.setVisibility(View.GONE);
    }

    // for custom alert
    Dialog dd;
    TextView go_to;

    /**
     * Empty; nothing in this class reacts to PDF page changes, loading or errors.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {
    }

    @Override
    public void loadComplete(int nbPages) {
    }

    @Override
    public void onError(Throwable t) {
    }

    /**
     * super.onBackPressed normally finishes the activity, and afterwards the panels are hidden and
     * the player is stopped. stop() is called on the field directly, so a player must already
     * exist; onResume creates one through prayer().
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        items.setVisibility(View.GONE);
        theam_layout.setVisibility(View.GONE);
        txtsize.setVisibility(View.GONE);
        language_layout.setVisibility(View.GONE);
        mediaPlayer.stop();
    }

    /**
     * Returns true when pn is empty, after marking the field with an error. pn is set only once
     * the go dialog has been opened.
     */
    public boolean valid() {
        boolean flag = false;
        if (pn.getText().toString().length() == 0) {
            pn.setError("Please Enter Number");
            flag = true;
            pn.findFocus();
        }
        return flag;
    }

    /**
     * Releases mediaPlayer and replaces it with a new player for the current id.
     * MediaPlayer.create returns null if the resource cannot be prepared.
     */
    public void prayer() {
        if (mediaPlayer != null)
            mediaPlayer.release();
        if (id == 1) {
            mediaPlayer = MediaPlayer.create(this, R.raw.japji_sahib);
        } else if (id == 2) {
            mediaPlayer = MediaPlayer.create(this, R.raw.jaap_sahib);
        } else if (id == 3) {
            mediaPlayer = MediaPlayer.create(this, R.raw.tav_prasad_savaiye);
        } else if (id == 4) {
            mediaPlayer = MediaPlayer.create(this, R.raw.chaupai_sahib);
        } else if (id == 5) {
            mediaPlayer = MediaPlayer.create(this, R.raw.anand_sahib);
        } else if (id == 6) {
            mediaPlayer = MediaPlayer.create(this, R.raw.reahras_sahib);
        } else if (id == 7) {
            mediaPlayer = MediaPlayer.create(this, R.raw.kirtan_sohila);
        }

    }

    @Override
    public void onClick(View v) {
        // Closes all four panels first, and the branches below reopen at most one of them.
        items.setVisibility(View.GONE);
        theam_layout.setVisibility(View.GONE);
        txtsize.setVisibility(View.GONE);
        language_layout.setVisibility(View.GONE);
        // Editors are created on every click. Each setting below saves with commit(), which writes
        // synchronously on the main thread.
        SharedPreferences prefs = getSharedPreferences("TextPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor textEditor = prefs.edit();
        SharedPreferences tpref = getSharedPreferences("ThemPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor themeEditor = tpref.edit();
        SharedPreferences lpref = getSharedPreferences("LangPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor langEditor = lpref.edit();
        // Language is read again from preferences on every click, so the value used in this click
        // is the one stored before it. A language button handled further down updates the
        // preference for the next click.
        lang_value = lpref.getString("language_id", font_id);
        // Parity is read before the increment. Example: click is 0 and the menu is tapped, so
        // items is shown and click becomes 1. A theme tap then sees odd parity and opens the theme
        // panel, and a second theme tap sees even parity and closes it.
        isEvenClick = click % 2 == 0;
        if (isEvenClick) {
            if (v == menu_orange) {

                items.setVisibility(View.VISIBLE);
                theam_layout.setVisibility(View.GONE);
                txtsize.setVisibility(View.GONE);
                language_layout.setVisibility(View.GONE);

            }
        } else
            items.setVisibility(View.GONE);
        click++;
        // The theme, size and language panels follow one rule: they open on odd parity and close
        // on even parity.
        if (v == theme) {
            items.setVisibility(View.GONE);

            language_layout.setVisibility(View.GONE);


            theam_layout.setVisibility(View.VISIBLE);
            if (isEvenClick)
                theam_layout.setVisibility(View.GONE);
        }
        if (v == textsize)

        {
            items.setVisibility(View.GONE);
            theam_layout.setVisibility(View.GONE);
            txtsize.setVisibility(View.VISIBLE);
            if (isEvenClick)
                txtsize.setVisibility(View.GONE);
        }


        if (v == language)

        {
            items.setVisibility(View.GONE);
            theam_layout.setVisibility(View.GONE);

            language_layout.setVisibility(View.VISIBLE);

            if (isEvenClick)
                language_layout.setVisibility(View.GONE);
        }


        if (v == go)

        {
            // A new dialog is built on each tap of go. Its prompt shows the allowed range 1 to
            // plength, and pn is pointed at its edit field, which the Go handler and valid() read.
            final Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.custome_popup);
            Button dialogButtonCancel = (Button) dialog.findViewById(R.id.bt_cancel);
            Button dialogButtonGo = (Button) dialog.findViewById(R.id.bt_go);
            pagenotxt = (TextView) dialog.findViewById(R.id.tv_page_no_txt);
            String go_txt = "Please enter the page Number " + "\n between 1 to " + plength;
            pagenotxt.setText(go_txt);

            pn = (EditText) dialog.findViewById(R.id.et_page_no);
            dialogButtonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }

            });

            dialogButtonGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The inner valid() returns true for an empty field, so true means the error
                    // toast is shown.
                    if (valid())
                        Toast.makeText(SliderActivity.this, "Enter the Page Number", Toast.LENGTH_SHORT).show();
                    else {
                        String ettxtno = pn.getText().toString();
                        // position and no are assigned before the range test, so an entry that is
                        // rejected gets the shown page back.
                        int shownPosition = position, shownNo = no;
                        // parseInt throws NumberFormatException for text that does not fit an int,
                        // such as a number with too many digits.
                        position = Integer.parseInt(ettxtno);
                        no = Integer.parseInt(ettxtno);
                        // Example with plength 9: entry 12 is rejected and the shown page stays;
                        // entry 4 renders page 4 in the current language.
                        if (no <= 0 || no > plength) {
                            Toast.makeText(SliderActivity.this, "please enter number between 1 to " + plength, Toast.LENGTH_SHORT).show();
                            position = shownPosition;
                            no = shownNo;
                        } else if (Integer.parseInt(lang_value) == 2)
                            setEnglishTextValues();
                        else if (no <= 0 && no > plength)
                            Toast.makeText(SliderActivity.this, "please enter number between 1 to" + plength, Toast.LENGTH_SHORT).show();
                        else
                            setTextValues();
                    }
                    // The dialog closes after both accepted and rejected entries.
                    dialog.dismiss();
                }

                private boolean valid() {
                    boolean flag = false;
                    if (pn.getText().toString().length() == 0) {
                        pn.setError("Enter the number");
                        flag = true;
                        pn.requestFocus();
                    }
                    return flag;
                }
            });
            dialog.show();

        }

        if (v == grey)

        {
            // Each theme button stores its color under "them", which onCreate reads back, and
            // applies it at once. The text color picked here must match the branch that onCreate
            // takes for the same stored value.
            theam_id = "#95A19F";
            themeEditor.putString("them", theam_id).commit();
            mid.setBackgroundColor(Color.parseColor(theam_id));
            hi.setTextColor(Color.WHITE);

        }
        if (v == yellwo_cream)

        {
            theam_id = "#FFF590";
            themeEditor.putString("them", theam_id).commit();
            mid.setBackgroundColor(Color.parseColor(theam_id));
            hi.setTextColor(Color.parseColor("#424242"));
        }


        if (v == white)

        {
            theam_id = "#FFFFFF";
            themeEditor.putString("them", theam_id).commit();
            mid.setBackgroundColor(Color.parseColor(theam_id));
            hi.setTextColor(Color.parseColor("#424242"));
        }
        if (v == light_orange)

        {
            theam_id = "#FFB74D";
            themeEditor.putString("them", theam_id).commit();
            mid.setBackgroundColor(Color.parseColor(theam_id));
            hi.setTextColor(Color.WHITE);
        }

        if (v == brown)

        {
            theam_id = "#6D4C41";
            themeEditor.putString("them", theam_id).commit();
            mid.setBackgroundColor(Color.parseColor(theam_id));
            hi.setTextColor(Color.WHITE);
        }

        // local value; the field keeps its default
        String fontextSize;

        if (v == huge)

        {
            // The size buttons store 30, 25, 20, 15 or 10 under "text" and apply it at once.
            // onCreate applies the stored size again on the next start.
            fontextSize = "30";
            textEditor.putString("text", fontextSize).commit();
            hi.setTextSize(Float.parseFloat(fontextSize));
        }


        if (v == large)

        {
            fontextSize = "25";
            textEditor.putString("text", fontextSize).commit();
            hi.setTextSize(Float.parseFloat(fontextSize));

        }


        if (v == small)

        {
            fontextSize = "20";
            textEditor.putString("text", fontextSize).commit();
            hi.setTextSize(Float.parseFloat(fontextSize));
        }
        if (v == medium)

        {
            fontextSize = "15";
            textEditor.putString("text", fontextSize).commit();
            hi.setTextSize(Float.parseFloat(fontextSize));
        }
        if (v == tiny)

        {
            fontextSize = "10";
            textEditor.putString("text", fontextSize).commit();
            hi.setTextSize(Float.parseFloat(fontextSize));
        }

        if (v == gurumukhi)

        {
            // gurumukhi and hindi both render the Gurmukhi arrays; they store "0" and "1" and
            // differ only in typeface, matching onCreate. They do not change clk, so the next
            // english tap still follows clk parity.
            font_id = "0";
            langEditor.putString("language_id", font_id).commit();
            setTextValues();
            hi.setTypeface(guru_akhair);

        }

        if (v == hindi)

        {
            font_id = "1";
            langEditor.putString("language_id", font_id).commit();
            setTextValues();
            hi.setTypeface(gurumukhi_font);
        }
        if (v == english)

        {
            // Odd clk switches to English and stores "2"; even clk goes back to Gurmukhi with
            // GurbaniAkhar and stores "0". Example: the first tap has clk 1 and shows English, clk
            // becomes 2, and the second tap shows Gurmukhi.
            if (clk % 2 == 0) {
                font_id = "0";
                langEditor.putString("language_id", font_id).commit();
                setTextValues();
                hi.setTypeface(guru_akhair);
            } else {

                font_id = "2";
                langEditor.putString("language_id", font_id).commit();
                setEnglishTextValues();
                hi.setTypeface(eng_font);
            }
            clk++;
        }
        if (v == next)

        {

            // If position is already past plength, it is only pulled back to plength without
            // rendering. Otherwise it moves forward one and renders, and the render method clamps
            // it at the end of the array.
            if (Integer.parseInt(lang_value) == 2) {
                if (position > plength) {
                    Toast.makeText(this, "page not available", Toast.LENGTH_SHORT).show();
                    position = plength;
                    no = plength;
                } else {
                    // As in the other branch, the position is advanced first and then rendered.
                    position += 1;
                    no += 1;
                    setEnglishTextValues();
                }

            } else {
                if (position > plength) {
                    Toast.makeText(this, "page not available", Toast.LENGTH_SHORT).show();
                    position = plength;
                    no = plength;
                } else {
                    position += 1;
                    no += 1;
                    setTextValues();
                }
            }
        }
        if (v == previous) {
            // Below 1, position resets to page 1; above 216 it resets to 216; otherwise it steps
            // back one. The page is then rendered and prayer() restarts the audio from the
            // beginning. Example: from page 1, a tap gives position 0, which shows only a toast;
            // another tap resets to 1 and renders page 1.
            if (Integer.parseInt(lang_value) == 2) {
                if (position < 1) {
                    Toast.makeText(this, "page not availabe", Toast.LENGTH_SHORT).show();
                    position = 1;
                    no = 1;
                } else if (position > 216) {
                    position = 216;
                    no = 216;
                } else {
                    position -= 1;
                    no -= 1;
                }
                setEnglishTextValues();
                prayer();
            } else {
                if (position < 1) {
                    Toast.makeText(this, "page not availabe", Toast.LENGTH_SHORT).show();
                    position = 1;
                    no = 1;
                } else if (position > 216) {
                    Toast.makeText(this, "page not availabe", Toast.LENGTH_SHORT).show();
                    position = 216;
                    no = 216;
                } else {
                    position -= 1;
                    no -= 1;
                }
                setTextValues();
                prayer();
            }
        }

        if (v == nxt_arrow) {
            // The current player is paused before id changes, since prayer() below replaces it.
            mediaPlayer.pause();
            // A tap past the last sahib keeps id at 7, as prv_arrow keeps it at 1.
            id++;
            if (id <= 0) {
                Toast.makeText(this, "no record", Toast.LENGTH_SHORT).show();
            } else if (id > 7) {
                Toast.makeText(this, "no record", Toast.LENGTH_SHORT).show();
                id = 7;
            } else {
                String[] guru_name = getResources().getStringArray(R.array.sahib_name);
                hname.setText(guru_name[id]);
                // A newly chosen sahib always opens at page 1.
                position = 1;
                no = 1;
                if (Integer.parseInt(lang_value) == 0) {
                    setTextValues();
                    hi.setTypeface(guru_akhair);
                } else if (Integer.parseInt(lang_value) == 1) {
                    setTextValues();
                    hi.setTypeface(gurumukhi_font);
                } else if (Integer.parseInt(lang_value) == 2) {
                    setEnglishTextValues();
                    hi.setTypeface(eng_font);
                } else {
                    setTextValues();
                    hi.setTypeface(gurumukhi_font);
                }
            }
            // names keeps the string form of id, because onResume's setHeadText parses names
            // rather than reading id.
            names = String.valueOf(id);
            prayer();
        }
        if (v == prv_arrow) {
            // Mirrors nxt_arrow: id steps back one and is held at 1.
            mediaPlayer.pause();
            id--;
            if (id <= 0) {
                Toast.makeText(this, "no record", Toast.LENGTH_SHORT).show();
                id = 1;
            } else if (id > 7) {
                Toast.makeText(this, "no record", Toast.LENGTH_SHORT).show();
                id = 7;
            } else {
                String[] guru_name = getResources().getStringArray(R.array.sahib_name);
                hname.setText(guru_name[id]);
                position = 1;
                no = 1;

                if (Integer.parseInt(lang_value) == 0) {
                    setTextValues();
                    hi.setTypeface(guru_akhair);
                } else if (Integer.parseInt(lang_value) == 1) {
                    setTextValues();
                    hi.setTypeface(gurumukhi_font);
                } else if (Integer.parseInt(lang_value) == 2) {
                    setEnglishTextValues();
                    hi.setTypeface(eng_font);
                } else {
                    setTextValues();
                    hi.setTypeface(gurumukhi_font);
                }
            }
            names = String.valueOf(id);
            prayer();
        }

        if (v == share)

        {
            // The message links to the store page for this app's own package name. Any exception
            // while starting the chooser is caught and nothing is shown.
            String pkg = getPackageName();
            try {
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                String sAux = "\nLet me recommend you this application\n\n";
                sAux = sAux + "https://play.google.com/store/apps/details?id=" + pkg + "\n\n";
                i.putExtra(Intent.EXTRA_TEXT, sAux);
                startActivity(Intent.createChooser(i, "choose one"));
            } catch (Exception e) {


            }
        }
        if (v == feedback)

        {
            // FeedBack and MoreApps are started with explicit intents.
            Intent fd = new Intent(this, FeedBack.class);
            startActivity(fd);
        }

        if (v == play_prayer)

        {
            // start() resumes the current player from where it was paused, or from 0 if prayer()
            // has just made a new one. The music seekBar is hidden here, although the runnable
            // keeps setting its progress.
            mediaPlayer.start();
            seekBar.setVisibility(View.GONE);
            //Set the maximum value of SeekBar
            finalTime = mediaPlayer.getDuration();
            startTime = mediaPlayer.getCurrentPosition();
            // oneTimeOnly is static and this class never sets it back to 0, so the max comes from
            // the first track played in the process, and later tracks keep that max.
            if (oneTimeOnly == 0) {
                seekBar.setMax((int) finalTime);

                oneTimeOnly = 1;
            }
            // Starts the update loop that copies the playback position into seekBar every 100 ms.
            myHandler.postDelayed(UpdateSongTime, 100);
        }

        if (v == pause_player)

        {
            // Pauses only a player that is playing; otherwise it only shows a toast.
            if (mediaPlayer.isPlaying()) {
                Toast.makeText(getApplicationContext(), "Pausing sound", Toast.LENGTH_SHORT).show();
                mediaPlayer.pause();
            } else {
                Toast.makeText(this, "path is not playing", Toast.LENGTH_SHORT).show();
            }
        }

        if (v == more)

        {
            Intent imore = new Intent(this, MoreApps.class);
            startActivity(imore);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is paused here and then replaced when onResume calls prayer().
        mediaPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The seek bar stops reading the player before it is released.
        myHandler.removeCallbacks(UpdateSongTime);
        mediaPlayer.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // setHeadText parses names again, which holds the sahib last chosen, so a resume keeps
        // the sahib that is shown.
        setHeadText();
        // prayer releases the paused player and makes a new one at position 0, so audio paused in
        // onPause starts over after resume. This is also where the first player is created, since
        // onResume runs after onCreate.
        prayer();
        // These values are read from the fresh player, so the position is at its start.
        finalTime = mediaPlayer.getDuration();
        startTime = mediaPlayer.getCurrentPosition();
    }

    /**
     * Empty; ViewPager page events have no effect here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Tints one layer of a progress bar. The progress drawable must be a LayerDrawable whose layer
     * with id R.id.seekbar is a ClipDrawable, or the casts throw ClassCastException. SRC_IN keeps
     * the layer's shape and paints it in newColor.
     */
    public void setProgressBarColor(ProgressBar progressBar, int newColor) {
        ClipDrawable seekDrawable = (ClipDrawable) ((LayerDrawable) progressBar.getProgressDrawable()).findDrawableByLayerId(R.id.seekbar);
        seekDrawable.setColorFilter(newColor, PorterDuff.Mode.SRC_IN);
    }
}
