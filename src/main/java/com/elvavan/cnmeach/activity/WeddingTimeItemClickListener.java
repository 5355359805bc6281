/*
 * Handles a tap on a wedding time slot. The slot comes from the certificate's comments list and is
 * rejected if its type is among the taken ids. Otherwise it is returned through finishWithId when
 * its content is "all" or equals the certificate total.
 */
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
        // Out-of-range positions and a missing certificate or comments list are ignored.
        if (activity.certificate != null && activity.certificate.getComments() != null
                && activity.certificate.getComments().size() > position) {
            TreeNode node = (TreeNode) activity.certificate.getComments().get(position);
            // Times that are already taken cannot be chosen
            if (activity.ids != null) {
                for (Integer existedDate : activity.ids) {
                    if (node.getType() == existedDate) {
                        return;
                    }
                }
            }

            // With a total of 3, for example, content "3" or "all" is accepted and "2" is ignored;
            // unparsable content becomes 0.
            if (node.getContent().equals("all")
                    || (NumberParser.parseIntOrDefault(node.getContent(), 0) == activity.certificate.getTotal())) {
                // When expired, a slot that is already selected cannot be picked again.
                if (activity.expired) {
                    if (!node.isSelected()) {
                        activity.finishWithId(node.getType());
                    }
                } else {
                    activity.finishWithId(node.getType());
                }
            }
        }
    }
}
