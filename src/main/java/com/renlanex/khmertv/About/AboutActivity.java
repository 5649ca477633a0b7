/*
 * Puts the activity_about layout on screen and does nothing else; any about text comes from that
 * layout.
 */
package com.renlanex.khmertv.About;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.renlanex.khmertv.R;

/**
 * Shows a short text about the app.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
