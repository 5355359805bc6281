/*
 * Filter option for charge records: it posts code 2 to the activity's handler, which sets the type
 * and reloads, then closes the filter popup.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class ConsumptionFilterChargeClickListener implements View.OnClickListener {
    final MyConsumptionRecords records;

    ConsumptionFilterChargeClickListener(MyConsumptionRecords records) {
        this.records = records;
    }

    @Override
    public void onClick(View view) {
        records.timeoutHandler.sendEmptyMessage(2);
        // The popup may be null or already hidden, so it is dismissed only while showing.
        if (records.filterPopup != null && records.filterPopup.isShowing()) {
            records.filterPopup.dismiss();
        }

    }
}
