/*
 * Shows the gifts another user (identified by the "jid" extra) has received, on one tab, and a
 * paged ranking of that user's gift senders on a second tab; it also lets the viewer send a gift.
 * onCreate loads shared icon drawables, builds both tabs, registers two broadcast receivers and
 * broadcasts a request for the gift list. Rank pages are fetched through LooveeService.controller
 * and come back in onXmppGiftSenderRank, which appends them to senders. A gift send first checks
 * the price against ScoreCalculator and either broadcasts the give request or shows an error
 * dialog whose amounts come from giftCount.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.ReceiveGiftsAdapter;
import com.elvavan.cnmeach.branch.adapter.GiftRankAdapter;
import com.elvavan.cnmeach.branch.view.GiftSendListener;
import com.elvavan.cnmeach.branch.view.RadioTitleBar;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.context.AvatarBitmapProcessor;
import com.elvavan.cnmeach.newpack.util.ScoreCalculator;
import com.elvavan.cnmeach.newpack.util.alutils.iapjumper.ALIapJumpUtils;
import com.elvavan.cnmeach.newpack.util.callback.PopupDismissCallback;
import com.elvavan.cnmeach.newpack.view.ImageRecycler;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.newpack.view.gift.OnGiftSelectedListener;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.NotifyActions;
import net.dalrira.ShopItem;
import net.dalrira.UserInfo;
import net.calnovan.LooveeService;
import net.calnovan.RequestInfo;

public class RecieveGiftsAcivity extends TitleBarActivity implements
		GiftSendListener, PopupDismissCallback, OnGiftSelectedListener {
	private ALIapJumpUtils iapJumpUtils;
	ListView giftList;
	String tag = "RecieveGiftsAcivity";
	/**
	 * Backing list handed to ReceiveGiftsAdapter, which displays it.
	 */
	ArrayList gifts = new ArrayList();
	ReceiveGiftsAdapter giftAdapter = null;
	private AvatarBitmapProcessor giftManager = null;
	boolean jidMissing = false;
	boolean hasLoadedData;
	String jid = "";
	/**
	 * Accumulates every rank page received so far; its size is the offset for the next page
	 * request.
	 */
	ArrayList senders = new ArrayList();
	private AdapterView.OnItemClickListener itemClickListener = new GiftItemClickListener(
			this);
	/**
	 * Both receivers are built by field initializers, which run at construction, so they already
	 * exist when onCreate registers them.
	 */
	private BroadcastReceiver giftReceiver = new GiftsBroadcastReceiver(this);
	private RadioTitleBar titleBar;
	private int offset = 0;
	private int limit = 9;
	private final int pageSize = 9;

	/**
	 * Set while a rank page request is outstanding, so that repeated taps cannot start a second
	 * request for the same offset.
	 */
	private boolean loading = false;
	private View moreView;
	private ListView sendersList;
	private Button getMoreButton;
	private RelativeLayout moreLayout;
	private TextView noMoreText;
	private GiftRankAdapter sendersAdapter;
	private View.OnClickListener navButtonListener = new NavButtonClickListener(
			this);
	private View rankGiftView;
	private NetworkedCacheableImageView image;
	private TextView titleText;
	private TextView itemCountText;
	private TextView subtitleText;
	private AdapterView.OnItemClickListener senderItemClickListener = new SenderItemClickListener(
			this);

	private BitmapDrawable limitIcon;
	private BitmapDrawable hotIcon;
	private BitmapDrawable celebrityIcon;
	private BitmapDrawable bgFrame;
	private BitmapDrawable bgFrameAlt;

	private ShopItem sentGift;
	private final int errorCodeYuanbao = 602;
	private final int errorCodeMoney = 601;

	private final int errorCode608 = 608;
	private final int errorCode611 = 611;

	private final int errorCode612 = 612;
	private long baseValue = -1;

	private long fallbackValue = -1;
	/**
	 * Price of the gift being sent, kept as text, so that the error dialogs can later compute
	 * amounts from it.
	 */
	private String giftCount = "0";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBarMode(Side.NON);
		setRightVisible(true);
		iapJumpUtils = new ALIapJumpUtils(this);

		setLeftImageMode(false);
		setCenterTextRes(R.string.setting_navi_bar_gift);
		App.pushActivity(this, tag);
		setContentLayout(R.layout.recieve_gifts);

		// Gift-list and gift-picture results arrive on giftReceiver; give and recharge results
		// arrive on rankReceiver (see registerRankReceivers).
		IntentFilter filter = new IntentFilter(
				NotifyActions.getUserGiftList);
		filter.addAction( NotifyActions.downloadGiftPictureSuccess );
		filter.addAction( NotifyActions.downloadGiftPictureFail );
		filter.addAction(NotifyActions.getReceiveGiftDetailInfo);
		registerReceiver(giftReceiver, filter);
		registerRankReceivers();

		// A missing extra leaves jid null; the request below still goes out, with a null "jid".
		jid = getIntent().getStringExtra( "jid");
		if (jid == null)
			jidMissing = true;

		// Must run before onLoadError, because onLoadError passes these drawables to the adapter,
		// which would otherwise receive nulls.
		onStartLoad();

		onLoadError();
		if (App.checkNetAndLogin()) {
			Intent intent = new Intent(
					NotifyActions.actionRequestUserGiftList );
			intent.putExtra("jid", jid);
			sendBroadcast(intent);

			showLoading();
		}
	}

	protected void onStop() {
		super.onStop();
	}

	protected void onStart() {
		super.onStart();
	}

	protected void onResume() {
		super.onResume();
	}

	public void finish() {
		super.finish();
	}

	@Override
	public void unregisterReceivers() {
		super.unregisterReceivers();
		try {
			unregisterReceiver(giftReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			unregisterReceiver(rankReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void onDestroy() {
		super.onDestroy();
		// Queues the drawables loaded in onStartLoad for recycling; the adapter is then released
		// so it no longer holds them.
		onPageHidden();
		if (giftAdapter != null) {
			giftAdapter.release();
			giftAdapter = null;
		}
		App.fromContext(this).getImageCache().setTagActive(true, tag);
	}

	@Override
	public void onStartLoad() {
		super.onStartLoad();
		limitIcon = BitmapLoader
				.loadDrawable(R.drawable.gift_icon_limit_for_item);
		hotIcon = BitmapLoader.loadDrawable(
				R.drawable.gift_icon_hot_for_item);
		celebrityIcon = BitmapLoader
				.loadDrawable(R.drawable.gift_icon_celebrity_for_item);
		bgFrame = BitmapLoader.loadDrawable(
				R.drawable.mall_bg_frame);
		bgFrameAlt = BitmapLoader
				.loadDrawable(R.drawable.mall_bg_frame);
	}

	@Override
	public void onPageHidden() {
		super.onPageHidden();
		ImageRecycler.recycleDrawableLater(limitIcon);
		ImageRecycler.recycleDrawableLater(hotIcon);
		ImageRecycler.recycleDrawableLater(celebrityIcon);
		ImageRecycler.recycleDrawableLater(bgFrame);
		ImageRecycler.recycleDrawableLater(bgFrameAlt);
	}

	/**
	 * Builds the whole screen: the received-gift list, the two-tab title bar, the sender ranking
	 * list with its "more" footer, and the header views filled by bindRecipientInfo.
	 */
	private void onLoadError() {
		hideTitleBar();
		giftList = (ListView) findViewById(R.id.gridview);
		giftAdapter = new ReceiveGiftsAdapter(this, gifts, this);
		giftAdapter.setCallback(this);
		giftAdapter.setDrawables(limitIcon, hotIcon, celebrityIcon,
				bgFrame, bgFrameAlt);
		giftAdapter.setTag(tag);
		giftAdapter.setLabel(jid);
		giftAdapter.setBitmapProcessor(giftManager);
		giftList.setAdapter(giftAdapter);

		showView(giftList);

		titleBar = (RadioTitleBar) RecieveGiftsAcivity.this
				.findViewById(R.id.radio_titles);
		titleBar.setTitles(
				getString(R.string.TxtReceiveGifts),
				getString(R.string.TxtGiftRank));
		titleBar.onTabListener = this;
		goneView(titleBar.rightView);
		titleBar.navButton
				.setImageResource(R.drawable.setting_navi_bar_button);
		titleBar.navButton.setOnClickListener(navButtonListener);
		rankGiftView = findViewById(R.id.rank_gift);

		// 初始化tab2
		sendersList = (ListView) findViewById(R.id.senders_list);

		sendersList.setOnItemClickListener(senderItemClickListener);
		sendersList.setCacheColorHint(0);
		// The footer must be added before setAdapter; it starts hidden and is shown only when a
		// rank response reports more pages.
		sendersList.addFooterView(onPlayStop());
		sendersAdapter = new GiftRankAdapter(this, senders);
		sendersList.setAdapter(sendersAdapter);

		image = (NetworkedCacheableImageView) findViewById(R.id.image);
		titleText = (TextView) findViewById(R.id.title);
		itemCountText = (TextView) findViewById(R.id.itemCount);
		subtitleText = (TextView) findViewById(R.id.subtitle);

		bindRecipientInfo();
	}

	/**
	 * Inflates the "get more" footer for the ranking list; its button loads the next rank page.
	 */
	private View onPlayStop() {
		moreView = LayoutInflater.from(this).inflate(
				R.layout.settings_button_morebg_layout, null);
		getMoreButton = (Button) moreView.findViewById(R.id.get_more_btn);
		moreLayout = (RelativeLayout) moreView.findViewById(R.id.more_layout);
		noMoreText = (TextView) moreView.findViewById(R.id.no_more_text);

		getMoreButton.setOnClickListener(new GiftsRefreshClickListener(this));
		goneView(moreView);
		return moreView;
	}

	/**
	 * Requests the next rank page. For example, with 9 senders already loaded, offset becomes 9
	 * and limit becomes 18. Nothing happens if a request is pending, the network or login check
	 * fails, or the controller is null; in the last case loading stays false.
	 */
	final void registerActionReceiver() {
		if (!loading && App.checkNetAndLogin()) {
			if (LooveeService.controller != null) {
				loading = true;
				showLoading();
				offset = senders.size();
				limit = offset + pageSize;

				LooveeService.controller.requestGiftRank(jid, offset, limit);
			}
		}
	}

	/**
	 * 礼物排行响应
	 */
	@Override
	public void onXmppGiftSenderRank(RequestInfo response) {
		// Cleared before the flag check, so a failed response still allows another request.
		loading = false;
		hideLoading();
		if (response.getFlags() == 0) {
			ArrayList arrayList = (ArrayList) response
					.getPayload();
			// The response's isEncrypted() value is used here as the "more pages" flag for the
			// footer.
			final boolean hasMore = response.isEncrypted();
			if (arrayList != null && arrayList.size() > 0) {
				senders.addAll(arrayList);
				if (senders.size() != 0) {
					if (sendersList.getVisibility() == View.GONE) {
						showView(sendersList);
					}
					sendersAdapter.notifyDataSetChanged();
				}

			}

			// With no senders at all, the list is replaced by an empty-state panel whose button
			// opens gift categories.
			if (senders.size() == 0) {
				goneView(sendersList);
				findViewById(R.id.no_gift2).setVisibility(View.VISIBLE);
				setTextResById(R.id.no_dating_tv1, R.string.TxtSendGiftRequst1);
				hideViewById(R.id.no_dating_tv2);
				showById(R.id.send_gift);

				setClickById(R.id.send_gift, new GiftCategoryClickListener(
						this));
			}
			if (hasMore) {
				showView(moreView);
			} else {
				goneView(moreView);
			}

			// The request id and sequence fill the header's cost subtitle and count; see
			// showRankCost.
			showRankCost(response.getRequestId(), response.getSequence());
		}
	}

	@Override
	public void onTabSelected(int index) {
		switch (index) {
		case 0:
			hideViewById(R.id.ranks_layout);
			showView((View) giftList);
			showById(R.id.curtain);
			break;

		case 1:
			showById(R.id.ranks_layout);
			goneView(giftList);
			hideViewById(R.id.curtain);
			// The first page is loaded lazily, on the first visit to this tab; later pages come
			// from the footer button.
			if (senders.size() == 0) {
				registerActionReceiver();
			}
			break;
		}

	}

	/**
	 * Returns 0 unless giftCount is a non-empty string of digits; otherwise it asks
	 * ScoreCalculator for the shortfall in the currency chosen by yuanbao and returns its absolute
	 * value, so the dialogs always show a positive amount.
	 */
	public long getGiftCost(boolean yuanbao) {
		long result = 0;
		if (giftCount != null && giftCount.length() > 0
				&& giftCount.matches("\\d*")) {
			int temp = Integer.parseInt(giftCount);
			result = yuanbao ? ScoreCalculator.getCombinedShortfall(temp)
					: ScoreCalculator.getPrimaryShortfallAlt(temp);
		}
		return Math.abs(result);
	}

	/**
	 * Subtracts baseValue unless it is zero; with its initial value of -1 and giftCount "30", the
	 * result is 31.
	 */
	public int getRemainingMoney() {
		int result = 0;
		if (giftCount != null && giftCount.length() > 0
				&& giftCount.matches("\\d*")) {
			result = Integer.parseInt(giftCount);
			if (baseValue != 0)
				result -= baseValue;
		}
		return result;
	}

	void showGiftErrorDialog(int errorCode) {
		String message = getResources().getString(
				R.string.chat_main_sendgift_fail_nomoney_tips);
		boolean yuanbao = false;
		// Error code 602 switches the dialog to the yuanbao text and the yuanbao shortfall; any
		// other code uses the money text.
		if (errorCode == errorCodeYuanbao) {
			message = getResources().getString(
					R.string.chat_main_sendgift_fail_no_yuanbao_tips);
			yuanbao = true;
		}
		message = String.format(message, getGiftCost(yuanbao));

		// App.useNewDialog chooses between com.elvavan.cnmeach.util.CustomDialog and CustomDialog; both show the same
		// title and message.
		if (!App.useNewDialog) {
			final com.elvavan.cnmeach.util.CustomDialog dialog = new com.elvavan.cnmeach.util.CustomDialog(
					this, false, false, getResources().getString(
							R.string.chat_main_sendgift_fiall_dilog_title),
					message

					,
					null);
			dialog.setRightText(getString(R.string.dialog_cancel));
			dialog.setRightBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
			dialog.setRightClickListener(new GiftDialogDismissClickListener(this,
					dialog));
			dialog.setLeftClickListener(new GiftDialogWalletClickListener(
					RecieveGiftsAcivity.this, dialog));

			dialog.show();
		} else {
			final CustomDialog dialog = CustomDialog.create(this, false);
			dialog.setMessage(message);
			dialog.setTitle(getString(R.string.chat_main_sendgift_fiall_dilog_title));
			dialog.setOnConfirmListener(new WalletActionCallback(RecieveGiftsAcivity.this, dialog));
			dialog.onSignal();
		}
	}

	/**
	 * 送礼物
	 */
	@Override
	public void sendGift(ShopItem gift, boolean all, boolean free) {
		// Only non-free gifts go through the balance check; a free gift takes the else branch and
		// shows the same toast as a missing recipient.
		if (gift == null) {
			return;
		}
		EventTracker.onEvent(
				this,
				"SEND_GIFT",
				new String[] { "礼物ID", "是否免费", "是否全站通告" },
				new String[] { gift.getTitle(),
						"free".equals(gift.getPrice()) ? "是" : "否",
						all ? "是" : "否" });
		if (App.checkNetAndLogin()) {
			if (!gift.isFree()) {
				UserInfo ui = new UserInfo(jid);
				try {
					if (ui != null && !TextUtils.isEmpty(ui.getJid())) {
						int temp;
						try {
							// Reads the price from resolveName first and falls back to getName; a
							// NumberFormatException from the fallback reaches the outer catch, so
							// nothing is sent.
							temp = Integer.parseInt(gift.resolveName(App.Session));
						} catch (NumberFormatException e) {
							temp = Integer.parseInt(gift.getName());
						}
						giftCount = "" + temp;

						boolean flag = false;
						int errorCode = errorCodeMoney;
						// Gifts priced in currencyJindou are checked against the combined balance
						// and report error 602; all other gifts use the primary balance and error
						// 601.
						if (gift.getCode().equals(ShopItem.currencyJindou)) {
							flag = ScoreCalculator.isCombinedAtLeast(temp);
							errorCode = errorCodeYuanbao;
						} else {
							flag = ScoreCalculator.isPrimaryAtLeast(temp);
						}
						if (flag) {
							Intent intent = new Intent();
							intent.setAction(NotifyActions.actionRequestGiveGiftToUser);
							intent.putExtra("id", gift.getTitle());
							intent.putExtra("jid", ui.getJid());
							intent.putExtra("notice", all);
							sendBroadcast(intent);

							// The gift is remembered before the replies arrive, and the recharge
							// package list is requested alongside the give request.
							sentGift = gift;
							sendBroadcast(new Intent(NotifyActions.actionRequestRechargePackage));
							showLoading();
						} else {
							showGiftErrorDialog(errorCode);
						}

					} else {
						Toast.makeText(
								this,
								R.string.chat_main_sendgift_faill_noman_tips,
								Toast.LENGTH_SHORT).show();
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (Resources.NotFoundException e) {
					e.printStackTrace();
				}
			} else {
				Toast.makeText(this,
						R.string.chat_main_sendgift_faill_noman_tips,
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Handles the give-gift success and failure replies, the recharge package list and the
	 * limited-gift notifications registered below.
	 */
	private BroadcastReceiver rankReceiver = new GiftReceiver(this);

	private void registerRankReceivers() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(NotifyActions.giveGiftsSuccess);
		filter.addAction(NotifyActions.giveGiftsFail);
		filter.addAction(NotifyActions.getRechargePackageList);
		filter.addAction(NotifyActions.actionNotifySendTimeGift);
		filter.addAction(NotifyActions.actionNotifyGiftReceiveError);
		filter.addAction(NotifyActions.notifyGetLimitGiftCount);
		this.registerReceiver(rankReceiver, filter);
	}

	/**
	 * The confirm button is handled by OpenMallCallback.
	 */
	final void showGiftFailDialog() {
		CustomDialog dialog = CustomDialog.create(this, false);
		dialog.setMessage(getString(R.string.TxtSendGiftFail844));
		dialog.setPositiveText(getString(R.string.TxtStartNow));

		dialog.setOnConfirmListener(new OpenMallCallback(RecieveGiftsAcivity.this));
		dialog.onSignal();
	}

	/**
	 * Formats the no-money text with getRemainingMoney; otherwise it mirrors showGiftErrorDialog's
	 * two dialog styles.
	 */
	final void showNoMoneyDialog() {

		String message = String
				.format(getResources().getString(
						R.string.chat_main_sendgift_fail_nomoney_tips),
						getRemainingMoney());

		if (!App.useNewDialog) {
			final com.elvavan.cnmeach.util.CustomDialog dialog = new com.elvavan.cnmeach.util.CustomDialog(
					this,
					false,
					false,
					getResources().getString(
							R.string.chat_main_sendgift_fiall_dilog_title),
					message, null);
			dialog.setRightText(getString(R.string.dialog_cancel));
			dialog.setRightBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
			dialog.setRightClickListener(new ConfirmClickListener(this, dialog));
			dialog.setLeftClickListener(new WalletClickListener(RecieveGiftsAcivity.this,
					dialog));

			dialog.show();
		} else {
			final CustomDialog dialog = CustomDialog.create(this, false);
			dialog.setTitle(getString(R.string.chat_main_sendgift_fiall_dilog_title));
			dialog.setMessage(message);
			dialog.setOnConfirmListener(new WalletCallbackWithDialog(
					RecieveGiftsAcivity.this, dialog));
			dialog.onSignal();
		}
	}

	/**
	 * Fills the rank header with the logged-in session's avatar and nickname, not with data for
	 * jid.
	 */
	private void bindRecipientInfo() {
		String url = App
				.getImageUrl(App.Session.getAvatar());
		image.loadImage( url, false, 10.0F, tag);
		titleText.setText(App.Session.getNickname());
	}

	private void showRankCost(String source, int count) {
		subtitleText.setText(getString(R.string.TxtGiftRankCost, source));
		String target = count + "";
		// The count is capped for display: 42 shows "42", while 250 or -1 shows "100+".
		if (count > 100 || count == -1)
			target = "100+";
		itemCountText.setText(target);
	}

	@Override
	public void onPopupDismiss() {
	}

}
