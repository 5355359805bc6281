/*
 * Clears any select-mode pick and returns the activity to tab 1 with empty search state. If the
 * search adapter is in select mode, the selected user is dropped and the confirm button is
 * disabled. Every user in the search results, friends and favorites is then unflagged, and each
 * adapter leaves select mode. SearchTextWatcher runs the same reset when the query becomes empty,
 * and it also resets the search window.
 */
package com.elvavan.cnmeach.branch.activity;

import com.elvavan.cnmeach.view.OnCompleteListener;
import com.elvavan.duimianduixiang.R;

import net.dalrira.UserInfo2;

class ResetSelectionCallback implements OnCompleteListener {
    final SendGiftChooiceUserActivity activity;

    ResetSelectionCallback(SendGiftChooiceUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        int i;
        // With no search adapter, the selection flags are left as they are, but the tab switch and
        // list clearing below still run.
        if (this.activity.searchAdapter != null) {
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
                // The friend adapter is refreshed only when its list has items, and the same holds
                // for favorites below.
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
            // The search adapter is refreshed whether or not select mode was on.
            this.activity.searchAdapter.notifyDataSetChanged();
        }
        // Tab 1 is shown before the search lists are emptied.
        this.activity.selectedTab = 1;
        this.activity.switchTab(this.activity.selectedTab);
        this.activity.searching = false;
        // selectedUsers holds the accumulated search pages, so clearing both lists makes the next
        // search start from no results.
        this.activity.searchResults.clear();
        this.activity.selectedUsers.clear();
        // This removes the clear-text icon that SearchTextWatcher adds while the query is
        // non-empty.
        this.activity.searchInput.setCompoundDrawables(null, null, null, null);
    }
}
