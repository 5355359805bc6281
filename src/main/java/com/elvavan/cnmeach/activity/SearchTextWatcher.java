/*
 * Reacts after each edit of the search input. It trims the text into the activity's unusedText
 * field and resets paging. Non-empty text then shows a clear icon; empty text clears results and
 * buffer and hides the result list.
 */
package com.elvavan.cnmeach.activity;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;

import com.elvavan.duimianduixiang.R;

class SearchTextWatcher implements TextWatcher {

    final SendInvitationActivity activity;

    SearchTextWatcher(SendInvitationActivity sendInvitationActivity) {
        this.activity = sendInvitationActivity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.unusedText = activity.searchInput.getText().toString().trim();
        activity.searchStart = 0;
        // Paging restarts on every edit, so a changed query begins again at the first page.
        activity.searchEnd = 19;
        if (activity.unusedText.length() > 0) {
            Drawable drawable = activity.getResources().getDrawable(R.drawable.ssetting_search_delete);
            // Bounds must be set here because setCompoundDrawables, unlike the intrinsic-bounds
            // variant, draws nothing without them.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            activity.searchInput.setCompoundDrawables(null, null, drawable, null);
        } else {
            activity.searchResults.clear();
            activity.searchBuffer.clear();
            activity.goneView(activity.resultListView);
            activity.searchInput.setCompoundDrawables(null, null, null, null);

        }
    }
}
