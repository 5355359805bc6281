/*
 * Opens ViewLargerPic for the chat message stored as the clicked view's tag. A local file path is
 * preferred; if it is blank, a non-empty file id is passed alone. With neither, the click does
 * nothing.
 */
package com.elvavan.cnmeach.util;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.ViewLargerPic;

import net.dalrira.Message2;

class LargerPicClickListener implements View.OnClickListener {
    final com.elvavan.cnmeach.util.ChatMsgUtil chatMsgUtil;

    LargerPicClickListener(com.elvavan.cnmeach.util.ChatMsgUtil chatmsgutil) {
        super();
        chatMsgUtil = chatmsgutil;
    }

    @Override
    public void onClick(View view) {
        // The view's tag must be a Message2 or the cast throws; a null tag fails on the next line.
        Message2 message2 = (Message2)view.getTag();
        if(!StringUtils.isBlank(message2.getFilePath())) {
            Intent intent = new Intent(chatMsgUtil.activity, ViewLargerPic.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("pic_path", message2.getFilePath());
            intent.putExtra("fileid", message2.getFileId());
            // The file id is sent along with the path even when it is null.
            intent.putExtra("isIcon", false);
            chatMsgUtil.activity.startActivityWithAnim(intent);
        }else if(message2.getFileId() != null && message2.getFileId().length() > 0) {
            Intent intent = new Intent(chatMsgUtil.activity, ViewLargerPic.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("fileid", message2.getFileId());
            intent.putExtra("isIcon", false);
            chatMsgUtil.activity.startActivityWithAnim(intent);
        }
    }
}
