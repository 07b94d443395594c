/*
 * Turns a search reply into the result screen on MainActivity. A non-blank Message is shown in
 * noDataText with the list hidden; otherwise every Data object becomes a BusinessInfo, and the
 * list is shown with a new SearchResultAdapter over them. searchProgress is hidden after the try,
 * on every path including a parse failure.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import app.ui.model.BusinessInfo;

import com.android.volley.Response;
import com.raldezo.cbaapp.MainActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchResponseListener implements Response.Listener<String> {
    public final MainActivity activity;

    public SearchResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject job = new JSONObject(response);
            String message = job.getString("Message");

            // Whitespace-only messages count as empty, so "No business found." shows the text
            // while " " falls through to reading Data.
            if (message.trim().length() > 0) {
                activity.noDataText.setText(message);
                activity.noDataText.setVisibility(View.VISIBLE);
                activity.searchResultList.setVisibility(View.GONE);
            } else {
                JSONArray data = job.getJSONArray("Data");
                ArrayList<BusinessInfo> items = new ArrayList<BusinessInfo>();
                // A missing key in any entry throws out of the loop, so no adapter is set and the
                // old results stay.
                for (int i = 0; i < data.length(); i++) {
                    JSONObject business = data.getJSONObject(i);
                    BusinessInfo info = new BusinessInfo();
                    info.businessId = business.getString("BusinessID");
                    info.ownerName = business.getString("OwnerName");
                    info.organizationName = business.getString("OrganizationName");
                    info.description = business.getString("Description");
                    info.contactNumber = business.getString("ContactNumber");
                    items.add(info);
                }
                activity.searchResultList.setVisibility(View.VISIBLE);
                activity.noDataText.setVisibility(View.GONE);
                activity.searchResultList.setAdapter(activity.new SearchResultAdapter(items));
            }
        } catch (Exception e) {
            Log.d("TAG", "onResponse: " + e.toString());
        }
        activity.searchProgress.setVisibility(View.GONE);
    }
}
