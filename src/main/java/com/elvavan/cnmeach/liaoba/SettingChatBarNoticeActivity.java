/*
 * Edits a chat bar's notice, sends it to the server and closes on success. onCreate fills the
 * input from the ChatbarInfo extra and wires the submit and close buttons. submitNotice sends the
 * packet and shows loading, and onChatbarInfoModify hides the loading, then either finishes or
 * toasts a failure.
 */
package com.elvavan.cnmeach.liaoba;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.calnovan.PacketSender;
import net.calnovan.RequestInfo;
import net.calnovan.RequestParam;

/**
 * The owner edits the notice of his chat bar ("chatbar" in the intent); it is saved with
 * chatbar:modify.
 */
public class SettingChatBarNoticeActivity extends TitleBarActivity {

	private ChatbarInfo chatbar;
	private EditText noticeInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.setting_chatbar_notice_layout);
		hideTitleBar();
		chatbar = (ChatbarInfo) getIntent().getSerializableExtra("chatbar");
		noticeInput = (EditText) findViewById(R.id.chatbar_notice_input);
		if (chatbar != null && chatbar.getNotice() != null) {
			noticeInput.setText(chatbar.getNotice());
		}
		findViewById(R.id.chatbar_notice_submit).setOnClickListener(new SettingChatBarNoticeClickListener(this));
		findViewById(R.id.chatbar_notice_close).setOnClickListener(new SettingChatBarNoticeCloseListener(this));
	}

	void submitNotice() {
		String notice = noticeInput.getText().toString().trim();
		// Nothing is sent when no chat bar was passed, when the text is blank after trimming, or
		// when the network / login check fails.
		if (chatbar == null || TextUtils.isEmpty(notice) || !App.checkNetAndLogin()) {
			return;
		}
		// The bar's id, tag, topic and logo are sent along with the new text.
		ArrayList params = new ArrayList();
		params.add(param("barid", chatbar.getBarId()));
		params.add(param("tagid", chatbar.getTagId()));
		params.add(param("topic", chatbar.getTopic()));
		params.add(param("logo", chatbar.getLogo()));
		params.add(param("noticetext", notice));
		PacketSender.send(PacketSender.buildSetPacket(params, "chatbar", "chatbar:modify"));
		showLoading();
	}

	private RequestParam param(String name, String value) {
		RequestParam p = new RequestParam(name);
		// A null field is sent as empty text rather than being left out.
		p.setText(value == null ? "" : value);
		return p;
	}

	@Override
	public void onChatbarInfoModify(RequestInfo event) {
		super.onChatbarInfoModify(event);
		hideLoading();
		// Flags 0 means the notice was saved; any other value keeps the screen open for another
		// try.
		if (event.getFlags() == 0) {
			finish();
		} else {
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_save_fail));
		}
	}
}
