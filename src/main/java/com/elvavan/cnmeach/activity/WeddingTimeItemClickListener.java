package com.elvavan.cnmeach.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.dalrira.TreeNode;

class WeddingTimeItemClickListener implements AdapterView.OnItemClickListener {

    final SelectWeddingTimeActivity activity;

    WeddingTimeItemClickListener(SelectWeddingTimeActivity selectWeddingTimeActivity) {
        this.activity = selectWeddingTimeActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // Clicks past the end of the loaded time list are ignored.
        if (activity.certificate != null && activity.certificate.getTimeList() != null
                && activity.certificate.getTimeList().size() > position) {
            TreeNode node = (TreeNode) activity.certificate.getTimeList().get(position);
            // Times that are already taken cannot be chosen
            if (activity.ids != null) {
                for (Integer existedDate : activity.ids) {
                    if (node.getId() == existedDate) {
                        return;
                    }
                }
            }

            // A slot is open when its limit is "all" or parses to the certificate level; a limit
            // that does not parse counts as 0.
            if (node.getLimit().equals("all")
                    || (NumberParser.parseIntOrDefault(node.getLimit(), 0) == activity.certificate.getLevel())) {
                // When expired, booked slots are refused; otherwise any slot within the limit is
                // taken.
                if (activity.expired) {
                    if (!node.isBooked()) {
                        activity.finishWithId(node.getId());
                    }
                } else {
                    activity.finishWithId(node.getId());
                }
            }
        }
    }
}
