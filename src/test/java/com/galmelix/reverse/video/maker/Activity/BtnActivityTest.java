/*
 * Robolectric tests that run BtnActivity's real FFmpeg reverse on a generated 2-second clip and
 * check the output with ffmpeg and ffprobe on the host. setUp fixes the external storage and makes
 * the clip. open sets the static mode and the "CameraURI" extra before building the activity.
 * reverse taps the button and waits until the progress layout hides. The tests cover the default
 * output, the mute and reverse-audio options, a double tap, input that is no video or has no path,
 * and the two ways "cam" mode turns a Uri into a path.
 */
package com.galmelix.reverse.video.maker.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmelix.reverse.video.maker.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class BtnActivityTest {
    /**
     * Made fresh under SDCARD in setUp for each test.
     */
    private File clip;

    @Before
    public void setUp() throws Exception {
        Fixtures.sdcard();
        clip = Fixtures.clip();
    }

    /** the host's part: MediaPlayer.create knows the source and its length */
    private BtnActivity open(String mode, String cameraUri) {
        // Registers the source with ShadowMediaPlayer as 2000 ms long with no preparation delay,
        // so a MediaPlayer created on it reports that length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(cameraUri)),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        // The activity reads this static field while it is built, so it has to be set first.
        BtnActivity.mode = mode;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BtnActivity.class).putExtra("CameraURI", cameraUri);
        return Robolectric.buildActivity(BtnActivity.class, intent).setup().get();
    }

    /** taps Reverse, waits for the command, and returns the activity it started, or null */
    private static Intent reverse(BtnActivity activity) throws InterruptedException {
        activity.findViewById(R.id.reverseButton).performClick();
        // The layout hides on every outcome, so this also returns after a failed command;
        // getNextStartedActivity is then null.
        Fixtures.awaitCommand(activity.findViewById(R.id.progressLayout));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void reversesThePickedVideoAndPlaysTheResult() throws Exception {
        BtnActivity activity = open("path", clip.getPath());
        Intent started = reverse(activity);

        assertEquals(ReverseActivity.class.getName(), started.getComponent().getClassName());
        String reversed = started.getStringExtra("rev");
        // The output must sit directly in the storage folder and have a name of digits only,
        // ending in ".mp4".
        assertTrue(reversed, reversed.matches(AppConfig.storagePath + "\\d+\\.mp4"));
        assertTrue(activity.isFinishing());
        // The reversed file may differ from the clip's 2 s length by at most 0.15 s.
        assertEquals(2.0, Double.parseDouble(Fixtures.probe(reversed, "format=duration")), 0.15);
        // frames run backwards: the output matches the input reversed far better than the input
        assertTrue(psnr(reversed, "[1]reverse[r];[0][r]psnr") > psnr(reversed, "[0][1]psnr") + 5);
        // audio keeps its order: the tone still comes first
        assertTrue(Fixtures.meanVolume(reversed, 0) > Fixtures.meanVolume(reversed, 1) + 20);

        // Only the last shown percent is checked, and it must be near 100 (90 to 110 inclusive);
        // the ring's level must equal it.
        int percent = Integer.parseInt(((TextView) activity.findViewById(R.id.progressText)).getText().toString());
        assertTrue("progress " + percent, percent >= 90 && percent <= 110);
        assertEquals(percent, ((ImageView) activity.findViewById(R.id.progressImage)).getDrawable().getLevel());

        // The player is built from the very intent BtnActivity sent, so the "rev" extra arrives as
        // it would in the app.
        ReverseActivity player = Robolectric.buildActivity(ReverseActivity.class, started).setup().get();
        ShadowVideoView video = Shadow.extract(player.findViewById(R.id.videoView));
        assertEquals(reversed, video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    /**
     * Runs ffmpeg with the output as input 0 and the clip as input 1 through the given filter
     * graph, then parses the number after "average:" up to the next space. With
     * "[1]reverse[r];[0][r]psnr" the clip is reversed before the comparison, and a higher PSNR
     * means closer frames.
     */
    private double psnr(String reversed, String graph) throws Exception {
        String output = Fixtures.run("ffmpeg", "-i", reversed, "-i", clip.getPath(), "-filter_complex", graph, "-f", "null", "-");
        String average = output.substring(output.indexOf("average:") + 8);
        return Double.parseDouble(average.substring(0, average.indexOf(' ')));
    }

    @Test
    public void mutedOutputHasNoAudioAndReversedAudioRunsBackwards() throws Exception {
        BtnActivity muted = open("path", clip.getPath());
        // With mute tapped before reversing, ffprobe lists one stream only, and its type is video.
        muted.findViewById(R.id.muteAudio).performClick();
        String silent = reverse(muted).getStringExtra("rev");
        assertEquals("video", Fixtures.probe(silent, "stream=codec_type"));

        BtnActivity backwards = open("path", clip.getPath());
        backwards.findViewById(R.id.reverseAudio).performClick();
        String reversed = reverse(backwards).getStringExtra("rev");
        // With reversed audio the tone moves into the second second, so the louder half is the
        // opposite of the default test's.
        assertTrue(Fixtures.meanVolume(reversed, 1) > Fixtures.meanVolume(reversed, 0) + 20);
    }

    @Test
    public void reverseAudioWaitsForMuteToBeOff() {
        BtnActivity activity = open("path", clip.getPath());
        View mute = activity.findViewById(R.id.muteAudio);
        View reverseAudio = activity.findViewById(R.id.reverseAudio);

        // With mute off, one tap turns reverse audio on.
        reverseAudio.performClick();
        assertTrue(activity.reverseAudio);

        mute.performClick();
        reverseAudio.performClick();
        // With mute on, the tap only shows this toast and leaves the flag as it was, still true.
        assertEquals("Please Disable Audio Mute Option First!", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.reverseAudio);

        // turning mute off clears reverse audio
        mute.performClick();
        assertFalse(activity.audioMuted);
        assertFalse(activity.reverseAudio);
    }

    @Test
    public void aTapWhileACommandRunsStartsNothingMore() throws Exception {
        BtnActivity activity = open("path", clip.getPath());
        // The second tap lands while the first command still runs; one ReverseActivity start and
        // one output file show it started nothing more.
        activity.findViewById(R.id.reverseButton).performClick();
        activity.findViewById(R.id.reverseButton).performClick();
        Fixtures.awaitCommand(activity.findViewById(R.id.progressLayout));

        assertEquals(ReverseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // setUp emptied the folder through Fixtures.sdcard, so the count holds only this test's
        // output.
        assertEquals(1, new File(AppConfig.storagePath).listFiles().length);
    }

    @Test
    public void anInputThatIsNoVideoHidesTheProgressAndStartsNothing() throws Exception {
        // open is bypassed here so that no media info is registered for this file.
        File notes = new File(Fixtures.SDCARD, "notes.txt");
        Files.write(notes.toPath(), "no video".getBytes());
        // the player can't open it either, so its length stays unknown
        BtnActivity.mode = "path";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BtnActivity.class).putExtra("CameraURI", notes.getPath());
        BtnActivity activity = Robolectric.buildActivity(BtnActivity.class, intent).setup().get();
        assertEquals(0, activity.duration);

        assertNull(reverse(activity));
        // Unlike a successful run, the failed one leaves the activity open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aDownloadWhoseIdIsNoRowNumberHasNoPathAndStartsNothing() throws Exception {
        // Registering a provider for the downloads documents authority makes the Uri count as a
        // document Uri; its id "msf:42" (encoded %3A) is no row number, so no path is found.
        ResolveInfo downloads = new ResolveInfo();
        downloads.providerInfo = new ProviderInfo();
        downloads.providerInfo.authority = "com.android.providers.downloads.documents";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), downloads);
        BtnActivity activity = open("cam", "content://com.android.providers.downloads.documents/document/msf%3A42");
        assertNull(activity.inputPath);

        assertNull(reverse(activity));
    }

    @Test
    public void camModeReversesTheMediaStoreRowsFile() throws Exception {
        Fixtures.mediaStore();
        // The clip's own path is stored as an external row, so "cam" mode has to map the row's
        // content Uri back to its _data path.
        Uri row = Fixtures.insertExternal(clip.getPath(), "sdcard", "1");
        BtnActivity activity = open("cam", row.toString());
        assertEquals(clip.getPath(), activity.inputPath);

        Intent started = reverse(activity);
        assertTrue(new File(started.getStringExtra("rev")).isFile());
    }

    @Test
    public void camModeTakesAFileUrisPath() {
        // A file Uri gives its path directly, with no media-store lookup.
        BtnActivity activity = open("cam", Uri.fromFile(clip).toString());
        assertEquals(clip.getPath(), activity.inputPath);
    }
}
