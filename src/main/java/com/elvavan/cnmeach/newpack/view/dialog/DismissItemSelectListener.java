package com.elvavan.cnmeach.newpack.view.dialog;

import android.view.View;
import android.widget.AdapterView;

class DismissItemSelectListener implements AdapterView.OnItemClickListener {
    final CustomDialog owner;

    DismissItemSelectListener(CustomDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (owner.indexChangeListener != null) {
            owner.indexChangeListener.onIndexChanged(position);
        }

        // Dismisses on every tap, after the callback, whether or not indexChangeListener is set.
        owner.dialog.dismiss();
    }
}
