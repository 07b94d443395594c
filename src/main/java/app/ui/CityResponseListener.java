/*
 * Parses the city request's JSON reply into activity.cities. A non-blank Message is shown in a
 * Snackbar on mainLayout instead; otherwise each Data entry's City string is appended in order.
 * mainProgress is hidden after the try, so it goes away even when parsing throws.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.google.android.material.snackbar.Snackbar;
import com.raldezo.cbaapp.MainActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CityResponseListener implements Response.Listener<String> {
    public final MainActivity activity;

    public CityResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // Replaced before parsing, so a Message reply leaves an empty list, and a throw midway
        // keeps the cities read so far.
        activity.cities = new ArrayList();
        try {
            JSONObject job = new JSONObject(response);
            String message = job.getString("Message");

            if (message.trim().length() > 0) {
                Snackbar.make(activity.mainLayout, message, Snackbar.LENGTH_LONG).show();
            } else {
                JSONArray data = job.getJSONArray("Data");
                for (int i = 0; i < data.length(); i++) {
                    activity.cities.add(data.getJSONObject(i).getString("City"));
                }
            }
        } catch (Exception e) {
            Log.d("TAG", "onResponse: " + e.toString());
        }
        activity.mainProgress.setVisibility(View.GONE);
    }
}
