/*
 * Handles the buttons of the secretary chat screen: taking or picking a photo, sending typed text,
 * focusing the input, opening the function panel and going back. Layout changes are not made here;
 * they are posted as messages with codes 1, 41 and 42 to the activity's handler6. Sending checks
 * network and login, rejects blank or repeated text, masks forbidden words and clears the input.
 */
package com.elvavan.cnmeach.activity;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.PhotoPicker;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastHandler;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import java.util.Iterator;

class SecretaryClickListener implements View.OnClickListener {
    final SecretaryActivity activity;

    SecretaryClickListener(SecretaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // One message is obtained up front for the edit and add cases; the send case obtains a
        // fresh one before sending.
        Message msg = activity.handler6.obtainMessage();
        switch (v.getId()) {
            // Both photo buttons need mounted external storage. Request code 2 (camera) and 3
            // (gallery) identify the result when it comes back.
            case R.id.chat_take_photo_btn: {
                if (PhotoPicker.isSdCardMounted())
                    PhotoPicker.takePhoto(activity, 2);
                else
                    ToastHandler.showToast(App.appContext.getString(R.string.string_no_sd_memory_card));
            }
            break;
            case R.id.chat_image_btn: {
                if (PhotoPicker.isSdCardMounted())
                    PhotoPicker.pickPhoto(activity, 3);
                else
                    ToastHandler.showToast(App.appContext.getString(R.string.string_no_sd_memory_card));
            }
            break;
            case R.id.chat_send:
                // Without network or login nothing is sent and the typed text stays in the box,
                // because the early return skips the clearing below.
                if (!App.checkNetAndLogin()) {
                    return;
                }
                String sentText = activity.chatEdit.getText().toString();

                if (StringUtils.isBlank(sentText)) {
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_feed_back_please_enter_your_info));
                } else {
                    // Text the activity does not judge new is refused with a toast, and the input
                    // is cleared.
                    if (!activity.isNewKeyword(sentText)) {
                        ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_plaza_send_same_msg_amount_time_short));
                        activity.chatEdit.setText("");
                        return;
                    }

                    // mask forbidden words with asterisks
                    boolean contained = false;
                    // Each non-empty forbidden word is replaced everywhere with the same number of
                    // asterisks, e.g. a three-character word becomes "***". Words apply in
                    // iteration order, so later words are matched against text already masked by
                    // earlier ones.
                    try {
                        Iterator<String> iter = App.forbiddenWords.iterator();
                        while (iter.hasNext()) {
                            String forbiddenString = iter.next();
                            if (!TextUtils.isEmpty(forbiddenString)) {
                                if (sentText.contains(forbiddenString)) {
                                    contained = true;
                                    int forbiddenStringLength = forbiddenString.length();
                                    StringBuffer xingFlag = new StringBuffer();
                                    for (int index = 0; index < forbiddenStringLength; index++) {
                                        xingFlag = xingFlag.append("*");
                                    }
                                    sentText = sentText.replace(forbiddenString, xingFlag.toString());
                                }
                            }
                        }
                    } catch (Exception e1) {
                        // A failure while iterating, such as a null forbiddenWords, is logged and
                        // the text masked so far is still sent.
                        e1.printStackTrace();
                    }
                    // The user is warned once, however many words were masked.
                    if (contained) {
                        ToastUtil.getInstance().showCenterToast(activity.getString(R.string.TxtChatMsgIncludeForbiddentString));
                    }
                    // Code 1 carries the masked text as obj for the handler to send.
                    msg = activity.handler6.obtainMessage();
                    msg.what = 1;
                    msg.obj = sentText;
                    activity.handler6.sendMessage(msg);
                }
                // Reached after either the blank warning or a send, so the box is cleared in both
                // cases.
                activity.chatEdit.setText("");

                break;
            case R.id.chat_edit:
                msg.what = 41;
                activity.handler6.sendMessage(msg);
                break;
            case R.id.chat_add:
                EventTracker.onEvent(activity,
                        "OPEN_FUNCTION_PANEL", null, null);
                // Scrolls the chat to the bottom before the panel message is posted.
                activity.chatAdapter.scrollToBottomDelayed();

                msg.what = 42;

                activity.handler6.sendMessage(msg);

                break;
            case R.id.view_back:
                activity.finish();
                break;
        }
    }
}
