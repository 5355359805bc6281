/*
 * Callback that is given the view first and then its position, the reverse of ItemClickCallback's
 * order.
 */
package com.elvavan.cnmeach.view;

import android.view.View;

public interface ItemSelectCallback {

    public void onItemSelected( View view, int position );
}
