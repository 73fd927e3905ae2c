// Empty stand-in for the Android support library's FragmentActivity (served only by Google's Maven repository, not reachable here).
// Glide 3.7.0 names it in its Glide.with(...) overloads; the app never uses it.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
