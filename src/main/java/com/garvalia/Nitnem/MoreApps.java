package com.garvalia.Nitnem;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows the publisher's other apps: opens the store page of the publisher and finishes.
 */
public class MoreApps extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The store link is built the way the reader's share builds its own.
        String publisher = Uri.encode(getString(R.string.publisher));
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/developer?id=" + publisher)));
        finish();
    }
}
