/*
 * Updates the picker's search state after each edit; only afterTextChanged does work. A non-blank
 * keyword adds a clear icon and turns on showResultsList. A blank one resets paging and both
 * search lists and returns to view 1.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.elvavan.duimianduixiang.R;

class PlazaVoiceSelectSearchWatcher implements TextWatcher {
    final PlazaVoiceSelectUserAcitivty activity;

    PlazaVoiceSelectSearchWatcher(PlazaVoiceSelectUserAcitivty activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.pageTwoProgressLayout.setVisibility(View.GONE);
        // The keyword is trimmed, so text made only of spaces counts as empty.
        activity.searchKeyword = activity.searchEditText.getText().toString()
                .trim();
        if (activity.searchKeyword.length() > 0) {
            Drawable clear = activity.getResources().getDrawable(
                    R.drawable.ssetting_search_delete);
            // setCompoundDrawables needs explicit bounds; using the drawable's minimum size draws
            // it at its natural size.
            clear.setBounds(0, 0, clear.getMinimumWidth(),
                    clear.getMinimumHeight());
            activity.searchEditText.setCompoundDrawables(null, null, clear,
                    null);
            activity.showResultsList = true;
        } else {
            // Paging restarts at indices 0 through 19, a window of twenty entries.
            activity.startIndex = 0;
            activity.endIndex = 19;
            activity.searchUsers.clear();
            activity.clearedUsers.clear();
            activity.searchEditText.setCompoundDrawables(null, null, null, null);
            activity.switchContent(1);
        }
    }
}
