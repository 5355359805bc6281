package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Country / region list: the tapped entry (e.g. "China+86") goes back to the caller under
 * "country" with result code 20, and the picker closes.
 */
class CountryItemClickListener implements AdapterView.OnItemClickListener {
    final SelectCountryAndNumActivity activity;

    CountryItemClickListener(SelectCountryAndNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (item == null && position >= 0 && position < activity.countryList.size()) {
            item = activity.countryList.get(position);
        }
        if (item == null) {
            return;
        }
        Intent data = new Intent();
        data.putExtra("country", item.toString());
        activity.setResult(20, data);
        activity.finish();
    }
}
