/*
 * Reload button handler that sets noMoreRecords before requesting again, which makes the records
 * receiver keep the rows already shown.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class ConsumptionReloadClickListener implements View.OnClickListener {
    final MyConsumptionRecords records;

    ConsumptionReloadClickListener(MyConsumptionRecords records) {
        this.records = records;
    }

    @Override
    public void onClick(View view) {
        records.noMoreRecords = true;
        records.requestRecords();
    }
}
