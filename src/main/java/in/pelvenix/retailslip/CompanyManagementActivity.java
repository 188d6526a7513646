/*
 * Admin screen whose buttons either open other screens or fire one-off server requests. onCreate
 * inflates the view binding and onPostCreate attaches the click listeners, so every listener can
 * assume the binding exists. Two buttons start asynchronous Retrofit calls: one through a Retrofit
 * client it builds on the spot against BuildConfig.BASE_URL, the other through the service from
 * RetrofitHelper.createServiceWithSessionToken. Each call shows a progress dialog that both of its
 * callbacks dismiss. Seven other buttons share one listener that picks the target screen from the
 * button's label text.
 */
package in.pelvenix.retailslip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import in.pelvenix.retailslip.databinding.ActivityCompanyManagementBinding;
import in.pelvenix.retailslip.fragments.ClearGameDataBeforeDateFragment;
import in.pelvenix.retailslip.utils.MyProgressDialog;
import in.pelvenix.retailslip.utils.RetrofitError;
import in.pelvenix.retailslip.utils.RetrofitHelper;
import in.pelvenix.retailslip.utils.WebService;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CompanyManagementActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate and read by all the listeners; nothing here resets it, so it must be
     * set before onPostCreate wires the buttons.
     */
    private ActivityCompanyManagementBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCompanyManagementBinding.inflate(getLayoutInflater());
        // The binding's root becomes the content view, so the button fields and the displayed
        // views are the same objects.
        setContentView(binding.getRoot());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate always runs after onCreate, so the binding is non-null when the listeners
        // are attached.
        binding.btnUpdateNoValanSlip.setOnClickListener(oclUpdateNoValanSlip);
        binding.btnAddStandardMarkets.setOnClickListener(oclAddStandardMarkets);
        // The two network buttons keep their own listeners; setButtonOcl gives the navigation
        // buttons the shared label-based listener.
        setButtonOcl();
    }

    /**
     * Sends updateNoValanSlipList and gives no feedback on success, only on error; the progress
     * title reuses the "Checking Valan Balance" text.
     */
    private final View.OnClickListener oclUpdateNoValanSlip = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MyProgressDialog pd = new MyProgressDialog(CompanyManagementActivity.this);
            pd.addTitle("Checking Valan Balance ....");
            pd.showDialog();

            // Dedicated client without session token and with a 10 minute read timeout
            Retrofit retrofit = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(BuildConfig.BASE_URL)
                    .client(new OkHttpClient.Builder().connectTimeout(3, TimeUnit.SECONDS).readTimeout(10 * 60, TimeUnit.SECONDS).build())
                    .build();
            // The Retrofit instance and OkHttpClient are built anew on every click, so the 600
            // second (10 × 60) read timeout applies only to this request.
            WebService webService = retrofit.create(WebService.class);

            Call<Void> call = webService.updateNoValanSlipList();
            // enqueue returns at once; Retrofit on Android delivers the callbacks on the main
            // thread, which is why they can dismiss dialogs and show toasts directly.
            call.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    // Dismissed before any branching so the dialog closes on every response,
                    // successful or not.
                    pd.dismissDialog();

                    if (!response.isSuccessful()) {
                        try {
                            // A non-2xx reply has its error body read as text and passed to
                            // RetrofitError.handleError; reading the body can throw IOException,
                            // which falls back to a toast.
                            RetrofitError.handleError(CompanyManagementActivity.this, response.errorBody().string());
                        } catch (IOException e) {
                            Toast.makeText(CompanyManagementActivity.this, "Failed to handle from server", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // nothing to do on Success
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable throwable) {
                    // Reached when no HTTP response arrives, such as a timeout or lost connection;
                    // this listener shows a fixed toast instead of passing the throwable on.
                    pd.dismissDialog();

                    Toast.makeText(CompanyManagementActivity.this, "Client side network error", Toast.LENGTH_SHORT).show();
                }
            });
        }
    };

    /**
     * Public, and only adds listeners, so calling it again just reassigns the same shared listener
     * to the same seven buttons.
     */
    public void setButtonOcl() {
        binding.btnChart.setOnClickListener(oclActivityButtons);
        binding.btnManageMarket.setOnClickListener(oclActivityButtons);
        binding.btnHisab.setOnClickListener(oclActivityButtons);
        binding.btnKhabar.setOnClickListener(oclActivityButtons);
        binding.btnUserMangement.setOnClickListener(oclActivityButtons);
        binding.btnManageRoles.setOnClickListener(oclActivityButtons);
        binding.btnClearOldGameData.setOnClickListener(oclActivityButtons);
    }

    private final View.OnClickListener oclActivityButtons = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The cast assumes every view given this listener is a Button; another view type would
            // throw ClassCastException.
            Button btn = (Button) v;
            // Matching is on upper-cased label text, so "Manage Market" and "MANAGE MARKET" both
            // match; a label with other wording or spacing matches no case and, with no default,
            // the click does nothing.
            switch (btn.getText().toString().toUpperCase()) {
                case "MANAGE MARKET":
                    // intent is declared in the first case and stays in scope for the later case
                    // labels, each of which assigns it before use.
                    Intent intent = new Intent(CompanyManagementActivity.this, ManageMarketActivity.class);
                    CompanyManagementActivity.this.startActivity(intent);
                    break;

                case "NEW GAME":
                    intent = new Intent(CompanyManagementActivity.this, NewGameActivity.class);
                    CompanyManagementActivity.this.startActivity(intent);
                    break;

                case "KHABAR":
                    intent = new Intent(CompanyManagementActivity.this, KhabarActivity.class);
                    CompanyManagementActivity.this.startActivity(intent);
                    break;

                case "VALAN":
                    intent = new Intent(CompanyManagementActivity.this, ValanActivity.class);
                    CompanyManagementActivity.this.startActivity(intent);
                    break;

                case "DELETE GAME":
                    intent = new Intent(CompanyManagementActivity.this, DeleteGameActivity.class);
                    CompanyManagementActivity.this.startActivity(intent);
                    break;

                case "SEARCH":
                    intent = new Intent(CompanyManagementActivity.this, SearchActivity.class);
                    CompanyManagementActivity.this.startActivity(intent);
                    break;

                case "MANAGE ROLES":
                    intent = new Intent(CompanyManagementActivity.this, ManageRolesActivity.class);
                    CompanyManagementActivity.this.startActivity(intent);
                    break;

                case "PRINTER MANAGEMENT":
                    intent = new Intent(CompanyManagementActivity.this, PrinterManagementActivity.class);
                    CompanyManagementActivity.this.startActivity(intent);
                    break;

                case "HISAB":
                    intent = new Intent(CompanyManagementActivity.this, HisabActivity.class);
                    CompanyManagementActivity.this.startActivity(intent);
                    break;

                case "CHART":
                    intent = new Intent(CompanyManagementActivity.this, ChartActivity.class);
                    CompanyManagementActivity.this.startActivity(intent);
                    break;

                case "MANAGE USER":
                    intent = new Intent(CompanyManagementActivity.this, UserManagementActivity.class);
                    CompanyManagementActivity.this.startActivity(intent);
                    break;

                case "COMPANY MANAGEMENT":
                    // Starts a new copy of this same activity on top of the current one rather
                    // than reusing it.
                    intent = new Intent(CompanyManagementActivity.this, CompanyManagementActivity.class);
                    CompanyManagementActivity.this.startActivity(intent);
                    break;

                case "CLEAR OLD GAME DATA":
                    // Opened as a cancelable dialog fragment under a fixed tag instead of a new
                    // activity, so it sits over this screen.
                    ClearGameDataBeforeDateFragment frag = new ClearGameDataBeforeDateFragment();
                    frag.setCancelable(true);
                    frag.show(CompanyManagementActivity.this.getSupportFragmentManager(), "ClearGameDataBeforeDateFragment");
                    break;
            }
        }
    };

    /**
     * Uses the session-token service from RetrofitHelper and reports success in an alert dialog,
     * unlike the update listener, which stays silent on success.
     */
    private final View.OnClickListener oclAddStandardMarkets = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MyProgressDialog pd = new MyProgressDialog(CompanyManagementActivity.this);
            pd.addTitle("Checking Valan Balance ....");
            pd.showDialog();

            WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, CompanyManagementActivity.this);

            Call<Void> call = webService.Market_AddStandardMarkets();
            call.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    // As in the other listener, dismissing first keeps the progress dialog from
                    // staying open after any response.
                    pd.dismissDialog();

                    if (!response.isSuccessful()) {
                        try {
                            RetrofitError.handleError(CompanyManagementActivity.this, response.errorBody().string());
                        } catch (IOException e) {
                            Toast.makeText(CompanyManagementActivity.this, "Failed to handle from server", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // The alert is only shown for a 2xx reply, and cancelable lets the user
                        // close it with back or an outside tap.
                        AlertDialog.Builder builder = new AlertDialog.Builder(CompanyManagementActivity.this);
                        builder.setTitle("OK");
                        builder.setMessage("Standard markets added. Configure the market timings.");
                        builder.setCancelable(true);
                        AlertDialog ad = builder.create();
                        ad.show();
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable throwable) {
                    pd.dismissDialog();

                    // Transport failures go to RetrofitError.handleClientError with the throwable,
                    // so its handling decides what the user sees.
                    RetrofitError.handleClientError(CompanyManagementActivity.this, throwable);
                }
            });
        }
    };
}
