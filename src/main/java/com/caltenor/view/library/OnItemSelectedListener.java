package com.caltenor.view.library;

/**
 * Told the position of the item picked in a MyLeftGallery.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int position);
}
