/*
 * Applies a send-flower result to the history tab on the UI thread. It first closes any open
 * flower popup. Codes 822 or 405 show a failure toast. Code 0 adds the tweet's flowers to the
 * matching history entry, requests the next history page and shows a success toast.
 */
package com.elvavan.cnmeach.activity;

import android.widget.Toast;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.model.Tweet;
import com.elvavan.duimianduixiang.R;

class CurrentResultRunnable implements Runnable {
    final KgeHomeActivity activity;
    final int code;
    final Tweet tweet;

    CurrentResultRunnable(KgeHomeActivity activity, int code, Tweet tweet) {
        this.activity = activity;
        this.code = code;
        this.tweet = tweet;
    }

    @Override
    public void run() {
        if (activity.historyFlowerPopup != null) {
            activity.historyFlowerPopup.dismiss();
            activity.historyFlowerPopup.update();
        }

        // Codes other than 822, 405 and 0 do nothing beyond closing the popup.
        if (code == 822 || code == 405) {

            Toast.makeText(
                    activity,
                    activity.getString(R.string.string_plaza_send_flower_fail_content),
                    Toast.LENGTH_SHORT).show();

        } else if (code == 0) {

            if (activity.historyList != null
                    && activity.historyList.size() > 0) {

                // The entry is found by equality with historyKey. A stored count of 5 plus flowers
                // "3" gives 8, and 0 is the fallback passed for a value that cannot be parsed.
                int index = activity.historyList
                        .indexOf(activity.historyKey);
                activity.historyList.get(index).setFlowerCount(
                        activity.historyList.get(index).getFlowerCount()
                                + NumberParser.parseIntOrDefault(tweet.getFlowers(), 0));
                activity.historyAdapter.notifyDataSetChanged();
            }

            // The next page starts at the current list size, so a list of 30 requests items 30
            // onward.
            activity.historyStart = activity.historyList.size();
            activity.requestHistoryPage(activity.jid, activity.historyStart,
                    30);

            Toast.makeText(activity,
                    activity.getString(R.string.string_plaza_send_flower_success),
                    Toast.LENGTH_SHORT).show();

        }

    }

}
