/*
 * Plays one saved video full screen and lets the user share it. onCreate reads the FileName extra,
 * attaches a banner, shows a blocking loading dialog and sets up the header with a visible share
 * button. It then calls loadVideo, which plays storagePath plus that name if the file exists and
 * then dismisses the dialog. The share button sends the same file along with a text line pointing
 * to the app's store page.
 */
package com.galmelix.reverse.video.maker.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.appevents.AppEventsLogger;
import com.galmelix.reverse.video.maker.R;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

import java.io.File;

import unnamed.AdHelper;
import unnamed.AdsInitializer;
import unnamed.AppConfig;
import unnamed.BaseActivity;

public class GalleryFullView extends BaseActivity implements View.OnClickListener {
    ImageView iconImage;
    LinearLayout shareButton;
    TextView titleText;
    View headerView;
    String fileName;
    int position = 0;
    UniversalVideoView videoView;
    UniversalMediaController mediaController;
    /**
     * Static, so every instance of this class shares it; hideLoading relies on showLoading having
     * set it.
     */
    public static ProgressDialog loadingDialog;
    Bundle extras;

    /**
     * the shared stream is the file Uri of the same storagePath + fileName that loadVideo plays
     */
    private void shareVideo() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("*/*");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "Download App From here : https://play.google.com/store/apps/details?id=" + getPackageName());
        sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(AppConfig.storagePath + this.fileName)));
        startActivity(Intent.createChooser(sharingIntent, "Set As Status!"));
    }

    /**
     * extras must be set before this runs; a missing file leaves the player idle but still closes
     * the dialog.
     */
    private void loadVideo() {
        File file = new File(AppConfig.storagePath + extras.get("FileName"));
        if (file.exists()) {
            videoView.setVideoPath(file.getPath());
            videoView.start();
        }
        hideLoading();
    }

    public void showLoading() {
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading ...");
        loadingDialog.setIndeterminate(false);
        // Back presses and outside touches can't cancel it; only hideLoading dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_full_view);

        this.fileName = getIntent().getStringExtra("FileName");
        AdHelper adHelper = new AdHelper(this);
        AdsInitializer.init(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AudienceNetworkAds.initialize(adHelper.context);
        RelativeLayout nativeAdLayout = (RelativeLayout) findViewById(R.id.AdContainer);
        adHelper.attachBanner(nativeAdLayout);
        // Shown before loadVideo, which dismisses it at its end.
        showLoading();
        videoView = (UniversalVideoView) findViewById(R.id.videoView);
        mediaController = (UniversalMediaController) findViewById(R.id.media_controller);
        videoView.setMediaController(mediaController);
        shareButton = (LinearLayout) findViewById(R.id.toolbarButton);
        titleText = (TextView) findViewById(R.id.headerText);
        iconImage = (ImageView) findViewById(R.id.headerIcon);
        shareButton.setVisibility(View.VISIBLE);
        titleText.setText("My Gallery ");
        titleText.setTextSize(16.0f);
        titleText.setGravity(Gravity.CENTER);
        iconImage.setImageResource(R.drawable.ic_gallery);
        // Read before loadVideo, which takes FileName from it.
        extras = getIntent().getExtras();
        headerView = findViewById(R.id.headerLayout);
        loadVideo();
        shareButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.toolbarButton) {
            shareVideo();
        }
    }
}
