/*
 * AboutTopListener that opens the URL in the management_url string resource instead of about_url.
 */
package app.ui;

import com.raldezo.cbaapp.MainActivity;
import com.raldezo.cbaapp.R;

public class ManagementListener extends AboutTopListener {
    public ManagementListener(MainActivity activity) {
        super(activity, R.string.management_url);
    }
}
