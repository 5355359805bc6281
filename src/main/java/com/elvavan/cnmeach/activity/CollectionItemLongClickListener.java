package com.elvavan.cnmeach.activity;

import android.view.View;
import android.widget.AdapterView;

class CollectionItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final CollectionActivity activity;

    CollectionItemLongClickListener(CollectionActivity d) {
        this.activity=d;
    }

    /**
     * Stores the long-pressed row in pendingCount before showing the delete dialog. Returning
     * true consumes the long click.
     */
    public boolean onItemLongClick(AdapterView adapterView, View view, int position, long id) {
        this.activity.pendingCount=position;

        this.activity.toDeleteDialog.show();
        return true;
    }
}
