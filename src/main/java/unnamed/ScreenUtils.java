package unnamed;

import android.content.res.Resources;

public final class ScreenUtils {
    /**
     * the screen width in pixels, known before any activity sizes its cells from it
     */
    public static int width = Resources.getSystem().getDisplayMetrics().widthPixels;
}
