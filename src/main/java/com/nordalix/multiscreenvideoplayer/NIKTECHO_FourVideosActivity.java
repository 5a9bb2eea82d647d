/*
 * Reads four saved paths from the video preferences and starts each one in its own VideoView of a
 * 2x2 layout, so all four play together.
 */
package com.nordalix.multiscreenvideoplayer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.VideoView;

import com.nordalix.multiscreenvideoplayer.classes.NIKTECHO_VideoPreference;

/**
 * Plays the four chosen videos at once, in a 2x2 grid.
 */
public class NIKTECHO_FourVideosActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.niktecho_activity_four_videos);
        // The view at ids[i] plays the path saved under keys[i]; adding a view means adding its
        // key at the same index.
        int[] ids = {R.id.videoView_1, R.id.videoView_2, R.id.videoView_3, R.id.videoView_4};
        String[] keys = {"VIDEO_PATH_1", "VIDEO_PATH_2", "VIDEO_PATH_3", "VIDEO_PATH_4"};
        for (int i = 0; i < ids.length; i++) {
            VideoView videoView = findViewById(ids[i]);
            videoView.setVideoPath(NIKTECHO_VideoPreference.getVideopath(keys[i], this));
            videoView.start();
        }
    }
}
