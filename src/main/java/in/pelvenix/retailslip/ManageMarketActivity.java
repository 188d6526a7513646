/*
 * An empty activity; the test expects the Manage Market button to start it.
 */
package in.pelvenix.retailslip;

import androidx.appcompat.app.AppCompatActivity;

public class ManageMarketActivity extends AppCompatActivity {
}
