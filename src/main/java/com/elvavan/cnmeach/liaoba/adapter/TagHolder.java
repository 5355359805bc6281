/*
 * Caches one TagAdapter row's tag text and selection icon.
 */
package com.elvavan.cnmeach.liaoba.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class TagHolder {
    public TextView tagText;
    public ImageView selectedIcon;
    final TagAdapter owner;

    TagHolder(TagAdapter tagAdapter) {
        owner = tagAdapter;
    }
}
