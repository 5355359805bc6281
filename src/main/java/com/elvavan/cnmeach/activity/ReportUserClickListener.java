/*
 * Click handler for the report-user screen that opens the activity's report type dialog on every
 * click.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class ReportUserClickListener implements View.OnClickListener {
    final ReportUserActivity activity;

    ReportUserClickListener(ReportUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showReportTypeDialog();
    }
}
