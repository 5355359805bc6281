/*
 * Screen for upgrading protection for the user whose jid arrives in the intent, together with a
 * level. When both are present onCreate broadcasts a price-list request for that level.
 * protectReceiver, registered for the price-list and upgrade results, is unregistered in finish.
 * populateProtectItems turns protectItems into clickable rows tagged with their PageResult, fills
 * the description lines and picks header artwork for levels 1 to 3. showEnableDialog builds a
 * confirmation from name, duration and price and hands the chosen item to its confirm listener,
 * and sendGuardRequest broadcasts the upgrade request with a jid and an id.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;
import net.dalrira.PageResult;

import java.util.ArrayList;

public class UpGreadeProtectActivity extends BaseActivity implements OnClickListener {

	private ImageButton backButton, editOrSaveButton;
	private TextView titleView;

	private LinearLayout propsContainer;
	private RelativeLayout titleLayout; 
	private ImageView protectIconView, protectNameView;
	
	/**
	 * Six description views in layout order, written by fillDescTexts from each item's records.
	 */
	private ArrayList descTextViews = new ArrayList();
	String targetJid; 
	/**
	 * Untyped list; populateProtectItems casts each element to PageResult.
	 */
	ArrayList protectItems = new ArrayList();
	
	// durations are in seconds
	private long monthMillis = 60 * 60 * 24 * 30l;
	/**
	 * monthMillis above is 2592000 and this is 604800; the l suffix makes each product a long.
	 */
	private long weekMillis = 60 * 60 * 24 * 7l;
	/**
	 * Stays 0 when the intent has no level, and 0 suppresses the price request; only 1, 2 and 3
	 * choose artwork and names.
	 */
	private int protectLevel = 0; 
	
	/**
	 * showEnableDialog dismisses any dialog held here before building a new one, so at most one is
	 * kept.
	 */
	CustomDialog dialog = null;
	PageResult selectedProtect = null;
	
	private OnClickListener itemClickListener = new ProtectItemClickListener(this);
	private BroadcastReceiver protectReceiver=new ProtectReceiver(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this,
				"UpGreadeProtectActivity");
		setContentLayout(R.layout.upgreade_protect_layout);

		initViews();
		bindClickListeners();
		
		// The price request needs both a non-blank jid and a nonzero level.
		if(!StringUtils.isBlank(targetJid)&&protectLevel!=0){
			sendLevelBroadcast(protectLevel);
		}
		
		registerProtectReceiver();
	}
	
	@Override
	public void finish() {
		// Unregisters before App.removeActivity and super.finish; the helper catches the exception
		// raised when the receiver is not registered.
		unregisterProtectReceiver();
		App.removeActivity(this);
		super.finish();
	}

	private void initViews() {
		Intent intent=this.getIntent();
		
		targetJid=intent.getStringExtra("jid");
		protectLevel=intent.getIntExtra("level", 0);
		
		backButton = (ImageButton) findViewById(R.id.view_back);
		editOrSaveButton = (ImageButton) findViewById(R.id.btn_edit_or_save);
		titleView = (TextView) findViewById(R.id.title);
		setTextIfNotEmpty(titleView,
				getString(R.string.accelerate_protect));

		showView(editOrSaveButton);
		// The right title button becomes an info icon; onClick opens the protection intro URL from
		// it.
		editOrSaveButton.setImageResource(R.drawable.info_white_title);

		propsContainer = (LinearLayout) findViewById(R.id.props_buy_prop_content_view);
		titleLayout = (RelativeLayout) findViewById(R.id.props_buy_prop_title_view);
		protectIconView = (ImageView) findViewById(R.id.protect_icon_imageview);
		protectNameView = (ImageView) findViewById(R.id.protect_name);
		TextView record1 = (TextView) findViewById(R.id.desc_text1);
		TextView record2 = (TextView) findViewById(R.id.desc_text2);
		TextView record3 = (TextView) findViewById(R.id.desc_text3);
		TextView record4 = (TextView) findViewById(R.id.desc_text4);
		TextView record5 = (TextView) findViewById(R.id.desc_text5);
		TextView record6 = (TextView) findViewById(R.id.desc_text6);
		
		descTextViews.add(record1);
		descTextViews.add(record2);
		descTextViews.add(record3);
		descTextViews.add(record4);
		descTextViews.add(record5);
		descTextViews.add(record6);
	}

	private void bindClickListeners() {
		backButton.setOnClickListener(this);
		editOrSaveButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		switch (viewId) {
		case R.id.view_back:
			finish();
			break;
		case R.id.btn_edit_or_save:
			openIntroUrl(getString(R.string.string_protect_introduction_url));
			break;
		default:
			break;
		}
	}

	private void openIntroUrl(String url) {
		WebViewLauncher.getInstance().openUrl(this,url);
	}

	final void populateProtectItems() {
		// With a null or empty list the container is hidden and the header keeps its layout
		// artwork.
		if (protectItems != null && protectItems.size() > 0) {
			int count = 0;
			for (Object target : protectItems) {
				count++;
				PageResult targetItem = (PageResult) target;

				View propItem = App.layoutInflater
						.inflate(R.layout.props_buy_prop_item_view, null);

				TextView averagePriceTextView = (TextView) propItem
						.findViewById(R.id.props_buy_prop_item_avg_textview);
				TextView saveTextView = (TextView) propItem
						.findViewById(R.id.props_buy_prop_item_save_textview);
				TextView priceTextView = (TextView) propItem
						.findViewById(R.id.props_buy_prop_item_price_textview);

				// Only the first row gets the highlighted background with white text; later rows
				// get grey text.
				if (count == 1) {
					averagePriceTextView
							.setBackgroundResource(R.drawable.yellow_button_selector);
					averagePriceTextView.setTextColor(Color
							.parseColor("#ffffff"));
				} else {
					averagePriceTextView
							.setBackgroundResource(R.drawable.dialogbox_button_share_selector);
					averagePriceTextView.setTextColor(Color
							.parseColor("#8a8a8a"));
				}

				if (targetItem != null) {
					averagePriceTextView.setText(buildAvgPriceText(targetItem));
					saveTextView.setText(buildSaveText(targetItem));
					priceTextView.setText(buildDurationText(targetItem));
				}

				// The item rides on the row as its tag so the shared listener can tell which row
				// was tapped.
				propItem.setTag(targetItem);
				propItem.setOnClickListener(itemClickListener);

				propsContainer.setVisibility(View.VISIBLE);
				propsContainer.addView(propItem);
				
				// Called once per item and always writing from index 0, so a later item's records
				// overwrite an earlier item's at the same positions.
				fillDescTexts(targetItem.getRecords(),descTextViews);
			}
			
			switch (protectLevel) {
			case 1:
				titleLayout.setBackgroundResource(R.drawable.guard_information_xing_bg);
				protectIconView.setImageResource(R.drawable.guard_information_icon_xing_big);
				protectNameView.setImageResource(R.drawable.guard_list_tittle_xing);
				break;
			case 2:
				titleLayout.setBackgroundResource(R.drawable.guard_information_tianshi_bg);
				protectIconView.setImageResource(R.drawable.guard_information_icon_tianshi_big);
				protectNameView.setImageResource(R.drawable.guard_list_tittle_tianshi);
				break;
			case 3:
				titleLayout.setBackgroundResource(R.drawable.guard_information_shen_bg);
				protectIconView.setImageResource(R.drawable.guard_information_icon_shen_big);
				protectNameView.setImageResource(R.drawable.guard_list_tittle_shen);
				break;
			default:
				break;
			}
		} else {
			propsContainer.setVisibility(View.GONE);
		}

	}
	
	private void fillDescTexts(ArrayList texts,ArrayList views){
		// With more texts than views (over six) nothing is written; views past texts.size() keep
		// their previous text and visibility.
		if(texts.size()<=views.size()){
			
			for(int i=0;i<texts.size();i++){
				TextView targetView=(TextView)views.get(i);
				targetView.setText((CharSequence)texts.get(i));
				targetView.setVisibility(View.VISIBLE);
			}
		}
	}

	void showEnableDialog(PageResult object) {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
		selectedProtect=object;
		int days=-1;
		if(selectedProtect.getUpdateTime()!=0){
			days=(int)(selectedProtect.getUpdateTime()/monthMillis);
		}
		String defaultMsg=getString(R.string.string_super_protect_enable_dialog_base);
		String protectName="";
		String unitString="";
		String countString="";
		String  title, msg;

		View view = App.layoutInflater.inflate(
				R.layout.chat_send_gift_diglog_content_view, null);
		NetworkedCacheableImageView giftImage = (NetworkedCacheableImageView) view
				.findViewById(R.id.icon);
		TextView textView = (TextView) view.findViewById(R.id.msg);
		CheckBox invisibleBox = (CheckBox) view
				.findViewById(R.id.checkbox);
		LinearLayout content = (LinearLayout) view
				.findViewById(R.id.dialog_content_view2);

		// The icon loads only when the item has a non-blank icon path.
		if (object != null && !StringUtils.isBlank(object.getIcon())) {
			giftImage.loadImage(
					App.getImageUrl(object.getIcon()), false, 0, "UpGreadeProtectActivity",
					false, true);
		}
		
		switch(protectLevel){
		case 1:
			protectName=getString(R.string.string_protect_heart);
			break;
		case 2:
			protectName=getString(R.string.string_protect_angel);
			break;
		case 3:
			protectName=getString(R.string.string_protect_god);
			break;
		default:
			break;
		}
		
		// Status 0 gives the gold unit and 1 the other currency; other values leave the unit
		// empty.
		switch(object.getStatus()){
		case 0:
			unitString=getString(R.string.exchange_gold_title);
			break;
		case 1:
			unitString=getString(R.string.string_yuanbao);
			break;
		default:
			break;
		}
		
		// Both divisions truncate: 2592000 (30 days) gives month 1 and day 4, while 1209600 (14
		// days) gives month 0 and day 2.
		long month=selectedProtect.getUpdateTime()/monthMillis;
		long day=selectedProtect.getUpdateTime()/weekMillis;
		
		// Months win when at least 30 days; below 7 days countString stays empty and no duration
		// shows.
		if(selectedProtect.getUpdateTime()>=monthMillis){
			countString="/"+month+getString(R.string.string_props_buy_durtion);
		}else if(selectedProtect.getUpdateTime()>=weekMillis){
			countString="/"+day+getString(R.string.week);
		}
		
		// The message reads: base text, protection name, "/count unit", cost text, the price from
		// getStartTime, then the currency unit.
		defaultMsg+=protectName;
		defaultMsg+=countString;
		defaultMsg+=getString(R.string.string_cost_alert);
		defaultMsg+=selectedProtect.getStartTime();
		defaultMsg+=unitString;
		
		textView.setText(defaultMsg);
		// The assignments inside the argument list set title and msg, so msg equals the text
		// already placed in the view.
		dialog = new CustomDialog(this,false, true, title=protectName,msg=defaultMsg,view);
		dialog.setMessage(msg);
		dialog.setPositiveText(getString(R.string.dialog_accp));
		dialog.setNegativeText(getString(R.string.dialog_cancel));
		dialog.setRightBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
		// The confirm listener receives the chosen item directly; selectedProtect refers to the
		// same object.
		dialog.setConfirmListener(new ProtectPurchaseListener(this,object));
		dialog.setCancelListener(new ProtectDismissListener(this));
		dialog.show();
	}

	void sendGuardRequest(String jid,String id){
		// With no network nothing is broadcast and no loading indicator appears.
		if(App.checkNetwork()){
			showLoading();
			Intent intent=new Intent(NotifyActions.actionRequestGetUpgradeProtectLevel);
			intent.putExtra("jid", jid);
			intent.putExtra("id",id);
			this.sendBroadcast(intent);
		}
	}
	
	private String buildAvgPriceText(PageResult protectItem) {
		// The average value comes from getEndTime; status 0 takes the gold suffix and every other
		// status the other one.
		if (protectItem.getStatus() == 0)
			return getString(R.string.string_props_buy_avg)
					+ protectItem.getEndTime()
					+ getString(R.string.string_props_buy_avg_gold_price);
		else
			return getString(R.string.string_props_buy_avg)
					+ protectItem.getEndTime()
					+ getString(R.string.string_props_buy_avg_price);
	}

	private String buildSaveText(PageResult protectItem) {
		// getCount fills the format placeholder of the save-price string.
		String result = String.format(
				getString(R.string.string_props_buy_save_price),
				protectItem.getCount());
		result += getString(R.string.string_con);
		return result;
	}

	private String buildDurationText(PageResult protectItem) {
		long duration = (protectItem.getUpdateTime());
		// Whole months only: 20 days (1728000) gives 0 and 45 days gives 1.
		duration = duration / monthMillis;
		
		// The price comes from getStartTime; status 0 uses the gold unit, any other status the
		// other currency.
		if (protectItem.getStatus() == 0)
			return protectItem.getStartTime()
					+ getString(R.string.exchange_gold_title) 
					+"/"
					+duration
					+ getString(R.string.string_props_buy_durtion);
		else
			return protectItem.getStartTime()
					+ getString(R.string.string_yuanbao) 
					+"/"
					+duration
					+ getString(R.string.string_props_buy_durtion);
	}
	//请求守护星球价格
	private void sendLevelBroadcast(int level){
		// Without network no loading indicator is shown and nothing is sent.
		if(App.checkNetwork()){
			showLoading();
			Intent intent=new Intent(NotifyActions.actionRequestProtectPriceList);
			intent.putExtra("level", level);
			sendBroadcast(intent);
		}
	}
	
	private void registerProtectReceiver(){
		// One receiver handles both result actions.
		IntentFilter filter=new IntentFilter();
		filter.addAction(NotifyActions.notifyGetProtectPriceListResult);
		filter.addAction(NotifyActions.notifyUpgradeProtectLevelResult);
		this.registerReceiver(protectReceiver,filter);
	}
	
	private void unregisterProtectReceiver(){
		try {
			unregisterReceiver(protectReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
}
