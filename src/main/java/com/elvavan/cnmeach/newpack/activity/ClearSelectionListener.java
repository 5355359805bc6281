/*
 * Once the clear action completes, drops the activity's whole selection (flag, users and ids),
 * removes the title's drawables and reloads the list from page 1.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.view.OnCompleteListener;

class ClearSelectionListener implements OnCompleteListener {

    final PlazaSelectUserActivity activity;

    ClearSelectionListener(PlazaSelectUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.hasSelection = false;
        activity.selectedUsers.clear();
        activity.selectedIds.clear();
        activity.titleTextView
                .setCompoundDrawables(null, null, null, null);
        activity.refreshList(1);
    }

}
