/*
 * Long-press handler for one row of a custom word list: it opens the options for the entry at the
 * position fixed when the listener was built.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import net.dalrira.SearchCondition;

class AlwaysUseWordLongClickListener implements View.OnLongClickListener {
    final AlwaysUseWord word;
    final int position;

    AlwaysUseWordLongClickListener(AlwaysUseWord word, int position) {
        this.word = word;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        // The index is read at press time from the owner's current list, and the cast requires
        // that element to be a SearchCondition.
        this.word.showWordOptions((SearchCondition) this.word.customWords.get(this.position));
        return true;
    }
}
