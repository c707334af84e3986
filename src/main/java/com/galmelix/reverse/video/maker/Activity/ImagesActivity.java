/*
 * Shows the videos of one media-store bucket in a grid and passes the tapped one on for reversing.
 * onCreate reads each "_data" path from AlbumUtils.queryBucket into videos, with external rows
 * before internal ones. The adapter then shows each path's file name and a Glide thumbnail. A tap
 * sets the static BtnActivity.mode to "path" before starting BtnActivity with that path in the
 * "CameraURI" extra.
 */
package com.galmelix.reverse.video.maker.Activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galmelix.reverse.video.maker.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.AlbumUtils;
import unnamed.BaseActivity;

/**
 * the videos of the bucket whose id comes in the "bucket_name" extra; tapping one hands its path
 * to BtnActivity in "path" mode
 */
public class ImagesActivity extends BaseActivity {
    /**
     * The grid's adapter wraps this same list, so a grid position is also an index here, which the
     * click listener relies on.
     */
    ArrayList<String> videos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_album);
        Cursor cursor = AlbumUtils.queryBucket(this, getIntent().getStringExtra("bucket_name"));
        while (cursor.moveToNext()) {
            videos.add(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
        }
        // The cursor can be closed at once because its paths are already copied into the list as
        // strings.
        cursor.close();
        GridView grid = (GridView) findViewById(R.id.albumGallery);
        grid.setAdapter(new ArrayAdapter<String>(this, R.layout.album_item, R.id.albumName, videos) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView inflates or reuses album_item and fills albumName with the whole
                // path; the next line replaces that with the file name, so
                // "/sdcard/DCIM/Camera/b.mp4" shows as "b.mp4".
                View view = super.getView(position, convertView, parent);
                ((TextView) view.findViewById(R.id.albumName)).setText(new File(getItem(position)).getName());
                Glide.with(ImagesActivity.this).load(getItem(position)).centerCrop().into((ImageView) view.findViewById(R.id.thumbnail));
                return view;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // BtnActivity reads this static field, so it must be set before startActivity;
                // "path" marks the extra as a file path, while MainActivity's "cam" marks a
                // content Uri.
                BtnActivity.mode = "path";
                Intent intent = new Intent(ImagesActivity.this, BtnActivity.class);
                intent.putExtra("CameraURI", videos.get(position));
                startActivity(intent);
            }
        });
    }
}
