package unnamed;

import android.os.Environment;

/**
 * where the reversed videos are kept; BtnActivity writes into this folder and the gallery screens
 * read from it, appending the file name to the trailing slash
 */
public final class AppConfig {
    public static final String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/EFReverse/";
}
