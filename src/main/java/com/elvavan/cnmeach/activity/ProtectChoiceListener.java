/*
 * Maps a choice index to an upgrade call for the activity's jid. Index 0 passes 3, index 1 passes
 * 2, and any other index does nothing.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.IndexListener;

class ProtectChoiceListener  implements IndexListener{

    final ProtectInfoActivity activity;

    ProtectChoiceListener(ProtectInfoActivity activity){
        this.activity =activity;
    }

    @Override
    public void onIndexChanged(int index) {
        switch (index) {
            case 0:
                this.activity.openUpgradeProtect(3, this.activity.jid);
                break;
            case 1:
                this.activity.openUpgradeProtect(2, this.activity.jid);
                break;
            default:
                break;
        }
    }
};
