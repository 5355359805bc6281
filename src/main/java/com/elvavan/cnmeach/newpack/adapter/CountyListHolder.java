/*
 * Caches the header, title, name and code views of one row built by CountyListAdapter.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class CountyListHolder {
    final CountyListAdapter owner;
    LinearLayout sectionLayout;
    TextView titleText;
    TextView cityText;
    TextView codeText;

    CountyListHolder(CountyListAdapter adapter) {
        owner = adapter;
    }
}
