/*
 * Reports the result of sending flowers. It closes the shared selection popup, shows a failure or
 * success toast chosen by the result code, then redraws and reloads the tweet list.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.widget.Toast;

import com.elvavan.duimianduixiang.R;

class FlowerSendResultTask implements Runnable {
    final PlazaFragment owner;
    final int resultCode;

    FlowerSendResultTask(PlazaFragment owner, int resultCode) {
        this.owner = owner;

        this.resultCode = resultCode;
    }

    @Override
    public void run() {
        if (PlazaFragment.selectPopup != null) {
            PlazaFragment.selectPopup.dismiss();
            PlazaFragment.selectPopup.update();
        }

        // 822 and 405 are failure codes, 0 is success
        if (resultCode == 822 || resultCode == 405) {
            Toast.makeText(owner.activity, owner.activity.getString(R.string.string_plaza_send_flower_fail_content), Toast.LENGTH_SHORT).show();
        } else if (resultCode == 0) {
            Toast.makeText(owner.activity, owner.activity.getString(R.string.string_plaza_send_flower_success), Toast.LENGTH_SHORT).show();
        }

        // Every result code ends here with a redraw followed by an asynchronous reload, including
        // codes that showed no toast.
        owner.tweetAdapter.notifyDataSetChanged();
        owner.refreshTweetsAsync();
    }
}
