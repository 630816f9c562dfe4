/*
 * Shows the activity_test layout and nothing else.
 */
package com.renvatia.mylibrary.mvp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.renvatia.mylibrary.R;

public class TestActivity extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs to run after super.onCreate so the activity is initialised.
        setContentView(R.layout.activity_test);
    }
}
