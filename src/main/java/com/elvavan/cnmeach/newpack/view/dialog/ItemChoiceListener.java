package com.elvavan.cnmeach.newpack.view.dialog;

import android.view.View;
import android.widget.AdapterView;

class ItemChoiceListener implements AdapterView.OnItemClickListener {
    final CustomDialog owner;

    ItemChoiceListener(CustomDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {

        // The dialog closes only when itemListener is set. Without one, a tap leaves it open.
        if (owner.itemListener != null) {
            owner.itemListener.onItemClick(position);
            owner.dismiss();
        }
    }
}
