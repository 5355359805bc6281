/*
 * Caches the three views of one city row built by CityListAdapter, so getView skips repeated
 * lookups.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class CityListHolder {
    final CityListAdapter owner;
    LinearLayout sectionLayout;
    TextView titleText;
    TextView cityText;

    CityListHolder(CityListAdapter adapter) {
        owner = adapter;
    }
}
