/*
 * Drives MainActivity's tabs and Go button and checks the last view in frameLayout, the one
 * DirectoryTest.shown treats as on screen. It also follows a search from the card's search bar
 * into DetailActivity and back, the Business tab's list for a city, and the News tab's page and
 * progress bar.
 */
package com.raldezo.cbaapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The tabs, Go and the fragments they put into frameLayout. */
public class FragmentsTest extends DirectoryTest {

    static ViewGroup frame(MainActivity activity) {
        return (ViewGroup) activity.findViewById(R.id.frameLayout);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsAndGoPutTheirFragment() throws Exception {
        MainActivity activity = startMain();
        ViewGroup tabs = activity.tabLayout;
        // Tab children are in the order Card, Business, News, so index 2 is News and its view
        // holds wv_newsletter.
        click(tabs.getChildAt(2));
        assertNotNull(shown(frame(activity)).findViewById(R.id.wv_newsletter));
        click(tabs.getChildAt(0));
        assertNotNull(shown(frame(activity)).findViewById(R.id.llSearchBar));
        click(tabs.getChildAt(1));
        View business = shown(frame(activity));
        assertNotNull(business.findViewById(R.id.rlSearchFragment));

        // Go on the Business tab leaves one child, a new view rather than the tab's own, still
        // with the search layout.
        click(activity.goButton);
        assertEquals(1, frame(activity).getChildCount());
        assertNotSame(business, shown(frame(activity)));
        assertNotNull(shown(frame(activity)).findViewById(R.id.rlSearchFragment));

        // With no active network, Go shows this toast.
        MainActivityTest.noNetwork();
        click(activity.goButton);
        assertEquals("Please check network connectivity.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void businessSearchFromTheCardHome() throws Exception {
        MainActivity activity = startMain();
        click(activity.goButton);
        // From the start screen Go shows the card view, whose search bar adds a SearchFragment on
        // top of it.
        click(shown(frame(activity)).findViewById(R.id.llSearchBar));
        View search = shown(frame(activity));
        click(search.findViewById(R.id.llSearch));
        // Searching before any word is typed gives this toast.
        assertEquals("Please enter word to search.", ShadowToast.getTextOfLatestToast());

        activity.cityText.setText("Surat");
        ((EditText) search.findViewById(R.id.etSearchText)).setText("textile");
        click(search.findViewById(R.id.llSearch));
        ListView results = (ListView) search.findViewById(R.id.lvSearchResult);
        // Results arrive from a request thread, so await idles the main looper until the adapter
        // is set.
        await(() -> results.getAdapter() != null);
        assertEquals(1, results.getAdapter().getCount());
        View row = row(results, 0);
        // Each row's name line is the owner name, two spaces, then the contact number in
        // parentheses.
        assertEquals("Harish Mehta  (9800000201)", text(row, R.id.tvSearchName));

        // Clicking the row records a started activity instead of launching it; building
        // DetailActivity from that intent shows the BusinessDetails it carries.
        click(row);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        View details = detail.getWindow().getDecorView();
        assertEquals("Harish Mehta", text(details, R.id.tvOwnerName));
        assertEquals("Mehta Textiles", text(details, R.id.tvOrganizationName));
        assertEquals("Sarees, dress material and textile wholesale", text(details, R.id.tvDescription));
        assertEquals("9800000201", text(details, R.id.tvContactNumber));
        assertEquals("21 Ring Road", text(details, R.id.tvAddress));
        assertEquals("Surat", text(details, R.id.tvCity));
        assertEquals("info@mehtatextiles.example", text(details, R.id.tvEmailAddress));
        assertEquals("http://www.mehtatextiles.example", text(details, R.id.tvWebsiteUrl));

        // llBack pops the SearchFragment that CardFragment added to the back stack, leaving the
        // card view last again.
        click(search.findViewById(R.id.llBack));
        assertNotNull(shown(frame(activity)).findViewById(R.id.llSearchBar));
    }

    @Test
    public void businessTabListsTheChosenCity() throws Exception {
        MainActivity activity = startMain();
        // The Business tab requests every business of the chosen city with an empty word; for this
        // city the reply holds two rows in this order.
        activity.cityText.setText("Anand");
        click(activity.tabLayout.getChildAt(1));
        ListView results = (ListView) shown(frame(activity)).findViewById(R.id.lvSearchResult);
        await(() -> results.getAdapter() != null);
        assertEquals(2, results.getAdapter().getCount());
        assertEquals("Anil Parikh  (9800000401)", text(row(results, 0), R.id.tvSearchName));
        assertEquals("Sejal Modi  (9800000402)", text(row(results, 1), R.id.tvSearchName));
    }

    @Test
    public void newsTabLoadsTheNewsletter() throws Exception {
        MainActivity activity = startMain();
        click(activity.tabLayout.getChildAt(2));
        // The News tab's view is the WebView itself, so shown returns it directly.
        WebView page = (WebView) shown(frame(activity));
        assertEquals("http://www.businessdirectory.example/BusinessData/newsletter.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());

        // The client's page callbacks are called by hand to check that page start shows
        // mainProgress and page finish hides it.
        WebViewClient client = shadowOf(page).getWebViewClient();
        client.onPageStarted(page, shadowOf(page).getLastLoadedUrl(), null);
        assertEquals(View.VISIBLE, activity.mainProgress.getVisibility());
        client.onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertEquals(View.GONE, activity.mainProgress.getVisibility());
    }
}
