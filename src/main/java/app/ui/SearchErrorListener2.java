package app.ui;

import android.util.Log;
import android.view.View;

import net.delivery.t;

public class SearchErrorListener2 implements c.b.b.p.a_2 {
    public final SearchFragment fragment;

    public SearchErrorListener2(SearchFragment activity) {
        this.fragment = activity;
    }

    @Override
    public void a(t error) {
        Log.i("TAG", "Error :" + error.toString());
        fragment.progressBar.setVisibility(View.GONE);
    }
}
