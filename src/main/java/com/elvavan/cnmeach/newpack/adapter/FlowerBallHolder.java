/*
 * Holds the title and subtitle views of one row built by FlowerBallTrendAdapter.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.widget.TextView;

class FlowerBallHolder {
    final FlowerBallTrendAdapter owner;
    public TextView titleText;
    public TextView subtitleText;

    FlowerBallHolder(FlowerBallTrendAdapter adapter) {
        owner = adapter;
    }
}
