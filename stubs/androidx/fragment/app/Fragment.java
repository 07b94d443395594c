// Stand-in for AndroidX's Fragment: the callbacks that the fragment manager (b.j.a.k) drives.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.b.k.h;

public class Fragment {
    public h host;
    public LayoutInflater P;

    /** Called when the fragment is created. */
    public void a(Bundle savedInstanceState) {
    }

    /** Makes the fragment's view. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Called when the fragment is shown. */
    public void w() {
    }

    public h g() {
        return host;
    }

    public LayoutInflater c(Bundle savedInstanceState) {
        return host.getLayoutInflater();
    }
}
