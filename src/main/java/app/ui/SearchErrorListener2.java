package app.ui;

import android.util.Log;

import net.delivery.t;

public class SearchErrorListener2 implements c.b.b.p.a_2 {
    public SearchErrorListener2(SearchFragment activity) {
    }

    @Override
    public void a(t error) {
        Log.i("TAG", "Error :" + error.toString());
    }
}
