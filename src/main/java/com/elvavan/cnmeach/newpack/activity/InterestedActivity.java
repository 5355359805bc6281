/*
 * Shows a paged list of recommended users whose gender is opposite to the session gender: "female"
 * asks for "male", and anything else asks for "female". onPlayStop asks LooveeService.controller
 * for 20 users starting at the list's startIndex. onGetInterestedList appends the reply and uses
 * the request's isEncrypted value to decide whether load-more stays enabled. Tapping a row goes
 * through InterestedItemClickListener to openUserInfo. bindNameView and bindAvatar fill a row's
 * name and avatar views.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.ActivityViewListener;
import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshAndLoadMoreView;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshViewLoadMoreCallback;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.InterestedUser;
import net.dalrira.User;
import net.calnovan.EventType;
import net.calnovan.LooveeService;
import net.calnovan.RequestInfo;

public class InterestedActivity extends TitleBarActivity implements ActivityViewListener, PullRefreshViewLoadMoreCallback {

	private final String logTag11 = "InterestedActivity";
	private PullRefreshAndLoadMoreView listView;
	private InterestedAdapter adapter;
	private ImageView messageHintView;
	private final int pageSize = 20;
	ArrayList items = new ArrayList();
	private String sex = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, "InterestedActivity");
		String gender = App.Session.getGender();
		if (gender.equals("female")) {
			sex = "male";
		} else {
			sex = "female";
		}
		onInitViews();
		onInitData();
	}

	@Override
	public void onInitViews() {

		super.onInitViews();
		setTitleBarMode(Side.NON);
		setCenterText(getResources().getString(R.string.string_home_recommend));
		setContentLayout(R.layout.activity_vauth);
		setRightVisible(true);
		setLeftImageMode(false);
		onLoadError();
	}

	private void onLoadError() {
		messageHintView = (ImageView) findViewById(R.id.iv_message_hint);
		listView = (PullRefreshAndLoadMoreView) findViewById(R.id.lv_vauth);
		listView.setDividerHeight(1);
		listView.setDivider(getResources().getDrawable(R.drawable.org_list_line_bg));
		adapter = new InterestedAdapter(this, items);
		listView.setAdapter(adapter);
		listView.setLoadMoreCallback(this);

		listView.setOnItemClickListener(new InterestedItemClickListener(InterestedActivity.this));
	}

	void openUserInfo(InterestedUser user) {

		Intent intent = new Intent();
		// Tapping your own entry does nothing; any other user opens NewFriendInfo with a User that
		// carries only the jid.
		if(!user.getJid().equals(App.Session.getJid()))
		{
			User mUser = new User();
			mUser.setJid(user.getJid());
			intent.setClass(this, NewFriendInfo.class);
			intent.putExtra("user", mUser);
			startActivityWithAnim(intent);
		}

	}

	@Override
	protected void onInitData() {
		super.onInitData();
		onPlayStop();
	}

	private void onPlayStop() {
		if (App.checkNetAndLogin()) {
			showLoading();
			// Starting at listView.startIndex lets each load-more continue after the rows already
			// shown.
			if(LooveeService.controller!=null)
				LooveeService.controller.requestInterestedUsers(sex, listView.startIndex + "", 20 + "");
		}
	}

	@Override
	public void onGetInterestedList(RequestInfo request) {
		super.onGetInterestedList(request);
		hideLoading();
		boolean loadingEnabled = request.isEncrypted();

		listView.finishLoad();
		ArrayList appUiInfo = (ArrayList) request.getPayload();
		// Pages are appended, not replaced, so the list grows with each load-more.
		items.addAll(appUiInfo);
		if (null != adapter) {
			adapter.notifyDataSetChanged();
		}
		// The isEncrypted value of the reply acts as the "more pages" switch for the list footer.
		listView.setLoadingEnabled(loadingEnabled);

	}

	@Override
	public void onShowNewMessageHint(RequestInfo request) {
		super.onShowNewMessageHint(request);
		EventType eventType = request.getHandler();
		if (eventType == EventType.SHOW_NEW_MESSAGE_HINT) {
			UiHelper.startNewMessageHint(this, messageHintView);
		}

	}

	@Override
	public void onActivityShow() {
	}

	@Override
	public void onActivityHide() {
	}

	@Override
	public void onLoadMore(PullRefreshAndLoadMoreView base) {
		if (App.checkNetAndLogin()) {
			onPlayStop();
		} else {
			// Without network, the pending load is ended at once so the footer does not keep
			// spinning.
			listView.finishLoad();
		}
	}

	void bindNameView(TextView viewHolder, InterestedUser vauth) {
		String nickename = vauth.getNick();
		UiHelper.setMaxWidthByScreen(viewHolder, 0);
		if (!TextUtils.isEmpty(nickename)) {
			viewHolder.setText(nickename);
			// Gender text that does not parse counts as 0; values above 1 turn the name red, so
			// "2" is red while "1" or "x" is black.
			int genderenum = NumberParser.parseIntOrDefault(vauth.getGender(), 0);
			if (genderenum > 1) {
				viewHolder.setTextColor(0xffff0000);
			} else {
				viewHolder.setTextColor(0xff000000);
			}
		}
	}

	void bindAvatar(NetworkedCacheableImageView viewHolder, InterestedUser vauth) {
		// Cleared first so a reused row does not briefly show the previous user's avatar.
		viewHolder.setImageBitmap(null);
		if (!StringUtils.isBlank(vauth.getAvatarUrl())) {
			viewHolder.loadImage(vauth.getAvatarUrl(), false, 100f, "");
		} else {
			// A blank URL shows the default drawable as the background instead of loading an
			// image.
			viewHolder.setBackgroundResource(R.drawable.yuanliangwo);
		}
	}

}
