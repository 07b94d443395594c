/*
 * Runs the main screen of a business directory. Its Go button and tab selection each swap a
 * fragment into the frame; there is also a city selector, a full-screen search dialog, and an
 * overflow menu for sharing, rating, about and exit. At startup it sends a city-list request
 * through Volley and hands this activity to the response and error listeners. The city shown in
 * the label, read back by getSelectedCity, is later joined with the typed text into a search
 * request. The public fields are the state shared by onCreate's click handlers, the inner adapters
 * and those listeners. SearchResultAdapter shows the search results, and its rows place a phone
 * call once the call permission is held.
 */
package com.raldezo.cbaapp;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.ui.AboutCloseListener;
import app.ui.AboutTopListener;
import app.ui.BusinessFragment;
import app.ui.CardFragment;
import app.ui.CityErrorListener;
import app.ui.CityResponseListener;
import app.ui.DisclaimerCloseListener;
import app.ui.ManagementListener;
import app.ui.NetworkChecker;
import app.ui.NewsletterFragment;
import app.ui.SearchErrorListener;
import app.ui.SearchResponseListener;
import app.ui.TechnicalListener;
import app.ui.model.BusinessInfo;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener {
    /**
     * Endpoint for the city list, requested once in onCreate and only when the device is online.
     */
    public String citiesUrl = "http://bizdirectory.example/BusinessData/db_services.php?Get=Cities";
    /**
     * Holds whichever request was built last: the city request from onCreate, then each search
     * request in turn.
     */
    public StringRequest cityRequest;
    /**
     * Created in onCreate only when online, and replaced with a fresh queue on every search.
     */
    public RequestQueue requestQueue;
    public Dialog searchDialog;
    public RelativeLayout dialogLayout;
    public TextView cityText;
    public RelativeLayout mainLayout;
    public PopupWindow cityPopup;
    public PopupWindow threeDotsPopup;
    /**
     * Raw list backing CityAdapter; each entry is shown, and copied into the city label, through
     * its toString(). It starts empty, so the city popup has no rows until entries are added.
     */
    public ArrayList cities=new ArrayList();
    public LinearLayout cityButton;
    public LinearLayout goButton;
    public LinearLayout threeDotsButton;
    public LinearLayout searchButton;
    public LinearLayout disclaimerButton;
    public TabLayout tabLayout;
    /**
     * Rebuilt each time the city popup opens, so it reads the current contents of cities.
     */
    public CityAdapter cityAdapter;
    public String cityName;
    public NetworkChecker networkChecker;
    public ListView searchResultList;
    public TextView noDataText;
    public ProgressBar mainProgress;
    public ProgressBar searchProgress;
    /**
     * Released and cleared in onDestroy when set.
     */
    public MediaPlayer player;
    /**
     * Position of the last selected tab, which decides the fragment the Go button loads. It starts
     * at 0 to match Card, the first tab added.
     */
    public int selectedTabIndex=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Intent intent = getIntent();
        mainProgress=(ProgressBar)findViewById(R.id.pbMain);
        goButton=(LinearLayout)findViewById(R.id.llGo);
        cityButton=(LinearLayout)findViewById(R.id.llCity);
        disclaimerButton=(LinearLayout)findViewById(R.id.llDisclaimer);
        cityText=(TextView)findViewById(R.id.tvCity);
        tabLayout=(TabLayout)findViewById(R.id.tab_layout);
        threeDotsButton=(LinearLayout)findViewById(R.id.llThreeDots);
        mainLayout=(RelativeLayout)findViewById(R.id.rlMain);
        FrameLayout tabFrameLayout=(FrameLayout)findViewById(R.id.frameLayout);
        searchButton=(LinearLayout)findViewById(R.id.llSearch);

        // Every network action in this class checks this first; when offline, a Snackbar is shown
        // instead of sending a request.
        networkChecker=new NetworkChecker(this);

        // The order of these calls fixes the positions used by onTabSelected and the Go button: 0
        // is Card, 1 is Business, 2 is News.
        tabLayout.addTab(tabLayout.newTab().setText("Card"));
        tabLayout.addTab(tabLayout.newTab().setText("Business"));
        tabLayout.addTab(tabLayout.newTab().setText("News"));

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // When offline at startup, neither the queue nor the city request is created, so
        // requestQueue stays null until a search creates one.
        if(!networkChecker.isConnected()){
            Snackbar.make(mainLayout,"Please check network connectivity.",Snackbar.LENGTH_LONG).show();
        }else {

            requestQueue = Volley.newRequestQueue(this);
            cityRequest = new StringRequest(Request.Method.GET, citiesUrl, new CityResponseListener(this), new CityErrorListener(this));

            // The spinner is shown before the request is queued; nothing in this class hides it
            // again, but the listeners receive this activity and can reach mainProgress through
            // its public field.
            mainProgress.setVisibility(View.VISIBLE);
            requestQueue.add(cityRequest);
        }





        disclaimerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDisclaimerDialog(MainActivity.this);
            }
        });

        // Each tap builds a new dialog and re-assigns dialogLayout, searchResultList,
        // searchProgress and noDataText, so those fields always point at the views of the latest
        // dialog.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                searchDialog = new Dialog(MainActivity.this);
                searchDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // A transparent window background, together with the MATCH_PARENT layout applied
                // after show(), lets the search layout cover the whole screen.
                searchDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                searchDialog.setContentView(R.layout.layout_search);

                LinearLayout closeLayout = (LinearLayout) searchDialog.findViewById(R.id.llDialogClose);
                LinearLayout searchLayout = (LinearLayout) searchDialog.findViewById(R.id.llSearch);
                dialogLayout=(RelativeLayout)searchDialog.findViewById(R.id.rlDialog);
                searchResultList=(ListView)searchDialog.findViewById(R.id.lvSearchResult);
                searchProgress=(ProgressBar)searchDialog.findViewById(R.id.pbSearch);
                noDataText=(TextView)searchDialog.findViewById(R.id.tvNoDataFound);

                searchLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Looked up on every tap so that the current text is read.
                        EditText searchEdit=(EditText)searchDialog.findViewById(R.id.etSearchText);


                        // The keyboard is hidden on every tap, whether or not a request is then
                        // sent.
                        InputMethodManager imgr=(InputMethodManager)getSystemService(MainActivity.this.INPUT_METHOD_SERVICE);
                        imgr.hideSoftInputFromWindow(view.getWindowToken(),0);

                        // Input made only of whitespace counts as empty: "   " trims to length 0,
                        // so only the Snackbar appears.
                        if(searchEdit.getText().toString().trim().length()==0){
                            Snackbar.make(dialogLayout,"Please enter word to search.",Snackbar.LENGTH_LONG).show();
                        } else if(networkChecker.isConnected()) {
                            // Both values are percent-encoded, so they cannot split the query
                            // string. For example, city "New York" becomes New%20York and text
                            // "tea & snacks" becomes tea%20%26%20snacks.
                            String url="http://bizdirectory.example/BusinessData/db_services.php?Get=BusinessSearch&City="+ Uri.encode(getSelectedCity())+"&SearchText="+Uri.encode(searchEdit.getText().toString().trim());

                            // Each search gets a new queue; the listeners receive this activity,
                            // and the search spinner is shown just before queuing.
                            requestQueue = Volley.newRequestQueue(MainActivity.this);
                            cityRequest = new StringRequest(Request.Method.GET, url, new SearchResponseListener(MainActivity.this), new SearchErrorListener(MainActivity.this));

                            searchProgress.setVisibility(View.VISIBLE);
                            requestQueue.add(cityRequest);
                        }
                        else{
                            Snackbar.make(dialogLayout,"Please check network connectivity.",Snackbar.LENGTH_LONG).show();
                        }

                    }
                });

                // Dismisses the current dialog; the next tap on the search button builds a fresh
                // one.
                closeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        searchDialog.dismiss();
                    }
                });
                searchDialog.show();
                searchDialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
            }
        });

        // Toggles the overflow popup. A tap while the field is set dismisses the popup and clears
        // the field; otherwise a new popup is inflated and dropped below the button.
        threeDotsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(threeDotsPopup!=null){
                    threeDotsPopup.dismiss();
                    threeDotsPopup=null;
                }  else {
                    threeDotsPopup = new PopupWindow();
                    View menuLayout = getLayoutInflater().inflate(R.layout.layout_threedot_menu, null);

                    threeDotsPopup.setContentView(menuLayout);
                    threeDotsPopup.setWindowLayoutMode(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

                    ListView lv=(ListView)menuLayout.findViewById(R.id.lvThreeDots);
                    lv.setAdapter(new MenuAdapter());

                    threeDotsPopup.setOutsideTouchable(true);
                    threeDotsPopup.showAsDropDown(view, 0, 0);
                }

            }
        });

        // Reloads the fragment for the remembered tab. Position 2 (News) falls to default, so Go
        // does nothing on that tab.
        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(!networkChecker.isConnected()){
                    Snackbar.make(mainLayout,"Please check network connectivity.",Snackbar.LENGTH_LONG).show();
                }else{
                    switch (selectedTabIndex){
                        case 0:
                            // replace() removes whatever fragment is in the frame and adds this
                            // new instance, so each Go tap yields a freshly created fragment.
                            FragmentTransaction ft=getSupportFragmentManager().beginTransaction();
                            Fragment frg=new CardFragment();

                            ft.replace(R.id.frameLayout,frg);
                            ft.commit();
                            break;
                        case 1:
                            FragmentTransaction ft1=getSupportFragmentManager().beginTransaction();

                            Fragment frg1=new BusinessFragment();

                            ft1.replace(R.id.frameLayout,frg1);
                            ft1.commit();
                            break;

                            default:break;
                    }

                }

            }
        });

        // Same toggle as the overflow menu, but with cityPopup; a new CityAdapter is built each
        // time the popup opens.
        cityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cityPopup!=null){
                    cityPopup.dismiss();
                    cityPopup=null;
                }  else {
                    cityPopup = new PopupWindow();
                    View menuLayout = getLayoutInflater().inflate(R.layout.layout_zone_menu, null);

                    cityPopup.setContentView(menuLayout);
                    cityPopup.setWindowLayoutMode(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

                    ListView lv=(ListView)menuLayout.findViewById(R.id.lvCity);

                    cityAdapter=new CityAdapter();

                    lv.setAdapter(cityAdapter);

                    cityPopup.setOutsideTouchable(true);
                    cityPopup.showAsDropDown(view, 0, 0);
                }

            }
        });

        // Registered after the tabs were added, so the selection of the first tab during addTab
        // does not reach onTabSelected, and this code places no fragment at startup.
        tabLayout.setOnTabSelectedListener(this);
    }

    /**
     * Reselecting the current tab does nothing; only the Go button reloads it.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Stored before the connectivity check, so a selection made offline is still remembered
        // and Go loads that tab once the network is back.
        selectedTabIndex=tab.getPosition();

        if(!networkChecker.isConnected()){
            Snackbar.make(mainLayout,"Please check network connectivity.",Snackbar.LENGTH_LONG).show();
        }else {
            // Each position maps to one fragment class, and a new instance replaces the frame
            // contents every time.
            switch (tab.getPosition()) {
                case 0:
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    Fragment frg = new CardFragment();
                    ft.replace(R.id.frameLayout, frg);
                    ft.commit();
                    break;
                case 1:
                    FragmentTransaction ft1 = getSupportFragmentManager().beginTransaction();
                    Fragment frg1 = new BusinessFragment();
                    ft1.replace(R.id.frameLayout, frg1);
                    ft1.commit();
                    break;
                case 2:
                    FragmentTransaction ft2 = getSupportFragmentManager().beginTransaction();
                    Fragment frg2 = new NewsletterFragment();
                    ft2.replace(R.id.frameLayout, frg2);
                    ft2.commit();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * On change city from menu.
     */
    public class CityAdapter extends BaseAdapter {

        /**
         * The row count follows cities, so the popup grows as that list does.
         */
        public int getCount() {
            return cities.size();
        }

        public Object getItem(int position) {
            return cities.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses the recycled row when one is passed in. The position goes into the text view's
         * tag on every call, so a recycled row's click handler reads its current position, not an
         * old one.
         */
        public View getView(int position, View view, ViewGroup parent) {
            View v = view;
            if (v == null) {
                LayoutInflater vi = getLayoutInflater();
                v = vi.inflate(R.layout.layout_zone_single_item, null);
            }

            TextView tv=(TextView)v.findViewById(R.id.tvCityName);
            tv.setText(cities.get(position).toString());
            tv.setTag(position);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos=(int)view.getTag();
                    // Choosing a city only changes the label, which getSelectedCity reads for the
                    // next search. The popup is then dismissed and the field cleared, so the next
                    // city tap opens a new popup.
                    cityText.setText(cities.get(pos).toString());
                    cityPopup.dismiss();
                    cityPopup=null;
                }
            });

            return v;
        }
    }

    /**
     * Adapter for three dots menu option.
     */
    public class MenuAdapter extends BaseAdapter {
        /**
         * Parallel to menuIcons: index 0 to 3 gives one entry's label and icon in both arrays, and
         * the click switch below uses the same positions.
         */
        public String[] menuLabels={"Share App","Rate us","About us","Exit"};
        public int[] menuIcons={R.drawable.share,R.drawable.rate,R.drawable.about,R.drawable.exit};

        public int getCount() {
            return  menuLabels.length;
        }

        public Object getItem(int position) {
            return menuLabels[position];
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * The tag and click listener sit on the whole row here, not on the text view, so a tap
         * anywhere in the row selects the entry.
         */
        public View getView(int position, View view, ViewGroup parent) {
            View v = view;
            if (v == null) {
                LayoutInflater vi = getLayoutInflater();
                v = vi.inflate(R.layout.layout_threedot_menu_single_item, null);
            }

            TextView tv=(TextView)v.findViewById(R.id.tvMenuItem);
            ImageView iv=(ImageView)v.findViewById(R.id.ivActionImage);
            tv.setText(menuLabels[position]);
            iv.setBackgroundResource(menuIcons[position]);

            v.setTag(position);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos=(int)view.getTag();

                    // The popup is dismissed before acting and the field is nulled after the
                    // switch, so the next three-dots tap opens a new popup instead of toggling a
                    // closed one.
                    threeDotsPopup.dismiss();
                    switch (pos){
                        case 0:

                            // Sends a plain-text message carrying a store link built from this
                            // app's package name.
                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND);
                            shareIntent
                                    .putExtra(
                                            Intent.EXTRA_TEXT,
                                            "Check out BizConnect - Business Directory App at: https://play.google.com/store/apps/details?id="
                                                    + getPackageName());
                            shareIntent.setType("text/plain");
                            startActivity(shareIntent);
                            break;

                        case 1:
                            // Tries the market: scheme first; if no app handles it, the catch
                            // opens the same listing over http.
                            Uri uri = Uri.parse("market://details?id=" + getPackageName());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            // NO_HISTORY drops the store screen from the back stack once it is
                            // left, and NEW_DOCUMENT with MULTIPLE_TASK opens it in a task of its
                            // own.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY| Intent.FLAG_ACTIVITY_NEW_DOCUMENT| Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/details?id="
                                                + getPackageName())));
                            }
                            break;

                        case 2:
                            // The exception is thrown while the version is read, before show(), so
                            // in that case it is only logged and no dialog appears.
                            try {
                                showAboutDialog(MainActivity.this);
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                            break;

                        case 3:
                            // Closes this activity.
                            MainActivity.this.finish();
                            break;
                        default:break;
                    }
                    threeDotsPopup=null;
                }
            });

            return v;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the player if one was set, and nulls the field so it is not released twice.
        if (player != null) {
            player.release();
            player = null;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1001 is the request code the search rows pass when asking for CALL_PHONE. An empty
        // result array, as from an interrupted request, is treated as a denial. A grant here does
        // not place the call; the row must be tapped again.
        if (requestCode == 1001) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Snackbar.make(mainLayout, "Phone Call Permission is not granted.", Snackbar.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every return to the foreground, including right after onCreate, so the warning
        // shows each time the activity resumes offline.
        if(!networkChecker.isConnected()){
            Snackbar.make(findViewById(R.id.rlMain),"Please check network connectivity",Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     *
     * @return the city name shown in the city selector.
     */
    public String getSelectedCity(){
        // Returns whatever the label shows, including its initial layout text if no city was
        // picked; this value goes straight into the search URL.
        return cityText.getText().toString();
    }

    /**
     * Show about us dialog.
     * @param activity the activity that hosts the dialog
     * @throws PackageManager.NameNotFoundException if the package info cannot be read
     */
    public static void showAboutDialog(MainActivity activity) throws PackageManager.NameNotFoundException {

        // Back press and outside touches are both disabled, so the dialog stays until code
        // dismisses it; the close listener receives this dialog for that purpose.
        final Dialog dialog=new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View v=activity.getLayoutInflater().inflate(R.layout.layout_aboutus_dialog,null);

        dialog.setContentView(v);

        // Width is 90% of the screen width in pixels, cut to an int; for example 1080 × 0.9 gives
        // 972. The height is set to wrap the content.
        int dialogWinWidth = (int) ( activity.getResources().getDisplayMetrics().widthPixels * 0.9);
        int dialogWinHeight = (int) (activity.getResources().getDisplayMetrics().heightPixels );
        //Set the width/height
        dialog.getWindow().setLayout(dialogWinWidth,LinearLayout.LayoutParams.WRAP_CONTENT);

        LinearLayout closeButton=(LinearLayout)v.findViewById(R.id.llClose);
        LinearLayout managementButton=(LinearLayout)v.findViewById(R.id.llManagement);
        LinearLayout technicalButton=(LinearLayout)v.findViewById(R.id.llTechnical);
        LinearLayout aboutTopButton=(LinearLayout)v.findViewById(R.id.llAboutTop);

        TextView versionText=(TextView)v.findViewById(R.id.tvVersion);

        // Reads versionName from this app's own package info; for example, a version name 2.1
        // shows as "Version 2.1".
        versionText.setText("Version "+activity.getPackageManager().getPackageInfo(activity.getPackageName(),0).versionName);

        dialog.show();

        // Listeners are attached after show(); each receives the activity, and the close listener
        // also receives the dialog.
        aboutTopButton.setOnClickListener(new AboutTopListener(activity));
        closeButton.setOnClickListener(new AboutCloseListener(activity,dialog));
        technicalButton.setOnClickListener(new TechnicalListener(activity));
        managementButton.setOnClickListener(new ManagementListener(activity));


    }

    /**
     * Show Disclaimer dialog.
     * @param activity the activity that hosts the dialog
     */
    public static void showDisclaimerDialog(MainActivity activity){

        // Same non-cancelable setup as the about dialog.
        final Dialog dialog=new Dialog(activity);

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View v=activity.getLayoutInflater().inflate(R.layout.layout_disclaimer_dialog,null);

        dialog.setContentView(v);

        // Both sides are 90% of the screen; on a 1080×1920 pixel display the window is 972×1728.
        int dialogWinWidth = (int) ( activity.getResources().getDisplayMetrics().widthPixels * 0.9);
        int dialogWinHeight = (int) (activity.getResources().getDisplayMetrics().heightPixels*0.9 );
        dialog.getWindow().setLayout(dialogWinWidth,dialogWinHeight);

        WebView wv=(WebView)v.findViewById(R.id.wvDisclaimer);
        // The page address comes from the disclaimer_url string resource.
        wv.loadUrl(activity.getResources().getString(R.string.disclaimer_url));
        wv.getSettings().setJavaScriptEnabled(true);

        LinearLayout closeLayout=(LinearLayout)v.findViewById(R.id.llClose);

        dialog.show();

        // The close control is the only way out built into this dialog, since cancel and outside
        // touch are turned off.
        closeLayout.setOnClickListener(new DisclaimerCloseListener(activity,dialog));
    }

    /**
     * Adapter to show search result.
     */
    public class SearchResultAdapter extends BaseAdapter {

        /**
         * Keeps the caller's list object itself, not a copy, so the rows read that list's current
         * contents.
         */
        public ArrayList<BusinessInfo> results;
        public SearchResultAdapter(ArrayList<BusinessInfo> l){
            results=l;
        }


        /**
         * 반환값 int
            어댑터가 관리하는 전체 data item 의 개수를 반환한다.
         반드시 구현되어야 한다.

         */
        @Override
        public int getCount() {
            return results.size();
        }

        /**
         * 반환값 Object
         i 번째 data item 을 반환한다. 보통은 ArrayList 의 get(i) 를 반환한다.
         반드시 구현되어야 한다.

         */
        @Override
        public Object getItem(int i) {
            return results.get(i);
        }

        /**
         * 반환값 long
         i 번째 data item 의 id 를 반환한다. ., 특별히 id 를 별도로 관리하지 않는 경우는 보통
         i 를 그대로 반환한다. 반드시 구현되어야 한다.

         */
        @Override
        public long getItemId(int i) {
            return i;
        }



        /**
         * 반환값 View
         i 번째 data item 의 View 를 만들어서 반환한다. i 번째의 data item
         인자로 어플리케이션이 각자에 맞게 만들어서 반환하는 것이다. 반드시 구현되어야 한다.
         기존의 ListView 를 확장하여 SimpleAdapter 를 만들 때에는 각행의 View 에 모두
         값들을 세팅해서 내보낸다. 즉, i 번째 data item 의 비트맵값이면 getView(),에서 비트맵을
         뷰에 세팅, 이렇게 한다.

         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Reuses the recycled row when one is passed in, and inflates a new one otherwise.
            View v=view;
            if(v==null){
                LayoutInflater vi=getLayoutInflater();
                v=vi.inflate(R.layout.layout_single_search_result,null);
            }

            TextView businessName=(TextView) v.findViewById(R.id.tvSearchName);
            TextView businessAddress=(TextView)v.findViewById(R.id.tvSearchDescription);
            TextView organizationText=(TextView)v.findViewById(R.id.tvSearchOrganizationName);


            // The title joins the owner name and the number with two spaces and parentheses.
            // String concatenation prints a null number as "(null)".
            businessName.setText(results.get(i).ownerName+"  ("+results.get(i).contactNumber+")");
            organizationText.setText(results.get(i).organizationName);
            businessAddress.setText(results.get(i).description);

            // The position is stored on the row each time it is bound, so a recycled row dials the
            // number for its current item.
            v.setTag(i);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos=(int)view.getTag();

                    // Dials with ACTION_CALL, which calls at once without a dialer step. Without
                    // CALL_PHONE it only asks for the permission, using code 1001, and places no
                    // call on that tap.
                    Intent callIntent=new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:"+ results.get(pos).contactNumber));
                    if(ContextCompat.checkSelfPermission(getApplication(),Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED){
                        // Permission is not granted, ask for it.
                        ActivityCompat.requestPermissions(MainActivity.this,new String[]{Manifest.permission.CALL_PHONE},1001);

                    }else{
                        // Already have permission make call.
                        startActivity(callIntent);
                    }
                }
            });

            return v;
        }
    }
}
