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

        // The dialog closes only when indexListener is set. Without one, a tap leaves it open.
        if (owner.indexListener != null) {
            owner.indexListener.onIndexChanged(position);
            owner.dismiss();
        }
    }
}
