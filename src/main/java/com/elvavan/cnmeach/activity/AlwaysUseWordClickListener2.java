package com.elvavan.cnmeach.activity;

import android.view.View;
import net.dalrira.SearchCondition;

class AlwaysUseWordClickListener2 implements View.OnClickListener {
    final AlwaysUseWord word;
    final int index;

    AlwaysUseWordClickListener2(AlwaysUseWord word, int index) {
        this.word = word;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // index is fixed when the listener is built, so it must still be a valid position in
        // customWords when the click happens.
        this.word
                .onGrabSuccess(((SearchCondition) this.word
                        .customWords.get(index)).getKeyword());
    }

}
