/*
 * Callback that is given an item index first and then the clicked view.
 */
package com.elvavan.cnmeach.view;

import android.view.View;

public interface ItemClickCallback {

    public void onItemClick( int index, View view );
}
