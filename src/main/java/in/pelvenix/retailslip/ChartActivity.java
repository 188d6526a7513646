/*
 * An empty activity with no layout or behaviour of its own.
 */
package in.pelvenix.retailslip;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The test expects the hub's Chart button to start this activity.
 */
public class ChartActivity extends AppCompatActivity {
}
