package unnamed;

import android.app.Activity;

/**
 * the base class of every screen of the app
 */
public class BaseActivity extends Activity {
}
