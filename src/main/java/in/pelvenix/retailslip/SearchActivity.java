/*
 * An empty activity with no layout or behaviour of its own.
 */
package in.pelvenix.retailslip;

import androidx.appcompat.app.AppCompatActivity;

public class SearchActivity extends AppCompatActivity {
}
