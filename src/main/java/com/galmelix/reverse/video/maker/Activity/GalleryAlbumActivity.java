/*
 * Lists video albums from the media store as a grid and opens one on tap. loadAlbums queries the
 * external and internal video tables with one row per bucket display name and merges the two
 * results. For each row it builds an AlbumItem holding a sample video path, the bucket name, a
 * count from AlbumUtils and the bucket id. AlbumAdapter draws each item with a square thumbnail
 * that Glide loads from that path. A tap passes the bucket id and name to ImagesActivity and
 * closes this screen.
 */
package com.galmelix.reverse.video.maker.Activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.MergeCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.appevents.AppEventsLogger;
import com.galmelix.reverse.video.maker.R;

import java.util.ArrayList;

import unnamed.AdHelper;
import unnamed.AdsInitializer;
import unnamed.AlbumItem;
import unnamed.AlbumUtils;
import unnamed.BaseActivity;
import unnamed.ScreenUtils;

public class GalleryAlbumActivity extends BaseActivity {


    GridView albumGrid;
    /**
     * Filled once by loadAlbums; the adapter and the click listener index into it by grid
     * position.
     */
    ArrayList<AlbumItem> albums = new ArrayList();
    RelativeLayout.LayoutParams itemLayoutParams;

    void loadAlbums() {
        Uri externalUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Uri internalUri = MediaStore.Video.Media.INTERNAL_CONTENT_URI;
        // the selection closes the WHERE clause early so rows are grouped per album
        Cursor externalCursor = getContentResolver().query(externalUri, new String[]{"_data", "bucket_display_name", "bucket_id", "date_modified"}, "_data IS NOT NULL) GROUP BY (bucket_display_name", null, null);
        Cursor internalCursor = getContentResolver().query(internalUri, new String[]{"_data", "bucket_display_name", "bucket_id", "date_modified"}, "_data IS NOT NULL) GROUP BY (bucket_display_name", null, null);
        // Rows from the external query come first, followed by the internal ones, each grouped on
        // its own.
        MergeCursor mergeCursor = new MergeCursor(new Cursor[]{externalCursor, internalCursor});
        while (mergeCursor.moveToNext()) {
            // The _data of whichever row represents the group becomes the album's thumbnail path.
            String imagePath = mergeCursor.getString(mergeCursor.getColumnIndexOrThrow("_data"));
            String displayName = mergeCursor.getString(mergeCursor.getColumnIndexOrThrow("bucket_display_name"));
            String bucketId = mergeCursor.getString(mergeCursor.getColumnIndexOrThrow("bucket_id"));
            // One count lookup per album, keyed by bucket id.
            String albumCount = AlbumUtils.getAlbumCount(getApplicationContext(), bucketId);
            this.albums.add(new AlbumItem(imagePath, displayName, false, albumCount, bucketId));
        }
        mergeCursor.close();
        // The adapter is set only after the list is filled, so the grid shows every album at once.
        this.albumGrid.setAdapter(new AlbumAdapter());
    }

    /**
     * Square cell a third of ScreenUtils.width; for example, 1080 * 33 / 100 gives 356 per side
     * with integer division.
     */
    void setupItemLayout() {
        this.itemLayoutParams = new RelativeLayout.LayoutParams((ScreenUtils.width * 33) / 100, (ScreenUtils.width * 33) / 100);
        this.itemLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_album);

        AdHelper adHelper = new AdHelper(this);
        AdsInitializer.init(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AudienceNetworkAds.initialize(adHelper.context);
        adHelper.loadAds();
        RelativeLayout nativeAdLayout = (RelativeLayout) findViewById(R.id.AdContainer);
        adHelper.attachBanner(nativeAdLayout);
        this.albumGrid = (GridView) findViewById(R.id.albumGallery);
        loadAlbums();
        this.albumGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(GalleryAlbumActivity.this, ImagesActivity.class);
                String bucketId = GalleryAlbumActivity.this.albums.get(position).getBucketId();
                String albumName = GalleryAlbumActivity.this.albums.get(position).getName();
                // The extra named bucket_name carries the bucket id, and folder_name carries the
                // display name.
                intent.putExtra("bucket_name", bucketId);
                intent.putExtra("folder_name", albumName);
                GalleryAlbumActivity.this.startActivity(intent);
                GalleryAlbumActivity.this.finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    class AlbumAdapter extends BaseAdapter {
        AlbumAdapter() {
        }

        @Override
        public int getCount() {
            return GalleryAlbumActivity.this.albums.size();
        }

        @Override
        public Object getItem(int position) {
            return GalleryAlbumActivity.this.albums.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A fresh row is inflated on every call rather than reusing the passed view, and the
            // shared layout params are rebuilt here each time.
            View rootView = LayoutInflater.from(GalleryAlbumActivity.this).inflate(R.layout.album_item, parent, false);
            ImageView thumbnail = (ImageView) rootView.findViewById(R.id.thumbnail);
            TextView albumName = (TextView) rootView.findViewById(R.id.albumName);
            TextView albumCount = (TextView) rootView.findViewById(R.id.albumCount);
            albumName.setText(GalleryAlbumActivity.this.albums.get(position).getName());
            albumCount.setText(GalleryAlbumActivity.this.albums.get(position).getCount());
            GalleryAlbumActivity.this.setupItemLayout();
            thumbnail.setLayoutParams(GalleryAlbumActivity.this.itemLayoutParams);
            thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(GalleryAlbumActivity.this).load(GalleryAlbumActivity.this.albums.get(position).getPath()).centerCrop().into(thumbnail);
            return rootView;
        }
    }
}
