/*
 * Applies a send-flower result to KgeHomeActivity's current list. It closes the current flower
 * popup and toasts failure for codes 822 and 405. On code 0 it adds the returned flowers to the
 * currentKey item, refreshes the adapter, reloads from the list end and toasts success. Other
 * codes only close the popup.
 */
package com.elvavan.cnmeach.activity;

import android.widget.Toast;

import com.elvavan.cnmeach.newpack.model.Tweet;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.duimianduixiang.R;


// Helper to handle send flower result UI update
class SendFlowerResultRunnable implements Runnable {
    final KgeHomeActivity activity;
    final int resultCode;
    final Tweet response;

    SendFlowerResultRunnable(KgeHomeActivity activity, int resultCode, Tweet response) {
        this.activity = activity;
        this.resultCode = resultCode;
        this.response = response;
    }

    @Override
    public void run() {
        // The popup may be absent if none was opened; dismissing here closes it for every result
        // code.
        if (activity.currentFlowerPopup != null) {
            activity.currentFlowerPopup.dismiss();
            activity.currentFlowerPopup.update();
        }

        if (resultCode == 822 || resultCode == 405) {
            Toast.makeText(activity, activity.getString(R.string.string_plaza_send_flower_fail_content), Toast.LENGTH_SHORT).show();
        } else if (resultCode == 0) {
            if (activity.currentList != null && activity.currentList.size() > 0) {
                int index = activity.currentList.indexOf(activity.currentKey);
                // Flowers arrive as a string, and unparsable text adds 0; for example, a count of
                // 5 with "3" becomes 8.
                activity.currentList.get(index).setFlowerCount(activity.currentList.get(index).getFlowerCount() + NumberParser.parseIntOrDefault(response.getFlowers(), 0));
                activity.currentAdapter.notifyDataSetChanged();
            }
            activity.currentStart = activity.currentList.size();
            // Reloads 30 items from currentStart (the list size) after the count change.
            activity.requestCurrentPage(activity.jid, activity.currentStart, 30);
            Toast.makeText(activity, activity.getString(R.string.string_plaza_send_flower_success), Toast.LENGTH_SHORT).show();
        }
    }
}
