/*
 * An Android screen that shows a sworn group's name and the avatars and nicknames of its two to
 * five members. onCreate sets up the layout and background, reads the "intimateId" extra,
 * registers swornReceiver for two result actions, and then broadcasts a details request carrying
 * that id as "swornId". Nothing in this class assigns zoneInfo or members. They, bindViews and
 * populateMembers are package-visible and are left for other code, such as the receiver built with
 * this activity, to fill and call. The next button sends a second request, and the back view
 * closes the screen.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.view.BitmapRecycler;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.duimianduixiang.R;
import net.dalrira.FriendRequest;
import net.dalrira.NotifyActions;
import net.dalrira.SwornInfo;

import java.util.ArrayList;

public class SwornZoneActivity extends TitleBarActivity implements
		View.OnClickListener {

	/**
	 * Also passed to pushActivity, loadImage and releaseImages, so it is the key for this screen's
	 * cached images.
	 */
	private final String TAG = "SwornZoneActivity";
	private NetworkedCacheableImageView icon1, icon2, icon3, icon4,
			icon5;
	private TextView nameText, titleView;
	private TextView icon1Text, icon2Text, icon3Text, icon4Text,
			icon5Text;
	private String intimateId;
	/**
	 * populateMembers reads its name once members is non-null, so it must be set no later than
	 * members.
	 */
	SwornInfo zoneInfo;
	ArrayList<FriendRequest> members;

	/**
	 * These bound the shown range of two to five members and also serve as switch labels, so they
	 * must stay compile-time constants.
	 */
	private final int MEMBER_COUNT_2 = 2, MEMBER_COUNT_3 = 3,
			MEMBER_COUNT_4 = 4, MEMBER_COUNT_5 = 5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, TAG);

		setContentLayout(R.layout.sworn_zone_layout);
		// getStringExtra returns null when the extra is absent, and that null would then be sent
		// as "swornId".
		intimateId = getIntent().getStringExtra("intimateId");
		// Must run before setBackgroundById on the next line, because it is what decodes
		// backgroundDrawable.
		onStartLoad();
		setBackgroundById(R.id.parents, backgroundDrawable);
		setRightVisible(true);
		hideTitleBar();
		setBackView(findViewById(R.id.view_back));
		findViewById(R.id.view_back).setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.org_title_tv);
		titleView.setText(R.string.string_sworn_zone_title);
		// Registers the receiver before onPlayStop sends its request, so a result is not broadcast
		// before anyone listens.
		onLoadError();
		onPlayStop();
	}

	/**
	 * Listens for both the details result and the get-sworn-complete result; onDestroy unregisters
	 * this same receiver.
	 */
	private void onLoadError() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(NotifyActions.notifySwornDetailsResult);
		intentFilter.addAction(NotifyActions.notifyGetSwornComplete);
		this.registerReceiver(swornReceiver, intentFilter);
	}

	private void onPlayStop() {
		// When the network and login check fails, no spinner is shown and no request is sent.
		if (App.checkNetAndLogin()) {
			showLoading();
			Intent intent = new Intent();
			intent.setAction(NotifyActions.actionRequestSwornDetails);
			intent.putExtra("swornId", intimateId);
			sendBroadcast(intent);
		}

	}

	/**
	 * Same pattern as onPlayStop but with the complete action; only the next button triggers it.
	 */
	private void registerActionReceiver() {
		if (App.checkNetAndLogin()) {
			showLoading();
			Intent intent = new Intent();
			intent.setAction(NotifyActions.actionRequestGetSwornComplete);
			intent.putExtra("swornId", intimateId);
			sendBroadcast(intent);
		}
	}

	/**
	 * A field initializer, so the receiver already exists when onLoadError registers it.
	 */
	private BroadcastReceiver swornReceiver = new SwornZoneReceiver(this);

	@Override
	public void onStartLoad() {
		super.onStartLoad();

		backgroundDrawable = BitmapLoader
				.decodeResource(R.drawable.sworn_zone_bg);
	}

	@Override
	public void onPageHidden() {
		super.onPageHidden();
		BitmapRecycler.recycle(backgroundDrawable);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Passes false here and true in onDestroy, both under TAG.
		App.fromContext((Context) this).getImageCache().releaseImages(false,
				TAG);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the background bitmap through the same path used when the page is hidden.
		onPageHidden();
		App.fromContext((Context) this).getImageCache().releaseImages(true,
				TAG);
		unregisterReceiver(swornReceiver);
	}

	/**
	 * Must run before populateMembers, which writes into nameText and the icon views looked up
	 * here.
	 */
	final void bindViews() {
		showById(R.id.content_layout);
		nameText = (TextView) findViewById(R.id.sworn_zone_name);
		icon1 = (NetworkedCacheableImageView) findViewById(R.id.sworn_icon1);
		icon2 = (NetworkedCacheableImageView) findViewById(R.id.sworn_icon2);
		icon3 = (NetworkedCacheableImageView) findViewById(R.id.sworn_icon3);
		icon4 = (NetworkedCacheableImageView) findViewById(R.id.sworn_icon4);
		icon5 = (NetworkedCacheableImageView) findViewById(R.id.sworn_icon5);
		icon1Text = (TextView) findViewById(R.id.sworn_icon1_text);
		icon2Text = (TextView) findViewById(R.id.sworn_icon2_text);
		icon3Text = (TextView) findViewById(R.id.sworn_icon3_text);
		icon4Text = (TextView) findViewById(R.id.sworn_icon4_text);
		icon5Text = (TextView) findViewById(R.id.sworn_icon5_text);

		bindNextButton();
	}

	// Shows between two and five sworn members; other counts are ignored.
	final void populateMembers() {

		if (members != null) {
			int count = members.size();
			// For example, a count of 1 or 6 returns here and leaves every view unchanged.
			if (count < MEMBER_COUNT_2 || count > MEMBER_COUNT_5)
				return;
			for (int i = 0; i < members.size(); i++) {

			}
			nameText.setText(zoneInfo.getName());
			// The first two slots are filled unconditionally, because at least two members are
			// guaranteed past the check above.
			showById(R.id.sworn_icon1_layout);
			showById(R.id.sworn_icon2_layout);
			icon1.loadImage(App.getImageUrl(members.get(0)
					.getAvatar()),
					false, 0.0F, TAG);
			icon2.loadImage(App.getImageUrl(members
					.get(1).getAvatar()), false,
					0.0F, TAG);
			icon1Text.setText(members.get(0)
					.getNickname());
			icon2Text.setText(members.get(1)
					.getNickname());

			// With a count of 4, members 0 to 3 fill slots one to four and slot five is hidden;
			// each case shows exactly as many slots as there are members.
			switch (count) {
			case MEMBER_COUNT_2:
				hideViewById(R.id.sworn_icon3_layout);
				hideViewById(R.id.sworn_icon4_layout);
				hideViewById(R.id.sworn_icon5_layout);
				break;
			case MEMBER_COUNT_3:
				icon3.loadImage(
						App.getImageUrl(members.get(2)
								.getAvatar()), false, 0.0F,
						TAG);
				icon3Text.setText(members
						.get(2).getNickname());
				showById(R.id.sworn_icon3_layout);
				hideViewById(R.id.sworn_icon4_layout);
				hideViewById(R.id.sworn_icon5_layout);
				break;
			case MEMBER_COUNT_4:
				icon3.loadImage(
						App.getImageUrl(members.get(2)
								.getAvatar()), false, 0.0F,
						TAG);
				icon4.loadImage(
						App.getImageUrl(members.get(3)
								.getAvatar()), false, 0.0F,
						TAG);
				icon3Text.setText(members
						.get(2).getNickname());
				icon4Text.setText(members.get(3)
						.getNickname());
				showById(R.id.sworn_icon3_layout);
				showById(R.id.sworn_icon4_layout);
				hideViewById(R.id.sworn_icon5_layout);
				break;
			case MEMBER_COUNT_5:
				icon3.loadImage(
						App.getImageUrl(members.get(2)
								.getAvatar()), false, 0.0F,
						TAG);
				icon4.loadImage(
						App.getImageUrl(members.get(3)
								.getAvatar()), false, 0.0F,
						TAG);
				icon5.loadImage(
						App.getImageUrl(members.get(4)
								.getAvatar()), false, 0.0F,
						TAG);
				icon3Text.setText(members
						.get(2).getNickname());
				icon4Text.setText(members.get(3)
						.getNickname());
				icon5Text.setText(members.get(4)
						.getNickname());
				showById(R.id.sworn_icon3_layout);
				showById(R.id.sworn_icon4_layout);
				showById(R.id.sworn_icon5_layout);
				break;
			default:
				break;
			}
		}
	}

	private void bindNextButton() {
		findViewById(R.id.next_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The back view finishes the activity, and the next button requests the complete action.
		switch (v.getId()) {
		case R.id.view_back:
			finish();
			break;
		case R.id.next_btn:
			registerActionReceiver();
			break;
		default:
			break;
		}
	}

}
