/*
 * Handles the choice from an option dialog opened on AlwaysUseWord. Index 0 removes the item's
 * user id from the session store and refreshes the custom word list. Every index, including 0,
 * then dismisses the dialog.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.callback.IndexListener;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import net.dalrira.SearchCondition;

class WordSelectedCallback implements IndexListener {
    final AlwaysUseWord word;
    final SearchCondition item;
    final CustomDialog dialog;

    WordSelectedCallback(AlwaysUseWord word, SearchCondition item, CustomDialog dialog) {
        this.word = word;
        this.item = item;
        this.dialog = dialog;
    }

        @Override
        public void onIndexChanged(int index) {
            // Only index 0 has an action; index 1, for example, skips the switch and just closes
            // the dialog.
            switch (index) {
                case 0:
                    App.sessionStore.removeUser(item.getUserId());
                    word.refreshCustomWords();
                    break;
            }
            dialog.dismiss();
        }
}
