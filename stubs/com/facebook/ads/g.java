// Stand-in for the ad SDK's initialiser: there is no ad SDK to start.
package com.facebook.ads;

import android.content.Context;

public final class g {

    public static void a(Context context) {
    }
}
