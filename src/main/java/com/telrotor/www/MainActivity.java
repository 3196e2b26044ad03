package com.telrotor.www;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The home screen that login leads to.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
