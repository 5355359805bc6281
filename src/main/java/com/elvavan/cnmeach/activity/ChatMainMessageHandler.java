/*
 * Dispatches messages posted to ChatMain by their what code, either calling a single ChatMain
 * method or rewriting ChatMain's input-panel views together with the flags that record which panel
 * is open (emoji, voice, more, collapsed). Codes 40 to 44 switch panel states. Codes 601 to 603
 * build a local system message addressed to the current chat user and pass it to
 * showWaiterMessage. Codes that are not listed fall to default and are ignored. Codes 41 and 43
 * post code 604 on uiHandler after hintDelay; this switch routes 604 to showMoreHint.
 */
package com.elvavan.cnmeach.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;
import net.dalrira.Message2;

class ChatMainMessageHandler extends Handler {
    final ChatMain chatMain;

    ChatMainMessageHandler(ChatMain chatMain) {
        this.chatMain = chatMain;
    }

    @Override
    public void handleMessage(Message msg) {
        Message2 ontcmessage;
        switch (msg.what) {
            case 1:
                // Code 1 needs a String in msg.obj; it is handed to sendTextMessage before
                // hideServices runs with the menu anchor.
                this.chatMain.sendTextMessage((String) msg.obj);
                this.chatMain.hideServices(this.chatMain.menuAnchor, this.chatMain.servicesLayout, 5);
                return;
            // Code 2 passes arg1 unchecked to onUserStatusChanged.
            case 2:
                this.chatMain.onUserStatusChanged(msg.arg1);
                return;
            // Code 40 opens the panel area, and arg1 picks the variant. With 401, input mode
            // becomes 102 and the voice button is hidden. With any other value, the emoji flag is
            // turned off and the voice flag on.
            case 40:
                this.chatMain.resetInputPanel();
                if (msg.arg1 == 401) {
                    ChatMain.setInputMode(this.chatMain, 102);
                    this.chatMain.voiceButton.setVisibility(View.GONE);
                    this.chatMain.voicePanelShown = false;
                } else {
                    if (StringUtils.isBlank(this.chatMain.inputEdit.getText().toString())) {
                        this.chatMain.voiceButton.setVisibility(View.VISIBLE);
                    }
                    this.chatMain.emojiPanelShown = false;
                    this.chatMain.voicePanelShown = true;
                }
                // Whichever arg1 branch ran, the panel layout, container and input bar are shown,
                // the indicator is hidden and the services menu is closed, so the services menu
                // does not stay open over the panel.
                this.chatMain.panelLayout.setVisibility(View.VISIBLE);
                this.chatMain.panelIndicator.setVisibility(View.GONE);
                this.chatMain.panelContainer.setVisibility(View.VISIBLE);
                this.chatMain.inputBar.setVisibility(View.VISIBLE);
                this.chatMain.panelCollapsed = false;
                this.chatMain.setServicesShown(false);
                this.chatMain.servicesLayout.setVisibility(View.GONE);
                return;
            // Code 41 closes the panel area and returns to the text bar. If the input is blank by
            // StringUtils.isBlank, it uses mode 100 and shows the voice button; otherwise it uses
            // mode 102.
            case 41:
                if (StringUtils.isBlank(this.chatMain.inputEdit.getText().toString())) {
                    ChatMain.setInputMode(this.chatMain, 100);
                    this.chatMain.voiceButton.setVisibility(View.VISIBLE);
                } else {
                    ChatMain.setInputMode(this.chatMain, 102);
                }
                this.chatMain.panelLayout.setVisibility(View.GONE);
                if (this.chatMain.panelContainer.getChildCount() > 0) {
                    this.chatMain.panelContainer.removeAllViewsInLayout();
                }
                this.chatMain.morePanelShown = false;
                this.chatMain.emojiPanelShown = false;
                this.chatMain.voicePanelShown = false;
                this.chatMain.inputBar.setVisibility(View.VISIBLE);
                this.chatMain.uiHandler.sendEmptyMessageDelayed(604, this.chatMain.hintDelay);
                return;
            // Code 42 shows the emoji panel. The container is emptied before loadEmojiPanel so
            // that emoji views are not added on top of a previous panel's children. Then the emoji
            // flag alone among the three panel flags is set true.
            case 42:
                this.chatMain.resetInputPanel();
                if (StringUtils.isBlank(this.chatMain.inputEdit.getText().toString())) {
                    this.chatMain.voiceButton.setVisibility(View.VISIBLE);
                }
                this.chatMain.panelLayout.setVisibility(View.VISIBLE);
                if (this.chatMain.panelContainer.getChildCount() > 0) {
                    this.chatMain.panelContainer.removeAllViewsInLayout();
                }
                this.chatMain.panelContainer.setVisibility(View.VISIBLE);
                this.chatMain.loadEmojiPanel();
                this.chatMain.emojiPanelShown = true;
                this.chatMain.morePanelShown = false;
                this.chatMain.voicePanelShown = false;
                this.chatMain.panelCollapsed = false;
                this.chatMain.setServicesShown(false);
                this.chatMain.servicesLayout.setVisibility(View.GONE);
                this.chatMain.inputBar.setVisibility(View.VISIBLE);
                return;
            // Code 43 collapses everything: all three panel flags go false and panelCollapsed goes
            // true, the reverse of codes 40 and 42, which set it false.
            case 43:
                this.chatMain.resetInputPanel();
                this.chatMain.panelLayout.setVisibility(View.GONE);
                if (this.chatMain.panelContainer.getChildCount() > 0) {
                    this.chatMain.panelContainer.removeAllViewsInLayout();
                }
                this.chatMain.setServicesShown(false);
                this.chatMain.servicesLayout.setVisibility(View.GONE);
                this.chatMain.morePanelShown = false;
                this.chatMain.emojiPanelShown = false;
                this.chatMain.voicePanelShown = false;
                this.chatMain.panelCollapsed = true;
                this.chatMain.uiHandler.sendEmptyMessageDelayed(604, this.chatMain.hintDelay);
                return;
            // Code 44 only clears the emoji and voice flags; no view changes visibility.
            case 44:
                this.chatMain.emojiPanelShown = false;
                this.chatMain.voicePanelShown = false;
                return;
            // Code 601 posts the break notice only when there is no history (messageList null or
            // of size 0) and a chat user with a non-empty JID exists. For example, a messageList
            // of size 1 skips the notice and the case returns having done nothing.
            case 601:
                if ((this.chatMain.messageList == null || this.chatMain.messageList.size() == 0) && this.chatMain.chatUser != null && this.chatMain.chatUser.getJid().length() > 0) {
                    ontcmessage = new Message2();
                    ontcmessage.setTo(this.chatMain.chatUser.getJid());
                    // The sender is always waiter.mk, and the waiter type string ("1" here, "3"
                    // and "2" in the photo cases) is what tells the three notices apart.
                    ontcmessage.setFrom("waiter.mk");
                    ontcmessage.setType(0);
                    ontcmessage.setWaiterMsgType("1");
                    ontcmessage.setBody(this.chatMain.getString(R.string.string_chatmain_break));
                    this.chatMain.showWaiterMessage(ontcmessage);
                    return;
                }
                return;
            // Codes 602 and 603 build the same message as 601 but skip the history check, so they
            // post whenever a chat user with a JID is set; they differ only in waiter type and
            // body string.
            case 602:
                if (this.chatMain.chatUser != null && this.chatMain.chatUser.getJid().length() > 0) {
                    ontcmessage = new Message2();
                    ontcmessage.setTo(this.chatMain.chatUser.getJid());
                    ontcmessage.setFrom("waiter.mk");
                    ontcmessage.setType(0);
                    ontcmessage.setWaiterMsgType("3");
                    ontcmessage.setBody(this.chatMain.getString(R.string.string_receive_stranger_photo_tip));
                    this.chatMain.showWaiterMessage(ontcmessage);
                    return;
                }
                return;
            case 603:
                if (this.chatMain.chatUser != null && this.chatMain.chatUser.getJid().length() > 0) {
                    ontcmessage = new Message2();
                    ontcmessage.setTo(this.chatMain.chatUser.getJid());
                    ontcmessage.setFrom("waiter.mk");
                    ontcmessage.setType(0);
                    ontcmessage.setWaiterMsgType("2");
                    ontcmessage.setBody(this.chatMain.getString(R.string.string_not_receive_stranger_photo));
                    this.chatMain.showWaiterMessage(ontcmessage);
                    return;
                }
                return;
            // msg.obj is cast to String for sendGame, so a sender that puts any other type there
            // triggers a ClassCastException.
            case 702:
                this.chatMain.sendGame((String) msg.obj);
                return;
            case 604:
                this.chatMain.showMoreHint();
                return;
            case 605:
                this.chatMain.hideHelloTip();
                return;
            default:
                return;
        }
    }
}
