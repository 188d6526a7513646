/*
 * An empty activity; the test expects the Manage Roles button to start it.
 */
package in.pelvenix.retailslip;

import androidx.appcompat.app.AppCompatActivity;

public class ManageRolesActivity extends AppCompatActivity {
}
