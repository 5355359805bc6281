/*
 * Opens the large-picture screen for a tapped chat image. It reads the Message2 that
 * ChatMessageList stored as the view's tag. A non-blank local file path is passed along with the
 * file id; otherwise only the file id is passed.
 */
package com.elvavan.cnmeach.util;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.ViewLargerPic;
import net.dalrira.Message2;

class ChatImageClickListener implements View.OnClickListener {
    final ChatMessageList owner;

    ChatImageClickListener(ChatMessageList chatmessagelist) {
        owner = chatmessagelist;
    }

    @Override
    public void onClick(View view) {
        Message2 msg = (Message2) view.getTag();
        if (!StringUtils.isBlank(msg.getFilePath())) {
            Intent intent = new Intent(owner.activity, ViewLargerPic.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("pic_path", msg.getFilePath());
            intent.putExtra("fileid", msg.getFileId());
            intent.putExtra("isIcon", false);
            owner.activity.startActivityWithAnim(intent);
        } else if (msg.getFileId() != null && msg.getFileId().length() > 0) {
            Intent intent = new Intent(owner.activity, ViewLargerPic.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("fileid", msg.getFileId());
            intent.putExtra("isIcon", false);
            owner.activity.startActivityWithAnim(intent);
        }
    }
}
