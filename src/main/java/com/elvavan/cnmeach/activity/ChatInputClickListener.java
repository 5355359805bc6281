/*
 * Routes clicks on the chat input bar and function panel to actions on the owning ChatMain,
 * choosing the action by the clicked view's id. Most branches either call ChatMain methods
 * directly or post numbered messages to chatMain.messageHandler, which acts on them after the
 * click returns. The add and smiley toggles share ChatMain's functionPanelOpen and smileyPanelOpen
 * flags. The smiley branch builds a tab row whose listeners reach back into this instance for
 * chatMain. Typed text passes login, blank, block and repeat-interval checks, then forbidden words
 * are masked before the text is posted as message code 1.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.PhotoPicker;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastHandler;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import java.util.Iterator;

class ChatInputClickListener implements View.OnClickListener {
    final ChatMain chatMain;

    ChatInputClickListener(ChatMain chatMain) {
        this.chatMain = chatMain;
    }

    @Override
    public void onClick(View v) {
        // One Message is obtained up front for whichever branch sends only one. A Message cannot
        // be sent twice, so branches that need a second one obtain a fresh one, and some paths
        // leave this one unsent.
        Message message = chatMain.messageHandler.obtainMessage();
        switch (v.getId()) {
            case R.id.chat_write:
                // This branch, like speak, add and emoji, does nothing while isChatDisabled()
                // returns true.
                if (!chatMain.isChatDisabled()) {
                    // setInputMode receives 100 for the write button and 101 for the speak button
                    // below.
                    ChatMain.setInputMode(chatMain, 100);
                }
                return;
            case R.id.chat_speak:
                if (!chatMain.isChatDisabled()) {
                    EventTracker.onEvent(chatMain, "SPEAK", null, null);
                    // Code 43 with arg1 402 is queued before setInputMode runs, and the handler
                    // only processes it after this click returns.
                    message.what = 43;
                    message.arg1 = 402;
                    chatMain.messageHandler.sendMessage(message);
                    ChatMain.setInputMode(chatMain, 101);
                }
                return;
            case R.id.chat_add:
                if (!chatMain.isChatDisabled()) {
                    EventTracker.onEvent(chatMain, "OPEN_FUNCTION_PANEL", null, null);
                    // hideAllPanels runs first in either case. After that, the functionPanelOpen
                    // flag, not the view's visibility, decides which branch runs.
                    chatMain.hideAllPanels();
                    if (chatMain.functionPanelOpen) {
                        chatMain.functionPanel.setVisibility(View.GONE);

                        message = chatMain.messageHandler.obtainMessage();
                        message.what = 43;

                        chatMain.messageHandler.sendMessage(message);
                    } else {
                        // Opening queues code 42 and then 502, and the handler receives them in
                        // that order.
                        message.what = 42;
                        chatMain.messageHandler.sendMessage(message);

                        Message message2 = chatMain.messageHandler.obtainMessage();
                        message2.what = 502;
                        chatMain.messageHandler.sendMessage(message2);

                    }
                    // The flag flips after either branch, so successive clicks alternate between
                    // the closing and opening paths.
                    chatMain.functionPanelOpen = !chatMain.functionPanelOpen;
                }
                return;
            case R.id.chat_send:
                // A send needs App.checkLogin() to return true; otherwise the click is dropped
                // with no toast.
                if (App.checkLogin()) {
                    String text = chatMain.inputEdit.getText().toString();
                    // Blank text clears the field and still posts code 44, the same message a
                    // successful send posts at the end.
                    if (StringUtils.isBlank(text)) {
                        ToastUtil.getInstance().showCenterToast(
                                chatMain.getString(R.string.string_feed_back_please_enter_your_info));
                        chatMain.inputEdit.setText("");
                        message.what = 44;
                        chatMain.messageHandler.sendMessage(message);
                        return;
                    } else if (chatMain.partner == null || !chatMain.partner.isChatBlocked()) {
                        if (chatMain.partner != null && chatMain.partner.isChatBlockedByPeer()) {
                            ToastUtil.getInstance().showCenterToast(chatMain.getString(R.string.TxtBlockChat2));
                            return;
                        } else if (ChatMain.checkSendInterval(chatMain, text)) {
                            boolean forbiddenFound = false;
                            try {
                                // Mask every forbidden word with asterisks
                                Iterator iterator = App.forbiddenWords.iterator();
                                while (iterator.hasNext()) {
                                    String word = (String) iterator.next();
                                    if (!TextUtils.isEmpty(word) && text.contains(word)) {
                                        forbiddenFound = true;
                                        // Each occurrence is replaced by as many asterisks as the
                                        // word has characters, so "spam" becomes "****" and the
                                        // text keeps its length. Later words are matched against
                                        // the already masked text.
                                        int wordSize = word.length();
                                        StringBuffer buffer = new StringBuffer();
                                        for (int i = 0; i < wordSize; i++) {
                                            buffer.append("*");
                                        }
                                        text = text.replace(word, buffer.toString());
                                        forbiddenFound = true;
                                    }
                                }
                            } catch (Exception e) {
                                // An exception here is only printed, and whatever masking was done
                                // so far is still sent.
                                e.printStackTrace();
                            }
                            if (forbiddenFound) {
                                ToastUtil.getInstance().showCenterToast(
                                        chatMain.getString(R.string.TxtChatMsgIncludeForbiddentString));
                            }
                            // Code 1 carries the final masked text in obj.
                            Message messageReplace = chatMain.messageHandler.obtainMessage();
                            messageReplace.what = 1;
                            messageReplace.obj = text;
                            chatMain.messageHandler.sendMessage(messageReplace);
                            // This runs right after posting, before the handler has processed code
                            // 1.
                            ChatMain.scrollToBottom(chatMain, false);
                        } else {
                            ToastUtil.getInstance().showCenterToast(
                                    chatMain.getString(R.string.string_plaza_send_same_msg_amount_time_short));
                            chatMain.inputEdit.setText("");
                            return;
                        }
                    } else {
                        ToastUtil.getInstance().showCenterToast(chatMain.getString(R.string.TxtBlockChat));
                        return;
                    }
                    // Reached only after code 1 was posted. The field is cleared and code 44
                    // posted, as on the blank-input path.
                    chatMain.inputEdit.setText("");
                    message.what = 44;
                    chatMain.messageHandler.sendMessage(message);
                }
                return;
            case R.id.chat_datingprop_btn:
                chatMain.showDatingProps();
                return;
            case R.id.chat_emoji:
                if (!chatMain.isChatDisabled()) {
                    EventTracker.onEvent(chatMain, "OPEN_SMILY_PANEL", null, null);
                    chatMain.hideAllPanels();
                    // Closing posts code 43, empties bottomPanel when it has children, and hides
                    // it.
                    if (chatMain.smileyPanelOpen) {
                        message.what = 43;
                        chatMain.messageHandler.sendMessage(message);
                        if (chatMain.bottomPanel.getChildCount() > 0) {
                            chatMain.bottomPanel.removeAllViewsInLayout();
                        }
                        chatMain.bottomPanel.setVisibility(View.GONE);
                    } else {
                        // Opening posts code 40 with arg1 401 and forces functionPanelOpen to
                        // false, so the next add click takes its opening branch.
                        message.what = 40;
                        message.arg1 = 401;
                        chatMain.messageHandler.sendMessage(message);
                        chatMain.functionPanelOpen = false;
                        // bottomPanel is emptied before the freshly inflated row is added, so
                        // repeated opens do not stack copies.
                        chatMain.bottomPanel.removeAllViews();
                        View smileBottomView = App.layoutInflater.inflate(R.layout.smile_bottom_layout, null);
                        Button smileDefault = smileBottomView.findViewById(R.id.smile_default);
                        Button smileServer = smileBottomView.findViewById(R.id.smile_server);
                        ImageView iv_default = smileBottomView.findViewById(R.id.defaultIcon);
                        ImageView iv_server = smileBottomView.findViewById(R.id.serverIcon);
                        // The default tab starts selected. It gets the same pressed backgrounds
                        // and default faces that SmileDefaultTabListener sets on click.
                        smileDefault.setBackgroundResource(R.drawable.appointment_expression_botton_press);
                        iv_default.setBackgroundResource(R.drawable.appointment_icon_doudou_press);
                        final LinearLayout faceLayout = smileBottomView.findViewById(R.id.face_item_layout);
                        Button emojiDelete = smileBottomView.findViewById(R.id.btn_emoji_delete);
                        // The tab and delete listeners get this listener rather than chatMain and
                        // reach ChatMain through its chatMain field.
                        smileDefault.setOnClickListener(new SmileDefaultTabListener(this, smileDefault, smileServer, iv_default, iv_server, faceLayout));
                        smileServer.setOnClickListener(new SmileServerTabListener(this, smileDefault, smileServer, iv_default, iv_server, faceLayout));
                        emojiDelete.setOnClickListener(new EmojiDeleteListener(this));
                        ChatMain.loadDefaultFaces(chatMain, faceLayout);
                        chatMain.bottomPanel.addView(smileBottomView);
                        // After the row is added, bottomPanel is set to full width and
                        // wrap-content height.
                        chatMain.bottomPanel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    }
                    chatMain.smileyPanelOpen = !chatMain.smileyPanelOpen;
                }
                return;
            case R.id.chat_image_btn:
                EventTracker.onEvent(chatMain, "SEND_PCITURE_MSG", new String[]{"类别"}, new String[]{"本地图库"});
                // photoPending is reset before the SD card check, so it is cleared even when only
                // the no-card toast appears.
                chatMain.photoPending = false;
                if (PhotoPicker.isSdCardMounted()) {
                    PhotoPicker.pickPhoto(chatMain, 3);
                    return;
                } else {
                    ToastHandler.showToast(App.appContext.getString(R.string.string_no_sd_memory_card));
                    return;
                }
            case R.id.chat_take_photo_btn:
                EventTracker.onEvent(chatMain, "SEND_PCITURE_MSG", new String[]{"类别"}, new String[]{"拍照"});
                chatMain.photoPending = false;
                if (PhotoPicker.isSdCardMounted()) {
                    PhotoPicker.takePhoto(chatMain, 2);
                    return;
                } else {
                    ToastHandler.showToast(App.appContext.getString(R.string.string_no_sd_memory_card));
                    return;
                }
            case R.id.approached_terms:
                EventTracker.onEvent(chatMain, "ENTER_COMMON_SENTENCE", null, null);
                Intent stIntent = new Intent(chatMain, AlwaysUseWord.class);
                // AlwaysUseWord is started for a result, which comes back to chatMain with request
                // code 736.
                chatMain.startActivityForResult(stIntent, 736);
                return;
            case R.id.chat_send_gift_btn:
                chatMain.sendGift();
                return;
            case R.id.chat_change_scene_btn:
                chatMain.changeScene();
                return;
            case R.id.chat_dnd_icon:
                Intent intent = new Intent(chatMain, SettingMyDnd.class);
                chatMain.launchPage(intent);
                return;
            case R.id.chat_pingjia_btn:
                EventTracker.onEvent(chatMain, "OPEN_PRAISE_PANEL", new String[]{"界面"}, new String[]{"聊天界面"});
                chatMain.showPraisePanel();
                return;
            default:
        }
    }
}
