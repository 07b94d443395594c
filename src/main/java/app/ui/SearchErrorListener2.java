/*
 * Volley error callback for the fragment's search request: it logs the error and hides the
 * progress bar that get() showed before queuing.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class SearchErrorListener2 implements Response.ErrorListener {
    public final SearchFragment fragment;

    public SearchErrorListener2(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i("TAG", "Error :" + error.toString());
        fragment.progressBar.setVisibility(View.GONE);
    }
}
