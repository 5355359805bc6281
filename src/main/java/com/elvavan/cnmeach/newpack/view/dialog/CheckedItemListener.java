/*
 * Item click handler for a multiple-choice list in CustomDialog. It mirrors the tapped row's
 * checked state into that row's CheckableItem and refreshes adapterHolder.
 */
package com.elvavan.cnmeach.newpack.view.dialog;

import android.view.View;
import android.widget.AdapterView;

class CheckedItemListener implements AdapterView.OnItemClickListener {
    final CustomDialog owner;

    CheckedItemListener(CustomDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // The list view updates its checked positions before it calls this listener, so pressed is
        // the row's new state, which is then reported to stateListener.
        boolean pressed = owner.listView.getCheckedItemPositions().get(position);
        CheckableItem item = (CheckableItem) owner.listView.getAdapter().getItem(position);
        if (item != null) {
            if (pressed) {
                item.checked = true;
            } else {
                item.checked = false;
            }
            owner.adapterHolder.notifyDataSetChanged();
        }
        if (owner.stateListener != null) {
            owner.stateListener.onStateChanged(position, pressed);
        }
    }
}
