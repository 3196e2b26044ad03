/*
 * Shows only the activity_tuner layout and keeps no state or logic of its own.
 */
package com.telrotor.www.sparring;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.telrotor.www.R;

public class TunerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuner);
    }
}
