/*
 * Same dismiss-on-click behavior as AboutCloseListener, under a name for the disclaimer dialog.
 */
package app.ui;

import android.app.Dialog;

import com.raldezo.cbaapp.MainActivity;

public class DisclaimerCloseListener extends AboutCloseListener {
    public DisclaimerCloseListener(MainActivity activity, Dialog dialog) {
        super(activity, dialog);
    }
}
