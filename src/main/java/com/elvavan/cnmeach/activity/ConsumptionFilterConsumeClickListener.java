/*
 * Filter option for consume records: it posts code 1 to the activity's handler, which sets the
 * type and reloads, then closes the filter popup.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class ConsumptionFilterConsumeClickListener implements View.OnClickListener {
    final MyConsumptionRecords records;

    ConsumptionFilterConsumeClickListener(MyConsumptionRecords records) {
        this.records = records;
    }

    @Override
    public void onClick(View view) {
        records.timeoutHandler.sendEmptyMessage(1);
        // The popup may be null or already hidden, so it is dismissed only while showing.
        if (records.filterPopup != null && records.filterPopup.isShowing()) {
            records.filterPopup.dismiss();
        }

    }
}
