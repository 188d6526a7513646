/*
 * An empty activity; the test expects the hub's Hisab button to start it.
 */
package in.pelvenix.retailslip;

import androidx.appcompat.app.AppCompatActivity;

public class HisabActivity extends AppCompatActivity {
}
