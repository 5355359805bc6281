/*
 * Reacts to every edit of the search box. A non-empty trimmed query shows a clear icon on the
 * right of the input, sends a search for that text and switches to tab 2. An empty query resets
 * the search window to 0..19, clears any select-mode pick, returns to tab 1 and empties both
 * search lists. GiftSendResultReceiver then advances that window as each result page arrives.
 */
package com.elvavan.cnmeach.branch.activity;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.elvavan.duimianduixiang.R;

import net.dalrira.UserInfo2;

class SearchTextWatcher implements TextWatcher {
    final SendGiftChooiceUserActivity activity;

    SearchTextWatcher(SendGiftChooiceUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The progress bar is hidden on every edit.
        this.activity.progressBarLayout.setVisibility(View.GONE);
        // The text is trimmed, so a query of only spaces takes the reset path below.
        this.activity.unusedText = this.activity.searchInput.getText().toString().trim();
        if (this.activity.unusedText.length() > 0) {
            Drawable rightDrawable = this.activity.getResources().getDrawable(R.drawable.ssetting_search_delete);
            // setCompoundDrawables draws a drawable only within bounds already set, so they are
            // set here from the drawable's minimum size.
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            this.activity.searchInput.setCompoundDrawables(null, null, rightDrawable, null);
            // A request goes out for each edit that leaves text. For example, typing "ab" sends
            // one request for "a" and another for "ab".
            this.activity.sendSearchRequest(this.activity.unusedText);
            this.activity.selectedTab = 2;
            this.activity.switchTab(this.activity.selectedTab);
            return;
        }
        int i;
        // The window returns to the first 20 entries, 0 through 19, matching the step of 20 that
        // the receiver adds per page.
        this.activity.searchStart = 0;
        this.activity.searchEnd = 19;
        if (this.activity.searchAdapter != null) {
            // Unflags every user and leaves select mode, the same as ResetSelectionCallback does
            // when the search is dismissed.
            if (this.activity.searchAdapter.selectMode) {
                this.activity.selectedUser = null;
                this.activity.searchAdapter.selectMode = false;
                this.activity.selectButton.setEnabled(false);
                this.activity.selectButton.setImageResource(R.drawable.toolbar_icon_ok_unopen);
                if (this.activity.searchResults != null && this.activity.searchResults.size() > 0) {
                    for (i = 0; i < this.activity.searchResults.size(); i++) {
                        ((UserInfo2) this.activity.searchResults.get(i)).selected = false;
                    }
                }
                if (!(this.activity.friendAdapter == null || this.activity.friends == null || this.activity.friends.size() <= 0)) {
                    for (i = 0; i < this.activity.friends.size(); i++) {
                        ((UserInfo2) this.activity.friends.get(i)).selected = false;
                    }
                    this.activity.friendAdapter.selectMode = false;
                    this.activity.friendAdapter.notifyDataSetChanged();
                }
                if (!(this.activity.favAdapter == null || this.activity.favorites == null || this.activity.favorites.size() <= 0)) {
                    for (i = 0; i < this.activity.favorites.size(); i++) {
                        ((UserInfo2) this.activity.favorites.get(i)).selected = false;
                    }
                    this.activity.favAdapter.selectMode = false;
                    this.activity.favAdapter.notifyDataSetChanged();
                }
            }
            this.activity.searchAdapter.notifyDataSetChanged();
        }
        this.activity.selectedTab = 1;
        this.activity.switchTab(this.activity.selectedTab);
        this.activity.searching = false;
        this.activity.searchResults.clear();
        this.activity.selectedUsers.clear();
        // Removes the clear icon that was added while the query was non-empty.
        this.activity.searchInput.setCompoundDrawables(null, null, null, null);
    }
}
