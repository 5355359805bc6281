/*
 * Shows the detail screen for the user's master (view type 1) or for one apprentice (view type 2),
 * and offers actions such as dismissing a master, dismissing an apprentice or graduating an
 * apprentice. Every server request goes out as a broadcast. Each answer comes back as a result
 * broadcast to resultReceiver, which calls the handle methods through the static entry points.
 * Those handlers replace or update the shared relation and viewType state, then rebind the views
 * and buttons. onCreate fixes the order: the layout and views exist, and the receiver is
 * registered, before the first request is sent.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.adapter.MasterApprenticeTimeLineAdapter;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.view.ImageRecycler;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.newpack.view.dialog.PopupDialog;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.Conversation;
import net.dalrira.NotifyActions;
import net.dalrira.UserInfo2;

public class MasterAndApprenticeDetailsActivity extends TitleBarActivity {

	private NetworkedCacheableImageView avatarImage;
	private TextView nicknameText, titleText;
	private View timeLineView;
	private ListView timeLineList;
	private MasterApprenticeTimeLineAdapter apprenticeAdapter;
	private View buttonsLayout;
	private Button fireMasterButton, fireApprenticeButton, graduateButton,
			myApprenticeButton;
	/**
	 * Read from the "view_type" intent extra, defaulting to 1. Only 1 and 2 are handled; any other
	 * value leaves the title unset, sends no request and never touches relation.
	 */
	private int viewType = 1;

	/**
	 * Registered in onPlayStop and unregistered in finish, so results stop reaching the handlers
	 * once the activity begins finishing.
	 */
	private BroadcastReceiver resultReceiver = new MasterDetailsReceiver(this);

	/**
	 * The conversation whose data is on screen. In apprentice mode it comes from the "apprentice"
	 * intent extra; in master mode it comes from the master result. It stays null until then, yet
	 * the graduate, fire and confirm paths read it directly.
	 */
	Conversation relation;

	/**
	 * One listener serves the avatar, the four action buttons and the title-bar left image, so it
	 * must tell its views apart by itself.
	 */
	private View.OnClickListener clickListener = new MasterDetailsClickListener(
			this);

	private TextView levelInfoText, apprenticeLevelText,
			apprenticeGoalLevelText, apprenticeGlamourText,
			apprenticeGoalGlamourText, apprenticeSpendText,
			apprenticeGoalSpendText;
	private ProgressBar apprenticeLevelBar, apprenticeGlamourBar,
			apprenticeSpendBar;
	/**
	 * Looked up lazily in fillMasterInfo rather than in findViews, so it is null in apprentice
	 * mode.
	 */
	private ProgressBar masterLevelBar;

	// Entry points used by the receiver and the dialog listeners
	static void access$1000(MasterAndApprenticeDetailsActivity activity,
			int dialogId, String message) {
		activity.showConfirmDialog(dialogId, message);
	}

	static void access$1100(MasterAndApprenticeDetailsActivity activity,
			Intent intent) {
		activity.handleMasterInfoResult(intent);
	}

	static void access$1300(MasterAndApprenticeDetailsActivity activity,
			Intent intent) {
		activity.handleApprenticeInfoResult(intent);
	}

	static void access$1500(MasterAndApprenticeDetailsActivity activity,
			Intent intent) {
		activity.handleGraduateResult(intent);
	}

	static void access$1700(MasterAndApprenticeDetailsActivity activity,
			Intent intent) {
		activity.handleFireApprenticeResult(intent);
	}

	static void access$1900(MasterAndApprenticeDetailsActivity activity,
			Intent intent) {
		activity.handleFireMasterResult(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The same tag string is used for the image-cache activity flag and for avatar loading.
		App.pushActivity(this, "MasterAndApprenticeDetailsActivity");

		this.setContentLayout(R.layout.master_and_apprentice_detail_activity);
		// Order matters: onPreInit loads the background that onLoadError applies, and onLoadError
		// finds the views that the handlers later use.
		onPreInit();
		onLoadError();
		onPlayStop();
		// Runs after the receiver is registered, so the result of the request sent here cannot
		// arrive unheard.
		registerActionReceiver();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onPreInit() {
		super.onPreInit();

		// This drawable is recycled in onPageHidden, which onDestroy calls.
		backgroundDrawable = BitmapLoader
				.loadDrawable(R.drawable.master_bg);
	}

	@Override
	public void onPageHidden() {
		super.onPageHidden();

		ImageRecycler.recycleBitmap(backgroundDrawable);

	}

	@Override
	public void finish() {
		try {
			// Context.unregisterReceiver throws IllegalArgumentException for a receiver that is
			// not registered. The catch keeps a second finish call from crashing.
			unregisterReceiver(resultReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}

		super.finish();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Marks the cache tag inactive while stopped; onDestroy sets it active again after the
		// background and avatar are released.
		App.fromContext(this).getImageCache().setTagActive(false, "MasterAndApprenticeDetailsActivity");

	}

	@Override
	protected void onDestroy() {

		// Called explicitly so the background bitmap is recycled before the superclass tears the
		// activity down.
		onPageHidden();

		super.onDestroy();
		App.fromContext(this).getImageCache().setTagActive(true, "MasterAndApprenticeDetailsActivity");
		this.recycleImageView(avatarImage);

	}

	/**
	 * Despite its name, this configures the title bar, finds every view and wires the click
	 * listener. It must run after setContentLayout, because findViewById needs the layout.
	 */
	private void onLoadError() {
		this.setLeftImageMode(false);
		this.setTitleBarMode(Side.NON);

		this.setRightVisible(true);

		setLeftImage(R.drawable.setting_navi_bar_button);
		setLeftImageClickListener(clickListener);

		// Uses the drawable loaded in onPreInit, which is why onPreInit runs first.
		setBackgroundById(R.id.parent, backgroundDrawable);

		findViews();

		timeLineView = findViewById(R.id.view_time_line);
		timeLineList = (ListView) findViewById(R.id.list_time_line);

		buttonsLayout = findViewById(R.id.layout_buttons);
		fireMasterButton = (Button) findViewById(R.id.button_fire_master);
		fireApprenticeButton = (Button) findViewById(R.id.button_fire_apprentice);
		graduateButton = (Button) findViewById(R.id.button_apprentice_to_graduate);
		myApprenticeButton = (Button) findViewById(R.id.button_my_apprentice);

		avatarImage.setOnClickListener(clickListener);
		fireMasterButton.setOnClickListener(clickListener);
		fireApprenticeButton.setOnClickListener(clickListener);
		graduateButton.setOnClickListener(clickListener);
		myApprenticeButton.setOnClickListener(clickListener);

		// The timeline stays hidden until updateApprenticeList finds at least one item.
		timeLineView.setVisibility(View.GONE);
	}

	/**
	 * Despite its name, this registers for the six result actions the receiver dispatches,
	 * including MY_APPRENTICES_RESULT for requestMyApprentices.
	 */
	private void onPlayStop() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(NotifyActions.MASTER_INFO_RESULT);
		filter.addAction(NotifyActions.APPRENTICE_INFO_RESULT);
		filter.addAction(NotifyActions.FIRE_APPRENTICE_RESULT);
		filter.addAction(NotifyActions.FIRE_MASTER_RESULT);
		filter.addAction(NotifyActions.APPRENTICE_GRADUATION_RESULT);
		filter.addAction(NotifyActions.MY_APPRENTICES_RESULT);
		registerReceiver(resultReceiver, filter);
	}

	private void registerActionReceiver() {
		// For example, an intent with no extra gives 1: the master title is set,
		// REQUEST_MASTER_INFO is sent and the buttons are laid out before any data arrives.
		viewType = getIntent().getIntExtra("view_type", 1);
		switch (viewType) {
		case 1:
			setCenterTextRes(R.string.string_my_master);
			this.requestMasterInfo();
			updateButtons();
			break;
		case 2:
			setupApprenticeView();
			relation = (Conversation) getIntent().getSerializableExtra(
					"apprentice");
			// Without the "apprentice" extra nothing is bound and no request is sent. The buttons
			// then keep their layout defaults, because updateButtons in this mode reads
			// relation.isPinned.
			if (relation != null) {
				this.setCenterText(relation.getAlias()
						+ getString(R.string.string_my_apprentice_title));
				bindInfo(relation);
				// Sends REQUEST_APPRENTICE_INFO for this chat id; the answer arrives as
				// APPRENTICE_INFO_RESULT.
				this.onGrabSuccess(relation.getChatId());
				updateButtons();
			}
			break;
		default:
			break;
		}

	}

	private void setupApprenticeView() {
	}

	private void requestMasterInfo() {
		// When the check fails, nothing is sent and no loading indicator appears, so no handler is
		// left to hide it.
		if (App.checkNetAndLogin()) {
			this.showLoading();
			Intent intent = new Intent(NotifyActions.REQUEST_MASTER_INFO);
			sendBroadcast(intent);
		}
	}

	private void onGrabSuccess(String jid) {
		if (App.checkNetAndLogin()) {
			this.showLoading();
			Intent intent = new Intent(NotifyActions.REQUEST_APPRENTICE_INFO);
			// Each request that targets a user passes that user's chat id under the "jid" key.
			intent.putExtra("jid", jid);
			sendBroadcast(intent);
		}
	}

	final void requestMyApprentices() {
		if (App.checkNetAndLogin()) {
			this.showLoading();
			Intent intent = new Intent(NotifyActions.REQUEST_MY_APPRENTICES);
			sendBroadcast(intent);
		}
	}

	final void requestApprenticeGraduation() {
		if (App.checkNetAndLogin()) {
			this.showLoading();
			Intent intent = new Intent(NotifyActions.REQUEST_APPRENTICE_GRADUATION);
			intent.putExtra("jid", relation.getChatId());
			// The relation's isPinned value travels with the request under "graduated".
			intent.putExtra("graduated", relation.isPinned());
			sendBroadcast(intent);
		}
	}

	final void requestFireApprentice() {
		if (App.checkNetAndLogin()) {
			showLoading();
			Intent intent = new Intent(NotifyActions.REQUEST_FIRE_APPRENTICE);
			intent.putExtra("jid", relation.getChatId());
			sendBroadcast(intent);
		}
	}

	/**
	 * On success, the master from the result replaces relation and the whole screen is rebuilt
	 * from it. On failure, only error code "1" (no master) shows a toast and closes the screen.
	 * Other failures just hide the loading indicator.
	 */
	void handleMasterInfoResult(Intent intent) {
		this.hideLoading();
		if (intent.getBooleanExtra("success", false)) {
			relation = (Conversation) intent.getSerializableExtra("master");
			bindInfo(relation);
			updateApprenticeList();
			this.updateButtons();
		} else {
			String errorCode = intent.getStringExtra("errorCode");
			if ("1".equals(errorCode)) {
				ToastUtil
						.getInstance()
						.showCenterToast(
								getString(R.string.string_get_master_failed_no_master));
				finish();
			}
		}
	}

	/**
	 * Only the items of the returned apprentice are copied into the existing relation; every other
	 * field still comes from the intent extra. If the result has no apprentice, the list is
	 * rebuilt from the current items.
	 */
	void handleApprenticeInfoResult(Intent intent) {
		hideLoading();
		if (intent.getBooleanExtra("success", false)) {
			Conversation item = (Conversation) intent
					.getSerializableExtra("apprentice");
			if (item != null)
				relation.setItems(item.getItems());
			updateApprenticeList();
			updateButtons();
		} else {
			String errorCode = intent.getStringExtra("errorCode");
			// Error code "2" means the user is not this person's master; the screen closes after
			// the toast.
			if ("2".equals(errorCode)) {
				ToastUtil
						.getInstance()
						.showCenterToast(
								getString(R.string.string_get_apprentice_failed_not_your_apprentice));
				finish();
			}
		}
	}

	void handleGraduateResult(Intent intent) {
		if (intent.getBooleanExtra("success", false)) {
			// Dialog id 3 is handed to the confirm callback. The buttons are hidden so graduation
			// cannot be requested again from this screen.
			this.showResultDialog(3,
					getString(R.string.string_your_apprentice_graduate_success));
			buttonsLayout.setVisibility(View.GONE);
		} else {
			String errorCode = intent.getStringExtra("errorCode");

			// Only code "816" (conditions not met) gives feedback; any other failure is silent.
			if ("816".equals(errorCode)) {
				this.showResultDialog(
						4,
						getString(R.string.string_your_apprentice_graduate_failed_not_satisfied));
			}
		}
	}

	/**
	 * On success the screen closes. Codes "811" and "819" each open a result dialog, with ids 6
	 * and 5; other codes are ignored.
	 */
	void handleFireApprenticeResult(Intent intent) {
		if (intent.getBooleanExtra("success", false)) {
			finish();
		} else {
			String errorCode = intent.getStringExtra("errorCode");

			if ("811".equals(errorCode)) {
				this.showResultDialog(
						6,
						getString(R.string.string_fire_apprentice_failed_is_graduate));
			} else if ("819".equals(errorCode)) {
				this.showResultDialog(
						5,
						getString(R.string.string_fire_apprentice_failed_not_your_apprentice));
			}
		}
	}

	/**
	 * Codes "810" and "818" share dialog id 8. "101" opens the no-money popup and "102" the
	 * not-allowed popup; success closes the screen.
	 */
	void handleFireMasterResult(Intent intent) {
		if (intent.getBooleanExtra("success", false)) {
			finish();
		} else {
			String errorCode = intent.getStringExtra("errorCode");

			if ("810".equals(errorCode)) {
				this.showResultDialog(8,
						getString(R.string.string_fire_master_failed_is_graduate));
			} else if ("818".equals(errorCode)) {
				this.showResultDialog(8,
						getString(R.string.string_fire_master_failed_not_your_master));
			} else if ("101".equals(errorCode)) {
				showNoMoneyAlert();
			} else if ("102".equals(errorCode)) {
				showFireMasterNotAllowed();
			}
		}
	}

	/**
	 * An empty or null id shows the default avatar without a network load. Otherwise the image URL
	 * is built from the id and loaded under this activity's cache tag.
	 */
	private void loadAvatar(String jid, NetworkedCacheableImageView view) {
		if (TextUtils.isEmpty(jid)) {
			view.setImageResource(R.drawable.person_center_male);
		} else {
			view.loadImage(App.getImageUrl(jid), false, 10.0F,
					"MasterAndApprenticeDetailsActivity");
		}
	}

	/**
	 * Fills the header, then chooses between the apprentice progress panel and the plain level
	 * line.
	 */
	private void bindInfo(Conversation relation) {
		this.loadAvatar(relation.getName(), avatarImage);
		nicknameText.setText(relation.getAlias());

		if (viewType == 2) {
			String title = "";
			// Only status codes 1 and 2 produce a title. Any other code leaves it empty, and the
			// title view is hidden.
			switch (relation.getStatus().getCode()) {
			case 1:
				title = getString(R.string.string_not_master_yet);
				break;
			case 2:
				title = getString(R.string.string_master_yet);
				break;
			}
			if (!TextUtils.isEmpty(title)) {
				titleText.setText(title);
				showView(titleText);
			} else
				goneView(titleText);
		}

		// Reads the field rather than the parameter; at both call sites they are the same object.
		// For example, mode 2 with isPinned false shows the three progress bars. Mode 2 with
		// isPinned true, or mode 1, shows the formatted level line, and mode 1 also fills the
		// master info.
		if (viewType == 2 && !this.relation.isPinned()) {
			fillApprenticeStats();
			showById(R.id.level_info);
		} else {
			this.setBackgroundResById(R.id.layout_information,
					R.drawable.task_date_bg);
			showById(R.id.layout_apprentice);
			setTextById(
					R.id.level_info,
					String.format(
							getString(R.string.string_level),
							relation.getVibrate()));
			if (viewType != 2) {
				showById(R.id.text_my_title);
				this.fillMasterInfo();
			}
		}
	}

	/**
	 * A new adapter is built on every call rather than updating the old one. Visibility follows
	 * the item count, so an empty list hides the timeline.
	 */
	private void updateApprenticeList() {
		apprenticeAdapter = new MasterApprenticeTimeLineAdapter(this,
				relation.getItems());
		timeLineList.setAdapter(apprenticeAdapter);
		if (relation.getItems().size() > 0) {
			timeLineView.setVisibility(View.VISIBLE);
		} else {
			timeLineView.setVisibility(View.GONE);
		}
	}

	/**
	 * In master mode both branches end with only the fire-master button visible. In apprentice
	 * mode, a pinned relation shows only the fire-apprentice button; otherwise fire and graduate
	 * are both shown.
	 */
	private void updateButtons() {
		if (viewType == 1) {
			if (App.pendingFeed.getState().isMaster()) {
				buttonsLayout.setVisibility(View.VISIBLE);

				fireMasterButton.setVisibility(View.VISIBLE);
				fireApprenticeButton.setVisibility(View.GONE);
				graduateButton.setVisibility(View.GONE);
				myApprenticeButton.setVisibility(View.GONE);
			} else {
				buttonsLayout.setVisibility(View.VISIBLE);

				myApprenticeButton.setVisibility(View.GONE);
				fireMasterButton.setVisibility(View.GONE);
				fireApprenticeButton.setVisibility(View.GONE);
				graduateButton.setVisibility(View.GONE);

				fireMasterButton.setVisibility(View.VISIBLE);
				fireApprenticeButton.setVisibility(View.GONE);
				graduateButton.setVisibility(View.GONE);
				myApprenticeButton.setVisibility(View.GONE);
			}
		} else {
			if (relation.isPinned()) {
				buttonsLayout.setVisibility(View.VISIBLE);

				fireMasterButton.setVisibility(View.GONE);
				graduateButton.setVisibility(View.GONE);

				// myApprenticeButton is not touched in this branch, so it keeps whatever
				// visibility the layout gave it.
				fireApprenticeButton.setVisibility(View.VISIBLE);
			} else {
				buttonsLayout.setVisibility(View.VISIBLE);

				fireMasterButton.setVisibility(View.GONE);

				fireApprenticeButton.setVisibility(View.VISIBLE);
				graduateButton.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Only the chat id is set on the user passed to the profile screen; nothing happens while
	 * relation is null.
	 */
	final void openProfile() {
		if (relation != null) {
			UserInfo2 user = new UserInfo2();
			user.setJid(relation.getChatId());
			Intent intent = new Intent(this, NewFriendInfo.class);
			intent.putExtra("user", user);
			this.startActivityWithAnim(intent);
		}
	}

	private void showResultDialog(final int dialogId, String message) {
		// When App.suppressDialogs is set, the result is dropped silently. dialogId is handed to
		// the confirm callback.
		if (App.suppressDialogs) {
			return;
		}

		String title = getString(R.string.string_reminder);
		if (App.useNewDialog) {
			// Both dialog types have one button, and its listener receives dialogId and the
			// dialog.
			com.elvavan.cnmeach.newpack.view.dialog.CustomDialog dialog = com.elvavan.cnmeach.newpack.view.dialog.CustomDialog.newOneButtonDialog(this, false);
			dialog.setTitle(title);
			dialog.setMessage(message);
			dialog.setConfirmText(getString(R.string.dialog_know));
			dialog.setCenterListener(new ConfirmFinishCallback(this, dialog,
					dialogId));
			dialog.show();
		} else {
			CustomDialog dialog = new CustomDialog(this, false, false, title,
					message);
			dialog.setPositiveText(getString(R.string.dialog_know));
			dialog.setLeftClickListener(new ConfirmFinishClickListener(this,
					dialog, dialogId));

			// The legacy dialog is given an empty negative text so that only the positive button
			// carries a label.
			dialog.setNegativeText("");
			dialog.show();
		}

	}

	/**
	 * Only id 1 (fire master) and id 2 (fire apprentice) produce a dialog; any other id returns
	 * silently. The positive button passes the id to the action callback.
	 */
	void showConfirmDialog(int dialogId, String message) {
		if (App.suppressDialogs) {
			return;
		}

		String title = getString(R.string.string_reminder);
		// These defaults are overwritten in both handled cases and only matter for the title.
		String left = getString(R.string.dialog_accp);
		String right = getString(R.string.dialog_cancel);

		switch (dialogId) {
		case 1: {
			title = getString(R.string.string_fire_master);
			left = getString(R.string.dialog_accp);
			right = getString(R.string.string_forget_it);
		}
			break;
		case 2:
			title = getString(R.string.string_fire_apprentice);
			left = getString(R.string.string_of_course);
			right = getString(R.string.string_forget_it);
			break;
		default:
			return;
		}

		if (App.useNewDialog) {
			com.elvavan.cnmeach.newpack.view.dialog.CustomDialog dialog = com.elvavan.cnmeach.newpack.view.dialog.CustomDialog
					.newTwoButtonDialog(this, false);
			dialog.setTitle(title);
			dialog.setMessage(message);
			dialog.setPositiveText(left);
			dialog.setNegativeText(right);
			dialog.setPositiveListener(new DialogActionCallback(this, dialogId,
					dialog));
			dialog.show();
		} else {
			CustomDialog dialog = new CustomDialog(this, false, false, title,
					message);
			dialog.setPositiveText(left);
			dialog.setNegativeText(right);
			dialog.setCancelButtonBackground(R.drawable.dialogbox_button_cancel_selector);
			dialog.setLeftClickListener(new DialogActionClickListener(this,
					dialogId, dialog));
			// In the legacy dialog the right button only dismisses; the new dialog gets no
			// negative listener here.
			dialog.setRightClickListener(new DialogDismissOnlyClickListener(this,
					dialog));
			dialog.show();
		}

	}

	/**
	 * These lookups must succeed before bindInfo runs, because bindInfo and fillApprenticeStats
	 * use the views without null checks.
	 */
	private void findViews() {
		avatarImage = (NetworkedCacheableImageView) findViewById(R.id.image_my_avatar);
		nicknameText = (TextView) findViewById(R.id.text_my_nickname);
		titleText = (TextView) findViewById(R.id.text_my_title);

		apprenticeLevelText = (TextView) findViewById(R.id.text_apprentice_level);
		apprenticeGoalLevelText = (TextView) findViewById(R.id.text_apprentice_goal_level);
		apprenticeGlamourText = (TextView) findViewById(R.id.text_apprentice_glamour);
		apprenticeGoalGlamourText = (TextView) findViewById(R.id.text_apprentice_goal_glamour);
		apprenticeSpendText = (TextView) findViewById(R.id.text_apprentice_spend);
		apprenticeGoalSpendText = (TextView) findViewById(R.id.text_apprentice_goal_spend);

		apprenticeLevelBar = (ProgressBar) findViewById(R.id.progress_bar_apprentice_level);
		apprenticeGlamourBar = (ProgressBar) findViewById(R.id.progress_bar_apprentice_glamour);
		apprenticeSpendBar = (ProgressBar) findViewById(R.id.progress_bar_apprentice_spend);

		levelInfoText = (TextView) findViewById(R.id.level_info);

	}

	/**
	 * Each bar gets its maximum before its progress, because ProgressBar clamps progress to the
	 * current maximum. For example, getCapacity 30 and getVibrate 12 give a bar at 12 of 30 and
	 * the texts "12" and "30". The spend goal text also has the currency string appended.
	 */
	private void fillApprenticeStats() {
		apprenticeLevelBar.setMax(relation.getCapacity());
		apprenticeLevelBar.setProgress(relation.getVibrate());
		apprenticeSpendBar.setMax(relation.getPosition());
		apprenticeSpendBar.setProgress(relation.getUnread());
		apprenticeGlamourBar.setMax(relation.getTotal());
		apprenticeGlamourBar.setProgress(relation.getSortOrder());

		apprenticeLevelText.setText(relation.getVibrate() + "");
		apprenticeGoalLevelText.setText(relation.getCapacity() + "");
		apprenticeGlamourText.setText(relation.getSortOrder() + "");
		apprenticeGoalGlamourText.setText(relation.getTotal() + "");
		apprenticeSpendText.setText(relation.getUnread() + "");
		apprenticeGoalSpendText.setText(relation.getPosition()
				+ getString(R.string.string_yuanbao));
	}

	/**
	 * Hides both master layouts and the level bar, and shows the level as text instead. For
	 * example, getVibrate 7 gives "LV7". The gender icon follows isEnabled: true picks the boy
	 * icon.
	 */
	private void fillMasterInfo() {
		masterLevelBar = (ProgressBar) findViewById(R.id.progress_bar_master_level);
		hideViewById(R.id.master_level_layout);
		hideViewById(R.id.my_master_layout);
		if (relation.isEnabled()) {
			this.setBackgroundResById(R.id.image_gender, R.drawable.icon_boy_small);
		} else {
			this.setBackgroundResById(R.id.image_gender, R.drawable.icon_girl_small);
		}

		// The age line is getSendStatus followed by the age suffix string.
		this.setTextById(R.id.text_age,
				relation.getSendStatus() + getString(R.string.age));
		masterLevelBar.setVisibility(View.GONE);
		this.setTextById(R.id.text_master_level,
				"LV" + relation.getVibrate());

		showById(R.id.text_master_level);
	}

	final void onFireMasterClicked() {
		showFireMasterConfirm();
	}

	private void showFireMasterNotAllowed() {
		// The relation's introduction fills the format placeholder of the not-allowed message.
		String desc = String.format(
				getString(R.string.string_leak_exp_for_fire_master),
				relation.getIntroduction());
		// This dialog always uses PopupDialog, whatever App.useNewDialog says.
		PopupDialog dialog = PopupDialog.newOneButtonDialog(this, false);
		dialog.setTitle(getString(R.string.string_fire_master));
		dialog.setMessage(desc);

		dialog.show();
	}

	private void showFireMasterConfirm() {
		String tpl = getString(R.string.string_graduate_fire_master);
		// The gold and diamond amounts are parsed from the tag and notice strings, with 0 passed
		// as the fallback.
		int gold = NumberParser.parseIntOrDefault(relation.getTag(), 0);
		int diamond = NumberParser.parseIntOrDefault(relation.getNotice(), 0);

		String goldString = gold + "";
		String diamondString = diamond + "";
		String goldStr = getString(R.string.exchange_gold_title);
		String diamondStr = getString(R.string.string_yuanbao);

		// A zero amount blanks both its number and its unit. For example, gold 50 and diamond 0
		// give format(tpl, "50", goldTitle, "", ""); when both are zero, the plain question text
		// replaces the template.
		if (gold == 0) {
			goldString = "";
			goldStr = "";
		}

		if (diamond == 0) {
			diamondString = "";
			diamondStr = "";
		}

		String desc;

		if (TextUtils.isEmpty(diamondString) && TextUtils.isEmpty(goldString)) {
			desc = getString(R.string.string_fire_master_query_text);
		} else {
			desc = String.format(tpl, goldString, goldStr, diamondString,
					diamondStr);
		}

		// Id 1 selects the fire-master title and button texts in showConfirmDialog.
		showConfirmDialog(1, desc);
	}

	private void showNoMoneyAlert() {
		// This popup is built with PopupDialog, independent of App.useNewDialog, and its positive
		// button is handled by OpenWalletCallback.
		PopupDialog dialog = PopupDialog.newTwoButtonDialog(this, false);
		dialog.setTitle(getString(R.string.string_no_money_alert));
		dialog.setMessage(getString(R.string.string_graduate_fire_master_leak_money));
		dialog.setPositiveListener(new OpenWalletCallback(this));
		dialog.show();
	}
}
