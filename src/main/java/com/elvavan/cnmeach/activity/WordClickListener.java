/*
 * Click handler for one entry in a word list: it takes the string at its fixed index in
 * frequentWords and passes it to onGrabSuccess.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class WordClickListener implements View.OnClickListener {
    final AlwaysUseWord word;
    final int index;

    WordClickListener(AlwaysUseWord word, int index) {
        this.word = word;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        word.onGrabSuccess((String) word.frequentWords.get(index));
    }
}
