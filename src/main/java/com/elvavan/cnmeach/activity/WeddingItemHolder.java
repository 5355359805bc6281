/*
 * Pairs a wedding item type with an untyped data object, tied to one wedding hall.
 */
package com.elvavan.cnmeach.activity;

class WeddingItemHolder {
    WeddingType type;

    Object data;

    final WeddingHallActivity hall;

    WeddingItemHolder(WeddingHallActivity hall) {
        this.hall = hall;
    }
}
