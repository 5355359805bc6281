/*
 * Builds the invite screen: a read-only invite link field that copies itself on long press, and a
 * table of six invite channels whose rows map to action codes. Setup fills the table, asks for
 * task lists, registers shareReceiver and then broadcasts a request for the share texts, which the
 * receiver stores in linkText, fallbackName and shareTitle. WeChat-friend and contact rows go
 * through shareInvite. shareInvite needs an invite code; when none is held, it asks for one by
 * broadcast, and onRequestInviteCode replays the invite. Moments, Weibo and QQ rows go through
 * startShare, postShare and doShare. The code and text are cleared after every send, so each
 * invite uses a new one.
 */
package com.elvavan.cnmeach.branch.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.ClipboardManager;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.caltenor.view.tableview.ALBasicListItem;
import com.caltenor.view.tableview.ALTableView;
import com.caltenor.view.tableview.BasicTableRow;
import com.caltenor.view.tableview.TableItemListener;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.InviteUserActivity;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.util.file.PhoneUtil;
import com.elvavan.cnmeach.share.ShareChannel;
import com.elvavan.cnmeach.share.ShareParams;
import com.elvavan.cnmeach.share.ShareUtils;
import com.elvavan.cnmeach.share.WeChatShare;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;
import java.util.List;

import net.dalrira.AppConfig;
import net.dalrira.NotifyActions;
import net.dalrira.PlayerAttributes;
import net.dalrira.RoomTask;
import net.rallalin.menu.http.DataCallback;
import net.rallalin.menu.http.HttpManager;
import net.calnovan.RequestInfo;

/**
 * Serves as the click listener for the rule link and the left title image, as the table's row
 * listener, and as the DataCallback handed to shareHelper.
 */
public class InviteFriendsActivity extends TitleBarActivity implements
		View.OnClickListener, TableItemListener, DataCallback {

	/**
	 * Last share code chosen in onItemClick (11 to 13), passed on to startShare.
	 */
	private int shareType;

	EditText linkEditText;

	private HttpManager shareHelper;

	private String shareTitle;

	private ALTableView tableView;

	private ALBasicListItem wechatFriendItem;
	private ALBasicListItem wechatMomentsItem;
	private ALBasicListItem weiboItem;
	private ALBasicListItem weiboFriendItem;
	private ALBasicListItem qqItem;
	private ALBasicListItem contactsItem;
	
	/**
	 * Runs parallel to the table rows: index i holds the action code of row i, and onItemClick
	 * looks it up by row position, so codes must be added in the same order as the rows.
	 */
	private ArrayList actionCodes = new ArrayList();

	/**
	 * Row action codes; as final fields with constant initializers they are compile-time constants
	 * and can serve as switch case labels.
	 */
	private final int typeWxFriend = 1;
	private final int typeWxMoments = 2;
	private final int typeWeibo = 3;
	private final int typeWeiboFriend = 4;
	private final int typeQq = 5;
	private final int typeContacts = 6;

	/**
	 * Share codes that doShare turns into a fixed index in the share channel list.
	 */
	private final int shareTypeWeibo = 11;
	private final int shareTypeQq = 12;
	private final int shareTypeWxMoments = 13;

	/**
	 * Second string from shareReceiver; doShare uses it as the share text when userInfo has no
	 * description.
	 */
	private String fallbackName;

	/**
	 * Blocks a second startShare until the posted doShare finishes and postShare's finally block
	 * resets it.
	 */
	boolean sharing = false;

	/**
	 * Both must be non-empty for canInvite; onRequestInviteCode fills them and shareInvite empties
	 * them after sending.
	 */
	private String inviteCode = "";
	private String inviteText = "";

	/**
	 * Holds the picked phone number so that a replayed pending invite sends to the same number.
	 */
	private String shareUrl;
	/**
	 * These remember an invite asked for before a code arrived. onRequestInviteCode replays it
	 * with the same number and flag.
	 */
	private boolean pendingInvite = false;
	private boolean pendingSmsFlag = false;
	/**
	 * First string from shareReceiver; used as the WeChat link and as the log URL for the moments
	 * share.
	 */
	private String linkText;

	/**
	 * Filled by onTaskGroupLoaded for type 200; doShare reads its description.
	 */
	private RoomTask userInfo = new RoomTask();

	private final int modeDefault = 1;
	private final int modeAlt = 2;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// shareHelper must exist before initView, because onLoadError sends its requests through
		// it.
		shareHelper = new HttpManager(this);
		initView(null);
		setSwipeEnabled(true);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void initView(View view) {
		super.initView(view);
		App.pushActivity(this, getClass().getSimpleName());
		setTitleBarMode(Side.NON);
		setContentLayout(R.layout.invite_friend_layout);
		setCenterTextRes(R.string.string_user_center_yaoqing);
		setLeftImageMode(false);
		setRightVisible(true);
		setLeftImageClickListener(this);

		// The order matters: views and rows are built first, and shareReceiver is registered
		// before sendTaskTxtBroadcast, so a reply to that broadcast is not lost.
		onPlayStop();
		onLoadError();
		onRegisterListeners();
		sendTaskTxtBroadcast(false);
	}

	@Override
	protected void onRegisterListeners() {
		super.onRegisterListeners();
		IntentFilter filter = new IntentFilter();
		filter.addAction(NotifyActions.notifyGetTaskShareTextResult);
		registerReceiver(shareReceiver, filter);
	}

	private void onLoadError() {
		if (App.checkNetAndLogin()) {
			// The three list requests go out only when App.checkNetAndLogin passes; otherwise
			// nothing is requested.
			shareHelper.requestList(AppConfig.taskMenuUrl);
			shareHelper
					.requestList(AppConfig.apiHost + "/task/main");
			shareHelper.requestList((AppConfig.apiHost + "/task/daily_list"));
		}
	}

	private void onPlayStop() {
		tableView = (ALTableView) findViewById(R.id.aLTableView1);
		findViewById(R.id.tv_rule).setOnClickListener(this);
		linkEditText = (EditText) findViewById(R.id.et_link);
		// The concatenation always yields a String; a null link shows as the text "null".
		linkEditText.setText(App.Session.inviteLink + "");

		InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMgr.hideSoftInputFromWindow(linkEditText.getWindowToken(), 0);// 强制隐藏键盘
		// TYPE_NULL stops the keyboard from opening, and the filter below drops typed or pasted
		// text, so the field only displays the link.
		linkEditText.setInputType(InputType.TYPE_NULL);
		linkEditText.setFilters(new InputFilter[] { new InputFilter() {

			@Override
			public CharSequence filter(CharSequence source, int start, int end,
					Spanned dest, int dstart, int dend) {
				InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				inputMgr.hideSoftInputFromWindow(
						linkEditText.getWindowToken(), 0);// 强制隐藏键盘
				// Both branches return an empty string, so every insertion is replaced by nothing
				// whatever the source is.
				if (!TextUtils.isEmpty(source)) {
					return "";
				} else {
					return "";
				}
			}
		} });
		// Long press copies the whole field text, trimmed, and returns true so the event is
		// consumed and no other long-press handling runs.
		linkEditText.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				inputMgr.hideSoftInputFromWindow(linkEditText.getWindowToken(),
						0);// 强制隐藏键盘
				copyText(((EditText) v).getText().toString(),
						InviteFriendsActivity.this);
				ToastUtil.getInstance().showCenterToast(getString(R.string.string_copy_finished));
				return true;
			}
		});
		// Fills the channel table and its action codes.
		registerActionReceiver();
	}

	/**
	 * Uses the android.text ClipboardManager and stores the trimmed string as plain text.
	 */
	public static void copyText(String inThis, Context context) {
		ClipboardManager c = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		c.setText(inThis.trim());
	}

	@Override
	public void onItemClick(int row) {
		// Unboxes the code stored for the row. For example, row 0 gives typeWxFriend and so
		// shareInvite(null, true), which sends on WeChat; row 3 opens InviteUserActivity with 2.
		switch ((Integer) actionCodes.get(row)) {
		case typeWxFriend:
			shareInvite(null, true);
			break;
		case typeWxMoments:
			shareType = shareTypeWxMoments;
			startShare(shareType);
			break;
		case typeWeibo:
			shareType = shareTypeWeibo;
			startShare(shareType);
			break;
		case typeWeiboFriend:
			InviteUserActivity.start(this, 2);
			break;
		case typeQq:
			shareType = shareTypeQq;
			startShare(shareType);
			break;

		case typeContacts:
			pickContact();
			break;
		}
	}

	
	
	@Override
	protected void onContactPicked(String name, final String number) {
		if (!TextUtils.isEmpty(number)) {
			shareUrl = number;
			shareInvite(shareUrl, false);
		}
	}

	@Override
	public void onRequestInviteCode(RequestInfo requestInfo) {
		// Takes the request id as the invite code and the request type as its text, then sends any
		// invite that was waiting, with the flag it was saved with.
		super.onRequestInviteCode(requestInfo);
		hideLoading();
		inviteCode = requestInfo.getRequestId();
		inviteText = requestInfo.getRequestType();
		if (pendingInvite) {
			pendingInvite = false;
			shareInvite(shareUrl, pendingSmsFlag);
		}
	}

	@Override
	public void onClick(View v) {
		Intent i = null;
		switch (v.getId()) {
		case R.id.tv_rule:
			i = new Intent(this, InviteFriendsRuleActivity.class);
			break;
		default:
			finish();
			break;
		}

		if (i != null)
			startActivityWithAnim(i);
	}

	private void sendTaskTxtBroadcast(boolean isTaskTxt) {
		// The same "isTaskTxt" key is read back by shareReceiver, where the reply carries a list
		// of strings.
		Intent i = new Intent(NotifyActions.actionRequestTaskShareText);
		i.putExtra("isTaskTxt", isTaskTxt);
		sendBroadcast(i);
	}

	Handler saveImageHandler = new InviteShareHandler(this);

	Handler handler12 = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
		}
	};

	/**
	 * Takes only a list of exactly four strings: link, fallback name, title and invite template.
	 * Any other shape is ignored.
	 */
	private BroadcastReceiver shareReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
		    Object obj = intent.getSerializableExtra("isTaskTxt");

		    if (obj instanceof List) {
		        List<String> strs = (List<String>) obj;
                if (strs != null && strs.size() == 4) {
                    linkText = strs.get(0);
                    fallbackName = strs.get(1);
                    shareTitle = strs.get(2);
                    // "$a" and "$b" are replaced with the code and text held when the broadcast
                    // arrives, not with values that come later.
                    if (strs.get(3) != null)
                        App.serverInviteText = strs.get(3).replace("$a", inviteCode).replace("$b", inviteText);
                }
		    }
		}
	};

	private void registerActionReceiver() {
		// Rows and codes are cleared first, so calling this again does not leave duplicate rows or
		// misaligned codes.
		tableView.clearRows();
		actionCodes.clear();
		tableView.setItemListener(this);

		wechatFriendItem = new ALBasicListItem(this);
		wechatFriendItem.titleView.setTextColor(getResources().getColor(R.color.user_center_nick_color));
		wechatFriendItem.iconView.setBackgroundResource(R.drawable.oneself_icon_wx);
		wechatFriendItem.titleView.setText(R.string.string_weixin_haoyou);
		BasicTableRow wechatFriendRow = new BasicTableRow(
				wechatFriendItem);
		tableView.addRow(wechatFriendRow);
		// Each code is added right after its row, which keeps actionCodes index-aligned with the
		// table.
		actionCodes.add(typeWxFriend);

		wechatMomentsItem = new ALBasicListItem(this);
		wechatMomentsItem.titleView.setTextColor(getResources().getColor(R.color.user_center_nick_color));
		wechatMomentsItem.iconView
				.setBackgroundResource(R.drawable.oneself_icon_pyq);
		wechatMomentsItem.titleView.setText(R.string.string_weixin_pengyouquan);
		BasicTableRow wechatMomentsRow = new BasicTableRow(
				wechatMomentsItem);
		tableView.addRow(wechatMomentsRow);
		actionCodes.add(typeWxMoments);

		weiboItem = new ALBasicListItem(this);
		weiboItem.titleView.setTextColor(getResources().getColor(R.color.user_center_nick_color));
		weiboItem.iconView.setBackgroundResource(R.drawable.oneself_icon_wb);
		weiboItem.titleView.setText(R.string.string_weibo_share_sina);
		BasicTableRow weiboRow = new BasicTableRow(weiboItem);
		tableView.addRow(weiboRow);
		actionCodes.add(typeWeibo);

		weiboFriendItem = new ALBasicListItem(this);
		weiboFriendItem.titleView.setTextColor(getResources().getColor(R.color.user_center_nick_color));
		weiboFriendItem.iconView.setBackgroundResource(R.drawable.oneself_icon_hy);
		weiboFriendItem.titleView.setText(R.string.string_weibo_friend);
		BasicTableRow weiboFriendRow = new BasicTableRow(
				weiboFriendItem);
		tableView.addRow(weiboFriendRow);
		actionCodes.add(typeWeiboFriend);

		qqItem = new ALBasicListItem(this);
		qqItem.titleView.setTextColor(getResources().getColor(R.color.user_center_nick_color));
		qqItem.iconView.setBackgroundResource(R.drawable.oneself_icon_qq);
		qqItem.titleView.setText(R.string.string_weibo_share_tencent);
		BasicTableRow qqRow = new BasicTableRow(qqItem);
		tableView.addRow(qqRow);
		actionCodes.add(typeQq);

		contactsItem = new ALBasicListItem(this);
		contactsItem.titleView.setTextColor(getResources().getColor(R.color.user_center_nick_color));
		contactsItem.iconView.setBackgroundResource(R.drawable.oneself_icon_txl);
		contactsItem.titleView.setText(R.string.string_contacts_friend);
		BasicTableRow contactsRow = new BasicTableRow(
				contactsItem);
		tableView.addRow(contactsRow);
		actionCodes.add(typeContacts);

		// Rows are shown once, after all six are added.
		tableView.refreshRows();

	}

	private boolean canInvite() {
		return !TextUtils.isEmpty(inviteCode)
				&& !TextUtils.isEmpty(inviteText);
	}

	private void shareInvite(String number, boolean smsFlag) {
		// Without a code, the request is remembered, a code is requested, and onRequestInviteCode
		// calls back in here.
		if (!canInvite()) {
			// The flag is saved so the replay in onRequestInviteCode takes the same branch.
			pendingInvite = true;
			if (smsFlag) {
				this.pendingSmsFlag = true;
			} else {
				this.pendingSmsFlag = false;
			}
			ToastUtil
					.getInstance()
					.showCenterToast(getString(R.string.string_requesting_invite_code));
			// The toast shows even when requestInviteCode sends nothing; the invite then stays
			// pending until a code arrives.
			requestInviteCode();
		} else {
			// send
			String text = "";
			// A server-supplied App.serverInviteText takes priority. Otherwise the string resource
			// is filled with code and text.
			if(TextUtils.isEmpty(App.serverInviteText))
				text = String.format(
							getString(R.string.string_invite_message),
							inviteCode, inviteText);
			else text = App.serverInviteText; 

			// A false flag sends an SMS to number; a true flag, the WeChat-friend path, where
			// number is null, shares the text with linkText on WeChat.
			if (!smsFlag) {
				PhoneUtil.sendSms(InviteFriendsActivity.this, number, text);
			} else {
				WeChatShare.shareToWeChat(this, text, linkText);
			}
			// Clearing makes canInvite false, so the next invite asks for a new code.
			inviteCode = "";
			inviteText = "";
		}
	}

	private void requestInviteCode() {
		// The request is broadcast only with network and login; the loading indicator shown here
		// is hidden in onRequestInviteCode.
		if (App.checkNetAndLogin()) {
			showLoading();
			sendBroadcast(new Intent(NotifyActions.actionRequestInviteCode));
		}
	}


	private void startShare(final int type) {
		// A repeat tap while a share is in progress is ignored.
		if (sharing) {
			return;
		}
		sharing = true;
		// The loading indicator is made non-cancelable before it is shown, so it stays until
		// postShare hides it.
		setLoadingCancelable(false);
		showLoading();
		postShare(type);
	}

	private void postShare(final int shareType) {
		// Posts doShare to the current thread's message queue so it runs after the current click
		// handling. The finally block resets sharing and hides loading even if doShare throws.
		new Handler().post(new Runnable() {

			@Override
			public void run() {
				try {
					doShare(shareType);
				} finally {
					sharing = false;
					hideLoading();
				}
			}
		});

	}

	void doShare(int type) {
		// params.type is fixed at 11. The channel comes from a fixed position in the list: 0 for
		// Weibo, 1 for QQ and 3 for moments, so the moments case needs at least four channels. An
		// unmatched type leaves channelId at 0.
		App.shareRequested = true;
		ArrayList<ShareChannel> channels = ShareUtils
				.getShareChannels(InviteFriendsActivity.this);
		String logUrl = "";
		ShareParams params = new ShareParams();
		params.type = 11;
		if (!TextUtils.isEmpty(userInfo.description)) {
			params.rawText = userInfo.description;
		} else {
			params.rawText = fallbackName;
		}
		int channelId = 0;
		switch (type) {
		case shareTypeWeibo:
			channelId = channels.get(0).channelId;
			logUrl = "";
			break;
		case shareTypeQq:
			channelId = channels.get(1).channelId;
			logUrl = "";
			break;
		case shareTypeWxMoments:
			channelId = channels.get(3).channelId;
			logUrl = linkText;
			break;
		}
		shareByType(channelId, params, false, false, shareTitle, logUrl);
	}

	@Override
	public void onTaskGroupLoaded(PlayerAttributes hq, PlayerAttributes gq,
			PlayerAttributes wq, PlayerAttributes mq, int type) {
		// Only type 200 is used. The name of mq becomes both nickname and owner name, and its luck
		// value becomes the gender string, for example 1 gives "1".
		if (type == 200) {
			userInfo.setNickname(mq.getName());
			userInfo.setOwnerName(mq.getName());
			userInfo.setGender("" + mq.getLuck());
		}
	}

	@Override
	public void finish() {
		// The receiver is unregistered whenever the activity finishes; unregisterReceivers catches
		// the exception thrown if shareReceiver is not registered.
		super.finish();
		unregisterReceivers();
	}

	@Override
	protected void unregisterReceivers() {
		super.unregisterReceivers();
		try {
			unregisterReceiver(shareReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public void onShareSuccess() {
		super.onShareSuccess();
		LogUtil.trace("Weibo--回调到了没，擦！");
		// Confirms a completed share with a centered toast.
		ToastUtil.getInstance().showCustomCenterToast(getString(R.string.share_success));
	}
}
