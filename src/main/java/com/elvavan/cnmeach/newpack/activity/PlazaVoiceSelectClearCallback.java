/*
 * Resets the voice-picker search when clearing completes. It empties both search lists, removes
 * the clear icon from the search box and switches the content back to view 1.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.view.OnCompleteListener;

class PlazaVoiceSelectClearCallback implements OnCompleteListener {
    final PlazaVoiceSelectUserAcitivty activity;

    PlazaVoiceSelectClearCallback(PlazaVoiceSelectUserAcitivty activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.searchUsers.clear();
        activity.clearedUsers.clear();
        activity.searchEditText.setCompoundDrawables(null, null, null, null);
        activity.switchContent(1);
    }
}
