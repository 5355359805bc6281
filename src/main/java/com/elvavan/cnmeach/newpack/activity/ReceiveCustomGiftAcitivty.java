/*
 * Shows the custom gifts the current user can receive in a single list. onCreate loads the badge
 * and background drawables, finds the views and creates four empty gift lists. Each onResume
 * registers giftReceiver for the gift-list, give-gift and lottery-repeat notifications; when the
 * network is up, it also broadcasts a gift-list request with the user's jid and queues handler
 * message 0 at once and message 2 ten seconds later. filterGiftsByCategory and showAllGifts fill
 * freeGifts from allGifts, and refreshGiftList builds a new adapter on it. onPause unregisters the
 * receiver, and finish clears the lists and removes pending messages 1 and 2.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.SettingGiftAdapter;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.util.alutils.iapjumper.ALIapJumpUtils;
import com.elvavan.cnmeach.newpack.util.callback.PopupDismissCallback;
import com.elvavan.cnmeach.newpack.view.ImageRecycler;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;
import net.dalrira.ShopItem;

import java.util.ArrayList;

public class ReceiveCustomGiftAcitivty extends TitleBarActivity implements PopupDismissCallback{

	private ImageButton backButton;
	ArrayList allGifts;
	ArrayList goldGifts;
	ArrayList useGifts;
	private ArrayList freeGifts;
	private ListView freeGiftList;

	private final int typeFree  = 0;
	private final int typeGold = 1;
	private final int typeUse = 2;

	private SettingGiftAdapter giftAdapter;
	private BitmapDrawable limitIcon ;
	private BitmapDrawable hotIcon;
	private BitmapDrawable celebrityIcon;
	private BitmapDrawable listBg;
	private BitmapDrawable listBg2;
	/**
	 * Delay in milliseconds (10000, ten seconds) before message 2 reaches giftHandler after a
	 * request.
	 */
	private final long refreshDelay = 10000;
	boolean requesting = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBarMode(Side.NON);
		setRightVisible(true);
		App.pushActivity(ReceiveCustomGiftAcitivty.this, "ReceiveCustomGiftAcitivty");
		setContentLayout(R.layout.receive_custom_gift);
		onPreInit();
			// Views are looked up after setContentLayout, and onPlayStop creates the lists before
			// the first onResume, so later clear and add calls on them never meet null.
			onLoadError();
		onPlayStop();
	}

    @Override
	protected void onResume() {
		setScrollListener((android.widget.AbsListView) findViewById(R.id.setting_gift_vipcard_gridview));
		super.onResume();
		registerGiftReceiver();
		// Handler messages are queued only when the request was actually broadcast; when offline a
		// toast is shown and nothing is posted.
		if(registerActionReceiver()){
			giftHandler.sendEmptyMessage(0);
			giftHandler.sendEmptyMessageDelayed(2, refreshDelay);
		}
	}

	@Override
	public void onPreInit() {
		super.onPreInit();
		limitIcon = BitmapLoader.loadDrawable(R.drawable.gift_icon_limit_for_item);
		hotIcon = BitmapLoader.loadDrawable(R.drawable.gift_icon_hot_for_item);
		celebrityIcon = BitmapLoader.loadDrawable(R.drawable.gift_icon_celebrity_for_item);
		listBg = BitmapLoader.loadDrawable(R.drawable.new_store_listbg);
		listBg2 = BitmapLoader.loadDrawable(R.drawable.new_store_listbg2);
	}

	@Override
	public void onPageHidden() {
		super.onPageHidden();
		// Freed lazily. onPreInit reloads these drawables, and onDestroy also calls this method so
		// they are released when the page goes away.
		ImageRecycler.recycleDrawableLater(limitIcon);
		ImageRecycler.recycleDrawableLater(hotIcon);
		ImageRecycler.recycleDrawableLater(celebrityIcon);
		ImageRecycler.recycleDrawableLater(listBg);
		ImageRecycler.recycleDrawableLater(listBg2);
	
	}

	private void onLoadError(){
		setLeftImageMode(false);
		setCenterTextRes(R.string.string_receive_custom_gift_title);
		backButton = (ImageButton)findViewById(R.id.setting_navi_bar_button);
		freeGiftList = (ListView)findViewById(R.id.setting_gift_free_gridview);
		backButton.setOnClickListener(backClick);
		freeGiftList.setOnItemClickListener(freeItemClick);

		setScrollListener((android.widget.AbsListView) findViewById(R.id.setting_gift_vipcard_gridview));
	}

	private void onPlayStop(){
		allGifts = new ArrayList();
		freeGifts = new ArrayList();
		goldGifts = new ArrayList();
		useGifts = new ArrayList();
	}

	final boolean registerActionReceiver() {
		boolean result;
		// Returns true only when the request broadcast was sent; onResume uses this to decide
		// whether to start the handler messages.
		if (App.networkConnected) {
			Intent intent = new Intent();
			intent.setAction(NotifyActions.actionRequestCustomGiftList);
			intent.putExtra("jid", App.Session.getJid());
			sendBroadcast(intent);
			result = true;
		} else {
			ToastUtil.getInstance().showCenterToast(
					getString(R.string.string_network_error));
			result = false;
		}
		return result ;
	}

	/**
	 * Message 0 is not removed here, since it is sent without delay when the request goes out.
	 */
	final void cancelTimeouts() {
		giftHandler.removeMessages(1);
		giftHandler.removeMessages(2);
	}

	final void dismissProgress() {
		hideLoading();
	}

	Handler giftHandler = new ReceiveCustomGiftHandler(this);

	private void registerGiftReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(NotifyActions.notifyGetCustomGiftList);
		filter.addAction(NotifyActions.userGiveGifts);
		filter.addAction(NotifyActions.getLotteryDrawResultRepeat);
		registerReceiver(giftReceiver, filter);

	}


	private BroadcastReceiver giftReceiver = new ReceiveCustomGiftReceiver(this);

	public void filterGiftsByCategory(String sourceTag , String listTag) {
		if (allGifts != null && allGifts.size() > 0) {
			freeGifts.clear();
			goldGifts.clear();
			useGifts.clear();
			// Only items whose getItemId equals listTag are kept (listTag must be non-null), then
			// sorted by price. For example, items A (id x, free), B (id x, gold) and C (id y,
			// free) filtered with x give freeGifts [A] and goldGifts [B], and only A is listed.
			for (ShopItem item : (ArrayList<ShopItem>)allGifts) {
				if (listTag.equals(item.getItemId())) {
					classifyGift(item);
				}
			}
			refreshGiftList();
		}
	}

	final void showAllGifts(){
		if (allGifts != null && allGifts.size() > 0) {
			freeGifts.clear();
			// Every gift goes into freeGifts whatever its price, because refreshGiftList shows
			// only that list.
			freeGifts.addAll(allGifts);
		}
		refreshGiftList();
	}
	
	final void refreshGiftList(){
		if(freeGifts.size()>0){
			// A new adapter is built on every refresh, with the drawables loaded in onPreInit and
			// receive mode switched on.
			giftAdapter=new SettingGiftAdapter(freeGifts,ReceiveCustomGiftAcitivty.this, this);
			giftAdapter.setDrawables(limitIcon, hotIcon, celebrityIcon, listBg, listBg2);
			giftAdapter.setPageTag("ReceiveCustomGiftAcitivty");
			giftAdapter.setReceiveMode(true);
			freeGiftList.setAdapter(giftAdapter);
			setScrollListener(freeGiftList);
			freeGiftList.setVisibility(View.VISIBLE);
		}
		else{
			freeGiftList.setVisibility(View.GONE);
		}
		// The empty-state view depends on allGifts, not on the filtered list, so a filter that
		// matches nothing hides the list without showing the empty-state view.
		if(allGifts.size()==0){
			findViewById(R.id.no_gift).setVisibility(View.VISIBLE);

			String buyVIPStr =  ALIapJumpUtils.buildLink("app://pointstore" , getString(R.string.chat_main_services_item_name_points));
			String text = String.format(getString(R.string.string_no_gifts_tip_new), buyVIPStr);
		}else {
			findViewById(R.id.no_gift).setVisibility(View.GONE);
		}
	}

	private void classifyGift(ShopItem item) {
		final Intent intent = new Intent();
		intent.setAction(NotifyActions.actionRequestDownloadGiftPicture);
		// When the session store knows a gift with this title, that gift's getAvatar value
		// replaces the item's link URL.
		if (App.sessionStore.findGift(item.getTitle()) != null) {
			item.setLinkUrl(App.sessionStore.findGift(item.getTitle()).getAvatar());
		}
		// Price strings are compared separately and exactly; getPrice must be non-null, and an
		// item priced anything other than these three lands in no list.
		if (item.getPrice().equals("free")) {
			freeGifts.add(item);
		}
		if (item.getPrice().equals("gold")) {
			goldGifts.add(item);
		}
		if (item.getPrice().equals("use")) {
			useGifts.add(item);
		}
	}

	final void clearGifts(){
		if(freeGifts!=null){
			freeGifts.clear();
		}
		if(goldGifts!=null){
			goldGifts.clear();
		}
		if(useGifts!=null){
			useGifts.clear();
		}
		if(allGifts!=null){
			allGifts.clear();
		}
	}



	private AdapterView.OnItemClickListener freeItemClick = new ReceiveCustomGiftNoopItemListener(
			this);

	private AdapterView.OnItemClickListener goldItemClick = new ReceiveCustomGiftItemClickListener(
			this);

	private AdapterView.OnItemClickListener useItemClick = new ReceiveCustomGiftRecvItemClickListener(
			this);

	@Override
	protected void onPause() {
		super.onPause();
		// The receiver is registered again on every onResume; the catch keeps a failing unregister
		// from breaking the pause.
		dismissProgress();
			try{
				unregisterReceiver(giftReceiver);
			}catch (Exception e) {
				e.printStackTrace();
			}

	}

	private View.OnClickListener backClick = new ReceiveCustomGiftBackListener(this);




	@Override
	protected void onDestroy() {
		super.onDestroy();
		onPageHidden();
		// The adapter is released and nulled, so onPopupDismiss, which checks for null, no longer
		// notifies it.
		if(null != giftAdapter){
			giftAdapter.release();
			giftAdapter = null;
		}
		App.fromContext(this).getImageCache().setTagActive(true, "ReceiveCustomGiftAcitivty");
	}
	@Override
	protected void onStop() {
		super.onStop();
		App.fromContext(this).getImageCache().setTagActive(false, "ReceiveCustomGiftAcitivty");
	}
	@Override
	public void finish() {
		super.finish();
		App.fromContext(this).getImageCache().setTagActive(true, "ReceiveCustomGiftAcitivty");
		// Pending messages 1 and 2 are removed, so a delayed message 2 is not delivered after
		// finish.
		clearGifts();
		cancelTimeouts();
	}

	@Override
	public void onPopupDismiss() {
		// Refreshes the rows after a popup closes; does nothing before the first adapter exists.
		if(giftAdapter!=null)giftAdapter.notifyDataSetChanged();
		
	}
}
