// Stand-in for AndroidX's AppCompatActivity (b.b.k.h): an Activity with a fragment manager.
package b.b.k;

import android.app.Activity;

import b.j.a.k;

public class h extends Activity {
    private final k fragmentManager = new k(this);

    public k f() {
        return fragmentManager;
    }

    @Override
    public void onBackPressed() {
        if (!fragmentManager.b()) {
            super.onBackPressed();
        }
    }
}
