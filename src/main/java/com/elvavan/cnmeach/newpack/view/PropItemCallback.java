/*
 * Receives the WalletInfo bound to the prop slot the user tapped.
 */
package com.elvavan.cnmeach.newpack.view;

import net.dalrira.WalletInfo;

public interface PropItemCallback {
    void onItemClick(WalletInfo prop);
}
