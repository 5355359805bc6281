/*
 * Click handler that passes the clicked view's SerializableMarker tag to dialogAction when one is
 * set, then dismisses the owner's dialog in every case; a tag of another type makes the cast
 * throw.
 */
package com.elvavan.cnmeach.newpack.view.dialog;

import android.view.View;

import net.dalrira.SerializableMarker;

class TagClickListener implements View.OnClickListener {
    final CustomDialog owner;

    TagClickListener(CustomDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.dialogAction != null) {
            SerializableMarker marker = (SerializableMarker) v.getTag();
            owner.dialogAction.onPojoSelected(marker);
        }
        owner.dialog.dismiss();
    }
}
