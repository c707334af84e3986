// Stand-in for the ad SDK's initialiser: there is no ad SDK to start.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
