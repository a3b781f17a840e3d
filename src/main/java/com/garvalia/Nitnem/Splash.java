package com.garvalia.Nitnem;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class Splash extends AppCompatActivity {



	SharedPreferences sharedPreferences;
	ProgressBar mprogressBar ;
	TextView app_nm;

	private static final String APP_SETUP = "APP_SETUP";
	private static final String FIXES_MADE = "FIXES_MADE";
	private static final String MSID_CREATED = "MSID_CREATED";
	private static final String DB_VER = "DB_VER";
	private static final int CURRENT_DB_VER = 11;
	private static final String IG_APP_PREFS = "IGRANTH_PREFS";
	private static final String KOSH_CREATED = "KOSH_CREATED";
	private static final int APP_VIEW_PREFS_CODE = 11;
	private Dialog aboutDialog;
	private ProgressDialog progressDialog;
	private EditText mQueryEditText;
	private ListView resultList;
	private String queryTextValue;
	private TextView emptyLabel;
	private ImageButton hideButton;
	private ImageButton delButton;
	private ProgressDialog dialog = null;
	private static int SPLASH_TIME_OUT = 2000;
	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_splash);

		// Show the splash screen briefly, then move on to the main screen
		// After the 3000 ms delay the main screen opens; posting to a Handler keeps onCreate from
		// blocking while the splash layout shows.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				Intent myIntent = new Intent(Splash.this,
						MainActivity.class);
				startActivityForResult(myIntent, 1);

				// Finishing the splash removes it from the back stack, so Back from MainActivity
				// does not return here.
				Splash.this.finish();

			}
		}, 3000);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A splash left before the delay opens no main screen.
		handler.removeCallbacksAndMessages(null);
	}

}
