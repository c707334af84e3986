package com.galmelix.reverse.video.maker.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import unnamed.AppConfig;
import unnamed.MediaStoreProvider;

/**
 * the host's part of each test: one fixed external storage for the whole run (AppConfig reads it
 * once), the media-store stand-in, and ffmpeg / ffprobe on the clips
 */
final class Fixtures {
    static final File SDCARD = new File(System.getProperty("java.io.tmpdir"), "sdcard");

    /** points external storage at SDCARD and empties the app's folder */
    static void sdcard() throws IOException {
        ShadowEnvironment.setExternalStorageDirectory(SDCARD.toPath());
        File saved = new File(AppConfig.storagePath);
        if (saved.isDirectory()) {
            for (File file : saved.listFiles()) {
                Files.delete(file.toPath());
            }
            Files.delete(saved.toPath());
        }
        SDCARD.mkdirs();
    }

    static void mediaStore() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    static Uri insertVideo(Uri volume, String path, String bucketName, String bucketId) {
        ContentValues values = new ContentValues();
        values.put("_data", path);
        values.put("bucket_display_name", bucketName);
        values.put("bucket_id", bucketId);
        values.put("date_modified", 0);
        return RuntimeEnvironment.getApplication().getContentResolver().insert(volume, values);
    }

    static Uri insertExternal(String path, String bucketName, String bucketId) {
        return insertVideo(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, path, bucketName, bucketId);
    }

    /** a 2 s clip whose audio is a tone for the first second and silence for the second */
    static File clip() throws Exception {
        File clip = new File(SDCARD, "clip.mp4");
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=duration=2:size=160x120:rate=10", "-f", "lavfi",
                "-i", "aevalsrc=if(lt(t\\,1)\\,sin(2*PI*440*t)\\,0):d=2", "-shortest", "-pix_fmt", "yuv420p",
                clip.getPath());
        return clip;
    }

    static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        process.getOutputStream().close();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) {
            throw new AssertionError(String.join(" ", command) + "\n" + output);
        }
        return output;
    }

    static String probe(String path, String entries) throws Exception {
        return run("ffprobe", "-v", "error", "-show_entries", entries, "-of", "default=nw=1:nk=1", path).trim();
    }

    /** the mean volume in dB of the audio in [from, from + 0.9 s) */
    static double meanVolume(String path, double from) throws Exception {
        String output = run("ffmpeg", "-ss", String.valueOf(from), "-t", "0.9", "-i", path, "-af", "volumedetect",
                "-f", "null", "-");
        String value = output.substring(output.indexOf("mean_volume:") + 12);
        return Double.parseDouble(value.substring(0, value.indexOf("dB")).trim());
    }

    /** runs the main looper until the progress layout hides, which every outcome of a command does */
    static void awaitCommand(View progressLayout) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (progressLayout.getVisibility() == View.VISIBLE) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the FFmpeg command did not end");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
