/*
 * Filters the city list as the user types. Each change keeps only the items that contain the
 * trimmed text, one copy each, and puts them back into cityItems. Clearing the field reloads the
 * full list.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.text.Editable;
import android.text.TextWatcher;

class RankLocationSearchWatcher implements TextWatcher {
    final RankLocationActivity activity;

    RankLocationSearchWatcher(RankLocationActivity ranklocationactivity) {
        activity = ranklocationactivity;
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        if (charsequence.toString() != null
                && !"".equals(charsequence.toString())) {
            // Trimming comes after the emptiness check, so a query of only spaces becomes an empty
            // string, which every item contains; for [A, A, B] that yields [A, B].
            String s = charsequence.toString().trim();
            activity.searchResults.clear();
            for (int index = 0; index < activity.cityItems.size(); index++) {
                if (((String) activity.cityItems.get(index)).contains(s)
                        && !activity.searchResults
                                .contains(activity.cityItems.get(index)))
                {
                    activity.searchResults.add(activity.cityItems.get(index));
                }
            }
            // cityItems is replaced by the matches, so the next keystroke filters the already
            // narrowed list; the full list returns only through afterTextChanged.
            activity.cityItems.clear();
            activity.cityItems.addAll(activity.searchResults);
            activity.cityAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j,
            int index) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if ("".equals(editable.toString())) {
            activity.cityItems.clear();
            activity.searchResults.clear();
            activity.loadCityList();
        }
    }
}
