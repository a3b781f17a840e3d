package com.garvalia.Nitnem;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class FeedbackActivity extends AppCompatActivity {

  /**
   * This fixed text is shown in comp_nm instead of being read from resources.
   */
  String copyright="@2017Sample Apps";
  TextView comp_nm;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);


        comp_nm=(TextView)findViewById(R.id.comp_nm);
        comp_nm.setText(copyright);
    }
}
