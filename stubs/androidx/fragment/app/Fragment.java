// Stand-in for AndroidX's Fragment: the callbacks that the fragment manager drives.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

public class Fragment {
    AppCompatActivity host;
    LayoutInflater layoutInflater;

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onResume() {
    }

    public AppCompatActivity getActivity() {
        return host;
    }

    /**
     * With no host set this stub throws NullPointerException, unlike AndroidX, which throws
     * IllegalStateException for a fragment not yet attached.
     */
    public LayoutInflater getLayoutInflater() {
        return layoutInflater != null ? layoutInflater : host.getLayoutInflater();
    }
}
