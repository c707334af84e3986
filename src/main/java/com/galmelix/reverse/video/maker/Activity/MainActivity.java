/*
 * Entry screen with three buttons, all handled by the one onClick, which dispatches on the view
 * id. The albums button opens GalleryAlbumActivity and the gallery button opens GalleryView. The
 * camera button asks a capture app for a recording. When the recording comes back,
 * onActivityResult sets BtnActivity.mode to "cam" and passes the Uri as a string.
 */
package com.galmelix.reverse.video.maker.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.galmelix.reverse.video.maker.R;

import unnamed.BaseActivity;

/**
 * the start: opens the video albums, records a video to reverse, or opens My Gallery
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * onActivityResult compares against this request code to pick out the capture's result.
     */
    static final int CAPTURE_VIDEO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.albumsButton).setOnClickListener(this);
        findViewById(R.id.cameraButton).setOnClickListener(this);
        findViewById(R.id.galleryButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.albumsButton) {
            startActivity(new Intent(this, GalleryAlbumActivity.class));
        } else if (id == R.id.cameraButton) {
            startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), CAPTURE_VIDEO);
        } else if (id == R.id.galleryButton) {
            startActivity(new Intent(this, GalleryView.class));
        }
    }

    /**
     * the recorded video's Uri goes to BtnActivity in "cam" mode, which resolves it to a path
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, a null intent or a result without a Uri is ignored, so BtnActivity
        // is never started without input.
        if (requestCode == CAPTURE_VIDEO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            BtnActivity.mode = "cam";
            Intent intent = new Intent(this, BtnActivity.class);
            intent.putExtra("CameraURI", data.getData().toString());
            startActivity(intent);
        }
    }
}
