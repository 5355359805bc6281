/*
 * Handles a what = 0 message that carries the picked user in obj and stores that user as the
 * activity's selectedUser. It then unflags the previous pick in the other lists and turns off
 * their select mode, so only one user stays marked. Which lists are reset depends on selectedTab
 * and, on tab 1, on currentTab. Finally the confirm button is enabled.
 */
package com.elvavan.cnmeach.branch.activity;

import android.os.Handler;
import android.os.Message;

import com.elvavan.duimianduixiang.R;

import net.dalrira.UserInfo2;

class SelectionHandler extends Handler {
    final SendGiftChooiceUserActivity activity;

    SelectionHandler(SendGiftChooiceUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // Only what = 0 is handled, and any other value is ignored without touching the selection
        // or the button.
        switch (msg.what) {
            case 0:
                this.activity.selectedUser = (UserInfo2) msg.obj;
                // On tab 1, currentTab 1 resets favorites and search and leaves friends, and
                // currentTab 2 resets friends and search and leaves favorites. Any other
                // currentTab resets no list.
                if (this.activity.selectedTab == 1) {
                    switch (this.activity.currentTab) {
                        case 1:
                            // Only the item at the adapter's stored position is unflagged, and
                            // only when that position is inside the list. For example, with 3
                            // favorites, position 2 is reset and position 3 is skipped.
                            if (!(this.activity.favAdapter == null || this.activity.favorites == null || this.activity.favorites.size() <= 0 || this.activity.favAdapter.position > this.activity.favorites.size() - 1)) {
                                ((UserInfo2) this.activity.favorites.get(this.activity.favAdapter.position)).selected = false;
                                this.activity.favAdapter.selectMode = false;
                                this.activity.favAdapter.notifyDataSetChanged();
                            }
                            if (!(this.activity.searchAdapter == null || this.activity.searchResults == null || this.activity.searchResults.size() <= 0 || this.activity.searchAdapter.position > this.activity.searchResults.size() - 1)) {
                                ((UserInfo2) this.activity.searchResults.get(this.activity.searchAdapter.position)).selected = false;
                                this.activity.searchAdapter.selectMode = false;
                                this.activity.searchAdapter.notifyDataSetChanged();
                            }
                            break;
                        case 2:
                            if (!(this.activity.friendAdapter == null || this.activity.friends == null || this.activity.friends.size() <= 0 || this.activity.friendAdapter.position > this.activity.friends.size() - 1)) {
                                ((UserInfo2) this.activity.friends.get(this.activity.friendAdapter.position)).selected = false;
                                this.activity.friendAdapter.selectMode = false;
                                this.activity.friendAdapter.notifyDataSetChanged();
                            }
                            if (!(this.activity.searchAdapter == null || this.activity.searchResults == null || this.activity.searchResults.size() <= 0 || this.activity.searchAdapter.position > this.activity.searchResults.size() - 1)) {
                                ((UserInfo2) this.activity.searchResults.get(this.activity.searchAdapter.position)).selected = false;
                                this.activity.searchAdapter.selectMode = false;
                                this.activity.searchAdapter.notifyDataSetChanged();
                            }
                            break;
                        default:
                            break;
                    }
                } else {
                    // Outside tab 1, favorites and friends are reset, while the search list keeps
                    // its flag.
                    if (!(this.activity.favAdapter == null || this.activity.favorites == null || this.activity.favorites.size() <= 0 || this.activity.favAdapter.position > this.activity.favorites.size() - 1)) {
                        ((UserInfo2) this.activity.favorites.get(this.activity.favAdapter.position)).selected = false;
                        this.activity.favAdapter.selectMode = false;
                        this.activity.favAdapter.notifyDataSetChanged();
                    }
                    if (!(this.activity.friendAdapter == null || this.activity.friends == null || this.activity.friends.size() <= 0 || this.activity.friendAdapter.position > this.activity.friends.size() - 1)) {
                        ((UserInfo2) this.activity.friends.get(this.activity.friendAdapter.position)).selected = false;
                        this.activity.friendAdapter.selectMode = false;
                        this.activity.friendAdapter.notifyDataSetChanged();
                    }
                }
                // The confirm button is enabled for every what = 0 message, even when no list was
                // reset.
                this.activity.selectButton.setEnabled(true);
                this.activity.selectButton.setImageResource(R.drawable.toolbar_icon_ok_button_selector);
                break;
            default:
                break;
        }
    }
}
