/*
 * Plays the path saved under "VIDEO_PATH" in the single VideoView, starting as soon as the screen
 * is created.
 */
package com.nordalix.multiscreenvideoplayer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.VideoView;

import com.nordalix.multiscreenvideoplayer.classes.NIKTECHO_VideoPreference;

/**
 * Plays the one chosen video.
 */
public class NIKTECHO_SingleVideoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.niktecho_activity_single_video);
        VideoView videoView = findViewById(R.id.videoView);
        // getVideopath gives null when nothing was ever saved under this key.
        videoView.setVideoPath(NIKTECHO_VideoPreference.getVideopath("VIDEO_PATH", this));
        videoView.start();
    }
}
