/*
 * Parses the search reply, a JSON object with a "Message" string and, when that message is blank,
 * a "Data" array of businesses. A non-blank message is shown in place of the list. Otherwise each
 * entry becomes a BusinessDetails, and the list gets a new adapter over them. Any parse error is
 * logged and the earlier display is left unchanged.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import app.ui.model.BusinessDetails;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchResponseListener2 implements Response.Listener<String>{
    public final SearchFragment fragment;

    public SearchResponseListener2(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject job = new JSONObject(response);
            // getString throws if "Message" is absent; the catch below handles that.
            String message = job.getString("Message");

            // A message made only of spaces counts as no message, so the data branch runs.
            if(message.trim().length() > 0){
                fragment.noDataText.setText(message);
                fragment.noDataText.setVisibility(View.VISIBLE);
                fragment.resultList.setVisibility(View.GONE);
            }
            else {
                JSONArray data = job.getJSONArray("Data");
                ArrayList<BusinessDetails> items = new ArrayList<BusinessDetails>();
                JSONObject businessDetail;
                BusinessDetails businessDetails;
                for(int i=0; i < data.length(); i++){
                    businessDetail = (JSONObject) data.get(i);
                    businessDetails = new BusinessDetails();
                    // an entry without an id fails the whole parse
                    businessDetail.getString("BusinessID");
                    businessDetails.ownerName = businessDetail.getString("OwnerName");
                    businessDetails.organizationName = businessDetail.getString("OrganizationName");
                    businessDetails.description = businessDetail.getString("Description");
                    businessDetails.contactNumber = businessDetail.getString("ContactNumber");
                    businessDetails.address = businessDetail.getString("Address");
                    businessDetails.city = businessDetail.getString("City");
                    businessDetails.contactNumber = businessDetail.getString("ContactNumber");
                    businessDetails.emailAddress = businessDetail.getString("EmailAddress");
                    businessDetails.websiteUrl = businessDetail.getString("WebsiteURL");
                    items.add(businessDetails);
                }
                // The adapter is an inner class, so it has to be created through the fragment
                // instance.
                SearchFragment.SearchResultAdapter searchResultAdapter = this.fragment.new SearchResultAdapter(items);
                fragment.resultList.setVisibility(View.VISIBLE);
                fragment.noDataText.setVisibility(View.GONE);
                fragment.resultList.setAdapter(searchResultAdapter);
            }
        } catch (Exception e) {
            // Because one bad field aborts the whole loop, no partial list is shown and the
            // earlier list or message stays on screen.
            Log.d("TAG", "onResponse: " + e.toString());
        }
        // This sits outside the try, so the bar is hidden after both success and failure.
        fragment.progressBar.setVisibility(View.GONE);
    }
}
