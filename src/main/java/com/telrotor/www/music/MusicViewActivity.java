/*
 * Plain activity that only inflates activity_music_view when created; it holds no state and has no
 * other behaviour.
 */
package com.telrotor.www.music;

import android.app.Activity;
import android.os.Bundle;

import com.telrotor.www.R;

public class MusicViewActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_view);
    }
}
