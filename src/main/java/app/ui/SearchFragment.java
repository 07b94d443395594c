/*
 * Lets the user enter a search term, checks the input and connectivity, and then sends a GET
 * request with the activity's selected city and the trimmed text. Separate listener classes handle
 * the reply, filling the result list or showing a message. Rows in the list open a detail screen
 * that receives the clicked business as a Serializable extra. A back control hides the keyboard
 * and adds a card fragment on the back stack. The view fields are public because those listeners
 * set progressBar, resultList and noDataText directly.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.ui.model.BusinessDetails;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.raldezo.cbaapp.DetailActivity;
import com.raldezo.cbaapp.MainActivity;
import com.raldezo.cbaapp.R;
import com.google.android.material.snackbar.Snackbar;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class SearchFragment extends Fragment {

    /**
     * Set in onCreateView, so it is null until that runs; the city lookup and detail-screen
     * launches go through it.
     */
    public MainActivity activity;
    public View rootView;
    public LinearLayout searchLayout, backLayout;
    public RelativeLayout fragmentLayout;
    public ListView resultList;
    public ProgressBar progressBar;
    public TextView noDataText;
    public NetworkChecker connectivityChecker;
    public StringRequest searchRequest;
    public RequestQueue requestQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_search, container, false);
        backLayout = (LinearLayout) rootView.findViewById(R.id.llBack);
        activity = (MainActivity) getActivity();
        searchLayout = (LinearLayout) rootView.findViewById(R.id.llSearch);
        resultList = (ListView) rootView.findViewById(R.id.lvSearchResult);
        progressBar = (ProgressBar) rootView.findViewById(R.id.pbSearch);
        noDataText = (TextView) rootView.findViewById(R.id.tvNoDataFound);
        fragmentLayout = (RelativeLayout) rootView.findViewById(R.id.rlSearchFragment);
        // Built with the activity as its context and checked before each search request.
        connectivityChecker = new NetworkChecker(activity);

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard using the clicked view's window token before switching
                // screens.
                InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                CardFragment f = new CardFragment();
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                // The first two animations run when the card is added; the last two run when the
                // back stack pops it.
                transaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left);
                // Recording the transaction lets Back pop the card and return to this search
                // screen.
                transaction.addToBackStack(null);
                // add rather than replace, so this fragment stays in the container underneath the
                // card.
                transaction.add(R.id.frameLayout, f);
                transaction.commit();
            }
        });

        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looked up on every click, so the current text is read each time.
                EditText searchText = (EditText)rootView.findViewById(R.id.etSearchText);
                InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Input made only of whitespace counts as empty: "   " trims to length 0, so only
                // the snackbar appears and no request is sent.
                if(searchText.getText().toString().trim().length()==0){
                    Snackbar.make(fragmentLayout, "Please enter word to search.", Snackbar.LENGTH_LONG).show();
                } else {
                    boolean isConnected = connectivityChecker.isConnected();
                    if(isConnected){
                        get(activity.getSelectedCity(), searchText.getText().toString().trim());
                    }
                    else {
                        Snackbar.make(fragmentLayout, "Please check network connectivity.", Snackbar.LENGTH_LONG).show();
                    }
                }
            }
        });

        return rootView;
    }

    /**
     * Adapter over the parsed results; a row's position doubles as its id.
     */
    public class SearchResultAdapter extends BaseAdapter {

        public ArrayList<BusinessDetails> items;

        public SearchResultAdapter(ArrayList<BusinessDetails> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Rows are recycled: a new row is inflated only when none is passed in, and a reused
            // row has all three texts and its tag overwritten.
            if(null == convertView){
                LayoutInflater inflater = getLayoutInflater();
                convertView = inflater.inflate(R.layout.layout_single_search_result,null);
            }
            TextView  businessName = (TextView) convertView.findViewById(R.id.tvSearchName);
            TextView  description = (TextView) convertView.findViewById(R.id.tvSearchDescription);
            TextView organizationName = (TextView) convertView.findViewById(R.id.tvSearchOrganizationName);
            // Owner "X" with number "123" shows as "X  (123)", with two spaces before the bracket.
            businessName.setText(items.get(position).ownerName + "  (" + items.get(position).contactNumber +")");
            organizationName.setText(items.get(position).organizationName);
            description.setText(items.get(position).description);
            // The row carries its own item as a tag, so the click listener reads whatever item was
            // last bound to this row instead of capturing a position.
            convertView.setTag(items.get(position));
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent detailActivity = new Intent(activity, DetailActivity.class);
                    detailActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The cast requires BusinessDetails to be Serializable; the item goes under
                    // the key "details".
                    detailActivity.putExtra("details", (Serializable)v.getTag());
                    activity.startActivity(detailActivity);
                }
            });
            return convertView;
        }
    }


    /**
     * Builds the query URL, creates a new request queue on each call, shows the progress bar and
     * then queues the request; the response and error listeners hide the bar again.
     */
    void get(String city, String searchText) {
        String url = "http://businessdirectory.example/BusinessData/db_services.php?Get=BusinessSearch&City="+encode(city)+
                "&SearchText="+encode(searchText);
        requestQueue = Volley.newRequestQueue(activity);
        searchRequest = new StringRequest(Request.Method.GET, url, new SearchResponseListener2(this), new SearchErrorListener2(this));
        // Shown before queuing, so the listener that hides it always runs later.
        progressBar.setVisibility(View.VISIBLE);
        requestQueue.add(searchRequest);
    }

    // query values are sent URL-encoded so spaces or '&' cannot break the request
    private static String encode(String value) {
        // A null city or search text passes through and is joined into the URL as "null".
        if (value == null) {
            return null;
        }
        try {
            // For example, "a b&c" becomes "a+b%26c".
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so the raw value is only a
            // fallback.
            return value;
        }
    }
}
