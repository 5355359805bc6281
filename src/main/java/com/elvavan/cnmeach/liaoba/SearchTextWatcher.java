/*
 * Reacts to every edit of the search box. A non-blank trimmed keyword shows the clear icon, starts
 * a search and switches to list 2. A blank one resets the search window to 0–19, drops all results
 * and returns to list 1.
 */
package com.elvavan.cnmeach.liaoba;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.elvavan.duimianduixiang.R;

/**
 * 搜索框内容监听器
 */
class SearchTextWatcher implements TextWatcher {
    private final ChatbarShareSelectUserActivity activity;

    SearchTextWatcher(ChatbarShareSelectUserActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable s) {
        activity.loadingView.setVisibility(View.GONE);
        // Trimming means text made only of spaces counts as empty and takes the reset branch.
        activity.searchKeyword = activity.searchEdit.getText().toString().trim();
        if (activity.searchKeyword.length() > 0) { // 搜索关键字大与0
            Drawable drawable = activity.getResources().getDrawable(R.drawable.ssetting_search_delete);
            // setCompoundDrawables draws nothing without bounds, so the icon is sized to its
            // minimum dimensions first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            activity.searchEdit.setCompoundDrawables(null, null, drawable, null);
            // Every change that leaves a non-blank keyword calls startSearch again.
            activity.startSearch(activity.searchKeyword);// 有关键字开始搜索
            activity.switchList(2);
        } else {
            // 0 and 19 give a first window of 20 results, which ChatbarReceiver then widens by 20
            // per reply.
            activity.searchStart = 0;
            activity.searchEnd = 19;
            activity.isSearching = false;
            activity.searchResultList.clear();
            activity.searchResultCache.clear();
            activity.searchEdit.setCompoundDrawables(null, null, null, null);
            activity.switchList(1);
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
