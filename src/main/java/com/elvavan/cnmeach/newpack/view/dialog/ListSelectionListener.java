package com.elvavan.cnmeach.newpack.view.dialog;

import android.view.View;
import android.widget.AdapterView;

class ListSelectionListener implements AdapterView.OnItemClickListener {
    final CustomDialog owner;

    ListSelectionListener(CustomDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {

        // Single choice: the tapped row is set checked, then the row at listIndex is cleared unless it is the tapped row.
        // listIndex must be a valid adapter position.
        CheckableItem item = (CheckableItem) owner.listView.getAdapter().getItem(position);
        if (item != null) {
            item.checked = true;
        }

        CheckableItem lastItem = (CheckableItem) owner.listView.getAdapter().getItem(owner.listIndex);
        if (lastItem != null && lastItem != item) {
            lastItem.checked = false;
        }
        owner.adapterHolder.notifyDataSetChanged();
        if (owner.cancelClickCallback != null) {
            owner.cancelClickCallback.onIndexChanged(position);
        }
        // Updated last, so the clearing step above still sees the previously chosen position.
        owner.listIndex = position;
    }
}
