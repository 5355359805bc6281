/*
 * Shows one received custom gift with its greeting, sender, background picture and a playable
 * voice clip. onCreate reads the starting ShopItem from the "gift" extra and broadcasts a request
 * for the custom gift list. handleGalleryResult fills the shared giftList behind the gallery,
 * picks the middle item as the current gift and calls refreshView to bind text, background, avatar
 * and a fresh AudioPlayTask. Download results arrive through handlePhotoResult. The
 * AudioPlayCallback methods swap the record button's look and the time text. finish and
 * onExitActivity both remove the activity from the App stack, unregister the receiver and drop the
 * player.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltenor.view.library.ALGallery;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import com.elvavan.cnmeach.branch.show.chatlist.ShowVoicePlayer;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.common.net.download.AudioError;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.TimeFormatUtils;
import com.elvavan.cnmeach.newpack.util.audio.player.AudioPlayCallback;
import com.elvavan.cnmeach.newpack.util.audio.player.AudioPlayTask;
import com.elvavan.cnmeach.newpack.view.ImageRecycler;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;
import net.dalrira.ShopItem;
import net.dalrira.UserInfo2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

@SuppressWarnings("unchecked")
public class ShowCustomGiftDetailActivity extends TitleBarActivity
		implements AudioPlayCallback {
	/**
	 * Used as the key for App.pushActivity and as the tag passed when loading the sender avatar.
	 */
	private final String TAG = ShowCustomGiftDetailActivity.class
			.getSimpleName();
	private View mainLayout;
	private boolean recording = false;
	private BitmapDrawable backgroundDrawable;
	private final String AUDIO_SUFFIX = ".amr";
	private final String defaultPath = App.audioDir;
	private final int maxDuration = 5 * 60 * 1000;
	private int remainingTime = 5 * 60 * 1000;
	private String storagePath = defaultPath;
	private String timerFormat;
	private NetworkedCacheableImageView senderImage;
	/**
	 * The same list instance is handed to the adapter in setupGallery, so handleGalleryResult
	 * refills it in place rather than replacing it.
	 */
	ArrayList<ShopItem> giftList = new ArrayList<ShopItem>();
	GiftGalleryAdapter galleryAdapter;
	private AudioPlayTask audioPlayer;
	private BroadcastReceiver receiver = new GiftBroadcastReceiver(this);
	private final int STATE_PLAY = 1;
	private final int STATE_RECORD = 2;
	private ALGallery gallery;
	private ImageView loadingImage;
	private AnimationDrawable loadingAnimation;
	private AdapterView.OnItemSelectedListener itemSelectedListener = new GiftSelectListener(
			this);
	private TextView giftPriceView;
	private Button recordButton;
	private Button redoButton;
	/**
	 * Starts as the intent's gift and is replaced by the item chosen in handleGalleryResult. Most
	 * methods below read it without a null check.
	 */
	ShopItem gift;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters: onInitData must set gift before requestGiftDetail reads it, and the
		// receiver is registered before the request is broadcast so the reply can be caught.
		super.onCreate(savedInstanceState);
		App.pushActivity(this, TAG);
		onInitViews();
		onInitData();
		onRegisterListeners();
		requestGiftDetail();
	}

	@Override
	public void onInitViews() {
		super.onInitViews();

		setContentLayout(R.layout.show_custom_gift_detail);
		setRightVisible(true);
		setLeftImageMode(false);
		setTitleBarMode(Side.NON);
		hideTitleBar();
		loadingImage = (ImageView) findViewById(R.id.loading);
		loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
		mainLayout = findViewById(R.id.main_layout);
		recordButton = (Button) findViewById(R.id.record);
		redoButton = (Button) findViewById(R.id.redo);
		senderImage = (NetworkedCacheableImageView) findViewById(R.id.sender);
		// Stays disabled until refreshView prepares a player or an audio callback re-enables it.
		recordButton.setEnabled(false);
		setClickById(R.id.record, this);
		setClickById(R.id.play, this);
		setClickById(R.id.redo, this);
		setClickById(R.id.view_back, this);
		setClickById(R.id.view_done, this);
		senderImage.setOnClickListener(this);
		giftPriceView = (TextView) findViewById(R.id.gift_price);
		gallery = (ALGallery) findViewById(R.id.gallery1);
		setupGallery();
	}

	@Override
	protected void onInitData() {
		super.onInitData();
		timerFormat = getResources().getString(R.string.timer_format);
		gift = (ShopItem) getIntent().getSerializableExtra("gift");
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Only stops playback; the player is kept so the clip can be played again after resuming.
		onPlayStop();
	}

	private void onPlayStop() {

		if (audioPlayer != null) {
			audioPlayer.stop();
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Clicks on play, redo and view_done are registered but only reach super.onClick.
		switch (v.getId()) {
		case R.id.view_back:
			finish();
			break;
		case R.id.record:
			toggleRecord();
			break;
		case R.id.sender:
			openSenderInfo();
			break;
		}
	}

	@Override
	public void finish() {
		super.finish();
		registerActionReceiver();
	}

	@Override
	public void onExitActivity() {
		super.onExitActivity();
		registerActionReceiver();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		ImageRecycler.recycleDrawableLater(backgroundDrawable);
	}

	@Override
	protected void onRegisterListeners() {
		super.onRegisterListeners();
		IntentFilter filter = new IntentFilter();
		filter.addAction(NotifyActions.notifyGetCustomGiftList);
		filter.addAction(NotifyActions.downloadGiftPictureSuccess);
		registerReceiver(receiver, filter);
	}

	@Override
	protected void unregisterReceivers() {
		super.unregisterReceivers();
		try {
			unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs from both finish and onExitActivity, so it may run twice; unregisterReceivers swallows
	 * the exception Android throws when a receiver is unregistered a second time.
	 */
	private void registerActionReceiver() {
		App.removeActivity(this);
		unregisterReceivers();
		resetPlayer();
	}

	/**
	 * When nothing is playing it starts the clip and stops the plaza and ShowVoicePlayer playback,
	 * so only one voice plays at a time.
	 */
	private void toggleRecord() {

		if (audioPlayer != null
				&& audioPlayer.isPlaying()) {
			audioPlayer.stop();
		} else {
			if (audioPlayer.isPlaying()) {
				audioPlayer.stop();
			} else {
				audioPlayer.play();
				PlazaFragment.stopPlayingIfSet();
				ShowVoicePlayer player = ShowVoicePlayer.getInstance();
				player.stopPlayback();
				player.clear();
			}
		}

	}

	/**
	 * Each refreshView builds a new task for the current gift. The clip URL comes from the badge
	 * URL through App.getImageUrl, it is stored in App.audioDir, and this activity receives the
	 * callbacks.
	 */
	private void preparePlayer() {
		if (audioPlayer != null) {
			audioPlayer.stop();
			audioPlayer = null;
		}
		audioPlayer = new AudioPlayTask(this, App.getImageUrl(gift.getBadgeUrl()),
				App.audioDir, this);
		audioPlayer.setSpeakerphone(true);
	}

	private void resetPlayer() {
		if (audioPlayer != null) {
			audioPlayer.stop();
			// Clearing the listener keeps late callbacks from touching views after the activity is
			// finishing.
			audioPlayer.setListener((AudioPlayCallback) null);
			audioPlayer = null;
		}

		recordButton
				.setBackgroundResource(R.drawable.gift_customize_botton_play_selector);
	}

	@Override
	public void onPlayStart() {
		
		recordButton
				.setBackgroundResource(R.drawable.gift_customize_botton_stop_selector);
	}

	/**
	 * After playback or an error, the time text goes back to the clip's full length via
	 * updateDuration.
	 */
	@Override
	public void onPlayCompletion() {
		recordButton
				.setBackgroundResource(R.drawable.gift_customize_botton_play_selector);
		updateDuration();
	}

	@Override
	public void onPlayPause() {

	}

	@Override
	public void onPlayError() {
		recordButton
				.setBackgroundResource(R.drawable.gift_customize_botton_play_selector);
		updateDuration();
	}

	@Override
	public void onProgress(int secondPassed) {
		updateTime(secondPassed);
	}

	@Override
	public void onPositionChanged(int accountPassed) {
	}

	@Override
	public void onGrabSuccess(String filepath) {
		hideLoading();
		recordButton.setEnabled(true);
	}

	@Override
	public void onLoadError() {
		// showLoading also disables the record button until onGrabSuccess or onError.
		showLoading();
	}

	@Override
	public void onError(AudioError error) {
		hideLoading();
		recordButton
				.setBackgroundResource(R.drawable.gift_customize_botton_play_selector);
		recordButton.setEnabled(true);
		showAudioError(error);
	}

	private void bindGiftInfo() {

		if (gift != null) {
			int iconResId = R.drawable.gift_icon_price_mini;
			String contentFormat = App.appContext
					.getString(R.string.plaza_gift_show_content);
			String senderName = gift.getName();
			// A code equal to ShopItem.currencyJindou switches to the yuanbao format and the
			// silver icon; every other code keeps the price format and icon.
			if (ShopItem.currencyJindou.equals(gift.getCode())) {
				contentFormat = App.appContext
						.getString(R.string.plaza_gift_show_content_yuanbao);
				iconResId = R.drawable.gift_icon_silver_mini;
			}
			String message = String.format(contentFormat, senderName,
					gift.getIconUrl(), gift.getRemark());

			if (!TextUtils.isEmpty(gift.getTitle())) {
				ShopItem preGift = App.sessionStore.getGift(gift.getTitle());
				if (preGift != null && !TextUtils.isEmpty(preGift.getNotice())) {
					String preCustomizeString = preGift.getNotice();
				}
			}
			giftPriceView.setText(senderName);
			// Location 1 places the icon to the left of the text.
			setCompoundDrawable(iconResId, giftPriceView, 1);
		}
	}

	/**
	 * setCompoundDrawables draws using the drawable's bounds, so a 12dp square is set first.
	 * Location 1 means left, 2 means right, and any other value leaves the view unchanged.
	 */
	public void setCompoundDrawable(int iconResId, TextView textView,
			int location) {
		Drawable drawable = App.appContext.getResources().getDrawable(iconResId);
		drawable.setBounds(0, 0, App.dpToPx(App.appContext, 12.0F), App.dpToPx(App.appContext, 12.0F));
		if (location == 1) {
			textView.setCompoundDrawables(drawable, null, null, null);
		} else if (location == 2) {
			textView.setCompoundDrawables(null, null, drawable, null);
		}
	}

	private void requestBackground() {

		// With no action text the default background stays and no download is requested.
		if (TextUtils.isEmpty(gift.getActionText())) {
			LogUtil.error("没有背景");
			return;
		}
		Intent intent = new Intent(NotifyActions.actionRequestDownloadGiftPicture);
		String fileid = App.getImageUrl(gift.getActionText());
		intent.putExtra("fileid", fileid);
		// Both fileid and viewid carry the resolved URL, with App.imagesDir as the target folder.
		intent.putExtra("viewid", App.getImageUrl(gift.getActionText()));
		intent.putExtra("path", App.imagesDir);
		sendBroadcast(intent);
	}

	/**
	 * Compares the result's "fileid" with the current gift's raw action text, so results for other
	 * gifts are ignored.
	 */
	void handlePhotoResult(Intent intent) {
		if (intent != null) {
			String viewid = intent.getStringExtra("fileid");

			if (gift.getActionText().equals(viewid)) {
				loadBackgroundImage();
			}
		}
	}

	/**
	 * A resolved path hides the default placeholder and decodes the file as the layout background.
	 * The drawable is kept for recycling in onDestroy. With no path, a download is requested, and
	 * a matching handlePhotoResult calls this again.
	 */
	private void loadBackgroundImage() {
		String path = App.getFileUrlPath(App.imagesDir, gift.getActionText());

		if (path != null) {
			hideViewById(R.id.default_custom_gift);
			backgroundDrawable = (BitmapDrawable) BitmapDrawable
					.createFromPath(path);
			mainLayout.setBackgroundDrawable(backgroundDrawable);
		} else {
			requestBackground();
		}
	}

	private void requestGiftDetail() {

		// Nothing is sent when the network or login check fails, and the loading state is then
		// never shown.
		if (App.checkNetAndLogin()) {

			Intent intent = new Intent(
					NotifyActions.actionRequestCustomGiftList);
			// The gift title is sent as the list id and the source name as customizeid.
			intent.putExtra("id", gift.getTitle());
			intent.putExtra("customizeid", gift.getSourceName());
			sendBroadcast(intent);

			showLoading();
		}
	}

	final void refreshView() {

		if (gift != null) {
			// Binding comes first, then the background, then a player for the newly selected gift,
			// and only then is the button enabled.
			bindGiftInfo();
			loadBackgroundImage();
			preparePlayer();
			recordButton.setEnabled(true);

			String greeting = gift.getBadgeText();

			// Only the exact string "male" picks the "he says" title; any other value, including
			// null, shows "she says".
			if ("male".equals(gift.getSenderGender())) {
				// 他
				setTextResById(R.id.sender_title,
						R.string.string_custom_gift_he_say);
			} else {
				// 她
				setTextResById(R.id.sender_title,
						R.string.string_custom_gift_she_say);
			}

			setTextById(R.id.edit, greeting);
			setTextById(R.id.nick, gift.getActionUrl());
			setTextById(R.id.receive_time, formatTime(gift.getTimestamp()));

			loadSenderAvatar(gift.getEndDate());
			showTitle();
			// The status text is parsed as the clip length; non-numeric text falls back to 0, so
			// formatClockDuration(0) is shown.
			setTextById(
					R.id.time,
					TimeFormatUtils.formatClockDuration(NumberParser
							.parseLongOrDefault(gift.getStatusText(), 0)));
		}
	}

	/**
	 * A null or empty list is ignored. Items are copied into giftList and the extra's list is
	 * cleared. The middle item is chosen: 5 items select index 2, 3 select 1, and 1 or 2 items
	 * select index 0.
	 */
	void handleGalleryResult(Intent intent) {
		ArrayList<ShopItem> items = (ArrayList<ShopItem>) intent
				.getSerializableExtra("list");
		if (items != null && items.size() > 0) {
			giftList.clear();
			giftList.addAll(items);
			items.clear();

			int count = giftList.size();
			int selectedIndex = 0;
			if (count > 2) {
				selectedIndex = count / 2;
			}

			gift = giftList.get(selectedIndex);

			gallery.setSelection(selectedIndex);
			updateIndicator(selectedIndex);
			refreshView();

			// The chosen item is marked enabled after refreshView, and the adapter is told to
			// redraw.
			gift.setEnabled(true);
			galleryAdapter.notifyDataSetChanged();
		}
	}

	private void loadSenderAvatar(String username) {
		String url = App.getImageUrl(username);
		showView(senderImage);
		// The placeholder shows until loadImage completes.
		senderImage.setImageResource(R.drawable.person_center_female);
		senderImage.loadImage(url, false, 0.0F,
				TAG);
	}

	private String formatTime(long timestamp) {
		long preTime = timestamp;
		// the timestamp is in seconds
		if (timestamp == 0) {
			preTime = System.currentTimeMillis() / 1000;
		}
		SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
		return format.format(preTime * 1000);
	}

	private void openSenderInfo() {
		Intent intent = new Intent(this, NewFriendInfo.class);
		// The two gift fields are passed to UserInfo2 as they stand; the same action URL is also
		// shown as the nick text.
		UserInfo2 info = new UserInfo2(gift.getOriginalPrice(),
				gift.getActionUrl());

		intent.putExtra("user", info);
		startActivityWithAnim(intent);
	}

	public void showLoading() {
		showView(loadingImage);
		loadingAnimation.start();
		recordButton
				.setBackgroundResource(R.drawable.gift_customize_botton_air);
		recordButton.setEnabled(false);
	}

	/**
	 * Does not re-enable the button; onGrabSuccess and onError do that themselves.
	 */
	public void hideLoading() {
		goneView(loadingImage);
		loadingAnimation.stop();
	}

	private void showAudioError(AudioError error) {
		String content = "";
		switch (error) {
		// Only the out-of-storage case gets its own message; every other AudioError shows the
		// generic text.
		case AL_HTTP_DOWNLOAD_TYPE_ERROR_EXTENAL_STORAGE_OUT_OF_RANGE:
			content = getString(R.string.string_custom_gift_audio_error_no_enough_space);
			break;

		default:
			content = getString(R.string.string_custom_gift_audio_error_unknow);
			break;
		}
		ToastUtil.getInstance().showCustomCenterToast(content);
	}

	private void updateTime(int time) {
		setTextById(R.id.time,
				TimeFormatUtils.formatClockDuration(time));
	}

	private void updateDuration() {
		setTextById(
				R.id.time,
				TimeFormatUtils.formatClockDuration(NumberParser
						.parseLongOrDefault(gift.getStatusText(), 0)));
	}

	private void showTitle() {
		setTextById(R.id.title,
				gift.getIconUrl());
	}

	private void setupGallery() {

		gallery = (ALGallery) findViewById(R.id.gallery1);
		// 添加一个适配器
		galleryAdapter = new GiftGalleryAdapter(this, giftList);

		// Turns off the click sound as gallery items are selected.
		gallery.setSoundEffectsEnabled(false);
		gallery.setAdapter(galleryAdapter);
		gallery.setOnItemSelectedListener(itemSelectedListener);
	}

	/**
	 * The position is zero-based, so position 2 in a list of 5 shows "3/5".
	 */
	void updateIndicator(int position) {

		setTextById(R.id.inditor, (position + 1) + "/"
				+ giftList.size());
	}

	/**
	 * Sets every item to disabled, giving handleGalleryResult a clean state before it enables one.
	 */
	final void clearGiftStates() {
		for (ShopItem shopItem : giftList) {
			shopItem.setEnabled(false);
		}
	}
}
