/*
 * An empty activity with no layout or behaviour of its own.
 */
package in.pelvenix.retailslip;

import androidx.appcompat.app.AppCompatActivity;

public class NewGameActivity extends AppCompatActivity {
}
