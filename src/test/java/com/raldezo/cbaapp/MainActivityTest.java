/*
 * Runs MainActivity under Robolectric with the DirectoryService that DirectoryTest sets up,
 * covering start-up, the city popup, the search dialog, the call permission, the three-dots menu,
 * the about and disclaimer dialogs, and failed requests. Helpers wrap the usual steps: cutting the
 * network, running a search from the dialog and waiting for its progress bar, and opening a menu
 * row. Waits go through DirectoryTest.await, so replies posted to the main looper get handled.
 */
package com.raldezo.cbaapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.net.ServerSocket;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends DirectoryTest {

    /**
     * Clears the shadow ConnectivityManager's active network, so NetworkChecker.isConnected sees
     * null and reports no connection.
     */
    static void noNetwork() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    /**
     * Picks the city through cityText, opens the search dialog, types the word and waits for
     * searchProgress to hide. Both SearchResponseListener and SearchErrorListener hide it, so this
     * returns after either outcome.
     */
    static Dialog search(MainActivity activity, String city, String word) throws InterruptedException {
        activity.cityText.setText(city);
        click(activity.searchButton);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etSearchText)).setText(word);
        click(dialog.findViewById(R.id.llSearch));
        await(() -> activity.searchProgress.getVisibility() == View.GONE);
        return dialog;
    }

    /**
     * Opens the three-dots popup anew for each item and returns a row view its adapter has just
     * built for that position.
     */
    static View menuItem(MainActivity activity, int position) {
        click(activity.threeDotsButton);
        return row((ListView) activity.threeDotsPopup.getContentView().findViewById(R.id.lvThreeDots), position);
    }

    @Test
    public void startShowsTabsAndFetchesCities() throws Exception {
        MainActivity activity = startMain();
        ViewGroup tabs = activity.tabLayout;
        assertEquals("Card", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Business", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals("News", ((TextView) tabs.getChildAt(2)).getText().toString());
        // City names keep reply order, as CityResponseListener appends them; its last step hides
        // mainProgress.
        assertEquals(Arrays.asList("Ahmedabad", "Surat", "Baroda", "Anand"), activity.cities);
        assertEquals(View.GONE, activity.mainProgress.getVisibility());
    }

    @Test
    public void startWithoutNetworkSendsNoRequest() throws Exception {
        // The current network is saved first so it can be restored once the offline start has been
        // checked.
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo network = manager.getActiveNetworkInfo();
        noNetwork();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Please check network connectivity", ShadowToast.getTextOfLatestToast());
        // An offline start shows a toast and leaves requestQueue null, yet the progress bar still
        // ends hidden.
        assertNull(activity.requestQueue);
        assertEquals(View.GONE, activity.mainProgress.getVisibility());

        // Once the network is back, searching works from this same activity.
        shadowOf(manager).setActiveNetworkInfo(network);
        search(activity, "Surat", "textile");
        assertEquals(1, activity.searchResultList.getAdapter().getCount());
    }

    @Test
    public void cityPopupListsCitiesOnFirstOpening() throws Exception {
        MainActivity activity = startMain();
        click(activity.cityButton);
        ListView list = (ListView) activity.cityPopup.getContentView().findViewById(R.id.lvCity);
        assertEquals(4, list.getAdapter().getCount());
        // Row 1 is the second city of the reply; picking it sets the selected city and clears the
        // popup reference.
        click(row(list, 1).findViewById(R.id.tvCityName));
        assertEquals("Surat", activity.getSelectedCity());
        assertNull(activity.cityPopup);
    }

    @Test
    public void searchDialogListsOwnerAndContactOfTheChosenCity() throws Exception {
        MainActivity activity = startMain();
        Dialog dialog = search(activity, "Ahmedabad", "printing");
        assertEquals(1, activity.searchResultList.getAdapter().getCount());
        View result = row(activity.searchResultList, 0);
        // Owner and contact share one line, two spaces apart, with the organization and
        // description on their own lines.
        assertEquals("Kiran Desai  (9800000103)", ((TextView) result.findViewById(R.id.tvSearchName)).getText().toString());
        assertEquals("Desai Printers", ((TextView) result.findViewById(R.id.tvSearchOrganizationName)).getText().toString());
        assertEquals("Offset printing, visiting cards and banners",
                ((TextView) result.findViewById(R.id.tvSearchDescription)).getText().toString());

        click(dialog.findViewById(R.id.llDialogClose));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void searchDialogWithoutWordOrMatch() throws Exception {
        MainActivity activity = startMain();
        click(activity.searchButton);
        // Searching before any word is typed gives a toast.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.llSearch));
        assertEquals("Please enter word to search.", ShadowToast.getTextOfLatestToast());

        // A reply with a non-blank Message shows it in noDataText and hides the list, as
        // SearchResponseListener does.
        search(activity, "Surat", "sweets");
        assertEquals("No business found.", activity.noDataText.getText().toString());
        assertEquals(View.VISIBLE, activity.noDataText.getVisibility());
        assertEquals(View.GONE, activity.searchResultList.getVisibility());
    }

    @Test
    public void callingAResultAsksForThePermissionFirst() throws Exception {
        MainActivity activity = startMain();
        search(activity, "Ahmedabad", "printing");
        // Without CALL_PHONE granted, clicking a result requests it with code 1001, which
        // Robolectric records as a started ACTION_REQUEST_PERMISSIONS activity.
        click(row(activity.searchResultList, 0));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1001, request.requestCode);
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());

        // Denial is fed back through onRequestPermissionsResult with the same code and gives a
        // toast.
        activity.onRequestPermissionsResult(1001, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Phone Call Permission is not granted.", ShadowToast.getTextOfLatestToast());

        // Once granted, the same click starts ACTION_CALL on a tel: URI of the row's contact
        // number.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(row(activity.searchResultList, 0));
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9800000103", call.getDataString());
    }

    @Test
    public void threeDotsMenu() throws Exception {
        MainActivity activity = startMain();
        // Rows in order: share, the store details page, the about dialog, then one that finishes
        // the activity; the share text ends with the app's id query.
        click(menuItem(activity, 0));
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.raldezo.cbaapp"));

        click(menuItem(activity, 1));
        assertEquals("market://details?id=com.raldezo.cbaapp", shadowOf(activity).getNextStartedActivity().getDataString());

        click(menuItem(activity, 2));
        assertEquals("Version 1.0", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvVersion)).getText().toString());

        click(menuItem(activity, 3));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutAndDisclaimerDialogs() throws Exception {
        MainActivity activity = startMain();
        click(menuItem(activity, 2));
        Dialog about = ShadowDialog.getLatestDialog();
        // rows and pages are index-aligned: each about-dialog row must open the URL of the string
        // at the same index.
        int[] rows = {R.id.llAboutTop, R.id.llManagement, R.id.llTechnical};
        int[] pages = {R.string.about_url, R.string.management_url, R.string.technical_url};
        for (int i = 0; i < rows.length; i++) {
            click(about.findViewById(rows[i]));
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals(activity.getString(pages[i]), page.getDataString());
        }
        // llClose dismisses the about dialog; the disclaimer dialog below uses the same id.
        click(about.findViewById(R.id.llClose));
        assertFalse(about.isShowing());

        click(activity.disclaimerButton);
        Dialog disclaimer = ShadowDialog.getLatestDialog();
        WebView page = (WebView) disclaimer.findViewById(R.id.wvDisclaimer);
        assertEquals(activity.getString(R.string.disclaimer_url), shadowOf(page).getLastLoadedUrl());
        click(disclaimer.findViewById(R.id.llClose));
        assertFalse(disclaimer.isShowing());
    }

    @Test
    public void failedRequestsReachTheirErrorListeners() throws Exception {
        int closedPort;
        // Binding port 0 lets the system choose a free port; closing the socket at once leaves
        // nothing listening there.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // With http.proxyPort on that closed port, requests through the proxy cannot connect and
        // each reaches its error listener.
        System.setProperty("http.proxyPort", String.valueOf(closedPort));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // CityErrorListener hides mainProgress, and the city popup still opens afterwards.
        await(() -> activity.mainProgress.getVisibility() == View.GONE);
        click(activity.cityButton);
        assertTrue(activity.cityPopup.isShowing());

        search(activity, "Surat", "sweets");
        // SearchErrorListener hides searchProgress but leaves noDataText gone, unlike a Message
        // reply.
        assertEquals(View.GONE, activity.noDataText.getVisibility());

        click(activity.tabLayout.getChildAt(1));
        // The Business tab's own pbSearch also ends hidden after its request fails.
        View progress = shown(FragmentsTest.frame(activity)).findViewById(R.id.pbSearch);
        await(() -> progress.getVisibility() == View.GONE);
    }
}
