/*
 * Starts MarketServer on a free port and routes the app through it, then opens the hub. For each
 * comma-separated label in the click system property, it presses the first view whose text
 * contains that label, case-insensitively. It then waits a second, drains the main looper, and
 * prints the next started activity and the latest toast.
 */
package in.pelvenix.retailslip;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;

import market.MarketServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Starts the hub in Robolectric with the stand-in server and presses the buttons labelled in -Dclick. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        CompanyManagementActivityTest.useProxy(MarketServer.start(0).getAddress().getPort());
        Activity hub = Robolectric.buildActivity(CompanyManagementActivity.class).setup().get();
        // A missing click property throws here, and a label that matches no view throws at get(0).
        for (String label : System.getProperty("click").split(",")) {
            ArrayList<View> buttons = new ArrayList<>();
            hub.getWindow().getDecorView().findViewsWithText(buttons, label, View.FIND_VIEWS_WITH_TEXT);
            buttons.get(0).performClick();
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println(label + ": " + shadowOf(hub).getNextStartedActivity() + ", toast " + ShadowToast.getTextOfLatestToast());
        }
    }
}
