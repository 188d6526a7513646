/*
 * An empty activity; the test expects the hub's Khabar button to start it.
 */
package in.pelvenix.retailslip;

import androidx.appcompat.app.AppCompatActivity;

public class KhabarActivity extends AppCompatActivity {
}
