/*
 * Robolectric test that resolves the package's launcher intent, checks that it targets
 * MainActivity, then clicks the albums, gallery and camera buttons and checks which activity each
 * one starts. For the camera it sends a captured video URI back through the result path, then
 * checks that BtnActivity starts with that URI under "CameraURI" and that the static
 * BtnActivity.mode has become "cam".
 */
package com.galmelix.reverse.video.maker.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.galmelix.reverse.video.maker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void theLauncherStartReachesEveryScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent is read from the manifest; with no launcher activity it is null and
        // the next line fails with a NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start and resume, so the buttons exist before findViewById is
        // called.
        Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        activity.findViewById(R.id.albumsButton).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so each assertion
        // sees only the intent started by the click just before it.
        assertEquals(GalleryAlbumActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.galleryButton).performClick();
        assertEquals(GalleryView.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.cameraButton).performClick();
        ShadowActivity.IntentForResult capture = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.intent.getAction());
        Uri video = Uri.parse("content://media/external/video/media/5");
        // Passing the same intent lets the shadow match the original request code and deliver the
        // result to onActivityResult, as if the camera app had returned the video.
        shadow.receiveResult(capture.intent, Activity.RESULT_OK, new Intent().setData(video));
        Intent started = shadow.getNextStartedActivity();
        assertEquals(BtnActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(video.toString(), started.getStringExtra("CameraURI"));
        assertEquals("cam", BtnActivity.mode);
    }
}
