/*
 * Fills the form from the passed bar in edit mode, then submits a set packet built by buildParams:
 * create sends an empty barid, modify sends the bar's id. Both submit paths need a non-blank topic
 * and a passing network/login check, show the loading view, and wait for the server. The answer
 * arrives in onCreateLiaoba or onChatbarInfoModify. Each callback hides the loading view and
 * closes the screen only when the flag is 0.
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

import de.greenrobot.event.EventBus;
import net.calnovan.EventType;
import net.calnovan.PacketSender;
import net.calnovan.RequestInfo;
import net.calnovan.RequestParam;

/**
 * Creates the user's chat bar (chatbar:create), or edits it (chatbar:modify) when a bar comes in
 * the intent ("chatbar"). DiscoverFragment opens it only within the creation quota or from VIP 2.
 * A created bar is announced with CREATE_LIAOBA_SUCCESS, on which the discover tab reloads the
 * user's bar.
 */
public class CreateLiaobaActivity extends TitleBarActivity {

	boolean isEditMode = false;
	private ChatbarInfo chatbar;
	private EditText topicInput;
	private EditText noticeInput;
	private EditText tagInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.create_liaoba_layout);
		hideTitleBar();
		chatbar = (ChatbarInfo) getIntent().getSerializableExtra("chatbar");
		// Edit mode depends only on whether the "chatbar" extra is present.
		isEditMode = chatbar != null;
		topicInput = (EditText) findViewById(R.id.liaoba_topic_input);
		noticeInput = (EditText) findViewById(R.id.liaoba_notice_input);
		tagInput = (EditText) findViewById(R.id.liaoba_tag_input);
		if (isEditMode) {
			topicInput.setText(chatbar.getTopic());
			noticeInput.setText(chatbar.getNotice());
			tagInput.setText(chatbar.getTagId());
		}
		findViewById(R.id.liaoba_submit).setOnClickListener(new CreateSubmitListener(this));
		findViewById(R.id.liaoba_back).setOnClickListener(new CreateFinishListener(this));
	}

	/**
	 * The parameters go out in the order barid, tagid, topic, noticetext, and every text field is
	 * trimmed.
	 */
	private ArrayList buildParams(String barId) {
		ArrayList params = new ArrayList();
		params.add(param("barid", barId));
		params.add(param("tagid", tagInput.getText().toString().trim()));
		params.add(param("topic", topicInput.getText().toString().trim()));
		params.add(param("noticetext", noticeInput.getText().toString().trim()));
		return params;
	}

	private RequestParam param(String name, String value) {
		RequestParam p = new RequestParam(name);
		// A null value is sent as an empty string.
		p.setText(value == null ? "" : value);
		return p;
	}

	void createChatbar() {
		// A topic of only spaces trims to empty, so the method returns silently with no toast or
		// loading view.
		if (TextUtils.isEmpty(topicInput.getText().toString().trim()) || !App.checkNetAndLogin()) {
			return;
		}
		showLoading();
		PacketSender.send(PacketSender.buildSetPacket(buildParams(""), "chatbar", "chatbar:create"));
	}

	void updateChatbar() {
		if (TextUtils.isEmpty(topicInput.getText().toString().trim()) || !App.checkNetAndLogin()) {
			return;
		}
		showLoading();
		// This needs a non-null chatbar, so it is valid only in edit mode.
		PacketSender.send(PacketSender.buildSetPacket(buildParams(chatbar.getBarId()), "chatbar", "chatbar:modify"));
	}

	@Override
	public void onCreateLiaoba(RequestInfo event) {
		super.onCreateLiaoba(event);
		hideLoading();
		if (event.getFlags() == 0) {
			// The success event is posted before finish, so listeners are notified while this
			// screen is still open.
			EventBus.getDefault().post(new RequestInfo(EventType.CREATE_LIAOBA_SUCCESS));
			finish();
		} else {
			// Any nonzero flag shows liaoba_create_not_allowed, and the screen stays open.
			ToastUtil.getInstance().showCenterToast(getString(R.string.liaoba_create_not_allowed));
		}
	}

	@Override
	public void onChatbarInfoModify(RequestInfo event) {
		super.onChatbarInfoModify(event);
		hideLoading();
		if (event.getFlags() == 0) {
			finish();
		} else {
			// On failure the form stays filled, so the user can submit again.
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_save_fail));
		}
	}
}
