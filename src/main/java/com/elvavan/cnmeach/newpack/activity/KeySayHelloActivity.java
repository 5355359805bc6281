/*
 * Opened from KeyAttentionActivity, this page lists suggested users to greet, sends the checked
 * ones in one request, then leaves for the main or guide page. It mirrors that page: onCreate sets
 * up the title bar, the grid and an adapter over greetList in AttentionAction.GREET mode, then
 * requests the list with keytype "greet". onGetKeyAttentionList fills the list, and onKeyAttention
 * moves on when the submission succeeds. The right-hand done button leaves without submitting, and
 * the back key is ignored.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.GuideActivity;
import com.elvavan.cnmeach.branch.activity.MainActivity;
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
 * 一键打招呼页面
 */
public class KeySayHelloActivity extends TitleBarActivity {

	private GridView gridView;
	private Button actionButton;

	KeyAttentionAdapter adapter;

	List greetList = new ArrayList();

	private AdapterView.OnItemClickListener itemClickListener = new KeySayHelloItemClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		App.pushActivity(this, "KeySayHelloActivity");

		setContentLayout(R.layout.key_attention_layout);
		// 初始化标题栏
		onPlayStop();
		// 初始化界面
		onLoadError();
		// 初始化列表
		registerActionReceiver();
		// 请求打招呼列表
		requestGreetList();
	}

	/**
	 * 初始化界面
	 */
	private void onLoadError() {
		gridView = (GridView) findViewById(R.id.gridview);
		actionButton = (Button) findViewById(R.id.btn_action);
		actionButton.setText(R.string.string_key_say_hello);
		actionButton.setOnClickListener(this);
	}

	/**
	 * 初始化标题栏
	 */
	private void onPlayStop() {
		this.setCenterTextRes(R.string.string_key_say_hello);
		this.setLeftVisible(true);
		this.setRightVisible(false);
		this.setRightImageMode(false);
		this.setRightImageClickListener(this);
		// The right button carries the done text and, though hidden here, routes through onClick
		// to openMainOrGuide.
		this.setRightTextRes(R.string.string_done);
	}

	/**
	 * 初始化列表适配器
	 */
	private void registerActionReceiver() {
		adapter = new KeyAttentionAdapter(this, AttentionAction.GREET, greetList);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(itemClickListener);
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.button_right:
			openMainOrGuide();
			break;
		case R.id.btn_action:
			submitGreet();
			break;
		default:
			break;
		}
	}

	/**
	 * 跳转到主页面或引导页面
	 */
	private void openMainOrGuide() {
		Intent intent = new Intent();
		// There are three cases. If firstRunFlag is false, MainActivity opens with first=true; if
		// firstRunFlag and showGuide are both true, GuideActivity opens; if firstRunFlag is true
		// and showGuide is false, MainActivity opens with first=true. Every branch adds
		// FLAG_ACTIVITY_CLEAR_TOP.
		if (!App.firstRunFlag) {
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.setClass(this, MainActivity.class);
			intent.putExtra("first", true);
		} else if (App.showGuide) {
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.setClass(this, GuideActivity.class);
		} else {
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.setClass(this, MainActivity.class);
			intent.putExtra("first", true);
		}
		startActivityWithAnim(intent);
		// Finished after starting the next page, so with back disabled there is no return here.
		finish();
	}

	final void updateButtonState() {
		// Zero checked users disables the button and shows the cancel background; one or more
		// enables it with the orange selector.
		int num = 0;
		for (AttentionUser attentionUser : (List<AttentionUser>) greetList) {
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
	 * 请求待打招呼列表
	 */
	private void requestGreetList() {
		if (App.checkNetAndLogin()) {
			showLoading();
			ArrayList params = new ArrayList();
			RequestParam param = new RequestParam("keytype");
			// Only keytype differs from KeyAttentionActivity's request; the namespace is the same.
			param.setText("greet");
			params.add(param);
			PacketSender.send(PacketSender.build(params, NamespaceModuleMap.getInstance().getModuleName("jabber:iq:moblove:favorites:attention:request"), "jabber:iq:moblove:favorites:attention:request"));
		}
	}

	/**
	 * 获取待打招呼列表后
	 * @param requestInfo
	 */
	@Override
	public void onGetKeyAttentionList(RequestInfo requestInfo) {
		super.onGetKeyAttentionList(requestInfo);
		hideLoading();
		// Hides loading on any reply; the payload is appended only when flags is 0.
		if (requestInfo.getFlags() == 0) {
			ArrayList users = (ArrayList) requestInfo.getPayload();
			greetList.addAll(users);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * 提交选中的待打招呼列表
	 */
	private void submitGreet() {
		if (App.checkNetAndLogin() && App.currentAccount != null) {
			showLoading();
			ArrayList params = new ArrayList();
			RequestParam param = new RequestParam("keytype");
			param.setText("greet");
			params.add(param);

			// This param is named "attention" here too; the keytype "greet" is what sets this
			// submission apart from the follow one, and both go to the key:attention namespace.
			param = new RequestParam("attention");
			// Same signature as the follow submission: a hash of the username joined with
			// AppConfig.apiKey.
			String str = CacheImageUtil.hash(App.currentAccount.getUsername() + AppConfig.apiKey);
			param.addAttribute("sign", str);
			param.setHasChildren(true);
			params.add(param);

			// Each checked user adds an item holding its JID; unchecked users are left out.
			for (AttentionUser keyUser : (List<AttentionUser>) greetList) {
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
	 * 提交待打招呼列表返回后
	 * @param requestInfo
	 */
	@Override
	public void onKeyAttention(RequestInfo requestInfo) {
		super.onKeyAttention(requestInfo);
		// Only flags 0 shows the success toast and leaves the page; any other value leaves the
		// user here.
		if (requestInfo.getFlags() == 0) {
			ToastUtil.getInstance().showCustomCenterToast(getString(R.string.string_your_say_hello_success));
			this.openMainOrGuide();
		}
	}

	@Override
	public void onBackPressed() {
		// 屏蔽返回键
	}
}
