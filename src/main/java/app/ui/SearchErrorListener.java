/*
 * Volley error callback for business searches: logs the error and hides searchProgress without
 * touching noDataText or searchResultList, so the previous result view stays as it was.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.raldezo.cbaapp.MainActivity;

public class SearchErrorListener implements Response.ErrorListener {
    public final MainActivity activity;

    public SearchErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i("TAG", "Error :" + error.toString());
        activity.searchProgress.setVisibility(View.GONE);
    }
}
