/*
 * Lets the user pick suggested accounts and follow the checked ones in one request, then moves on
 * to KeySayHelloActivity. onCreate builds the title bar, the grid and its adapter over
 * attentionList, then sends the list request; onGetKeyAttentionList appends the reply and
 * refreshes the grid. The action button submits every checked user, and onKeyAttention opens the
 * greeting page on success. The right-hand skip button goes there directly, and the back key is
 * ignored.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.adapter.AttentionAction;
import com.elvavan.cnmeach.newpack.adapter.KeyAttentionAdapter;
import com.elvavan.cnmeach.newpack.view.cacheimage.CacheImageUtil;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.AppConfig;
import net.dalrira.AttentionUser;
import net.calnovan.NamespaceModuleMap;
import net.calnovan.PacketSender;
import net.calnovan.RequestInfo;
import net.calnovan.RequestParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 一键关注页面
 */
public class KeyAttentionActivity extends TitleBarActivity {

	private GridView gridView;
	private Button actionButton;

	KeyAttentionAdapter adapter;

	List attentionList = new ArrayList();

	private AdapterView.OnItemClickListener itemClickListener = new KeyAttentionItemClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		App.pushActivity(this, "KeyAttentionActivity");

		setContentLayout(R.layout.key_attention_layout);
		// 初始化标题栏
		onPlayStop();
		// 初始化界面
		onLoadError();
		// 初始化列表
		registerActionReceiver();
		// 请求关注列表
		requestAttentionList();
	}

	/**
	 * 初始化界面
	 */
	private void onLoadError() {
		gridView = (GridView) findViewById(R.id.gridview);
		actionButton = (Button) findViewById(R.id.btn_action);
		actionButton.setText(R.string.string_key_attention);
		actionButton.setOnClickListener(this);
	}

	/**
	 * 初始化标题栏
	 */
	private void onPlayStop() {
		this.setCenterTextRes(R.string.string_key_attention);
		this.setLeftVisible(true);
		// Hidden, but the skip text and this activity as click listener are still set; onClick
		// routes button_right to openKeySayHello.
		this.setRightVisible(false);
		this.setRightImageMode(false);
		this.setRightImageClickListener(this);
		this.setRightTextRes(R.string.string_skip);
	}

	/**
	 * 初始化列表适配器
	 */
	private void registerActionReceiver() {
		adapter = new KeyAttentionAdapter(this, AttentionAction.ATTENTION, attentionList);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(itemClickListener);
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.button_right:
			openKeySayHello();
			break;
		case R.id.btn_action:
			submitAttention();
			break;
		default:
			break;
		}
	}

	private void openKeySayHello() {
		startActivityWithAnim(new Intent(KeyAttentionActivity.this, KeySayHelloActivity.class));
		// Finishing here removes this page once the next one is opened.
		finish();
	}

	final void updateButtonState() {
		// Counts checked users. For example, 5 listed with 2 checked gives 2, which enables the
		// button, while 0 disables it and switches to the cancel background.
		int num = 0;
		for (AttentionUser attentionUser : (List<AttentionUser>) attentionList) {
			if (attentionUser.isChecked()) {
				num++;
			}
		}

		if (num > 0) {
			this.actionButton.setEnabled(true);
			this.actionButton.setBackgroundResource(R.drawable.button_bg_orange_selector);
		} else {
			this.actionButton.setEnabled(false);
			this.actionButton.setBackgroundResource(R.drawable.key_button_cancel);
		}
	}

	/**
	 * 请求关注列表
	 */
	private void requestAttentionList() {
		if (App.checkNetAndLogin()) {
			showLoading();
			ArrayList params = new ArrayList();
			// Same request as KeySayHelloActivity sends, except that keytype is "attention" rather
			// than "greet".
			RequestParam param = new RequestParam("keytype");
			param.setText("attention");
			params.add(param);
			PacketSender.send(PacketSender.build(params, NamespaceModuleMap.getInstance().getModuleName("jabber:iq:moblove:favorites:attention:request"), "jabber:iq:moblove:favorites:attention:request"));
		}
	}

	/**
	 * 获取关注列表后
	 * @param requestInfo
	 */
	@Override
	public void onGetKeyAttentionList(RequestInfo requestInfo) {
		super.onGetKeyAttentionList(requestInfo);
		hideLoading();
		// Loading is hidden on every reply, but the payload is added only when flags is 0, and it
		// is appended to attentionList rather than replacing it.
		if (requestInfo.getFlags() == 0) {
			ArrayList users = (ArrayList) requestInfo.getPayload();
			attentionList.addAll(users);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * 提交选中的关注列表
	 */
	private void submitAttention() {
		if (App.checkNetAndLogin() && App.currentAccount != null) {
			showLoading();
			ArrayList params = new ArrayList();
			RequestParam param = new RequestParam("keytype");
			param.setText("attention");
			params.add(param);

			param = new RequestParam("attention");
			// The sign is a hash of the account username joined with AppConfig.apiKey, which is
			// why currentAccount is checked for null above.
			String str = CacheImageUtil.hash(App.currentAccount.getUsername() + AppConfig.apiKey);
			param.addAttribute("sign", str);
			param.setHasChildren(true);
			params.add(param);

			// Adds one item per checked user, holding that user's id turned into a JID; the items
			// come after the attention param, which is marked as having children.
			for (AttentionUser keyUser : (List<AttentionUser>) attentionList) {
				if (keyUser.isChecked()) {
					param = new RequestParam("item");
					param.setText(App.toJid(keyUser.getUserId()));
					params.add(param);
				}
			}
			PacketSender.send(PacketSender.build(params, NamespaceModuleMap.getInstance().getModuleName("jabber:iq:moblove:favorites:key:attention"), "jabber:iq:moblove:favorites:key:attention"));
		}
	}

	/**
	 * 提交关注列表返回后
	 * @param requestInfo
	 */
	@Override
	public void onKeyAttention(RequestInfo requestInfo) {
		super.onKeyAttention(requestInfo);
		// Non-zero flags leave the user on this page with no message.
		if (requestInfo.getFlags() == 0) {
			ToastUtil.getInstance().showCustomCenterToast(getString(R.string.string_your_attention_success));
			this.openKeySayHello();
		}
	}

	@Override
	public void onBackPressed() {
		// 屏蔽返回键
	}
}
