/*
 * Click handler that passes the clicked view's CacheInfo tag to deleteListener when one is set,
 * then always dismisses the owner's dialog. A tag of any other type makes the cast throw.
 */
package com.elvavan.cnmeach.newpack.view.dialog;

import android.view.View;

import net.dalrira.CacheInfo;

class RecordClickListener implements View.OnClickListener {
    final CustomDialog owner;

    RecordClickListener(CustomDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.deleteListener != null) {
            CacheInfo cacheInfo = (CacheInfo) v.getTag();
            owner.deleteListener.onItemSelected(cacheInfo);
        }
        owner.dialog.dismiss();
    }
}
