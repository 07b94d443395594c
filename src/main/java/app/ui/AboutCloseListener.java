/*
 * Click handler that dismisses the dialog it was built with; DisclaimerCloseListener inherits this
 * behavior unchanged.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.raldezo.cbaapp.MainActivity;

public class AboutCloseListener implements View.OnClickListener {
    public final Dialog dialog;

    public AboutCloseListener(MainActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
