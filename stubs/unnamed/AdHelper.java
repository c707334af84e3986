// Stand-in for the ad network: loads and shows no ads.
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdHelper {
    public final Context context;

    public AdHelper(Context context) {
        this.context = context;
    }

    public void loadAds() {
    }

    public void attachBanner(RelativeLayout container) {
    }

    public void showInterstitial(RelativeLayout container) {
    }
}
