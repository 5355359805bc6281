/*
 * Shows the details of one owned prop passed in the "prop" intent extra, alongside the session
 * store's copy found by the same getBankCardNo key. onCreate finds the views, fills the detail
 * text, builds an intent filter, wires the notice adapter, registers propReceiver with that filter
 * and broadcasts a request for the user's props list. For props whose getUnionId is "SUBSCRIBE",
 * each onResume also broadcasts a subscription package query and shows a loading indicator that
 * updateNoticeList or updateDetailView hides. applyProp writes a prop's effect into the session
 * and saves it through UserPrefs.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.SubscribeNoticeAdapter;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.context.AvatarBitmapProcessor;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.util.animation.EffectType;
import com.elvavan.cnmeach.util.DateUtils2;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.view.MyListView;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;
import net.dalrira.UserPrefs;
import net.dalrira.WalletInfo;

import java.util.ArrayList;

public class PropsMyPropInfoDetailActivity extends TitleBarActivity{
	private String pageName = "PropsMyPropInfoDetailActivity";
	
	WalletInfo prop = null;
	WalletInfo storedProp = null;
	private Bitmap defaultIcon = null;
	private AvatarBitmapProcessor controller = null;
	/**
	 * Holds 86400, the number of seconds in a day, so durations divided by it are in seconds;
	 * monthMillis counts a month as 30 such days, 2592000.
	 */
	private long dayMillis = 24*60*60;
	private long monthMillis = dayMillis * 30;
	
	//vars
    private final String subscribeType = "SUBSCRIBE";
    /**
     * Raw list shared with noticeAdapter; updateNoticeList shows the notice container only when
     * this list has items.
     */
    ArrayList noticeItems = new ArrayList();
	private SubscribeNoticeAdapter noticeAdapter = null;

	//views
	private ImageView iconView;
	private TextView propNameView;
	private TextView durationView;
	private TextView descView;
	private IntentFilter receiverFilter;
	private RelativeLayout priceView1;
	private RelativeLayout priceView2;
	private RelativeLayout endTimeView;
	private MyListView noticeList;
	private LinearLayout noticeListView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(PropsMyPropInfoDetailActivity.this, pageName);
		setContentLayout(R.layout.props_my_prop_info);
		// The extra must be present, since getBankCardNo is called on it right away; when the prop
		// has no card number, storedProp stays null and updateDetailView only updates the price
		// views.
		prop = (WalletInfo) getIntent().getSerializableExtra("prop");
		if(prop.getBankCardNo()!=null){
			storedProp = App.sessionStore.findProp(prop.getBankCardNo());
		}
		// Order matters: initViews looks up the views that updateDetailView and
		// registerActionReceiver use, and onLoadError must build receiverFilter before onPlayStop
		// registers propReceiver with it.
		initViews();
		updateDetailView();
		onLoadError();
		registerActionReceiver();
		onPlayStop();
		broadcastPropQuery();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-queried on every resume so a subscription's notices are refreshed on returning to the
		// page; sendSubscribeQuery broadcasts only when logged in.
		if((prop!=null) && prop.getUnionId().equals(subscribeType)){
			sendSubscribeQuery();
		}
	}

    @Override
	protected void onStop() {
		super.onStop();
		App.fromContext(this).getImageCache().setTagActive(false,pageName);
	}
	

	@Override
	protected void onDestroy() {
		App.fromContext(this).getImageCache().setTagActive(true,pageName);
		com.elvavan.cnmeach.newpack.view.ImageRecycler.recycleImage(iconView);
		// Any exception from these teardown steps is printed and dropped, so super.onDestroy still
		// runs.
		try {
			onPlayStop();
			unregisterReceiver(propReceiver);
			hideLoading();
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}
	
	@Override
	public void finish() {

		// Same teardown as onDestroy; the catch keeps a failing step from blocking super.finish.
		try {
			onPlayStop();
			unregisterReceiver(propReceiver);
			hideLoading();
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.finish();
	}
	private void onLoadError(){
		receiverFilter = new IntentFilter();
		receiverFilter.addAction(NotifyActions.actionNotifyEffectiveProp);
		receiverFilter.addAction(NotifyActions.getSubscriptionPackageList);

	}

	/**
	 * registers the prop receiver with the prepared filter
	 */
	private void onPlayStop() {
		registerReceiver(propReceiver,receiverFilter);
	}
	
	private void registerActionReceiver() {
		noticeAdapter = new SubscribeNoticeAdapter(this, noticeItems);
		noticeAdapter.setPageTag(pageName);
		noticeList.setAdapter(noticeAdapter);
	}
	
	private void initViews(){
		
		setLeftImageMode(false);
		setTitleBarMode(Side.NON);
		setRightVisible(true);
		String title = getString(R.string.string_meach_mall);
		// Falls back to the mall title when the prop or its holder name is missing.
		setCenterText(prop!=null && prop.getHolderName()!=null?prop.getHolderName():title);


		iconView = (ImageView)findViewById(R.id.props_my_prop_icon);
		propNameView = (TextView)findViewById(R.id.props_my_prop_name_textview);
		durationView = (TextView)findViewById(R.id.props_my_prop_duration);
		descView = (TextView)findViewById(R.id.props_my_prop_desc_content_textview);
		endTimeView = (RelativeLayout)findViewById(R.id.props_my_prop_endtime_view);

		priceView1 = (RelativeLayout)findViewById(R.id.props_buy_prop_item_price_view1);
		priceView2 = (RelativeLayout)findViewById(R.id.props_buy_prop_item_price_view2);
		// Only priceView1 gets the buy listener; updateDetailView shows it for unverified props
		// and shows priceView2 otherwise.
		priceView1.setOnClickListener(buyClickListener);
		
		noticeList = (MyListView)findViewById(R.id.props_subscribe_notice_list);
		noticeListView = (LinearLayout)findViewById(R.id.props_subcribe_notice_list_view);
		
		noticeList.setOnItemClickListener(noticeItemClickListener);
	}
	
	final void updateNoticeList() {
		
		hideLoading();
		
		// A null or empty list hides the whole container, so a subscription with no notices shows
		// no notice section.
		if(null != noticeItems && noticeItems.size() >0){
			noticeListView.setVisibility(View.VISIBLE);
		}else{
			noticeListView.setVisibility(View.GONE);
		}
		
		if(null != noticeAdapter){
			noticeAdapter.notifyDataSetChanged();
		}
		
	}
	
	final void updateDetailView(){
		hideLoading();
		
		// hideLoading has already run, so the loading indicator is dismissed even when there is no
		// prop.
		if(prop==null) return;
		
		// The icon, name, duration and description all need the stored copy; without it only the
		// price views below change.
		if(storedProp!=null){
			if (!StringUtils.isBlank(storedProp.getPhone())) {
				String headRes = App.getFileId(storedProp.getPhone());
				String url = App.getImageBaseUrl(true)+headRes;
				App.displayImage(url, iconView, App.photoOptions);
			}
			if(!StringUtils.isBlank(prop.getHolderName())){
				propNameView.setText(prop.getHolderName());
			}
			//duration time
			String duration1=String.format(getString(R.string.string_props_buyed_tips2),prop.getHolderName());
			long sc = 0;
			int day = 0;
			int month = 0;

			if(prop.getTotalAmount()!=0 && prop.getFrozenAmount()!=0 && (prop.getTotalAmount()-prop.getFrozenAmount())!=0){
				sc = prop.getTotalAmount()-prop.getFrozenAmount();
				day = (int) (sc/dayMillis);
				month = (int) (sc/monthMillis);

			}
			
			String duration = "";
			// getUnionId must be non-null here. Subscriptions add the follow count (only when
			// above zero) and getOpenId between the prefix and suffix strings; certified props
			// show the forever end time; all others show an end date.
			if(prop.getUnionId().equals(subscribeType)){
				//subscribe
				String timesTip = String.format(getString(R.string.string_prop_subscriptioned),prop.getFollows());
				if (prop.getFollows() > 0) {
					duration1 = duration1 + timesTip;
				}
				duration=duration1+getString(R.string.string_super_power_sub_prefix);
				duration+=prop.getOpenId();
				duration+=getString(R.string.string_super_power_sub_suffix);
				
			}else if (prop.isCertified()) {
				duration = duration1 + getString(R.string.string_my_price_endtime)+getString(R.string.string_forever);
			}


			else{

				// getTotalAmount is scaled by 1000 before formatDate, so it is read as seconds;
				// for example 1000000000 becomes 1000000000000 milliseconds.
				duration = duration1 + getString(R.string.string_my_price_endtime)+" "+DateUtils2.formatDate(prop.getTotalAmount()*1000L);
			}
			String monthTip = month+getString(R.string.string_props_buy_durtion);
			
			durationView.setText(duration);
			// The description comes from the stored copy's getAvatar and is parsed as HTML, so
			// tags in it render as styled text.
			descView.setText(Html.fromHtml(storedProp.getAvatar()));
		}
		// Runs whether or not storedProp was found.
		if(prop.isVerified()){
			priceView1.setVisibility(View.GONE);
			priceView2.setVisibility(View.VISIBLE);
		}else{
			priceView1.setVisibility(View.VISIBLE);
			priceView2.setVisibility(View.GONE);
		}
	}

	private View.OnClickListener buyClickListener = new PropsMyPropPriceClickListener(this);
	
	final void broadcastPropQuery(){
		if(App.checkLogin()){
			sendBroadcast(new Intent(NotifyActions.actionRequestGetMyPropsList));
		}
	}
	
	private BroadcastReceiver propReceiver = new PropsMyPropReceiver(this);

	private void sendSubscribeQuery() {
		Intent intent = new Intent();
		intent.setAction(NotifyActions.actionRequestSubscriptionPackageList);
		if(App.checkLogin()){
			showLoading();
			sendBroadcast(intent);
		}
	
	}

	private AdapterView.OnItemClickListener noticeItemClickListener = new PropsMyPropItemClickListener(this);
	
	void applyProp(WalletInfo prop){
		// Looks the prop up in the session store by card number; nothing happens when it is not
		// found or its union id is neither "VIP" nor "HOMEPAGE".
		WalletInfo propFromServer = App.sessionStore.findProp(prop.getBankCardNo());
		if(propFromServer!=null){
			// apply props if this prop has effect
			if(propFromServer.getUnionId().equals("VIP")){
				//then apply prop
				App.Session.setVip(true);
				// The VIP flag and level both come from the stored copy, and UserPrefs.save
				// persists the whole session after the change.
				App.Session.setVipLevel(propFromServer.getLevel());
				UserPrefs.save(App.Session);
			}else if(propFromServer.getUnionId().equals("HOMEPAGE")){
				//update effect
				EffectType effect = UiHelper.toHomepageEffectType(prop.getBankCardNo());
				App.Session.setHomepageEffect(effect);
				UserPrefs.save(App.Session);	
			}
		}
	}
}
