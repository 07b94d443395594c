package app.ui;

import android.util.Log;
import android.view.View;

import com.raldezo.cbaapp.MainActivity;

import net.delivery.t;

public class SearchErrorListener implements c.b.b.p.a_2 {
    public final MainActivity activity;

    public SearchErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(t error) {
        Log.i("TAG", "Error :" + error.toString());
        activity.searchProgress.setVisibility(View.GONE);
    }
}
