/*
 * Shows the files in the app's storage folder as a three-column grid of thumbnails. onCreate sets
 * up ads, the header close button and the RecyclerView, then loadFiles turns each folder entry
 * into a MediaItem with its name and file Uri. The list is reversed before display. When it is
 * empty, an empty-state layout is shown instead, and tapping that layout closes the screen. Each
 * cell stores its position as a tag, and a tap uses it to open GalleryFullView with that file's
 * name.
 */
package com.galmelix.reverse.video.maker.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.appevents.AppEventsLogger;
import com.galmelix.reverse.video.maker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import unnamed.AdHelper;
import unnamed.AdsInitializer;
import unnamed.AppConfig;
import unnamed.BaseActivity;

public class GalleryView extends BaseActivity implements View.OnClickListener {
    Activity activity;
    private GridLayoutManager gridLayoutManager;
    private RecyclerView.Adapter adapter;
    private RecyclerView recyclerView;
    /**
     * Filled by loadFiles and reversed once in onCreate; the adapter and cell clicks index into
     * it.
     */
    public ArrayList<MediaItem> mediaFiles;
    LinearLayout emptyLayout;
    public static ProgressDialog loadingDialog;
    /**
     * Display width in pixels, used to size each cell as a third of it.
     */
    int screenWidth;

    private void loadFiles() {
        try {
            // listFiles gives null when the folder is missing or unreadable; the resulting
            // NullPointerException is caught below and shows the empty layout.
            File[] listFile = new File(AppConfig.storagePath).listFiles();
            if (listFile.length > 0) {
                int i = 0;
                while (i < listFile.length) {
                    // A failure on one entry is printed and skipped, so the other entries still
                    // load.
                    try {
                        MediaItem model = new MediaItem();
                        model.name = listFile[i].getName();
                        model.uri = Uri.fromFile(listFile[i]);
                        mediaFiles.add(model);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    i++;
                }
            }
        } catch (NullPointerException e) {
            emptyLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }



    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_gallery_view);

        AdHelper adHelper = new AdHelper(this);
        AdsInitializer.init(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AudienceNetworkAds.initialize(adHelper.context);
        adHelper.loadAds();
        RelativeLayout nativeAdLayout = (RelativeLayout) findViewById(R.id.AdContainer);
        adHelper.attachBanner(nativeAdLayout);
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        ImageView rightButton = (ImageView) findViewById(R.id.headerIcon);
        rightButton.setImageResource(R.drawable.ic_close);
        rightButton.setOnClickListener(this);
        rightButton.setPadding(15, 15, 15, 15);
        activity = this;
        emptyLayout = (LinearLayout) findViewById(R.id.emptyLayout);
        emptyLayout.setOnClickListener(this);
        showLoading();
        // Created before loadFiles, which adds to it.
        mediaFiles = new ArrayList();

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        loadFiles();
        // Reverses the order listFiles returned; no sorting is applied.
        Collections.reverse(mediaFiles);
        // An empty list leaves the adapter unset and shows only the empty layout.
        if (mediaFiles.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            adapter = new GalleryAdapter();
            this.recyclerView.setAdapter(this.adapter);

        }
        hideLoading();
    }

    class GalleryAdapter extends RecyclerView.Adapter {
        public GalleryAdapter() {
        }

        @Override
        public int getItemCount() {
            return GalleryView.this.mediaFiles.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return createThumbnailHolder(viewGroup, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindThumbnail((ThumbnailHolder) holder, position);

        }

        public class ThumbnailHolder extends RecyclerView.ViewHolder {
            ImageView thumbnail;

            public ThumbnailHolder(View view) {
                super(view);
                this.thumbnail = (ImageView) view.findViewById(R.id.galleryThumbnail);
                this.thumbnail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(GalleryView.this, GalleryFullView.class);
                        // The tag set in bindThumbnail is parsed back into a position, which
                        // selects the file name to open.
                        intent.putExtra("FileName", GalleryView.this.mediaFiles.get(Integer.parseInt(v.getTag().toString())).name);
                        GalleryView.this.startActivity(intent);
                    }
                });
            }
        }

        public GalleryAdapter.ThumbnailHolder createThumbnailHolder(
                ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gallery_item, viewGroup, false);
            return new ThumbnailHolder(view);
        }

        public void bindThumbnail(ThumbnailHolder thumbnailHolder,
                                        final int position) {
            // Square cell one third of the screen width; for example, 1080 / 3 = 360 pixels per
            // side.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(GalleryView.this.screenWidth / 3, GalleryView.this.screenWidth / 3);
            thumbnailHolder.thumbnail.setLayoutParams(layoutParams);
            Glide.with(GalleryView.this).load(GalleryView.this.mediaFiles.get(position).uri).centerCrop().into(thumbnailHolder.thumbnail);
            // Rewritten on every bind, so a recycled holder points at its new position.
            thumbnailHolder.thumbnail.setTag("" + position);
        }


    }

    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showLoading() {
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading ...");
        loadingDialog.setIndeterminate(false);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Closes the screen without calling super.
        finish();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.emptyLayout || id == R.id.headerIcon) {
            finish();
        }
    }

    /**
     * One saved file: its name, passed on to GalleryFullView, and its file Uri, which Glide loads
     * as the thumbnail.
     */
    class MediaItem {
        String name;
        Uri uri;

        MediaItem() {
        }
    }
}
