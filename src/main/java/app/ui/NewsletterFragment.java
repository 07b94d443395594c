/*
 * Shows a newsletter web page inside this tab and uses the activity-wide progress bar to signal
 * loading. onCreateView inflates the layout, clears the WebView cache, starts the page load,
 * enables JavaScript, installs the client and then finds the progress bar in the host activity.
 * The client shows that bar when a page starts loading and hides it when a page finishes.
 */
package app.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.raldezo.cbaapp.MainActivity;
import com.raldezo.cbaapp.R;

public class NewsletterFragment extends Fragment {

    public View rootView;
    public WebView webView;
    public ProgressBar progressBar;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate( R.layout.tab_newsletter, container, false);
        webView = (WebView) rootView.findViewById(R.id.wv_newsletter);
        // Passing true also deletes the disk cache files, so the page is fetched fresh each time
        // this view is created.
        webView.clearCache(true);
        webView.loadUrl("http://www.businessdirectory.example/BusinessData/newsletter.html");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new NewsletterWebViewClient());
        MainActivity mainActivity = (MainActivity) getActivity();
        // The bar belongs to the activity's layout, not this fragment's, so it is looked up
        // through the activity; the cast above requires the host to be MainActivity.
        progressBar = (ProgressBar) mainActivity.findViewById(R.id.pbMain);
        return rootView;
    }



    /**
     * Each page load is paired with the shared bar: it is shown on start and hidden on finish.
     */
    public class NewsletterWebViewClient extends WebViewClient
    {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // GONE also removes the bar from layout, so it takes up no space.
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }
    }
}
