package com.elvavan.cnmeach.util;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.ViewLargerPic;

import net.dalrira.Message2;

/**
 * A tap on a chat bar picture (tag: its message) opens it large, from the local file when there
 * is one, else by its file id.
 */
class ChatBarImageClickListener implements View.OnClickListener {
    final ChatBarMsgUtil bar;

    ChatBarImageClickListener(ChatBarMsgUtil chatBarMsgUtil) {
        this.bar = chatBarMsgUtil;
    }

    @Override
    public void onClick(View view) {
        Message2 message2 = (Message2) view.getTag();
        Intent intent = new Intent(this.bar.activity, ViewLargerPic.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!StringUtils.isBlank(message2.getFilePath())) {
            intent.putExtra("pic_path", message2.getFilePath());
        } else if (StringUtils.isBlank(message2.getFileId())) {
            return;
        }
        intent.putExtra("fileid", message2.getFileId());
        intent.putExtra("isIcon", false);
        this.bar.activity.startActivityWithAnim(intent);
    }
}
