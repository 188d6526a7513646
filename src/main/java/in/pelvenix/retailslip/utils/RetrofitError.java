package in.pelvenix.retailslip.utils;

import android.content.Context;
import android.widget.Toast;

public class RetrofitError {
    /** Shows the error text that the server sent. */
    public static void handleError(Context context, String errorBody) {
        Toast.makeText(context, errorBody, Toast.LENGTH_LONG).show();
    }

    /** Shows a network or conversion failure with its message. */
    public static void handleClientError(Context context, Throwable throwable) {
        Toast.makeText(context, "Client side error: " + throwable.getMessage(), Toast.LENGTH_LONG).show();
    }
}
