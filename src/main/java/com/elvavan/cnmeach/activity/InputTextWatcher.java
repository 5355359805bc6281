/*
 * Keeps ChatMain's input-bar buttons in step with the typed text. Only afterTextChanged acts: it
 * swaps the voice and more buttons for the send button once the text is non-blank by
 * StringUtils.isBlank, and restores them when the text becomes blank again.
 */
package com.elvavan.cnmeach.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.elvavan.cnmeach.util.StringUtils;

/**
 * 聊天主界面输入框的文字变化监听器
 */
class InputTextWatcher implements TextWatcher {
    final ChatMain chatMain;

    InputTextWatcher(ChatMain chatMain) {
        this.chatMain = chatMain;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Non-blank text sets input mode 102 even while the keyboard is hidden; only the blank
        // branch below checks keyboardShown.
        if (!StringUtils.isBlank(s.toString())) {
            this.chatMain.voiceButton.setVisibility(View.GONE);
            this.chatMain.moreButton.setVisibility(View.INVISIBLE);
            this.chatMain.sendButton.setVisibility(View.VISIBLE);
            ChatMain.setInputMode(this.chatMain, 102);
            return;
        }
        this.chatMain.voiceButton.setVisibility(View.VISIBLE);
        this.chatMain.moreButton.setVisibility(View.VISIBLE);
        this.chatMain.sendButton.setVisibility(View.GONE);
        // While the keyboard is shown, clearing the text leaves the mode given to setInputMode
        // unchanged.
        if (!this.chatMain.keyboardShown) {
            ChatMain.setInputMode(this.chatMain, 100);
        }
    }
}
