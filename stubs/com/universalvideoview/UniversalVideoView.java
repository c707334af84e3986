// Replacement for the UniversalVideoView library's player view: a plain VideoView.
package com.universalvideoview;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

public class UniversalVideoView extends VideoView {
    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * the replacement controller has no controls to attach
     */
    public void setMediaController(UniversalMediaController mediaController) {
    }

    /**
     * the replacement reports no player events
     */
    public void setVideoViewCallback(VideoViewCallback callback) {
    }

    public interface VideoViewCallback {
        void onPause(MediaPlayer mediaPlayer);

        void onStart(MediaPlayer mediaPlayer);

        void onBufferingStart(MediaPlayer mediaPlayer);

        void onScaleChange(boolean isFullscreen);

        void onBufferingEnd(MediaPlayer mediaPlayer);
    }
}
