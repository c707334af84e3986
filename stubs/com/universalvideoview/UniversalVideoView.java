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
    public void setVideoViewCallback(a callback) {
    }

    /**
     * starts playback
     */
    public void a() {
        start();
    }

    /**
     * whether the video is playing
     */
    public boolean c() {
        return isPlaying();
    }

    /**
     * pauses playback
     */
    public void e() {
        pause();
    }

    /**
     * the player's events: pause, start, buffering start, scale change and buffering end
     */
    public interface a {
        void a(MediaPlayer mediaPlayer);

        void b(MediaPlayer mediaPlayer);

        void c(MediaPlayer mediaPlayer);

        void a(boolean fullscreen);

        void d(MediaPlayer mediaPlayer);
    }
}
