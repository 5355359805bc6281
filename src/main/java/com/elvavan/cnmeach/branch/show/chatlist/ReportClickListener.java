/*
 * Opens ReportUserActivity for the tapped message, passing its level as jid, its userId as msgid
 * and its type as msgtype. The popup is closed whether or not the tag held a message.
 */
package com.elvavan.cnmeach.branch.show.chatlist;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.ReportUserActivity;
import com.elvavan.cnmeach.branch.show.model.ShowUser;

/**
 * 举报消息的点击逻辑，打开举报页面并关闭菜单
 */
class ReportClickListener implements View.OnClickListener {

	final ChatListView2 chatList;

	ReportClickListener(ChatListView2 l) {
		chatList = l;
	}

    @Override
	public void onClick(View v) {
		ShowUser message = (ShowUser) v.getTag();
		if (message != null) {
			Intent in = new Intent(chatList.activity, ReportUserActivity.class);
			in.putExtra("jid", message.level);
			in.putExtra("forshow", true);
			in.putExtra("msgid", message.userId);
			in.putExtra("msgtype", message.type);
			chatList.activity.startActivityWithAnim(in);
		}
		if (chatList.popupWindow != null) {
			chatList.popupWindow.dismiss();
		}
	}
}
