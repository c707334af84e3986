/*
 * Previews a chosen video and reverses it with FFmpeg. onCreate loads ads and the FFmpeg binary,
 * reads the CameraURI extra and builds the views. It then sets inputPath from the static mode: for
 * "path" the Uri string is used as is, and for "cam" it is first resolved from a content Uri to a
 * file path. The two switches set audioMuted and reverseAudio, and startReverse reads these to
 * pick one of three FFmpeg commands that write into an EFReverse folder. progressLayout doubles as
 * a busy flag: onClick shows it before starting, and the execute handlers hide it on failure, or
 * on success open ReverseActivity with the output path and close this screen.
 */
package com.galmelix.reverse.video.maker.Activity;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.appevents.AppEventsLogger;
import com.galmelix.reverse.video.maker.R;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

import java.io.File;
import java.util.Scanner;
import java.util.regex.Pattern;

import unnamed.AdHelper;
import unnamed.AdsInitializer;
import unnamed.BaseActivity;
import unnamed.FFmpeg;
import unnamed.FFmpegCommandAlreadyRunningException;
import unnamed.FFmpegExecuteHandler;
import unnamed.FFmpegLoadHandler;
import unnamed.FFmpegNotSupportedException;
import unnamed.ProgressDrawable;

public class BtnActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Absolute path of the file the current command writes to; startReverse sets it, and it is
     * passed on as the "rev" extra when the command succeeds.
     */
    String outputPath;
    Switch muteAudioSwitch;
    Switch reverseAudioSwitch;
    TextView progressText;
    /**
     * Raw CameraURI extra; it is played in the preview and, depending on mode, used as the input
     * path directly or resolved first.
     */
    String cameraUri;
    LinearLayout reverseButton;
    LinearLayout progressLayout;
    UniversalVideoView videoView;
    UniversalMediaController mediaController;
    /**
     * File FFmpeg reads; it stays null when mode contains neither "path" nor "cam" or the Uri
     * can't be resolved, and then the reverse button does nothing.
     */
    String inputPath;
    long duration;
    /**
     * audioMuted takes priority in startReverse, so when both flags are true the audio is dropped
     * rather than reversed.
     */
    boolean audioMuted;
    boolean reverseAudio;
    /**
     * Static and set from outside before this screen opens; onCreate only checks whether it
     * contains "path" or "cam".
     */
    public static String mode;
    private ImageView progressImage;
    private ProgressDrawable progressDrawable;
    private FFmpeg ffmpeg;

    AdHelper adHelper;




    /**
     * Maps a Uri to a filesystem path, or returns null. Document Uris are split by provider
     * authority, other content Uris are queried for their _data column, and file Uris give their
     * path. Example: the external storage document id "primary:DCIM/a.mp4" yields the external
     * storage directory plus "/DCIM/a.mp4", while a non-primary volume falls through to null.
     */
    @SuppressLint({"NewApi"})
    private String getPathFromUri(Context context, Uri uri) {
        boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            String id;
            String[] split;
            if (isExternalStorageDocument(uri)) {
                split = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if (isDownloadsDocument(uri)) {
                id = DocumentsContract.getDocumentId(uri);
                // only a numeric downloads document id names a row; others, e.g. "msf:42", give null
                if (!TextUtils.isDigitsOnly(id)) {
                    return null;
                }
                // The numeric id is appended to the public downloads Uri, and that row's _data
                // column is looked up.
                return getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(id)), null, null);
            } else if (isMediaDocument(uri)) {
                split = DocumentsContract.getDocumentId(uri).split(":");
                // media document ids have the form type:row, e.g. "video:42" queries the video
                // table with _id=42; a type other than image, video or audio leaves contentUri null
                String type = split[0];
                Uri contentUri = null;
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        } else {
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
        }
        return null;
    }

    /**
     * Returns the _data column of the first row matching selection, or null when the query gives
     * no cursor or no rows; the finally block closes any cursor that was opened.
     */
    private String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = new String[]{"_data"};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Hands the command to the shared FFmpeg instance, so it relies on initFfmpeg having loaded
     * the binary. Progress and completion come back through the handler. If another command is
     * still running the call is refused and the busy layout is hidden again.
     */
    private void runFfmpeg(String[] command) {
        try {
            this.ffmpeg.execute(command, new FFmpegExecuteHandler() {
                @Override
                public void onSuccess(String message) {
                    // Success hides the busy layout, hands outputPath to ReverseActivity as "rev"
                    // and closes this screen.
                    BtnActivity.this.progressLayout.setVisibility(View.GONE);
                    Intent intent = new Intent(BtnActivity.this, ReverseActivity.class);
                    intent.putExtra("rev", BtnActivity.this.outputPath);
                    BtnActivity.this.startActivity(intent);
                    finish();
                }

                @Override
                public void onStart() {

                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onFailure(String message) {
                    // Failure only hides the busy layout, which lets the button start another
                    // attempt.
                    BtnActivity.this.progressLayout.setVisibility(View.GONE);
                }

                @Override
                public void onProgress(String message) {
                    // progress lines carry the elapsed position as time=hh:mm:ss.xx
                    String time = new Scanner(message).findWithinHorizon(Pattern.compile("(?<=time=)[\\d:.]*"), 0);
                    if (time != null) {
                        String[] split = time.split(":");
                        if (BtnActivity.this.duration != 0) {
                            // Elapsed seconds divided by the duration in milliseconds, times
                            // 100000, gives a percentage. For example, time=00:00:05.00 with a
                            // 10000 ms video gives 5 / 10000 * 100000 = 50. The zero check above
                            // keeps an unknown length from being used as the divisor.
                            int level = (int) ((Integer.parseInt(split[0]) * 3600 + Integer.parseInt(split[1]) * 60
                                    + Float.parseFloat(split[2])) / BtnActivity.this.duration * 100000.0F);
                            BtnActivity.this.progressText.setText("" + level);
                            BtnActivity.this.progressDrawable.setLevel(level);
                        }
                    }
                }
            });
        } catch (FFmpegCommandAlreadyRunningException e) {
            this.progressLayout.setVisibility(View.GONE);
        }
    }

    private boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    private boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    private boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    private void readCameraUri() {
        this.cameraUri = getIntent().getStringExtra("CameraURI");
    }

    /**
     * Binds the views, wires the two audio switches, starts the preview and reads the video
     * length; cameraUri must already be set.
     */
    private void initViews() {
        this.progressImage = (ImageView) findViewById(R.id.progressImage);
        // Ring drawable shown in progressImage; it starts indeterminate and later receives levels
        // from onProgress.
        this.progressDrawable = new ProgressDrawable(this, R.drawable.progress_ring);
        this.progressDrawable.setIndeterminate(true);
        this.progressDrawable.setStrokeWidth(5);
        this.progressDrawable.setRadius(25);
        this.progressDrawable.setSpeed(5);
        this.progressImage.setImageDrawable(this.progressDrawable);
        this.progressText = (TextView) findViewById(R.id.progressText);
        this.reverseButton = (LinearLayout) findViewById(R.id.reverseButton);
        this.reverseButton.setOnClickListener(this);
        this.progressLayout = (LinearLayout) findViewById(R.id.progressLayout);
        this.muteAudioSwitch = (Switch) findViewById(R.id.muteAudio);
        this.reverseAudioSwitch = (Switch) findViewById(R.id.reverseAudio);
        // turning mute off also clears reverseAudio and its switch
        this.muteAudioSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                BtnActivity.this.audioMuted = isChecked;
                BtnActivity.this.muteAudioSwitch.setChecked(isChecked);
                if (!BtnActivity.this.audioMuted) {
                    BtnActivity.this.reverseAudioSwitch.setChecked(false);
                    BtnActivity.this.reverseAudio = false;
                }
            }
        });
        this.reverseAudioSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // While muted, the toast is shown and reverseAudio keeps its old value.
                if (BtnActivity.this.audioMuted) {
                    Toast.makeText(BtnActivity.this, "Please Disable Audio Mute Option First!", Toast.LENGTH_LONG).show();
                    return;
                }
                BtnActivity.this.reverseAudioSwitch.setChecked(isChecked);
                BtnActivity.this.reverseAudio = isChecked;
            }
        });
        this.videoView = (UniversalVideoView) findViewById(R.id.videoView);
        this.mediaController = (UniversalMediaController) findViewById(R.id.media_controller);
        this.videoView.setMediaController(this.mediaController);
        this.videoView.setVideoPath(this.cameraUri);
        this.videoView.start();
        // length in milliseconds, the denominator for the progress percentage in runFfmpeg; it
        // stays 0 when the player can't open the video
        MediaPlayer player = MediaPlayer.create(this, Uri.parse(this.cameraUri));
        if (player != null) {
            this.duration = player.getDuration();
            player.release();
        }
        this.videoView.setVideoViewCallback(new UniversalVideoView.VideoViewCallback() {
            @Override
            public void onPause(MediaPlayer mediaPlayer) {

            }

            @Override
            public void onStart(MediaPlayer mediaPlayer) {

            }

            @Override
            public void onBufferingStart(MediaPlayer mediaPlayer) {

            }

            @Override
            public void onScaleChange(boolean isFullscreen) {

            }

            @Override
            public void onBufferingEnd(MediaPlayer mediaPlayer) {

            }
        });
    }

    /**
     * Builds the output name from the current time and the last three characters of the input, so
     * an input ending in "a.mp4" gives "<millis>.mp4" inside EFReverse on external storage. The
     * -vf reverse filter flips the video. When muted, -an drops the audio; with reverseAudio,
     * areverse flips it; otherwise the audio is left unreversed.
     */
    private void startReverse() {
        File file = new File(Environment.getExternalStorageDirectory().getAbsoluteFile(), "EFReverse");
        if (!file.exists()) {
            file.mkdirs();
        }
        String name = System.currentTimeMillis() + "." + this.inputPath.substring(this.inputPath.length() - 3, this.inputPath.length());
        this.outputPath = new File(file, name).getAbsolutePath();
        // audioMuted is tested first, so with both flags set no audio is written.
        if (this.audioMuted) {
            runFfmpeg(new String[]{"-i", this.inputPath, "-vf", "reverse", "-an", "-preset", "ultrafast", this.outputPath});
        } else if (this.reverseAudio) {
            runFfmpeg(new String[]{"-i", this.inputPath, "-vf", "reverse", "-af", "areverse", "-preset", "ultrafast", this.outputPath});
        } else {
            runFfmpeg(new String[]{"-i", this.inputPath, "-vf", "reverse", "-preset", "ultrafast", this.outputPath});
        }
    }

    /**
     * fetches the FFmpeg instance once and loads its binary; a failed load or an unsupported device
     * is shown in a toast, other exceptions are only logged
     */
    private void initFfmpeg() {
        try {
            // The instance is fetched only once; later calls repeat just the binary load.
            if (this.ffmpeg == null) {
                this.ffmpeg = FFmpeg.getInstance(this);
            }
            this.ffmpeg.loadBinary(new FFmpegLoadHandler() {
                @Override
                public void onFailure() {
                    Toast.makeText(BtnActivity.this, "FFmpeg Is Not Supported On This Device!", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onSuccess() {
                }
            });
        } catch (FFmpegNotSupportedException unused) {
            Toast.makeText(this, "FFmpeg Is Not Supported On This Device!", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Log.d("fail", "EXception no controlada : " + e);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() != R.id.reverseButton) {
            return;
        }
        // a visible progressLayout means a command is running, so repeat taps are ignored; it must
        // be shown before startReverse, whose handlers hide it again; a video with no path is not
        // reversed
        if (this.progressLayout.getVisibility() != View.VISIBLE && this.inputPath != null) {
            this.progressLayout.setVisibility(View.VISIBLE);
            startReverse();
            // The preview stops while the command runs; an already paused preview is left as is.
            if (this.videoView.isPlaying()) {
                this.videoView.pause();
            }
            RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.nativeAdContainer);
            adHelper.showInterstitial(relativeLayout);
        }
    }

    /**
     * Order matters: readCameraUri must run before initViews, which plays and measures cameraUri,
     * and initFfmpeg must run before any tap can reach runFfmpeg.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_btn);

        adHelper = new AdHelper(this);
        AdsInitializer.init(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AudienceNetworkAds.initialize(adHelper.context);
        adHelper.loadAds();
        RelativeLayout nativeAdLayout = (RelativeLayout) findViewById(R.id.AdContainer);
        adHelper.attachBanner(nativeAdLayout);
        initFfmpeg();
        readCameraUri();
        initViews();
        // "path" is checked first, so a mode containing both words takes it; a mode with neither
        // leaves inputPath null, which onClick treats as nothing to reverse.
        if (mode.contains("path")) {
            this.inputPath = this.cameraUri;
        } else if (mode.contains("cam")) {
            this.inputPath = getPathFromUri(this, Uri.parse(this.cameraUri));
        }
    }
}
