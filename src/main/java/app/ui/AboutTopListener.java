package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.raldezo.cbaapp.MainActivity;
import com.raldezo.cbaapp.R;

/**
 * Opens a page of the directory's own site in the browser: the about us page, or another one for the subclasses.
 */
public class AboutTopListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int urlId;

    public AboutTopListener(MainActivity activity) {
        this(activity, R.string.about_url);
    }

    protected AboutTopListener(MainActivity activity, int urlId) {
        this.activity = activity;
        this.urlId = urlId;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(urlId))));
    }
}
