package com.galmelix.reverse.video.maker.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.galmelix.reverse.video.maker.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** two external buckets and one internal */
@RunWith(RobolectricTestRunner.class)
public class AlbumsTest {

    @Before
    public void setUp() {
        // The provider must be registered before the inserts, which go through the content
        // resolver.
        Fixtures.mediaStore();
        Fixtures.insertExternal("/sdcard/DCIM/Camera/a.mp4", "Camera", "101");
        Fixtures.insertExternal("/sdcard/Movies/m.mp4", "Movies", "202");
        // This Camera row comes after the Movies row, yet the test expects a single "Camera 2"
        // cell, so rows of one bucket must be grouped whatever their order.
        Fixtures.insertExternal("/sdcard/DCIM/Camera/b.mp4", "Camera", "101");
        Fixtures.insertVideo(MediaStore.Video.Media.INTERNAL_CONTENT_URI, "/system/media/s.mp4", "Media", "303");
    }

    /**
     * Builds each cell through the adapter's getView with no view to reuse, then joins the text of
     * the given ids with spaces, so albumName "Camera" and albumCount "2" give "Camera 2".
     */
    private static List<String> cells(GridView grid, int... textIds) {
        List<String> cells = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            StringBuilder text = new StringBuilder();
            for (int id : textIds) {
                text.append(text.length() == 0 ? "" : " ").append(((TextView) cell.findViewById(id)).getText());
            }
            cells.add(text.toString());
        }
        return cells;
    }

    @Test
    public void albumGridShowsEachBucketAndOpensTheTappedOne() {
        GalleryAlbumActivity albums = Robolectric.buildActivity(GalleryAlbumActivity.class).setup().get();
        GridView grid = albums.findViewById(R.id.albumGallery);
        assertEquals(List.of("Camera 2", "Movies 1", "Media 1"), cells(grid, R.id.albumName, R.id.albumCount));

        // Position 1 is the Movies cell, so the expected extras are bucket id 202 and name Movies.
        grid.performItemClick(null, 1, 1);
        Intent started = shadowOf(albums).getNextStartedActivity();
        assertEquals(ImagesActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("202", started.getStringExtra("bucket_name"));
        assertEquals("Movies", started.getStringExtra("folder_name"));
        assertTrue(albums.isFinishing());
    }

    @Test
    public void imagesListsOneBucketsVideosAndPicksOne() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ImagesActivity.class).putExtra("bucket_name", "101");
        ImagesActivity images = Robolectric.buildActivity(ImagesActivity.class, open).setup().get();
        GridView grid = images.findViewById(R.id.albumGallery);
        // Only bucket 101's rows are listed, in insertion order: a.mp4, then b.mp4.
        assertEquals(List.of("a.mp4", "b.mp4"), cells(grid, R.id.albumName));

        // The mode is static and outlives each test, so it is cleared here to show that the tap
        // sets it.
        BtnActivity.mode = null;
        grid.performItemClick(null, 1, 1);
        Intent started = shadowOf(images).getNextStartedActivity();
        assertEquals(BtnActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("/sdcard/DCIM/Camera/b.mp4", started.getStringExtra("CameraURI"));
        assertEquals("path", BtnActivity.mode);
    }
}
