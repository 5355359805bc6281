/*
 * Toggles guest selection on the invitation list. A tap flips the row's checkbox and copies that
 * state onto the item. It then keeps the activity's selected count and list in step, stores the
 * item back in the adapter's map and refreshes the title.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.newpack.adapter.AudioSelectHolder;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import net.dalrira.UserInfo2;

class InvitationItemClickListener implements AdapterView.OnItemClickListener {

    final SendInvitationActivity activity;

    InvitationItemClickListener(SendInvitationActivity sendInvitationActivity) {
        this.activity = sendInvitationActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AudioSelectHolder holder = (AudioSelectHolder) view.getTag();
        // The row's tag is cast to AudioSelectHolder, so each row must carry one, and the position
        // must index the adapter's item list.
        UserInfo2 item = activity.inviteAdapter.getItems().get(position);
        // The other newlywed cannot be invited
        if (item.getJid().equals(activity.otherJid)) {
            ToastUtil.getInstance().showCenterToast(
                    activity.getString(R.string.string_send_invication_wedding_new_person_notice));
        } else {
            holder.checkBox.isChecked();
            holder.checkBox.toggle();
            boolean toggled = holder.checkBox.isChecked();

            item.setSelected(toggled);

            if (toggled) {
                activity.selectedCount++;
                activity.selectedList.add(item);
                // The selection index follows tap order: with two items already picked, the next
                // one raises the count to 3 and gets index 3.
                item.setSelectedIndex(activity.selectedCount);
                String s = activity.selectedCount + "/" + activity.maxCount;
                holder.position = activity.selectedCount;
            } else {
                activity.selectedCount--;
                activity.selectedList.remove(item);
                // Index 0 and blank number text mark an unselected row.
                item.setSelectedIndex(0);
                holder.selectedView.setText("");
                holder.position = 0;
            }
            activity.inviteAdapter.getItemMap().put(position, item);
            activity.updateTitle();
        }
    }
}
