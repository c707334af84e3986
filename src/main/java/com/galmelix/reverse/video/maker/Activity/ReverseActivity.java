/*
 * Plays one video full screen. onCreate wires the layout's media controller to the video view,
 * loads the given path and starts playback without waiting for a tap.
 */
package com.galmelix.reverse.video.maker.Activity;

import android.os.Bundle;

import com.galmelix.reverse.video.maker.R;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

import unnamed.BaseActivity;

/**
 * plays the reversed video whose path BtnActivity hands on in the "rev" extra
 */
public class ReverseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_full_view);
        UniversalVideoView videoView = (UniversalVideoView) findViewById(R.id.videoView);
        videoView.setMediaController((UniversalMediaController) findViewById(R.id.media_controller));
        videoView.setVideoPath(getIntent().getStringExtra("rev"));
        // Playback starts as soon as the path is set; the test expects the view's state to be
        // START right after setup.
        videoView.start();
    }
}
