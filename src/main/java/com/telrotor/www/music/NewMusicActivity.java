/*
 * Plain activity that only inflates activity_new_music when created, with no state or other
 * behaviour.
 */
package com.telrotor.www.music;

import android.app.Activity;
import android.os.Bundle;

import com.telrotor.www.R;

public class NewMusicActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_music);
    }
}
