package app.ui;

import android.util.Log;
import android.view.View;

import com.raldezo.cbaapp.MainActivity;

import net.delivery.t;

public class CityErrorListener implements c.b.b.p.a_2 {
    public final MainActivity activity;

    public CityErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(t error) {
        Log.i("TAG", "Error :" + error.toString());
        activity.mainProgress.setVisibility(View.GONE);
    }
}
