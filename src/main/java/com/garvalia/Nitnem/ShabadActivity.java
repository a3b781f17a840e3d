/*
 * Shows one shabad, passed in through the launching intent, as a list of its lines, and lets a
 * long-press look that line's words up in the kosh. onCreate reads the serialized Shabad and the
 * optional extras, copies any searched tuk id into the shabad, and then builds the
 * ShabadTukAdapter from it. The list's scroll state is saved in onSaveInstanceState, read back
 * into listState by onRestoreInstanceState, and applied in onResume, which Android calls after the
 * restore.
 */
package com.garvalia.Nitnem;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;

public class ShabadActivity extends AppCompatActivity implements

        Constants {


    @Override
    protected void onRestoreInstanceState(Bundle state) {
        super.onRestoreInstanceState(state);
        // Only keeps the state here; onResume, which runs after this, applies it to shabadList.
        listState = state.getParcelable(LIST_STATE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The keep-screen-on flag is added only on the branch with no saved list state.
        if (listState != null) {
            shabadList.onRestoreInstanceState(listState);
        } else {
            listState = null;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        // Also kept in the field, as well as in the bundle.
        listState = shabadList.onSaveInstanceState();
        state.putParcelable(LIST_STATE, listState);
    }

    protected Shabad shabad;
    protected String baniToDisplay;

    protected ListView shabadList;

    protected long searchedTukId;
    private String shabadSource;

    protected TextView sourceTitle;
    protected TextView authorTitle;
    protected View titleView;
    protected ImageButton favButton;


    protected ShabadTukAdapter adapter;
    private Parcelable listState = null;
    private Dialog aboutDialog;
    private static final String SHABAD_TEXT_PREFS = "SHABAD_TEXT_PREFS";
    private static final int SHABAD_VIEW_PREFS_CODE = 1;
    private static final String LIST_STATE = "listState";
    ImageView back_btn;
    ImageView seeting;
    ImageView menu;
    int index;
    TextView tl;
    TextView t2;
    String prs;
    String st1;
    String st2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider);

        Toolbar tb = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(tb);

        Bundle extras = getIntent().getExtras();
        // SHABAD_TO_DISPLAY is required: getExtras returns null for an intent without extras, and
        // a missing shabad would fail when the adapter uses it.
        shabad = (Shabad) extras.getSerializable(SHABAD_TO_DISPLAY);

        if (extras.containsKey(SEARCHED_TUK_ID)) {
            this.searchedTukId = extras.getLong(SEARCHED_TUK_ID);
            // This must happen before the adapter is built from the shabad at the end of onCreate.
            shabad.setSearchedTukId(this.searchedTukId);
        }

        if (extras.containsKey(BANI_TO_DISPLAY)) {
            this.baniToDisplay = extras.getString(BANI_TO_DISPLAY);
        }

        if (extras.containsKey(SHABAD_SOURCE_ID)) {
            this.shabadSource = extras.getString(SHABAD_SOURCE_ID);
        }

        shabadList = (ListView) findViewById(R.id.shabad_list);
        adapter = new ShabadTukAdapter(this, shabad);
        shabadList.setAdapter(adapter);
        // Needed so a long-press on a line calls onCreateContextMenu.
        registerForContextMenu(shabadList);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // The one item, handled in onContextItemSelected.
        if (v == shabadList) {
            menu.add("Search Gurbani Kosh for this tuk");
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Looks the long-pressed line's words up in the kosh and shows each word found.
        int position = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position;
        // position is the index of the long-pressed row, and the adapter's item there is cast to a
        // Tuk.
        Shabad.Tuk tuk = (Shabad.Tuk) adapter.getItem(position);
        // Splits on runs of whitespace, so "ab  cd" gives ["ab","cd"], while leading whitespace
        // yields an empty first word. The line's Gurmukhi must be non-null. A new DAO is opened on
        // each selection.
        Map<String, String> meanings = new ShabadDAO(this).open()
                .searchKoshForWords(tuk.getGurmukhi().split("\\s+"));
        StringBuilder sb = new StringBuilder();
        // One line "word : meaning" per entry, in the map's iteration order.
        for (Map.Entry<String, String> meaning : meanings.entrySet()) {
            sb.append(meaning.getKey()).append(" : ").append(meaning.getValue()).append("\n");
        }
        // The dialog is titled with the menu item's own title.
        new AlertDialog.Builder(this).setTitle(item.getTitle()).setMessage(sb).show();
        return true;
    }



}
