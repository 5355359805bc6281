/*
 * Single-choice item click handler for a time label list. It unchecks the row at checkedIndex,
 * checks the tapped row, refreshes checkAdapter, and reports the position to cancelClickCallback.
 * It then writes the chosen row's text into textView and stores the position in listIndex.
 */
package com.elvavan.cnmeach.newpack.view.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elvavan.duimianduixiang.R;

class TimeLabelSelectListener implements AdapterView.OnItemClickListener {
    final CustomDialog owner;
    final TextView textView;

    TimeLabelSelectListener(CustomDialog owner, TextView textView) {
        this.owner = owner;
        this.textView = textView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {

        // The old row is cleared before the new one is set, so tapping the row that is already
        // checked leaves it checked.
        CheckableItem item = (CheckableItem) owner.listView.getAdapter().getItem(owner.checkedIndex);
        if (item != null) {
            item.checked = false;
        }

        item = (CheckableItem) owner.listView.getAdapter().getItem(position);
        if (item != null) {
            item.checked = true;
        }
        owner.checkAdapter.notifyDataSetChanged();
        if (owner.cancelClickCallback != null) {
            owner.cancelClickCallback.onIndexChanged(position);
        }

        // item now refers to the tapped row. The adapter must return a non-null CheckableItem for
        // position, since item.text is read here without a null check.
        textView.setText(owner.activity
                .getString(R.string.TxtShowTimeLabel,
                        item.text));

        owner.listIndex = position;
    }
}
