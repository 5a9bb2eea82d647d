/*
 * Plays two saved videos together: each VideoView gets the path stored under its matching key and
 * starts at once.
 */
package com.nordalix.multiscreenvideoplayer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.VideoView;

import com.nordalix.multiscreenvideoplayer.classes.NIKTECHO_VideoPreference;

/**
 * Plays the two chosen videos at once, one above the other.
 */
public class NIKTECHO_DoubleVideosActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.niktecho_activity_double_videos);
        // ids[i] goes with keys[i], so both arrays must keep the same order and length.
        int[] ids = {R.id.videoView1, R.id.videoView2};
        String[] keys = {"VIDEO_PATH1", "VIDEO_PATH2"};
        for (int i = 0; i < ids.length; i++) {
            VideoView videoView = findViewById(ids[i]);
            videoView.setVideoPath(NIKTECHO_VideoPreference.getVideopath(keys[i], this));
            videoView.start();
        }
    }
}
