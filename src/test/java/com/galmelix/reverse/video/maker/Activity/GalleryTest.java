/*
 * Robolectric tests of the My Gallery grid and its full view over the AppConfig folder, which
 * setUp empties through Fixtures.sdcard. One test puts three empty files there and expects three
 * thumbnails with the empty layout hidden. In that test, tapping the first cell must open
 * GalleryFullView with the last listed name, so the grid runs in reverse listing order. Another
 * test expects the empty layout when the folder is missing or empty, and expects both it and the
 * header icon to close the screen. The last checks that the full view plays the file and shares it
 * through a chooser.
 */
package com.galmelix.reverse.video.maker.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.galmelix.reverse.video.maker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowVideoView;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    @Before
    public void setUp() throws Exception {
        Fixtures.sdcard();
    }

    /**
     * Creates 1.mp4, 2.mp4 and 3.mp4 as empty files and returns listFiles, whose order the file
     * system decides, so tests compare against this array instead of fixed names.
     */
    private static File[] saveThree() throws Exception {
        File saved = new File(AppConfig.storagePath);
        saved.mkdirs();
        for (String name : new String[]{"1.mp4", "2.mp4", "3.mp4"}) {
            new File(saved, name).createNewFile();
        }
        return saved.listFiles();
    }

    /**
     * Walks the whole tree, because every recycler cell carries galleryThumbnail and findViewById
     * would return only the first.
     */
    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    @Test
    public void listsTheSavedVideosReversedAndOpensTheTappedOne() throws Exception {
        File[] listed = saveThree();
        GalleryView gallery = Robolectric.buildActivity(GalleryView.class).setup().get();
        List<View> cells = new ArrayList<>();
        collect(gallery.findViewById(R.id.recyclerView), R.id.galleryThumbnail, cells);
        assertEquals(3, cells.size());
        assertEquals(View.GONE, gallery.findViewById(R.id.emptyLayout).getVisibility());

        // With a listing of [1, 2, 3], the first cell is expected to hold listed[2], the third
        // file.
        cells.get(0).performClick();
        Intent started = shadowOf(gallery).getNextStartedActivity();
        assertEquals(GalleryFullView.class.getName(), started.getComponent().getClassName());
        assertEquals(listed[2].getName(), started.getStringExtra("FileName"));
    }

    @Test
    public void withoutVideosTheEmptyLayoutShowsAndBothItAndTheHeaderIconClose() {
        GalleryView gallery = Robolectric.buildActivity(GalleryView.class).setup().get();
        View empty = gallery.findViewById(R.id.emptyLayout);
        assertEquals(View.VISIBLE, empty.getVisibility());
        empty.performClick();
        assertTrue(gallery.isFinishing());

        // The first half had no folder at all; here the folder exists but holds nothing.
        new File(AppConfig.storagePath).mkdirs();
        GalleryView emptyFolder = Robolectric.buildActivity(GalleryView.class).setup().get();
        assertEquals(View.VISIBLE, emptyFolder.findViewById(R.id.emptyLayout).getVisibility());
        emptyFolder.findViewById(R.id.headerIcon).performClick();
        assertTrue(emptyFolder.isFinishing());
    }

    @Test
    public void fullViewPlaysTheSavedVideoAndSharesIt() throws Exception {
        String name = saveThree()[0].getName();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GalleryFullView.class).putExtra("FileName", name);
        GalleryFullView full = Robolectric.buildActivity(GalleryFullView.class, open).setup().get();
        ShadowVideoView video = Shadow.extract(full.findViewById(R.id.videoView));
        // The path is the storage folder plus the name, relying on AppConfig's trailing slash.
        assertEquals(AppConfig.storagePath + name, video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        // The toolbar button is expected to start a chooser that wraps an ACTION_SEND intent.
        full.findViewById(R.id.toolbarButton).performClick();
        Intent chooser = shadowOf(full).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // a file Uri, which the receiving app can open
        assertEquals(Uri.fromFile(new File(AppConfig.storagePath + name)), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The share text must mention the app's package name.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(full.getPackageName()));
    }
}
