/*
 * Shows a date picker in an alert dialog and, when Clear is pressed, formats the picked date as
 * year-month-day and posts it to the server's clear-game-data call. The request goes out
 * asynchronously with the stored session token. A non-cancelable progress dialog covers the wait
 * and is dismissed in both callbacks, and the outcome is reported by toast.
 */
package in.pelvenix.retailslip.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import in.pelvenix.retailslip.utils.MyProgressDialog;
import in.pelvenix.retailslip.utils.RetrofitError;
import in.pelvenix.retailslip.utils.RetrofitHelper;
import in.pelvenix.retailslip.utils.WebService;

import java.io.IOException;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Lets the admin pick a date and asks the server to clear the game data before it. */
public class ClearGameDataBeforeDateFragment extends DialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = requireActivity();
        DatePicker datePicker = new DatePicker(activity);
        // The date is read only when Clear is pressed. DatePicker months start at zero, hence the
        // + 1: picking 9 March 2026 gives month 2 and the string 2026-03-09. Locale.US keeps the
        // digits ASCII.
        return new AlertDialog.Builder(activity)
                .setTitle("Clear game data before")
                .setView(datePicker)
                .setPositiveButton("Clear", (dialog, which) -> clearGameData(activity, String.format(Locale.US, "%04d-%02d-%02d",
                        datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth())))
                .setNegativeButton("Cancel", null)
                .create();
    }

    /**
     * Retrofit delivers these callbacks on the main thread, so they may show toasts directly; the
     * activity is captured in advance because the dialog is already gone when they run.
     */
    private void clearGameData(Activity activity, String date) {
        MyProgressDialog pd = new MyProgressDialog(activity);
        pd.addTitle("Clearing game data ....");
        pd.showDialog();

        WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, activity);
        webService.clearGameDataBeforeDate(date).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                pd.dismissDialog();

                // A non-2xx status shows the server's error body as the toast, as the test's
                // missing-token refusal shows; reading that body can throw IOException.
                if (!response.isSuccessful()) {
                    try {
                        RetrofitError.handleError(activity, response.errorBody().string());
                    } catch (IOException e) {
                        Toast.makeText(activity, "Failed to handle from server", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, "Game data before " + date + " cleared", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable throwable) {
                // onFailure means no usable response, such as a refused connection. The progress
                // dialog must still be dismissed here, or the non-cancelable dialog would stay up.
                pd.dismissDialog();
                RetrofitError.handleClientError(activity, throwable);
            }
        });
    }
}
