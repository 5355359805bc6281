/*
 * Caches the single text view of one SelectDialogAdapter row.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.widget.TextView;

class SelectDialogHolder {
    final SelectDialogAdapter owner;
    public TextView itemText;

    SelectDialogHolder(SelectDialogAdapter adapter) {
        owner = adapter;
    }
}
