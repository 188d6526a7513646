package in.pelvenix.retailslip.utils;

import android.app.ProgressDialog;
import android.content.Context;

/** A progress dialog that stays up until the call ends. */
public class MyProgressDialog extends ProgressDialog {
    public MyProgressDialog(Context context) {
        super(context);
        setCancelable(false);
    }

    public void addTitle(String title) {
        setTitle(title);
    }

    public void showDialog() {
        show();
    }

    public void dismissDialog() {
        dismiss();
    }
}
