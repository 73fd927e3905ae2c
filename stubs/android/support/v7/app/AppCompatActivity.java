// Stand-in for the Android support library's AppCompatActivity (served only by Google's Maven repository, not reachable here).
// The app's activities extend it; it is a plain android.app.Activity.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
