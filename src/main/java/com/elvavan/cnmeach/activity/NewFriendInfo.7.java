package com.elvavan.cnmeach.activity;
import android.content.Intent;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.MedalActivity;
import com.elvavan.cnmeach.newpack.activity.PlazaSendActivity;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.activity.UserApprenticeActivity;
import com.elvavan.cnmeach.newpack.delegate.IAction;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import com.elvavan.cnmeach.newpack.view.ViewEventListener;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.newpack.view.dialog.NewCustomDialog;
import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.StringTools;
import com.elvavan.duimianduixiang.R;

import net.dalrira.ContactInfo;
import net.dalrira.Events;
import net.dalrira.MarryInfo;
import net.dalrira.Organization;
import net.dalrira.UserInfo2;
import net.dalrira.VoiceInfo;
import net.calnovan.LooveeService;

/**
 * Profile page of another user. A single onClick routes every tap by view id.
 */
public class NewFriendInfo extends TitleBarActivity implements
		IAction, ViewEventListener {

	private ImageView badgeImage;
	private LinearLayout contentLayout2;
	private VoiceInfo voiceInfo;
	private MarryInfo friend;
	private LinearLayout appraiseLayout;
	private TextView honorName2;
	private TextView followText;
	private LinearLayout giftLayout7;
	private NetworkedCacheableImageView avatarView1;
	private NetworkedCacheableImageView avatarView2;
	private NetworkedCacheableImageView avatarView8;
	private NetworkedCacheableImageView bigAvatarView;
	private LinearLayout apprenticeLayout;
	private FrameLayout flameDating;
	private FrameLayout flameGift;
	private FrameLayout flamePraise;
	private FrameLayout flameCall;
	private FrameLayout hallOfFameFrame;
	private FrameLayout flameCover;
	private FrameLayout groupFrame;
	private TextView giftText;
	private TextView blacklistText;
	private TextView honorDesc4;
	private TextView datingText;
	private TextView apprenticeText;
	private TextView guardianText;
	private FrameLayout actionFrame1;
	private FrameLayout actionFrame2;
	private FrameLayout actionFrame3;
	private FrameLayout actionFrame4;
	private TextView actionText2;
	private TextView actionText3;
	private TextView actionText4;
	private TextView homeTab;
	private TextView relationTab;
	private TextView achievementTab;
	private ImageView homeTabLine;
	private ImageView relationTabLine;
	private ImageView achievementTabLine;
	private NetworkedCacheableImageView backgroundImage;
	private LinearLayout pageContainer;
	RelativeLayout moreRootLayout;

	private boolean fadeBgFlagN;

	private boolean hallOfFameFlag;

	private boolean hotHonorFlag;

	private boolean glamourHonorFlag;

	private boolean regalHonorFlag;

	private boolean newHonorFlag;

	private boolean hotHonorFlag2;

	private boolean glamourHonorFlag2;

	private boolean regalHonorFlag2;

	private boolean newHonorFlag2;

	private boolean noOneGroupFlag;
	public UserInfo2 user;
	private final String subjectText;
	boolean handled;
	private boolean flagUpload;
	private boolean flagSelf;
	boolean playingFlag;
	private String voiceUrl;
	private Organization cachedUser;
	private boolean fromChat;

	private int apprenticeCount;

	@Override
	public void onClick(View v) {
		// The more-operations panel is hidden on any tap, before the superclass handler and the
		// per-view routing run.
		moreRootLayout.setVisibility(View.GONE);
		super.onClick(v);
		// Every tap except the more-menu button, back and the voice-intro button stops voice
		// playback first. The voice button is left out so it can start or toggle playback itself,
		// and back is left out too.
		if (v.getId() != R.id.bt_finish && v.getId() != R.id.view_back
				&& v.getId() != R.id.voice_intro_buttom) {
			stopVoice();
		}
		switch (v.getId()) {
			case R.id.view_back:
				finish();
				// The chat refresh flag is only set when this page was opened from chat and the
				// chat page is not currently open.
				if (this.fromChat && !App.chatPageOpen) {
					App.needRefreshChat = true;
				}
				break;
			case R.id.gift_layout:
				EventTracker.onEvent(this, "VIEW_USER_GIFT",null,null);
				openGifts();
				break;
			case R.id.base_medals_layout:
				hideEffectView();
				dismissNotice2();
				MedalActivity.start(NewFriendInfo.this,user);
				break;
			case R.id.base_appraise_layout:
				EventTracker.onEvent(this, "VIEW_USER_PRAISE",null,null);
				openAppraise();
				break;
			case R.id.icon: {
				EventTracker.onEvent(this, "VIEW_USER_ALBUM",null,null);
				Intent intent = new Intent(NewFriendInfo.this, PreviewAvatorActivity.class);
				intent.putExtra("imageBigUrl", user.getBigAvatarUrl());
				intent.putExtra("isMyAvatar", false);
				startActivity(intent);
				break;
			}
			case R.id.bt_finish:
				showMoreOperations();
				break;
			case R.id.guanzhu_layout:
			case R.id.collect_image:
				toggleFavorite();
				break;
			case R.id.btn_praise:
				EventTracker.onEvent(this, "OPEN_PRAISE_PANEL", new String[]{"界面"}, new String[]{"他人主页界面"});
				onPraiseClicked();
				break;
			case R.id.btn_notify:
				toggleSubscribe();
				break;
			case R.id.btn_dating:
				onChatClicked();
				break;
			case R.id.button_to_be_apprentice:
				EventTracker.onEvent(this, "APPRENTICE",null,null);
				// The checks run in this order: the viewed user is already the session's master,
				// then a request is pending, then a master already exists. Only when none of these
				// holds is the request input screen opened, for this user's jid.
				if (user.getJid().equals(App.session.getRelationInfo().getMasterJid())) {
					showMasterRequestFailed();
				} else if (App.session.getApprenticeState().isRequestPending()) {
					showMasterOwnRequestFailed();
				} else if (App.session.getApprenticeState().hasMaster()) {
					showExistingMasterDialog();
				} else {
					Intent launchPlazaSend = new Intent(NewFriendInfo.this,
							InputActivity.class);
					launchPlazaSend.putExtra("editType", 114);
					launchPlazaSend.putExtra("jid", user.getJid());
					startMyActivity(launchPlazaSend);
				}

				break;
			case R.id.button_cover_godness:
				WebViewLauncher.getInstance().openGoddessCover(NewFriendInfo.this, buildGoddessCoverUrl(user.getJid()));
				break;
			case R.id.base_info_layout:
				EventTracker.onEvent(this, "VIEW_USER_VCARD",null,null);
				openFriendInfo();
				break;
			case R.id.voice_intro_buttom:
				// An empty or null voice title ends the tap with nothing done; playback was not
				// stopped above for this button.
				if (voiceInfo.getTitle() == null
						|| voiceInfo.getTitle().length() == 0) {
					return;
				}
				// When the session user has no voice intro URL of their own, a dialog is shown
				// instead of playing this user's voice.
				if (App.session.getVoiceIntro() == null || StringTools.isBlank(App.session.getVoiceIntro().getUrl())) {
					showVoiceIntroDialog();
				} else {
					EventTracker.onEvent(this, "PLAY_USER_VOICE",null,null);
					onStateChanged();
				}
				break;
			case R.id.invite_area: {
				WebViewLauncher.getInstance().openWebPage(NewFriendInfo.this, 3);
			}
				break;
			case R.id.fanscination_area: {
				WebViewLauncher.getInstance().openWebPage(NewFriendInfo.this, 1);
			}
				break;
			case R.id.btn_gift:
				EventTracker.onEvent(this, "OPEN_GIFT_PANEL", new String[]{"界面"}, new String[]{"他人主页界面"});
				openGiftCategory();
				break;
			case R.id.honor_shitu_fl:
				ContactInfo contactShitu = (ContactInfo) v.getTag();
				if (contactShitu != null) {
					fadeBgFlagN = toggleHonorView(flameCover, fadeBgFlagN,
							contactShitu.getEmail());
				}
				break;
			case R.id.honor_halloffame_fl:
				// The hall-of-fame and group frames read the email straight from the tag, so their
				// tag must hold a ContactInfo.
				ContactInfo contactHallOfFame = (ContactInfo) v.getTag();
				hallOfFameFlag = toggleHonorView(hallOfFameFrame, hallOfFameFlag,
						contactHallOfFame.getEmail());
				break;
			case R.id.rl_my_photos://画廊按钮
				// The gallery opens only when the session photo list has at least one entry;
				// otherwise the upload prompt is shown.
				if(App.session.getPhotoList().size() > 0){
					Intent intent2 = new Intent(this, PhotoActivity.class);
					intent2.putExtra("isMyIcon", false);
					intent2.putExtra("user", user);
					startMyActivity(intent2);
				}else
					showUploadIconDialog();
				break;
			case R.id.base_kge_layout:
				openKgeHome();
				break;
			case R.id.ll_level://等级历程
				WebViewLauncher.getInstance().openWebPage(NewFriendInfo.this, 2);
				break;
			case R.id.tv_no_shouhu://守护
				openEnableProtect(user.getJid());
				break;
			case R.id.ll_base_shitu_layout://师徒
				// The apprentice list opens only when apprenticeCount is above zero; at zero the
				// tap does nothing.
				if(apprenticeCount > 0){
					Intent intent4 = new Intent(this, UserApprenticeActivity.class);
					intent4.putExtra("user", user);
					startChildActivity(intent4);
				}
				break;
			case R.id.iv_master1:{
				// A tagged master other than the session user opens that master's profile. A null
				// tag, or a tag holding the session user, opens this user's apprentice list
				// instead.
				UserInfo2 master = (UserInfo2) v.getTag();
				if(master != null && !App.session.getJid().equals(master.getJid())){
					Intent i = new Intent(this, NewFriendInfo.class);
					i.putExtra("user", master);
					startMyActivity(i);
				}else {
					Intent intent4 = new Intent(this, UserApprenticeActivity.class);
					intent4.putExtra("user", user);
					startChildActivity(intent4);
				}

			}
				break;
			// The second to fourth master slots all open the same apprentice list for this user.
			case R.id.iv_master2:if (user != null) {
				Intent intent5 = new Intent(this, UserApprenticeActivity.class);
				intent5.putExtra("user", user);
				startChildActivity(intent5);
			}
				break;
			case R.id.iv_master3:if (user != null) {
				Intent intent5 = new Intent(this, UserApprenticeActivity.class);
				intent5.putExtra("user", user);
				startChildActivity(intent5);
			}
				break;
			case R.id.iv_master4:if (user != null) {
				Intent intent5 = new Intent(this, UserApprenticeActivity.class);
				intent5.putExtra("user", user);
				startChildActivity(intent5);
			}
				break;
			case R.id.ll_base_marry:
				// When the marriage name equals the session jid, the own marry home opens with the
				// user's marryId. Otherwise the other marry home opens, with the friend's update
				// time passed as the marry id.
				if(friend.getName().equals(App.session.getJid())){
					Intent intent6 = new Intent(NewFriendInfo.this,CheckMyMarryHomeActivity.class);
					intent6.putExtra("marryId", user.getRelationInfo().getMarryId());
					startMyActivity(intent6);
				}else{
					Intent intent6 = new Intent(NewFriendInfo.this,CheckOtherMarryHomeActivity.class);
					intent6.putExtra("getMarryId", friend.getUpdateTime());
					startMyActivity(intent6);
				}
				break;
			case R.id.home_page://首页
				pageContainer.setVisibility(View.VISIBLE);
				selectTab(v.getId());
				break;
			case R.id.relation_page://好友关系
				pageContainer.setVisibility(View.VISIBLE);
				selectTab(v.getId());
				requestRelation(user.getJid());
				break;
			// Unlike the other two tabs, this tab leaves pageContainer's visibility as it is.
			case R.id.achievement_page:
				selectTab(v.getId());
				requestAchievement(user.getJid());
				break;
			case R.id.honor_new_icon_image:
				// Each honor icon toggles its own frame through its own flag, and the returned
				// value is stored back. The pairs are new to flamePraise, glamour to flameCall,
				// regal to flameGift and hot to flameDating.
				ContactInfo contact = (ContactInfo) v.getTag();
				if (contact != null) {
					newHonorFlag = toggleHonorView(flamePraise, newHonorFlag,
							contact.getEmail());
				}
				break;
			case R.id.honor_glamour_icon_image:
				ContactInfo contact1 = (ContactInfo) v.getTag();
				if (contact1 != null) {
					glamourHonorFlag = toggleHonorView(flameCall, glamourHonorFlag,
							contact1.getEmail());
				}
				break;
			case R.id.honor_regal_icon_image:
				ContactInfo contact2 = (ContactInfo) v.getTag();
				if (contact2 != null) {
					regalHonorFlag = toggleHonorView(flameGift, regalHonorFlag,
							contact2.getEmail());
				}
				break;
			case R.id.honor_hot_icon_image:
				ContactInfo contact3 = (ContactInfo) v.getTag();
				if (contact3 != null) {
					hotHonorFlag = toggleHonorView(flameDating, hotHonorFlag,
							contact3.getEmail());
				}
				break;
			case R.id.no_one_group_fl:
				ContactInfo contact4 = (ContactInfo) v.getTag();
				noOneGroupFlag = toggleHonorView(groupFrame, noOneGroupFlag,
						contact4.getEmail());
				break;
			case R.id.honor_new_icon2_image:
				// Second honor row pairs: new2 to actionFrame3, glamour2 to actionFrame4, regal2
				// to actionFrame2 and hot2 to actionFrame1.
				ContactInfo contact5 = (ContactInfo) v.getTag();
				if (contact5 != null) {
					newHonorFlag2 = toggleHonorView(actionFrame3, newHonorFlag2,
							contact5.getEmail());
				}
				break;
			case R.id.honor_glamour_icon2_image:
				ContactInfo contact6 = (ContactInfo) v.getTag();
				if (contact6 != null) {
					glamourHonorFlag2 = toggleHonorView(actionFrame4,
							glamourHonorFlag2, contact6.getEmail());
				}
				break;
			case R.id.honor_regal_icon2_image:
				ContactInfo contact7 = (ContactInfo) v.getTag();
				if (contact7 != null) {
					regalHonorFlag2 = toggleHonorView(actionFrame2, regalHonorFlag2,
							contact7.getEmail());
				}
				break;
			case R.id.honor_hot_icon2_image:
				ContactInfo contact8 = (ContactInfo) v.getTag();
				if (contact8 != null) {
					hotHonorFlag2 = toggleHonorView(actionFrame1, hotHonorFlag2,
							contact8.getEmail());
				}
				break;
			case R.id.btn_call_text_layout: {
				EventTracker.onEvent(this, "AT_HIM",null,null);
				// prepareToLeave runs before the send screen starts. The jid, nick, org and image
				// extras are added only when the jid is non-null, but the screen is started either
				// way.
				this.prepareToLeave();
				final Intent intent3 = new Intent(this, PlazaSendActivity.class);
				if (this.user.getJid() != null) {
					intent3.putExtra("jid", this.user.getJid());
					intent3.putExtra("nick", this.user.getNick());
					intent3.putExtra("org", this.cachedUser);
					if (this.user.getImageFileId() != null) {
						intent3.putExtra("imagefileid", this.user.getImageFileId());
					}
				}
				startMyActivity(intent3);
				break;
			}
		}
	}

	/**
	 * Highlights one tab. All tabs are reset first, so exactly one stays highlighted; an unknown
	 * id leaves none highlighted.
	 */
	private void selectTab(int id) {
		resetTabs();
		switch (id) {
			case R.id.home_page:
				homeTab.setTextColor(getResources().getColor(R.color.new_tab_checked));
				homeTabLine.setBackgroundResource(R.drawable.selfpage_line_pitchon);
				break;
			case R.id.relation_page:
				relationTab.setTextColor(getResources().getColor(R.color.new_tab_checked));
				relationTabLine.setBackgroundResource(R.drawable.selfpage_line_pitchon);
				break;
			case R.id.achievement_page:
				achievementTab.setTextColor(getResources().getColor(R.color.new_tab_checked));
				achievementTabLine.setBackgroundResource(R.drawable.selfpage_line_pitchon);
				break;
		}
	}

	private void resetTabs() {
		homeTab.setTextColor(getResources().getColor(R.color.black));
		homeTabLine.setBackgroundResource(R.drawable.selfpage_line_notpitchon);
		relationTab.setTextColor(getResources().getColor(R.color.black));
		relationTabLine.setBackgroundResource(R.drawable.selfpage_line_notpitchon);
		achievementTab.setTextColor(getResources().getColor(R.color.black));
		achievementTabLine.setBackgroundResource(R.drawable.selfpage_line_notpitchon);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
							 ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		// Item ids 1 (report) and 2 (blacklist) must match the switch in onContextItemSelected.
		// Item 2's label follows the current blacklist state.
		menu.add(0, 1, 0, getString(R.string.string_report_user));
		if (this.user.isInBlackList()) {
			menu.add(0, 2, 0, getString(R.string.string_del_black_list_dalog_title));
		} else {
			menu.add(0, 2, 0, getString(R.string.string_add_black_list_dalog_left));
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		Intent intent = new Intent();
		switch (item.getItemId()) {
			case 1:
				EventTracker.onEvent(this, "REPORT", new String[]{"动作"}, new String[]{"编辑"});
				intent.setClass(NewFriendInfo.this, ReportUserActivity.class);
				intent.putExtra("jid", this.user.getJid());
				this.hideEffectView();
				this.dismissNotice2();
				startMyActivity(intent);
				break;
			case 2:
				// Item 2 acts on the same blacklist state as its label: a listed user is removed
				// at once, while adding asks for confirmation first.
				if (this.user.isInBlackList()) {
					EventTracker.onEvent(this, "ADD_BLACKLIST", new String[]{"动作"}, new String[]{"移除"});
					broadcastRemoveFromBlacklist();
				} else {
					EventTracker.onEvent(this, "ADD_BLACKLIST", new String[]{"动作"}, new String[]{"添加"});
					showAddBlacklistDialog();
				}
				break;
		}
		// The superclass result is returned even for items handled here.
		return super.onContextItemSelected(item);
	}

	/**
	 * App.useNewDialog picks between the legacy CustomDialog and NewCustomDialog. Only the legacy
	 * dialog sets a cancel listener.
	 */
	final void showAddBlacklistDialog() {
		if (!App.useNewDialog) {
			final CustomDialog dialog = new CustomDialog(this, true, false,
					this.getString(R.string.string_add_black_list_dalog_title),
					this.getString(R.string.string_add_black_list_dalog_msg));
			dialog.setCancelText(this.getString(R.string.dialog_cancel));
			dialog.setConfirmText(this.getString(R.string.dialog_accp));
			dialog.setCancelListener(new BlacklistAddCancelListener(this, dialog));
			dialog.setConfirmListener(new BlacklistAddConfirmListener(this, dialog));
			dialog.show();
		} else {
			final NewCustomDialog dialog = NewCustomDialog.create(this,
					false);
			this.getString(R.string.string_add_black_list_dalog_msg);
			// Relation types 1 and 2 get the master-specific warning
			dialog.setMessage(LooveeService.instance.relationInfo != null
					&& (LooveeService.instance.relationInfo.getRelationType() == 1
					|| LooveeService.instance.relationInfo.getRelationType() == 2) ? this
					.getString(R.string.string_add_black_list_dalog_msg_for_master) : this
					.getString(R.string.string_add_black_list_dalog_msg));
			dialog.setConfirmListener(new BlacklistRemoveDialogListener(this,
					dialog));
			dialog.show();
		}
	}

	/**
	 * The blacklist and subscribe broadcasts carry the user's jid and are sent only while
	 * connected. When offline, the call does nothing and gives no feedback.
	 */
	final void broadcastAddToBlacklist() {
		if (App.isConnected()) {
			final Intent intent = new Intent(Events.actionRequestAddUserBlackList);
			intent.putExtra("jid", this.user.getJid());
			this.sendBroadcast(intent);
		}
	}

	final void broadcastRemoveFromBlacklist() {
		if (App.isConnected()) {
			final Intent intent = new Intent(Events.actionRequestDelUserBlackList);
			intent.putExtra("jid", this.user.getJid());
			this.sendBroadcast(intent);
		}
	}

	private void broadcastSubscribeOn() {
		if (App.isConnected()) {
			final Intent intent = new Intent(Events.actionRequestSetAddUserSpecial);
			intent.putExtra("jid", this.user.getJid());
			this.sendBroadcast(intent);
		}
	}

	private void broadcastSubscribeOff() {
		if (App.isConnected()) {
			final Intent intent = new Intent(Events.actionRequestSetDelUserSpecial);
			intent.putExtra("jid", this.user.getJid());
			this.sendBroadcast(intent);
		}
	}

	/**
	 * Both dialogs are built up front, and only the one chosen by App.useNewDialog is shown. Flag
	 * 407 returns before either is shown. Flag 408 swaps in the subscribe-full message. Flag 409
	 * and any other flag keep the default not-open message, and only 409 attaches listeners.
	 */
	private void showSubscribeNoticeDialog(final int flag) {
		final CustomDialog dialog = new CustomDialog(this, false, false,
				this.getString(R.string.setting_subscribe_online_notice),
				this.getString(R.string.string_friend_info_super_subscribe_no_open), null);
		final NewCustomDialog dialog2 = NewCustomDialog
				.create(this, false);
		dialog2.setTitle(this.getString(R.string.setting_subscribe_online_notice));
		dialog2.setMessage(this.getString(R.string.string_friend_info_super_subscribe_no_open));
		switch (flag) {
			case 407:
				return;
			case 408:
				dialog.setMessage(this.getString(R.string.string_friend_info_subscribe_full));
				dialog.setConfirmListener(new SubscribeFullConfirmListener(this, dialog));
				dialog.setPositiveText(this.getString(R.string.dialog_accp));
				dialog.setNegativeText(this.getString(R.string.dialog_cancel));
				dialog.setCancelListener(new SubscribeFullCancelListener(this, dialog));
				dialog.setCancelBackground(R.drawable.dialogbox_button_cancel_selector);
				dialog2.setMessage(this
						.getString(R.string.string_friend_info_subscribe_full));
				dialog2.setConfirmListener(new SubscribeFullSecondListener(this, dialog2));
				break;
			case 409:
				dialog.setNegativeText(this.getString(R.string.dialog_cancel));
				dialog.setCancelBackground(R.drawable.dialogbox_button_cancel_selector);
				dialog.setCancelListener(new SubscribeNoticeCancelListener(this, dialog));
				dialog.setConfirmListener(new SubscribeNoticeConfirmListener(this, dialog));
				dialog2.setConfirmListener(new SubscribeNoticeSecondListener(this,
						dialog2));
				break;
		}

		if (!App.useNewDialog) {
			dialog.show();
		} else {
			dialog2.show();
		}
	}
}
