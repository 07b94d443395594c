// Stand-in for AndroidX's ActivityCompat (b.g.d.a_2): the permission request.
package b.g.d;

import android.app.Activity;

public class a_2 {
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
