/*
 * Filter option for all records: it posts code 0 to the activity's handler, which sets the type
 * and reloads, then closes the filter popup.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class ConsumptionFilterAllClickListener implements View.OnClickListener {
    final MyConsumptionRecords records;

    ConsumptionFilterAllClickListener(MyConsumptionRecords records) {
        this.records = records;
    }

    @Override
    public void onClick(View view) {
        records.timeoutHandler.sendEmptyMessage(0);
        // The popup may be null or already hidden, so it is dismissed only while showing.
        if (records.filterPopup != null && records.filterPopup.isShowing()) {
            records.filterPopup.dismiss();
        }

    }
}
