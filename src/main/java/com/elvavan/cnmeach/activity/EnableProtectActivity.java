/*
 * Shows a three-tab screen for buying protect levels. It asks for each level's price list by
 * broadcast and confirms a purchase in a dialog. onCreate builds the views, picks the starting tab
 * from the "level" extra, highlights that tab and broadcasts a price-list request, then registers
 * two receivers for the results. When a non-empty price list arrives, refreshItemList adds one
 * clickable row per item to the current tab's page and fills that page's description lines.
 * Tapping a row opens a confirm dialog whose accept button broadcasts a use-protect request, and
 * the result of that request refreshes the money banner.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.ViewPagerAdapter;
import com.elvavan.cnmeach.branch.view.MoneyBannerView;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;
import net.dalrira.PageResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Expects the extras "jid", "isBuyProtect" and "level". It implements OnClickListener itself, so
 * the back, info and three tab buttons all go through the single onClick switch.
 */
public class EnableProtectActivity extends BaseActivity implements OnClickListener  {
	private MoneyBannerView moneyBanner;
	private ImageButton backButton;
	private ImageButton saveButton;
	private TextView titleView;
	
	private ViewPager viewPager;
    /**
     * Holds the three inflated pages in god, angel, heart order; viewPager.setCurrentItem and
     * tabIndex use these same indexes.
     */
    private List<View> pageViews = new ArrayList<View>();
    private ViewPagerAdapter pagerAdapter;
    
    /**
     * Each tab has a clickable container, a label and an underline; onClick recolours all three
     * labels and underlines so exactly one tab looks selected.
     */
    RelativeLayout protectGodButton;
    private static TextView protectGodText;
    private ImageView protectGodBottomLine;
    
    RelativeLayout protectAngelButton;
    private static TextView protectAngelText;
    private ImageView protectAngelBottomLine;
    
    RelativeLayout protectHeartButton;
    private static TextView protectHeartText;
    private ImageView protectHeartBottomLine;
    
    
    /**
     * Price rows go into these layouts inside each page; they are hidden when refreshItemList runs
     * with an empty list.
     */
    LinearLayout godContentLayout;
    LinearLayout angelContentLayout;
    LinearLayout heartContentLayout;
    
    String jid;
    /**
     * The latest price list. statusReceiver replaces it only with a non-empty list, so an empty
     * result keeps the previous items.
     */
    ArrayList<PageResult> protectItems = new ArrayList<PageResult>();
    /**
     * Durations in seconds: 30 days is 2592000 and 7 days is 604800, the same numbers the text
     * builders use as thresholds; an updateTime of 7776000 divides to 3 months.
     */
    private long monthDuration = 30 * 24 * 60 * 60;
	private long weekDuration = 7 * 24 * 60 * 60;
	
    /**
     * Selected page: 0 god, 1 angel, 2 heart. It decides which page receives rows and which name
     * the dialog shows.
     */
    int tabIndex = 0;
    private int level = 0;
    
    /**
     * Six description TextViews per page, in desc_text1..6 order; fillDescViews writes record i
     * into entry i.
     */
    private ArrayList<View> godDescViews = new ArrayList<View>();
    private ArrayList<View> angelDescViews = new ArrayList<View>();
    private ArrayList<View> heartDescViews = new ArrayList<View>();
    
	CustomDialog confirmDialog = null;
	PageResult selectedItem = null;
	
	private boolean isBuyProtect = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, "EnableProtectActivity");
		setContentLayout(R.layout.enable_protect_layout);
		
		initViews();
		setupTitle();
		setupListeners();
		registerStatusReceiver();
		
		viewPager.setOnPageChangeListener(new ProtectPageChangeListener(this));
		setSwipeEnabled(false);
	}
	
	/**
	 * Each row carries its PageResult as the view tag (set in refreshItemList), so this one
	 * listener serves every row.
	 */
	private OnClickListener itemClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			PageResult item = (PageResult) v.getTag();
			showBuyDialog(item);
		}
		
	};
	
	private BroadcastReceiver resultReceiver = new ProtectReceiver2(this);

	/**
	 * Handles both actions added in registerStatusReceiver. A price list arrives as a parcelable
	 * list under "result"; a use-protect result only triggers a money refresh.
	 */
	private BroadcastReceiver statusReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
		
			String action = intent.getAction();
			if (NotifyActions.notifyGetProtectPriceListResult.equalsIgnoreCase(action)) {
				ArrayList<PageResult> protectList = intent.getParcelableArrayListExtra("result");
				// A null or empty list is ignored, so rows already on screen stay as they are.
				if(protectList != null && protectList.size() > 0){
					protectItems = protectList;
					refreshItemList();
				}
			}else if(NotifyActions.notifyRequestUseProtectResult.equalsIgnoreCase(action)){
				onXmppUpdateLocalMoney();
			}
		}
	};
	

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	private void initViews(){
		moneyBanner = (MoneyBannerView) findViewById(R.id.money_banner);
		// jid is passed unchanged with each use-protect request.
		jid = getIntent().getStringExtra("jid");
		isBuyProtect = getIntent().getBooleanExtra("isBuyProtect", false);
		// Defaults to level 1 when the extra is absent, which maps to tab 2.
		level = getIntent().getIntExtra("level", 1);
		
		backButton = (ImageButton) findViewById(R.id.view_back);
		saveButton = (ImageButton) findViewById(R.id.btn_edit_or_save);
		titleView = (TextView) findViewById(R.id.title);
		
		protectGodButton = (RelativeLayout) findViewById(R.id.protect_god_btn);
		protectGodText = (TextView) findViewById(R.id.protect_god_text);
		protectGodBottomLine = (ImageView) findViewById(R.id.protect_god_bottom_line);
		
		protectAngelButton = (RelativeLayout) findViewById(R.id.protect_angel_btn);
		protectAngelText = (TextView) findViewById(R.id.protect_angel_text);
		protectAngelBottomLine = (ImageView) findViewById(R.id.protect_angel_bottom_line);
		
		protectHeartButton = (RelativeLayout) findViewById(R.id.protect_heart_btn);
		protectHeartText = (TextView) findViewById(R.id.protect_heart_text);
		protectHeartBottomLine = (ImageView) findViewById(R.id.protect_heart_bottom_line);
		
		viewPager = (ViewPager) findViewById(R.id.vPager);
		// Pages are added in god, angel, heart order so that page index matches tabIndex and the
		// tab buttons' setCurrentItem values.
		pageViews.add(createGodPage());
		pageViews.add(createAngelPage());
		pageViews.add(createHeartPage());
		pagerAdapter = new ViewPagerAdapter(pageViews);
		viewPager.setAdapter(pagerAdapter);
		// level 3 -> tab 0, level 2 -> tab 1, level 1 -> tab 2
		tabIndex = Math.abs(level - 3);
	}
	
	/**
	 * Inflates buy_protect_view with no parent and sets the god header images. The three
	 * create*Page methods differ only in drawables and in which content field and description list
	 * they fill.
	 */
	private View createGodPage(){
		View protectGodView = App.layoutInflater.inflate(R.layout.buy_protect_view, null);
		// Stored so refreshItemList can later add rows here and toggle this layout's visibility.
		godContentLayout = (LinearLayout) protectGodView.findViewById(R.id.props_buy_prop_content_view);
		RelativeLayout propsBuyPropTitleView = (RelativeLayout) protectGodView.findViewById(R.id.props_buy_prop_title_view);
		ImageView protectIconImageView = (ImageView) protectGodView.findViewById(R.id.protect_icon_imageview);
		ImageView protectNameImageView = (ImageView) protectGodView.findViewById(R.id.protect_name);
		
		propsBuyPropTitleView.setBackgroundResource(R.drawable.guard_information_shen_bg);
		protectIconImageView.setImageResource(R.drawable.guard_information_icon_shen_big);
		protectNameImageView.setImageResource(R.drawable.guard_list_tittle_shen);
		
		TextView desText1 = (TextView) protectGodView.findViewById(R.id.desc_text1);
		TextView desText2 = (TextView) protectGodView.findViewById(R.id.desc_text2);
		TextView desText3 = (TextView) protectGodView.findViewById(R.id.desc_text3);
		TextView desText4 = (TextView) protectGodView.findViewById(R.id.desc_text4);
		TextView desText5 = (TextView) protectGodView.findViewById(R.id.desc_text5);
		TextView desText6 = (TextView) protectGodView.findViewById(R.id.desc_text6);
		
		godDescViews.add(desText1);
		godDescViews.add(desText2);
		godDescViews.add(desText3);
		godDescViews.add(desText4);
		godDescViews.add(desText5);
		godDescViews.add(desText6);
		
		return protectGodView;
	}
	
	private View createAngelPage(){
		// Same steps as createGodPage, using the angel drawables, angelContentLayout and
		// angelDescViews.
		View protectAngelView = App.layoutInflater.inflate(R.layout.buy_protect_view, null);
		angelContentLayout = (LinearLayout) protectAngelView.findViewById(R.id.props_buy_prop_content_view);
		RelativeLayout propsBuyPropTitleView = (RelativeLayout) protectAngelView.findViewById(R.id.props_buy_prop_title_view);
		ImageView protectIconImageView = (ImageView) protectAngelView.findViewById(R.id.protect_icon_imageview);
		ImageView protectNameImageView = (ImageView) protectAngelView.findViewById(R.id.protect_name);
		
		propsBuyPropTitleView.setBackgroundResource(R.drawable.guard_information_tianshi_bg);
		protectIconImageView.setImageResource(R.drawable.guard_information_icon_tianshi_big);
		protectNameImageView.setImageResource(R.drawable.guard_list_tittle_tianshi);
		
		TextView desText1 = (TextView) protectAngelView.findViewById(R.id.desc_text1);
		TextView desText2 = (TextView) protectAngelView.findViewById(R.id.desc_text2);
		TextView desText3 = (TextView) protectAngelView.findViewById(R.id.desc_text3);
		TextView desText4 = (TextView) protectAngelView.findViewById(R.id.desc_text4);
		TextView desText5 = (TextView) protectAngelView.findViewById(R.id.desc_text5);
		TextView desText6 = (TextView) protectAngelView.findViewById(R.id.desc_text6);
		
		angelDescViews.add(desText1);
		angelDescViews.add(desText2);
		angelDescViews.add(desText3);
		angelDescViews.add(desText4);
		angelDescViews.add(desText5);
		angelDescViews.add(desText6);
		
		return protectAngelView;
	}

	private View createHeartPage(){
		// Same steps as createGodPage, using the heart drawables, heartContentLayout and
		// heartDescViews.
		View protectHeartView = App.layoutInflater.inflate(R.layout.buy_protect_view, null);
		heartContentLayout = (LinearLayout) protectHeartView.findViewById(R.id.props_buy_prop_content_view);
		RelativeLayout propsBuyPropTitleView = (RelativeLayout) protectHeartView.findViewById(R.id.props_buy_prop_title_view);
		ImageView protectIconImageView = (ImageView) protectHeartView.findViewById(R.id.protect_icon_imageview);
		ImageView protectNameImageView = (ImageView) protectHeartView.findViewById(R.id.protect_name);
		
		propsBuyPropTitleView.setBackgroundResource(R.drawable.guard_information_xing_bg);
		protectIconImageView.setImageResource(R.drawable.guard_information_icon_xing_big);
		protectNameImageView.setImageResource(R.drawable.guard_list_tittle_xing);
		
		
		TextView desText1 = (TextView) protectHeartView.findViewById(R.id.desc_text1);
		TextView desText2 = (TextView) protectHeartView.findViewById(R.id.desc_text2);
		TextView desText3 = (TextView) protectHeartView.findViewById(R.id.desc_text3);
		TextView desText4 = (TextView) protectHeartView.findViewById(R.id.desc_text4);
		TextView desText5 = (TextView) protectHeartView.findViewById(R.id.desc_text5);
		TextView desText6 = (TextView) protectHeartView.findViewById(R.id.desc_text6);
		
		heartDescViews.add(desText1);
		heartDescViews.add(desText2);
		heartDescViews.add(desText3);
		heartDescViews.add(desText4);
		heartDescViews.add(desText5);
		heartDescViews.add(desText6);
		
		return protectHeartView;
	}
	
	/**
	 * Inflates one props_buy_prop_item_view row per price item with average, saving and price
	 * text, then adds it to the page chosen by tabIndex.
	 */
	final void refreshItemList() {
		if (protectItems != null && protectItems.size() > 0) {
			int i = 0;
			for (PageResult item : protectItems) {
				// i starts counting at 1, so only the first item gets the yellow background and
				// white text; every later row is grey.
				i++;
				View convertView = App.layoutInflater.inflate(
						R.layout.props_buy_prop_item_view, null);
				TextView averagePriceTextView = (TextView) convertView
						.findViewById(R.id.props_buy_prop_item_avg_textview);
				TextView savePriceTextView = (TextView) convertView
						.findViewById(R.id.props_buy_prop_item_save_textview);
				TextView priceTextView = (TextView) convertView
						.findViewById(R.id.props_buy_prop_item_price_textview);
				if (i == 1) {
					averagePriceTextView.setBackgroundResource(R.drawable.yellow_button_selector);
					averagePriceTextView.setTextColor(Color.parseColor("#ffffff"));
				} else {
					averagePriceTextView
							.setBackgroundResource(R.drawable.dialogbox_button_share_selector);
					averagePriceTextView.setTextColor(Color.parseColor("#8a8a8a"));
				}

				if (item != null) {
					averagePriceTextView.setText(buildAvgPriceText(item));
					savePriceTextView.setText(buildSavePriceText(item));
					priceTextView.setText(buildPriceText(item));
				}
				
				// The tag is what itemClickListener reads back to find the item for the buy
				// dialog.
				convertView.setTag(item);
				convertView.setOnClickListener(itemClickListener);
				// Rows go only to the page matching tabIndex, and they are appended to whatever
				// that layout already holds; this class calls removeAllViews only in
				// setupListeners.
				switch (tabIndex) {
				case 0:
					godContentLayout.setVisibility(View.VISIBLE);
					godContentLayout.addView(convertView);
					// Runs once per item, so with several items the description lines end up
					// showing the last item's records.
					fillDescViews(item.getRecords(),godDescViews);
					break;
				case 1:
					angelContentLayout.setVisibility(View.VISIBLE);
					angelContentLayout.addView(convertView);
					fillDescViews(item.getRecords(),angelDescViews);
					break;
				case 2:
					heartContentLayout.setVisibility(View.VISIBLE);
					heartContentLayout.addView(convertView);
					fillDescViews(item.getRecords(),heartDescViews);
					break;
				default:
					break;
				}
			}
		}else{
			// A null or empty list hides all three content layouts, not only the current one.
			godContentLayout.setVisibility(View.GONE);
			angelContentLayout.setVisibility(View.GONE);
			heartContentLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Writes record i into description view i and makes it visible. With more records than views
	 * nothing is written; with fewer, the remaining views keep their earlier text and visibility.
	 */
	private void fillDescViews(ArrayList<String> records, ArrayList<View> descViews){
		if(records.size() <= descViews.size()){
			for (int i=0;i<records.size();i++) {
				TextView desc = (TextView) descViews.get(i);
				desc.setText(records.get(i));
				desc.setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * Builds and shows a confirm dialog for one price item; accepting sends a use-protect request
	 * for that item's id.
	 */
	void showBuyDialog(final PageResult result){

		// Keeps at most one confirm dialog: any earlier one is dismissed and dropped before the
		// new one is built.
		if(confirmDialog != null){
			confirmDialog.dismiss();
			confirmDialog = null;
		}
		
		selectedItem = result;
		if(selectedItem.getUpdateTime() != 0){
			int duration = (int) (selectedItem.getUpdateTime()/monthDuration);	
		}
		String msgBase = getString(R.string.string_super_protect_enable_dialog_base);
		
		View v = App.layoutInflater.inflate(R.layout.chat_send_gift_diglog_content_view, null);
		NetworkedCacheableImageView icon = (NetworkedCacheableImageView) v.findViewById(R.id.icon);
		TextView msgText = (TextView) v.findViewById(R.id.msg);
		CheckBox checkBox = (CheckBox) v.findViewById(R.id.checkbox);
		LinearLayout contentLayout = (LinearLayout) v.findViewById(R.id.dialog_content_view2);
		
		// The icon is loaded only when the item has a non-blank icon path, turned into a full URL
		// by App.getImageUrl.
		if(result != null && !StringUtils.isBlank(result.getIcon())){
			icon.loadImage(App.getImageUrl(result
					.getIcon()), false, 0.0F,
					"EnableProtectActivity", false, true);
		}
		String protectName = "";
		String moneyUnit = "";
		String moneyDuration = "";
		
		// Integer division truncates: an updateTime of 3000000 gives monthTime 1 and weekTime 4.
		long monthTime = result.getUpdateTime()/monthDuration;
		long weekTime = result.getUpdateTime()/weekDuration;
		
		switch (tabIndex) {
		case 0:
			protectName = getString(R.string.string_protect_god);
			break;
		case 1:
			protectName = getString(R.string.string_protect_angel);
			break;
		case 2:
			protectName = getString(R.string.string_protect_heart);
			break;
		default:
			break;
		}
		// The status picks the currency word: 0 uses the gold title string, 1 uses yuanbao, and
		// any other value leaves the unit empty.
		switch (result.getStatus()) {
		case 0:
			moneyUnit = getString(R.string.exchange_gold_title);
			break;
		case 1:
			moneyUnit = getString(R.string.string_yuanbao);
			break;
		default:
			break;
		}
		
		// 2592000 or more uses the month count; 604800 up to 2591999 uses the week count; below a
		// week there is no duration suffix. For example, 1209600 gives "/2" plus the week string.
		if(result.getUpdateTime() >= 2592000L){
			moneyDuration = "/"+monthTime+getString(R.string.string_props_buy_durtion);
		}else if(result.getUpdateTime() >= 604800L){
			moneyDuration = "/"+weekTime+getString(R.string.week);
		}
		
		// getStartTime() is shown as the amount to pay, followed by the currency word chosen
		// above.
		String message = msgBase + protectName + moneyDuration + getString(R.string.string_cost_alert) + selectedItem.getStartTime() + moneyUnit;
		msgText.setText(message);
		
		// The same message goes to the dialog constructor, to setMessage and into the custom
		// content view's text.
		confirmDialog = new CustomDialog(this, false, true, protectName, message, v);
		confirmDialog.setMessage(message);
		confirmDialog.setPositiveText(getString(R.string.dialog_accp));
		confirmDialog.setNegativeText(getString(R.string.dialog_cancel));
		confirmDialog.setRightBackgroundRes(R.drawable.dialogbox_button_cancel_selector);

		confirmDialog.setConfirmListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The id is turned into a String by concatenation before it is broadcast.
				EnableProtectActivity.this.sendProtectRequest(jid,result.getId()+"");
			}
			
		});
		
		confirmDialog.setCancelListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirmDialog.dismiss();
			}

		});
		confirmDialog.show();
	}
	
	/**
	 * Sends nothing unless App.checkNetAndLogin() passes. Otherwise it shows loading and
	 * broadcasts jid and id; the reply comes back as notifyRequestUseProtectResult.
	 */
	void sendProtectRequest(String jid,String id){
		if(App.checkNetAndLogin()){
			showLoading();
			Intent intent = new Intent(NotifyActions.actionRequestUseProtect);
			intent.putExtra("jid", jid);
			intent.putExtra("id", id);
			sendBroadcast(intent);
		}
	}
	
	/**
	 * Status 0 uses gold suffixes and any other status uses the other currency's suffixes; month
	 * or week wording follows the same thresholds as the dialog. getEndTime() is the number placed
	 * between prefix and suffix, and under a week the result is an empty string.
	 */
	private String buildAvgPriceText(PageResult result){
		
		String avgText = "";
		
		if(result.getStatus() == 0){
			if(result.getUpdateTime() >= 2592000L){
				avgText = getString(R.string.string_props_buy_avg) + result.getEndTime() + getString(R.string.string_props_buy_avg_gold_price);
			}else if(result.getUpdateTime() >= 604800L){
				avgText = getString(R.string.string_props_buy_avg) + result.getEndTime() + getString(R.string.string_props_buy_avg_gold_price_for_week);
			}
		}else{
			if(result.getUpdateTime() >= 2592000L){
				avgText = getString(R.string.string_props_buy_avg) + result.getEndTime() + getString(R.string.string_props_buy_avg_price);
			}else if(result.getUpdateTime() >= 604800L){
				avgText = getString(R.string.string_props_buy_avg) + result.getEndTime() + getString(R.string.string_props_buy_avg_yingbi_price_for_week);
			}
		}
		
		return avgText;
	}
	
	/**
	 * getCount() is formatted into the save-price template as a boxed Integer, then the string_con
	 * text is appended.
	 */
	private String buildSavePriceText(PageResult result){
		String saveText = "";
		saveText = String.format(
				getString(R.string.string_props_buy_save_price),
				Integer.valueOf(result.getCount()));
		saveText = saveText + getString(R.string.string_con);
		return saveText;
	}
	
	/**
	 * Gives amount, currency and period. For example, status 1, updateTime 2592000 and startTime
	 * 30 give "30" + yuanbao + "/1" + the duration string.
	 */
	private String buildPriceText(PageResult result){
		String priceText = "";
		
		long time = result.getUpdateTime();
		long monthTime = time/monthDuration;
		long weekTime = time/weekDuration;
		
		if(result.getStatus() == 0){
			if(result.getUpdateTime() >= 2592000L){
				priceText = result.getStartTime() + getString(R.string.exchange_gold_title) + "/" + monthTime + getString(R.string.string_props_buy_durtion);
			}else if(result.getUpdateTime() >= 604800L){
				priceText = result.getStartTime() + getString(R.string.exchange_gold_title) + "/" + weekTime + getString(R.string.week);
			}
		}else{
			if(result.getUpdateTime() >= 2592000L){
				priceText = result.getStartTime() + getString(R.string.string_yuanbao) + "/" + monthTime + getString(R.string.string_props_buy_durtion);
			}else if(result.getUpdateTime() >= 604800L){
				priceText = result.getStartTime() + getString(R.string.string_yuanbao) + "/" + weekTime + getString(R.string.week);
			}
		}
		return priceText;
	}
	
	/**
	 * The title depends on isBuyProtect. The save button is reused as an info button: it gets the
	 * info icon, and its click opens the introduction URL.
	 */
	private void setupTitle() {
		if(isBuyProtect){
			setTextIfNotEmpty(titleView, getString(R.string.string_buy_protect));
		}else{
			setTextIfNotEmpty(titleView, getString(R.string.string_enable_protect));
		}
		showView(saveButton);
		saveButton.setImageResource(R.drawable.info_white_title);
	}

	private void setupListeners() {
		backButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		protectGodButton.setOnClickListener(this);
		protectAngelButton.setOnClickListener(this);
		protectHeartButton.setOnClickListener(this);
		
		// performClick runs onClick for that tab, so the highlight and pager position match
		// tabIndex. The page is cleared and the level sent is 3 minus tabIndex. A level that maps
		// outside 0..2, such as 0 giving 3, selects no tab and sends no request.
		if(tabIndex == 0){
			protectGodButton.performClick();
			godContentLayout.removeAllViews();
			sendLevelBroadcast(3);
		}else if(tabIndex == 1){
			protectAngelButton.performClick();
			angelContentLayout.removeAllViews();
			sendLevelBroadcast(2);
		}else if(tabIndex == 2){
			protectHeartButton.performClick();
			heartContentLayout.removeAllViews();
			sendLevelBroadcast(1);
		}
	}
	
	/**
	 * Requests the price list for one level. Nothing is sent when App.checkNetAndLogin() fails;
	 * otherwise loading is shown until a result arrives.
	 */
	void sendLevelBroadcast(int level){
		if(App.checkNetAndLogin()){
			showLoading();
			Intent intent = new Intent(NotifyActions.actionRequestProtectPriceList);
			intent.putExtra("level", level);
			sendBroadcast(intent);
		}
	}
	
	/**
	 * Both receivers share one filter, so each of the two actions is delivered to both.
	 */
	private void registerStatusReceiver(){
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(NotifyActions.notifyGetProtectPriceListResult);
		intentFilter.addAction(NotifyActions.notifyRequestUseProtectResult);
		registerReceiver(statusReceiver, intentFilter);
		registerReceiver(resultReceiver, intentFilter);
	}
	
	@Override
	public void finish() {
		super.finish();
	}
	
	@Override
	public void onReleaseResources() {
		super.onReleaseResources();
		unregisterStatusReceiver();
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_back:
			finish();
			break;
		case R.id.btn_edit_or_save:
			// The info-icon button opens the introduction page through WebViewLauncher.
			openUrl(getString(R.string.string_protect_introduction_url));
			break;
		case R.id.protect_god_btn:
			protectGodText.setTextColor(getResources().getColor(R.color.new_tab_checked));
			protectGodBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_checked));
			
			protectAngelText.setTextColor(getResources().getColor(R.color.new_tab_unchecked));
			protectAngelBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
			
			protectHeartText.setTextColor(getResources().getColor(R.color.new_tab_unchecked));
			protectHeartBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
			
			viewPager.setCurrentItem(0);
			break;
		case R.id.protect_angel_btn:
			protectAngelText.setTextColor(getResources().getColor(R.color.new_tab_checked));
			protectAngelBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_checked));
			
			protectGodText.setTextColor(getResources().getColor(R.color.new_tab_unchecked));
			protectGodBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
			
			protectHeartText.setTextColor(getResources().getColor(R.color.new_tab_unchecked));
			protectHeartBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
			
			viewPager.setCurrentItem(1);
			break;
		case R.id.protect_heart_btn:
			protectHeartText.setTextColor(getResources().getColor(R.color.new_tab_checked));
			protectHeartBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_checked));
			
			protectGodText.setTextColor(getResources().getColor(R.color.new_tab_unchecked));
			protectGodBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
			
			protectAngelText.setTextColor(getResources().getColor(R.color.new_tab_unchecked));
			protectAngelBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
			
			viewPager.setCurrentItem(2);
			break;

		default:
			break;
		}
		
	}
	
	private void openUrl(String url) {
		WebViewLauncher.getInstance().openUrl(this, url);
	}


	private void unregisterStatusReceiver() {
		// unregisterReceiver throws for a receiver that is not registered; the catch keeps a
		// repeated release from crashing, but if the first call throws, the second receiver is not
		// unregistered.
		try {
			unregisterReceiver(statusReceiver);
			unregisterReceiver(resultReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onXmppUpdateLocalMoney() {
		super.onXmppUpdateLocalMoney();
		if ( moneyBanner != null ) {
			moneyBanner.refresh();
		}
	}
}
