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

        if (owner.itemClickListener != null) {
            owner.itemClickListener.onItemClick(position);
        }

        // Dismisses on every tap, after the callback, whether or not itemClickListener is set.
        owner.dialog.dismiss();
    }
}
