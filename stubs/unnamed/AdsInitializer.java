// Stand-in for the ad SDK's start-up: there is no ad SDK to start.
package unnamed;

import android.content.Context;

public final class AdsInitializer {

    public static void init(Context context) {
    }
}
