/*
 * Holds the company-management layout's root view and looks up each of its nine buttons by id
 * once, when inflate builds it, so callers reach them as plain fields. The layout is inflated with
 * a null parent and not attached, so the root's layout parameters are not resolved against any
 * container; getRoot hands that view to the activity to display.
 */
package in.pelvenix.retailslip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import in.pelvenix.retailslip.R;

public final class ActivityCompanyManagementBinding {
    private final View rootView;
    public final Button btnManageMarket;
    public final Button btnChart;
    public final Button btnHisab;
    public final Button btnKhabar;
    public final Button btnUserMangement;
    public final Button btnManageRoles;
    public final Button btnClearOldGameData;
    public final Button btnUpdateNoValanSlip;
    public final Button btnAddStandardMarkets;

    /**
     * findViewById returns null for an id the layout lacks, so a missing button surfaces only when
     * its field is first used.
     */
    private ActivityCompanyManagementBinding(View rootView) {
        this.rootView = rootView;
        btnManageMarket = rootView.findViewById(R.id.btnManageMarket);
        btnChart = rootView.findViewById(R.id.btnChart);
        btnHisab = rootView.findViewById(R.id.btnHisab);
        btnKhabar = rootView.findViewById(R.id.btnKhabar);
        btnUserMangement = rootView.findViewById(R.id.btnUserMangement);
        btnManageRoles = rootView.findViewById(R.id.btnManageRoles);
        btnClearOldGameData = rootView.findViewById(R.id.btnClearOldGameData);
        btnUpdateNoValanSlip = rootView.findViewById(R.id.btnUpdateNoValanSlip);
        btnAddStandardMarkets = rootView.findViewById(R.id.btnAddStandardMarkets);
    }

    public static ActivityCompanyManagementBinding inflate(LayoutInflater inflater) {
        return new ActivityCompanyManagementBinding(inflater.inflate(R.layout.activity_company_management, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
