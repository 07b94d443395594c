/*
 * AboutTopListener that opens the URL held in the technical_url string resource.
 */
package app.ui;

import com.raldezo.cbaapp.MainActivity;
import com.raldezo.cbaapp.R;

public class TechnicalListener extends AboutTopListener {
    public TechnicalListener(MainActivity activity) {
        super(activity, R.string.technical_url);
    }
}
