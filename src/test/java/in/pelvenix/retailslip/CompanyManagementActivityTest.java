/*
 * Drives the company-management hub under Robolectric against the local MarketServer, which is
 * started once per class. Before each test builds the hub, the JVM proxy properties are set so the
 * app's HTTP goes through that server. Tests click buttons, then poll with await, which sleeps and
 * drains the main looper so Retrofit callbacks and toasts land. They then check the started
 * activity, the latest toast or dialog, or the last request the server logged.
 */
package in.pelvenix.retailslip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import market.MarketServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CompanyManagementActivityTest {
    /**
     * Must equal the body MarketServer sends with its refusal, since the refusal text itself is
     * shown as the toast.
     */
    private static final String REFUSAL = "Session token missing: sign in again";
    private static int serverPort;
    private CompanyManagementActivity hub;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port; the bound one is read back for the proxy
        // settings.
        serverPort = MarketServer.start(0).getAddress().getPort();
    }

    public static void useProxy(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /**
     * Polls up to 200 times at 50 ms, about ten seconds, idling the main looper after each sleep
     * so posted callbacks run; the final assert fails the test on timeout.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Before
    public void openHub() {
        useProxy(serverPort);
        // setup runs the lifecycle through resume and visible, so the buttons are attached and
        // clickable.
        hub = Robolectric.buildActivity(CompanyManagementActivity.class).setup().get();
    }

    private void storeToken() {
        // Uses the same preferences file and key that RetrofitHelper reads, so services built
        // after this carry the token abc.
        hub.getSharedPreferences("session", 0).edit().putString("token", "abc").commit();
    }

    private void awaitToast(String text) throws InterruptedException {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String lastRequest() {
        // Throws if no request has arrived yet; the list is thread-safe because the server thread
        // appends to it.
        return MarketServer.requests.get(MarketServer.requests.size() - 1);
    }

    private void click(int buttonId) {
        hub.findViewById(buttonId).performClick();
    }

    @Test
    public void navigationButtonsOpenTheirScreens() {
        // The arrays pair by index. Each click starts one activity, which getNextStartedActivity
        // consumes, so the loop checks the buttons in order.
        int[] buttons = {R.id.btnManageMarket, R.id.btnChart, R.id.btnHisab, R.id.btnKhabar, R.id.btnUserMangement, R.id.btnManageRoles};
        Class<?>[] screens = {ManageMarketActivity.class, ChartActivity.class, HisabActivity.class, KhabarActivity.class,
                UserManagementActivity.class, ManageRolesActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            assertEquals(screens[i].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void updateNoValanSlipReachesServerWithoutTokenOrShowsNetworkError() throws Exception {
        // The first click goes through the working proxy. The progress dialog shows at once and
        // closes after the response, and the server logs that no token header arrived.
        click(R.id.btnUpdateNoValanSlip);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        await(() -> !progress.isShowing());
        assertEquals("POST http://market.example/Slip/UpdateNoValanSlipList token=null", lastRequest());
        // Binding port 0 and closing the socket at once leaves a port with nothing listening, so
        // the second call fails to connect and takes the failure path.
        try (ServerSocket closed = new ServerSocket(0)) {
            useProxy(closed.getLocalPort());
        }
        click(R.id.btnUpdateNoValanSlip);
        awaitToast("Client side network error");
    }

    @Test
    public void addStandardMarketsConfirmsOnlyWithToken() throws Exception {
        // Without a stored token the server refuses and its body becomes the toast. With a token
        // stored, the hub shows a confirmation AlertDialog instead.
        click(R.id.btnAddStandardMarkets);
        awaitToast(REFUSAL);
        storeToken();
        click(R.id.btnAddStandardMarkets);
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Standard markets added. Configure the market timings.", message.getText().toString());
    }

    @Test
    public void clearOldGameDataSendsPickedDateOnlyWithToken() throws Exception {
        // Runs twice: first with no token, which draws the refusal, then with one. The second run
        // checks that the date reached the server as a query parameter and that the header carried
        // abc.
        confirmClearOldGameData();
        awaitToast(REFUSAL);
        storeToken();
        confirmClearOldGameData();
        awaitToast("Game data before 2026-03-09 cleared");
        assertEquals("POST http://market.example/Game/ClearGameDataBeforeDate?date=2026-03-09 token=abc", lastRequest());
    }

    private void confirmClearOldGameData() {
        click(R.id.btnClearOldGameData);
        // Idling runs the pending fragment transaction, so the dialog exists before it is looked
        // up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) hub.getSupportFragmentManager().findFragmentByTag("ClearGameDataBeforeDateFragment");
        // The picker is the only child of the dialog's custom-view frame. updateDate months start
        // at zero, so 2 means March, which gives 2026-03-09.
        AlertDialog alertDialog = (AlertDialog) dialog.getDialog();
        ((DatePicker) ((ViewGroup) alertDialog.findViewById(R.id.custom)).getChildAt(0)).updateDate(2026, 2, 9);
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
