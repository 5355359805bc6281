/*
 * Turns the numeric codes posted by the four filter options into a record type on the records
 * activity and triggers a fresh request for that type.
 */
package com.elvavan.cnmeach.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Overriding dispatchMessage instead of handleMessage means every message, whatever its code, runs
 * this method directly.
 */
class ConsumptionFilterHandler extends Handler {
    final MyConsumptionRecords records;

    ConsumptionFilterHandler(MyConsumptionRecords records) {
        this.records = records;
    }

    // Switches the record filter by message code and reloads the list
    @Override
    public void dispatchMessage(Message message) {
        // Paging is reset and the list scrolled to the top before the switch, so even an unknown
        // code clears the paging state.
        records.resetPaging();
        records.recordScroll.smoothScrollTo(0, 0);
        // Codes map 0 to all, 1 to consume, 2 to charge, 3 to award; the receiver later reads
        // recordType for its empty-hint text.
        switch (message.what) {
            case 0:
                records.recordType = "all";
                records.requestRecords();
                break;
            case 1:
                records.recordType = "consume";
                records.requestRecords();
                break;
            case 2:
                records.recordType = "charge";
                records.requestRecords();
                break;
            case 3:
                records.recordType = "award";
                records.requestRecords();
                break;
            // Any other code changes no type and sends no request.
            default:
                break;
        }
    }
}
