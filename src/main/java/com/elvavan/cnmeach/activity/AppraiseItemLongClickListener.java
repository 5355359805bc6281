/*
 * Long-press handler for list items that opens the delete dialog for the pressed position, but
 * only when App.checkLogin() returns true.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.App;

class AppraiseItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final AppraiseInfo info;

    AppraiseItemLongClickListener(AppraiseInfo info) {
        this.info = info;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (App.checkLogin()) {
            info.showDeleteDialog(position);
        }
        // Returning false reports the long click as not consumed.
        return false;
    }
}
