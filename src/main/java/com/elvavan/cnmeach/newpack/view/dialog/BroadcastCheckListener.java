/*
 * Check-change listener that showGiftDialog registers on the gift broadcast check box; it keeps a
 * reference to its PackageDialog owner.
 */
package com.elvavan.cnmeach.newpack.view.dialog;

import android.widget.CompoundButton;

class BroadcastCheckListener implements
        CompoundButton.OnCheckedChangeListener {
    final PackageDialog owner;

    BroadcastCheckListener(PackageDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
    }
}
