package com.elvavan.cnmeach.newpack.view.dialog;

import android.view.View;
import android.widget.AdapterView;

class DismissItemClickListener implements AdapterView.OnItemClickListener {
    final CustomDialog owner;

    DismissItemClickListener(CustomDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (owner.indexSelectListener != null) {
            owner.indexSelectListener.onIndexSelected(position);
        }

        // Dismisses on every tap, after the callback, whether or not indexSelectListener is set.
        owner.dialog.dismiss();
    }
}
