/*
 * Screen for proposing marriage or viewing a proposal that already exists. onCreate reads the
 * intent extras and then picks a mode. If the extras don't mark this as a product proposal and the
 * session marriage state is 0, it loads prop lists and lets the user choose a style, robe, ring
 * and background. Those choices come from four tabs that share one gallery adapter. Otherwise it
 * loads the existing wedding and shows buttons to refuse, accept, wait or view the certificate.
 * Confirm dialogs start background tasks. Their results come back through onReuqestJiehun,
 * onRequestWeddingDetailsResult and onResponseQiuhun, each switching on req.getSequence(). A
 * broadcast receiver refills the four item lists and is unregistered on finish or exit.
 */
package com.elvavan.cnmeach.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltenor.view.library.MyLeftGallery;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.MarryPropsAdapter;
import com.elvavan.cnmeach.branch.view.MoneyBannerView;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.view.ImageRecycler;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;
import net.dalrira.Photo;
import net.dalrira.UserInfo;
import net.dalrira.UserInfo2;
import net.calnovan.RequestInfo;

import java.util.ArrayList;
import java.util.Iterator;

public class ProposeActivity extends BaseActivity implements View.OnClickListener {

	private ImageButton backButton;
	private ImageButton editOrSaveButton;
	private TextView titleText;

	private NetworkedCacheableImageView avatarView;

	private MyLeftGallery galleryView;

	private TextView weddingStyleView;
	private TextView robeView;
	private TextView ringView;
	private TextView backgroundView;

	private LinearLayout settingLayout;
	private ImageView ringImage;
	private ImageView womanIcon;
	private ImageView manIcon;
	TextView marrySpecialView;
	private TextView contentView;

	private TextView refuseView;
	private TextView acceptedView;
	private TextView waitProductView;

	private String avatarUrl;
	private MoneyBannerView moneyBanner;

	/**
	 * Built once in bindViews over galleryItems. Tab switches refill that same list object in
	 * place and notify this adapter, so the adapter never needs rebinding.
	 */
	MarryPropsAdapter galleryAdapter;

	/**
	 * The four source lists are filled by the set*Items methods. galleryItems holds whichever tab
	 * is open. addAll copies references, so a Photo selected in the gallery is the same object as
	 * the one in its source list, and sumCosts sees the selection there.
	 */
	ArrayList<Photo> styleItems = new ArrayList<Photo>();
	ArrayList<Photo> robeItems = new ArrayList<Photo>();
	ArrayList<Photo> ringItems = new ArrayList<Photo>();
	ArrayList<Photo> backgroundItems = new ArrayList<Photo>();
	ArrayList<Photo> galleryItems = new ArrayList<Photo>();

	/**
	 * Recomputed from zero by sumCosts each time the save button is pressed, just before
	 * showRequestDialog formats them into its message.
	 */
	private long goldCost = 0;
	private long cashCost = 0;

	private UserInfo2 userInfo;
	private UserInfo2 partnerInfo;
	private UserInfo weddingInfo;

	/**
	 * Taken from the "jid" and "marJid" extras. loadWeddingInfo does nothing unless both are
	 * non-blank.
	 */
	String proposerJid;
	String marryJid;

	/**
	 * Read from the "productPro" extra. When true, onCreate and updateBottomLayout take the
	 * existing-wedding branch whatever the session state is.
	 */
	private boolean productProposal = false;

	/**
	 * 0 means no tab is open. 1 to 4 are style, robe, ring and background, the same numbering that
	 * selectTab and setTabViewId use.
	 */
	int selectedTab = 0;
	String styleViewId;
	String robeViewId;
	String ringViewId;
	String backgroundViewId;
	String pendingViewId;

	/**
	 * Flipped on each click of marrySpecialView. True means the mScroll view is showing and the
	 * animation has been stopped.
	 */
	private boolean specialPlaying = false;
	
	AnimationDrawable specialAnimation;
	private Handler handler = new Handler();

	/**
	 * At most one of these is true. Each select*Tab method checks its own flag to decide between
	 * opening its tab and closing all tabs.
	 */
	private boolean styleSelected = false;
	private boolean robeSelected = false;
	private boolean ringSelected = false;
	private boolean backgroundSelected = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, "ProposeActivity");
		setContentLayout(R.layout.propose_activity);
		
		// Must run before setBackgroundById below, because it assigns the backgroundDrawable that
		// line applies.
		onPreInit();
		
		setBackgroundById(R.id.parents, backgroundDrawable);
		
		// Reads the intent extras, including productProposal, so it must come before the mode
		// check and updateBottomLayout, both of which read that flag.
		bindViews();
		
		moneyBanner = (MoneyBannerView) this.findViewById(R.id.money_banner);
		
		setupTitle();
		
		setupListeners();
		
		// Registered here and unregistered in finish and onExitActivity. Until a broadcast
		// arrives, the four item lists stay empty.
		registerProposeReceiver();

		// Composing mode needs both conditions. updateBottomLayout repeats the same test so the
		// bottom area matches the chosen mode.
		if(!productProposal&&App.Session.getMarriageInfo().getState() == 0){
			loadProposeInfo();
			showView(editOrSaveButton);
		}else{
			loadWeddingInfo();
		}
		updateBottomLayout();
		// The special layout is visible only briefly: showSpecialLayout posts a hide after 625 ms.
		showSpecialLayout();
		setSwipeEnabled(false);
	}

	/**
	 * Reads the intent extras, finds every view and binds the adapter to galleryItems, which is
	 * still empty here. It loads the avatar only when the "avatar" extra is non-blank.
	 */
	private void bindViews() {
		proposerJid = getIntent().getStringExtra("jid");
		productProposal = getIntent().getBooleanExtra("productPro", false);

		marryJid = getIntent().getStringExtra("marJid");
		avatarUrl = getIntent().getStringExtra("avatar");
		backButton = (ImageButton) this.findViewById(R.id.view_back);
		editOrSaveButton = (ImageButton) findViewById(R.id.btn_edit_or_save);
		titleText = (TextView) this.findViewById(R.id.title);

		avatarView = (NetworkedCacheableImageView) this
				.findViewById(R.id.avatar);

		galleryView = (MyLeftGallery) this.findViewById(R.id.algallery);

		weddingStyleView = (TextView) this
				.findViewById(R.id.wedding_style);
		
		robeView = (TextView) findViewById(R.id.select_robe);
		ringView = (TextView) findViewById(R.id.select_ring);
		backgroundView = (TextView) findViewById(R.id.wedding_background);

		settingLayout = (LinearLayout) findViewById(R.id.setting_propose);

		ringImage = (ImageView) this
				.findViewById(R.id.ring_img);

		womanIcon = (ImageView) this
				.findViewById(R.id.womain_icon);
		manIcon = (ImageView) this
				.findViewById(R.id.main_icon);
		
		
		galleryAdapter = new MarryPropsAdapter(galleryItems);
		galleryAdapter.setActivityName("ProposeActivity");
		galleryView.setAdapter(galleryAdapter);
		galleryAdapter.notifyDataSetChanged();

		refuseView = (TextView) this.findViewById(R.id.refuse);
		acceptedView = (TextView) this
				.findViewById(R.id.accepted);
		waitProductView = (TextView) this
				.findViewById(R.id.wait_product);
		marrySpecialView = (TextView) this.findViewById(R.id.marry_specia);
		contentView = (TextView) this.findViewById(R.id.content);

		// In wedding mode, onRequestWeddingDetailsResult later reloads this view with the other
		// party's avatar.
		if (!StringUtils.isBlank(avatarUrl)) {
			avatarView.loadImage(App.getImageUrl(avatarUrl), false, 100.0F, "ProposeActivity");
		}
	}
	
	@Override
	public void onPreInit() {
		super.onPreInit();
		
		backgroundDrawable = BitmapLoader.decodeResource(R.drawable.married_bg2);
	}
	
	@Override
	public void onPageHidden() {
		super.onPageHidden();
		
		ImageRecycler.recycle(backgroundDrawable);
	}
	
	/**
	 * The delayed hide is removed in onDestroy, so it can't touch views after the activity is
	 * destroyed.
	 */
	private void showSpecialLayout(){
		showById(R.id.special_layout);

		handler.postDelayed(hideSpecialRunnable, 625);
	}

	private Runnable hideSpecialRunnable = new Runnable() {

		@Override
		public void run() {
			hideViewById(R.id.special_layout);
		}
	};

	private void setupTitle() {
		setTextIfNotEmpty(titleText, getString(R.string.string_propose));
		setBackgroundRes(editOrSaveButton, R.drawable.toolbar_button_defaults);
	}

	private void setupListeners(){
		setClick(backButton, this);
		setClick(editOrSaveButton, this);
		setClick(weddingStyleView, this);
		setClick(robeView, this);
		setClick(ringView, this);
		setClick(backgroundView, this);
		setClick(refuseView, this);
		setClick(acceptedView, this);
		setClick(waitProductView, this);
		setClick(marrySpecialView, this);
		galleryView.setOnSelectListener(new ProposeTabSelectListener(this));
	}

	/**
	 * Chooses the screen background by id. 502 and 503 each pick their own image. Any other id,
	 * including the 0 that onRequestWeddingDetailsResult passes when parsing fails, falls through
	 * to the default, so the background is always replaced. Each branch overwrites
	 * backgroundDrawable, the field that onPageHidden recycles.
	 */
	void setBackground(int backgroundId){
		switch (backgroundId) {
		case 502:
			backgroundDrawable = BitmapLoader.decodeResource(R.drawable.married_bg2);
			setBackgroundById(R.id.parents, backgroundDrawable);
			break;
		case 503:
			backgroundDrawable = BitmapLoader.decodeResource(R.drawable.married_bg3);
			setBackgroundById(R.id.parents, backgroundDrawable);
			break;
		default:
			backgroundDrawable = BitmapLoader.decodeResource(R.drawable.married_bg1);
			setBackgroundById(R.id.parents, backgroundDrawable);
			break;
		}
	}
	
	/**
	 * Only ids 101 to 103 change the views. Each sets the title with its characters spaced out and
	 * renders mainAvatarBonus as HTML into contentView. Any other id leaves both views as they
	 * were. The caller shown passes "", which empties the content.
	 */
	void setSpecialText(int specialId,String mainAvatarBonus){
		switch (specialId) {
		case 101:
			setTextIfNotEmpty(marrySpecialView, UiHelper.spaceOutChars(getString(R.string.string_normal_wedding_special)));
			contentView.setText(Html.fromHtml(mainAvatarBonus));
			break;
		case 102:
			setTextIfNotEmpty(marrySpecialView, UiHelper.spaceOutChars(getString(R.string.string_better_wedding_special)));
			contentView.setText(Html.fromHtml(mainAvatarBonus));
			break;
		case 103:
			setTextIfNotEmpty(marrySpecialView, UiHelper.spaceOutChars(getString(R.string.string_best_wedding_special)));
			contentView.setText(Html.fromHtml(mainAvatarBonus));
			break;
		default:
			break;
		}
	}
	

	/**
	 * Ids 201 and 202 swap both couple icons together. Any other id, including a failed parse
	 * giving 0, keeps the current icons.
	 */
	void setCoupleIcons(int iconId) {
		switch (iconId) {
		case 201:
			womanIcon.setImageResource(R.drawable.flash_marry_woman2);
			manIcon.setImageResource(R.drawable.flash_marry_man2);
			break;
		case 202:
			womanIcon.setImageResource(R.drawable.flash_marry_woman);
			manIcon.setImageResource(R.drawable.flash_marry_man);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Maps six ring ids to large ring images. An unknown id leaves ringImage unchanged.
	 */
	void setRingImage(int ringImageId){
		switch (ringImageId) {
		case 301:
			ringImage.setImageResource(R.drawable.flash_marry_ring_big);
			break;
		case 302:
			ringImage.setImageResource(R.drawable.flash_marry_ring_02_big);
			break;
		case 303:
			ringImage.setImageResource(R.drawable.flash_marry_ring_03_big);
			break;
		case 304:
			ringImage.setImageResource(R.drawable.flash_marry_ring_05_big);
			break;
		case 305:
			ringImage.setImageResource(R.drawable.flash_marry_ring_06_big);
			break;
		case 306:
			ringImage.setImageResource(R.drawable.flash_marry_ring_04_big);
			break;
		default:
			break;
		}
	}

	// Adds the price of the first selected item of each list; size 0 means gold, anything else cash.
	private void sumCosts() {
		// Reset first so that pressing save several times doesn't add the same prices again.
		goldCost = 0;
		cashCost = 0;
		// Example: a selected style with size 0 and name "300", plus a selected ring with size 1
		// and name "5", gives gold 300 and cash 5. A name that doesn't parse adds 0.
		for (ArrayList items : new ArrayList[] { styleItems, robeItems, backgroundItems, ringItems }) {
			for (Iterator it = items.iterator(); it.hasNext();) {
				Photo p = (Photo) it.next();
				if (!p.isSelected()) {
					continue;
				}
				if (p.getSize() == 0) {
					goldCost += NumberParser.parseLongOrDefault(p.getName(), 0);
				} else {
					cashCost += NumberParser.parseLongOrDefault(p.getName(), 0);
				}

				break;
			}
		}
	}
	
	/**
	 * Uses the same mode test as onCreate. In the existing-wedding branch it only hides the
	 * settings and shows the product_propose area. onRequestWeddingDetailsResult then decides
	 * which buttons inside that area appear.
	 */
	private void updateBottomLayout(){
		if (!productProposal&&App.Session.getMarriageInfo().getState() == 0) {
			showById(R.id.botton_layout);
			hideViewById(R.id.product_propose);
		} else {
			goneView(settingLayout);
			hideViewById(R.id.botton_layout);
			showById(R.id.product_propose);
		}
	}

	/**
	 * Unselects only the open tab's items. Because they are the same objects as the source list,
	 * the flags are cleared there too, and sumCosts no longer counts them.
	 */
	final void clearSelections() {
		for (Iterator it = galleryItems.iterator(); it.hasNext();) {
			Photo p = (Photo) it.next();
			p.setSelected(false);
		}
	}
	
	/**
	 * Stores the id in the field for the open tab. When no tab is open (selectedTab 0), the id is
	 * dropped.
	 */
	void setTabViewId(String id){
		switch (selectedTab) {
		case 1:
			styleViewId = id;
			break;
		case 2:
			robeViewId = id;
			break;
		case 3:
			ringViewId = id;
			break;
		case 4:
			backgroundViewId = id;
			break;
		default:
			break;
		}
	}

	/**
	 * When checkNetAndLogin fails, no loading indicator is shown and nothing is requested.
	 */
	private void loadProposeInfo() {
		if (App.checkNetAndLogin()) {
			showLoading();
			new ProposeRefreshTask(this)
					.execute("");
		}
	}
	
	/**
	 * All three conditions are needed. If either jid extra is blank, the screen keeps the layout
	 * updateBottomLayout set and never receives userInfo, partnerInfo or weddingInfo.
	 */
	private void loadWeddingInfo(){
		if(App.checkNetAndLogin()&&!StringUtils.isBlank(proposerJid)&&!StringUtils.isBlank(marryJid)){
			showLoading();
			new ProposeMarriageTask(this).execute("");
		}
	}

	/**
	 * Started from acceptCallback. Its result is handled in onReuqestJiehun, which calls
	 * hideLoading.
	 */
	final void refreshPropose() {
		if (App.checkNetAndLogin()) {
			showLoading();
			new ProposeStyleSaveTask(this).execute("");
		}
	}

	/**
	 * Started from rejectCallback. Its result is handled in onResponseQiuhun, which calls
	 * hideLoading.
	 */
	final void refreshWedding() {
		if (App.checkNetAndLogin()) {
			showLoading();
			new ProposeRefuseTask(this).execute("");
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.view_back:
			finish();
			break;
		case R.id.btn_edit_or_save:
			// Costs are recomputed right before the dialog, so it reflects the current selections
			// in all four lists.
			sumCosts();
			showRequestDialog();
			break;
		case R.id.refuse:
			showRefuseDialog();
			break;
		case R.id.accepted:
			openEditOath();
			break;	
		case R.id.wait_product:
			// Session state 6 or 4 leads to MarryActivity, and any other state to the certificate
			// screen. Both read userInfo and partnerInfo, which are assigned only in
			// onRequestWeddingDetailsResult.
			if(App.Session.getMarriageInfo().getState() == 6 ||App.Session.getMarriageInfo().getState() == 4){
				openMarry();
			}else{
				openWeddingCer();
			}
			break;
		case R.id.wedding_style:
			selectTab(1);
			break;
		case R.id.wedding_background:
			selectTab(4);
			break;
		case R.id.select_robe:
			selectTab(2);
			break;
		case R.id.select_ring:
			selectTab(3);
			break;
		case R.id.marry_specia:
			// When true, hides mScroll and starts the animation if it exists and isn't running.
			// When false, shows mScroll and stops a running animation. Either way the flag is then
			// flipped.
			if(specialPlaying){
				hideViewById(R.id.mScroll);
				if(specialAnimation!=null && !specialAnimation.isRunning()){
					specialAnimation.start();
				}
				specialPlaying = false;
			}else{
				showById(R.id.mScroll);
				if(specialAnimation!=null && specialAnimation.isRunning()){
					specialAnimation.stop();
				}
				specialPlaying = true;
			}
			
			break;
		default:
			break;
		}
	}

	/**
	 * Passes the partner under "otherJid", while openMarry uses "other" for the same value.
	 */
	private void openWeddingCer(){
		Intent intent = new Intent(this,WeddingCerArrangeActivity.class);
		intent.putExtra("jid", userInfo.getJid());
		intent.putExtra("otherJid", partnerInfo.getJid());
		startActivityWithAnim(intent);
	}
	
	private void openMarry(){
		Intent intent = new Intent(this,MarryActivity.class);
		intent.putExtra("jid", userInfo.getJid());
		intent.putExtra("other", partnerInfo.getJid());
		startActivityWithAnim(intent);
	}
	
	/**
	 * Passes the user and the four wedding props, then finishes, so back navigation won't return
	 * here. It reads weddingInfo, which is set only by a successful details result.
	 */
	private void openEditOath(){
		Intent intent = new Intent(this,EditWeddingOathActivity.class);
		intent.putExtra("u", userInfo);
		intent.putExtra("style", weddingInfo.getMainAvatar());
		intent.putExtra("robe", weddingInfo.getCoverPhoto());
		intent.putExtra("ring", weddingInfo.getThumbnail());
		intent.putExtra("background", weddingInfo.getBackgroundPhoto());
		startActivityWithAnim(intent);
		finish();
		
	}
	
	/**
	 * Any value outside 1 to 4 is ignored.
	 */
	private void selectTab(int selectTab) {
		switch (selectTab) {
		case 1:
			selectStyleTab();
			break;
		case 2:
			selectRobeTab();
			break;
		case 3:
			selectRingTab();
			break;
		case 4:
			selectBackgroundTab();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Puts every tab back to its off look and clears all four flags. It sets selectedTab to 0, so
	 * setTabViewId ignores ids, and hides the settings panel and removes its focus.
	 */
	private void resetTabs(){
		setBackgroundRes(weddingStyleView,
				R.drawable.propose_select_botton_off);
		setBackgroundRes(robeView, R.drawable.propose_select_botton_off);
		setBackgroundRes(ringView, R.drawable.propose_select_botton_off);
		setBackgroundRes(backgroundView, R.drawable.propose_select_botton_off);
		
		weddingStyleView.setTextColor(getResources().getColor(
				R.color.new_tab_unchecked));
		robeView.setTextColor(getResources().getColor(
				R.color.new_tab_unchecked));
		ringView.setTextColor(getResources().getColor(
				R.color.new_tab_unchecked));
		backgroundView.setTextColor(getResources().getColor(
				R.color.new_tab_unchecked));
		
		styleSelected = false;
		robeSelected = false;
		ringSelected = false;
		backgroundSelected = false;
		
		selectedTab = 0;
		settingLayout.setFocusable(false);
		settingLayout.setFocusableInTouchMode(false);
		goneView(settingLayout);
	}

	/**
	 * Works as a toggle: a second click on the open style tab calls resetTabs. Otherwise it
	 * highlights only this tab, shows styleItems in the gallery, marks tab 1 and focuses the
	 * settings panel. The robe, ring and background methods below follow the same pattern for tabs
	 * 2, 3 and 4.
	 */
	private void selectStyleTab() {
		if (styleSelected) {
			resetTabs();
		} else {
			setBackgroundRes(weddingStyleView,
					R.drawable.propose_select_botton_on);
			setBackgroundRes(robeView, R.drawable.propose_select_botton_off);
			setBackgroundRes(ringView, R.drawable.propose_select_botton_off);
			setBackgroundRes(backgroundView, R.drawable.propose_select_botton_off);
			
			weddingStyleView.setTextColor(getResources().getColor(
					R.color.new_tab_checked));
			robeView.setTextColor(getResources().getColor(
					R.color.new_tab_unchecked));
			ringView.setTextColor(getResources().getColor(
					R.color.new_tab_unchecked));
			backgroundView.setTextColor(getResources().getColor(
					R.color.new_tab_unchecked));

			// Clears and refills rather than reassigning, because the adapter holds this exact
			// list object.
			galleryItems.clear();
			galleryItems.addAll(styleItems);
			galleryAdapter.notifyDataSetChanged();
			showView(settingLayout);
			showById(R.id.botton_layout);
			selectedTab = 1;
			styleSelected = true;
			robeSelected = false;
			ringSelected = false;
			backgroundSelected = false;
			settingLayout.setFocusable(true);
			settingLayout.setFocusableInTouchMode(true);
			settingLayout.requestFocus();
		}
	}
	
	/**
	 * Same pattern for the robe tab: toggles off through resetTabs, or shows robeItems and marks
	 * tab 2.
	 */
	private void selectRobeTab() {
		if (robeSelected) {
			resetTabs();
		} else {
			setBackgroundRes(robeView, R.drawable.propose_select_botton_on);
			setBackgroundRes(weddingStyleView,
					R.drawable.propose_select_botton_off);
			setBackgroundRes(ringView, R.drawable.propose_select_botton_off);
			setBackgroundRes(backgroundView, R.drawable.propose_select_botton_off);
			
			robeView.setTextColor(getResources().getColor(
					R.color.new_tab_checked));
			weddingStyleView.setTextColor(getResources().getColor(
					R.color.new_tab_unchecked));
			ringView.setTextColor(getResources().getColor(
					R.color.new_tab_unchecked));
			backgroundView.setTextColor(getResources().getColor(
					R.color.new_tab_unchecked));
			
			galleryItems.clear();
			galleryItems.addAll(robeItems);
			galleryAdapter.notifyDataSetChanged();
			showView(settingLayout);
			showById(R.id.botton_layout);
			selectedTab = 2;
			robeSelected = true;
			styleSelected = false;
			ringSelected = false;
			backgroundSelected = false;
			settingLayout.setFocusable(true);
			settingLayout.setFocusableInTouchMode(true);
			settingLayout.requestFocus();
		}
	}
	
	/**
	 * Same pattern for the ring tab: toggles off through resetTabs, or shows ringItems and marks
	 * tab 3.
	 */
	private void selectRingTab() {
		if (ringSelected) {
			resetTabs();
		} else {
			setBackgroundRes(ringView, R.drawable.propose_select_botton_on);
			setBackgroundRes(weddingStyleView,
					R.drawable.propose_select_botton_off);
			setBackgroundRes(robeView, R.drawable.propose_select_botton_off);
			setBackgroundRes(backgroundView, R.drawable.propose_select_botton_off);
			ringView.setTextColor(getResources().getColor(
					R.color.new_tab_checked));
			weddingStyleView.setTextColor(getResources().getColor(
					R.color.new_tab_unchecked));
			robeView.setTextColor(getResources().getColor(
					R.color.new_tab_unchecked));
			backgroundView.setTextColor(getResources().getColor(
					R.color.new_tab_unchecked));
			
			galleryItems.clear();
			galleryItems.addAll(ringItems);
			galleryAdapter.notifyDataSetChanged();
			showView(settingLayout);
			showById(R.id.botton_layout);
			selectedTab = 3;
			styleSelected = false;
			robeSelected = false;
			ringSelected = true;
			backgroundSelected = false;
			settingLayout.setFocusable(true);
			settingLayout.setFocusableInTouchMode(true);
			settingLayout.requestFocus();
		}
	}
	
	/**
	 * Same pattern for the background tab: toggles off through resetTabs, or shows backgroundItems
	 * and marks tab 4.
	 */
	private void selectBackgroundTab() {
		if (backgroundSelected) {
			resetTabs();
		} else {
			setBackgroundRes(backgroundView, R.drawable.propose_select_botton_on);
			setBackgroundRes(weddingStyleView,
					R.drawable.propose_select_botton_off);
			setBackgroundRes(robeView, R.drawable.propose_select_botton_off);
			setBackgroundRes(ringView, R.drawable.propose_select_botton_off);
			backgroundView.setTextColor(getResources().getColor(
					R.color.new_tab_checked));
			weddingStyleView.setTextColor(getResources().getColor(
					R.color.new_tab_unchecked));
			robeView.setTextColor(getResources().getColor(
					R.color.new_tab_unchecked));
			ringView.setTextColor(getResources().getColor(
					R.color.new_tab_unchecked));
			
			galleryItems.clear();
			galleryItems.addAll(backgroundItems);
			galleryAdapter.notifyDataSetChanged();
			showView(settingLayout);
			showById(R.id.botton_layout);
			selectedTab = 4;
			styleSelected = false;
			robeSelected = false;
			ringSelected = false;
			backgroundSelected = true;
			settingLayout.setFocusable(true);
			settingLayout.setFocusableInTouchMode(true);
			settingLayout.requestFocus();
		}
	}

	private SignalListener rejectCallback = new SignalListener(){

		@Override
		public void onSignal() {
			// Confirming refusal starts the refuse task. Its result is handled by
			// onResponseQiuhun, where sequence 0 closes the screen.
			refreshWedding();
		}
		
		// The negative choice only closes the dialog. No task runs.
		public void nocallback(Dialog d) {
			d.dismiss();
		}
	};
	
	private SignalListener acceptCallback = new SignalListener(){

		@Override
		public void onSignal() {
			// Confirming the request dialog starts the save task, whose result arrives in
			// onReuqestJiehun.
			refreshPropose();
		}
		
		public void nocallback(Dialog d) {
			d.dismiss();
		}
	};
	
	/**
	 * Used only by the failure dialog from sequence 108. Confirming opens the wallet screen.
	 */
	private SignalListener rechargeCallback = new SignalListener(){

		@Override
		public void onSignal() {
			startActivityWithAnim(new Intent(ProposeActivity.this, MyWallet.class));
		}
		
		public void nocallback(Dialog d) {
			d.dismiss();
		}
	};
	
	/**
	 * Formats goldCost and cashCost into the message in that order, so it depends on sumCosts
	 * having just run. Confirming runs acceptCallback.
	 */
	private void showRequestDialog() {
		String content = String.format(
				getString(R.string.string_request_propose_message), goldCost,
				cashCost);
		CustomDialog d = CustomDialog.create(this, false);
		d.setTitleText(getString(R.string.string_request_propose));
		d.setContentText(content);
		d.setListener(acceptCallback);
		d.showDialog();
	}

	/**
	 * Reads userInfo's nickname, which is available only after onRequestWeddingDetailsResult has
	 * succeeded.
	 */
	private void showRefuseDialog() {

		String content = String.format(
				getString(R.string.string_refuse_propose_dialog_content),
				userInfo.getNick());
		CustomDialog d = CustomDialog.create(this, false);
		d.setTitleText(getString(R.string.string_reject));
		d.setContentText(content);
		d.setListener(rejectCallback);
		d.showDialog();
	}

	/**
	 * Its confirm button is relabelled as a recharge action and leads to the wallet through
	 * rechargeCallback.
	 */
	private void showRequestFailDialog() {
		String content = getString(R.string.string_request_propose_fail_message);

		CustomDialog d = CustomDialog.create(this, false);
		d.setTitleText(getString(R.string.string_request_propose_fail));
		d.setContentText(content);
		d.setConfirmText(getString(R.string.chat_main_services_item_name_recharge));
		d.setListener(rechargeCallback);
		d.showDialog();
	}

	/**
	 * Notice-style dialog with no listener, shown after a proposal is saved.
	 */
	private void showSuccessDialog() {
		String content = getString(R.string.string_success_request_propose_apply);
		CustomDialog d = CustomDialog.createNotice(this, false);
		d.setTitleText(getString(R.string.string_propose_success_text));
		d.setContentText(content);
		d.showDialog();
	}

	/**
	 * Uses the util CustomDialog, whose confirm button only dismisses it. Used for the blacklist
	 * codes in both result handlers.
	 */
	private void showMessageDialog(String message) {
		final com.elvavan.cnmeach.util.CustomDialog d = new com.elvavan.cnmeach.util.CustomDialog(
				this, false, false,
				getString(R.string.string_request_propose_fail), message);

		d.setConfirmText(getString(R.string.dialog_know));
		d.setConfirmListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				d.dismiss();
			}

			public void nocallback(Dialog view) {
				d.dismiss();
			}
		});
		d.setCancelText("");
		d.showDialog();
	}
	

	/**
	 * Shown for sequence 102 of the refuse result and sequence 103 of the save result.
	 */
	private void showOtherMarriedDialog() {
		String content = getString(R.string.string_newfriendinfo_other_side_marry_content);
		CustomDialog d = CustomDialog.create(this, false);
		d.setTitleText(getString(R.string.string_request_propose_fail));
		d.setContentText(content);
		d.showDialog();
	}

	/**
	 * Same single-button util dialog as showMessageDialog, with a fixed text. Shown for sequence
	 * 103 of the refuse result and sequence 104 of the save result.
	 */
	private void showMeMarriedDialog() {
		String content = getString(R.string.string_newfriendinfo_me_marry_content);

		final com.elvavan.cnmeach.util.CustomDialog d = new com.elvavan.cnmeach.util.CustomDialog(
				this, false, false,
				getString(R.string.string_request_propose_fail), content);

		d.setConfirmText(getString(R.string.dialog_know));
		d.setConfirmListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				d.dismiss();
			}

			public void nocallback(Dialog view) {
				d.dismiss();
			}
		});
		d.setCancelText("");
		d.showDialog();
	}

	/**
	 * Notice dialog shown for sequence 107 of the save result.
	 */
	private void showProtectingDialog() {
		String content = getString(R.string.string_newfriendinfo_protecting_content);
		CustomDialog d = CustomDialog.createNotice(this, false);
		d.setTitleText(getString(R.string.string_made_sincerity_stone));
		d.setContentText(content);
		d.showDialog();
	}

	/**
	 * Unregisters before finishing. If onExitActivity also runs, the second unregister throws, and
	 * unregisterProposeReceiver catches that.
	 */
	@Override
	public void finish() {
		unregisterProposeReceiver();
		App.removeActivity(this);
		super.finish();
	}

	@Override
	public void onExitActivity() {
		unregisterProposeReceiver();
		App.removeActivity(this);
		super.onExitActivity();
	}
	
	/**
	 * Recycles the background, stops any animation and removes the pending hide runnable, so
	 * nothing runs against destroyed views.
	 */
	@Override
	protected void onDestroy() {
		
		onPageHidden();
		
		if(specialAnimation!=null){
			specialAnimation.stop();
			specialAnimation = null;
		}
		
		handler.removeCallbacks(hideSpecialRunnable);
		
		super.onDestroy();
	}

	/**
	 * Listens only for the props-list result action.
	 */
	private void registerProposeReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(NotifyActions.notifyGetMarryPropsListResult);
		this.registerReceiver(proposeReceiver, filter);
	}

	private void unregisterProposeReceiver() {
		// Android's unregisterReceiver throws if the receiver isn't registered. This method can
		// run from both finish and onExitActivity, so the exception is caught and logged.
		try {
			unregisterReceiver(proposeReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The four setters replace a source list in place. They don't update galleryItems, so an open
	 * tab keeps its old items until it is selected again.
	 */
	void setStyleItems(ArrayList items){
		styleItems.clear();
		styleItems.addAll(items);
	}
	
	void setRobeItems(ArrayList items){
		robeItems.clear();
		robeItems.addAll(items);
	}
	
	void setRingItems(ArrayList items){
		ringItems.clear();
		ringItems.addAll(items);
	}
	
	void setBackgroundItems(ArrayList items){
		backgroundItems.clear();
		backgroundItems.addAll(items);
	}
	
	private BroadcastReceiver proposeReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// Copies the four prop lists held on App into this screen's lists. It doesn't refresh
			// the gallery.
			if (action.equals(NotifyActions.notifyGetMarryPropsListResult)) {
				setStyleItems(App.weddingStyles);
				setRobeItems(App.robeStyles);
				setRingItems(App.ringStyles);
				setBackgroundItems(App.backgrounds);
			}
		}
	};
	
	// Resolves images in the special text from the app's drawable resources by name.
	private Html.ImageGetter imageGetter = new Html.ImageGetter() {
		// getIdentifier returns 0 when no drawable of that name exists, and null is returned then.
		// Bounds set to the intrinsic size make the image render at its natural size.
		public Drawable getDrawable(String source) {
			int resId = getResources().getIdentifier(source, "drawable", getPackageName());
			if (resId == 0) {
				return null;
			}
			Drawable drawable = getResources().getDrawable(resId);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight());
			return drawable;
		}
	};
	
	@Override
	public void onResponseQiuhun(RequestInfo req) {
		super.onResponseQiuhun(req);
		hideLoading();
		switch (req.getSequence()) {
		case 0:
			finish();
			break;
		case 101:
			ToastUtil.getInstance().showCenterToast(
					getString(R.string.string_response_time_out));
			break;
		case 102:
			showOtherMarriedDialog();
			break;
		case 103:
			showMeMarriedDialog();
			break;
		case 104:
			ToastUtil.getInstance().showCenterToast(
					getString(R.string.string_other_side_recepted_other_propose));
			break;
		case 105:
			ToastUtil.getInstance().showCenterToast(
					getString(R.string.string_me_recepted_other_propose));
			break;
		case 106:
			showMessageDialog(getString(R.string.string_newfriendinfo_in_black_list_propose));
			break;
		case 107:
			ToastUtil.getInstance().showCenterToast(
					getString(R.string.string_other_side_in_my_black_list_not_allow_agree));
			break;
		case 999:
			ToastUtil.getInstance().showCenterToast(
					getString(R.string.string_other_error_toast));
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onRequestWeddingDetailsResult(RequestInfo req) {
		super.onRequestWeddingDetailsResult(req);
		hideLoading();
		switch (req.getSequence()) {
		case 0:
			
			userInfo = (UserInfo2) req.getPayload();
			partnerInfo = (UserInfo2) req.getExtra();
			weddingInfo = (UserInfo) req
					.getUserData();
			if(weddingInfo!=null){
				hideViewById(R.id.special_layout);
				// State 1 is a pending proposal. The proposer, whose jid matches the session, sees
				// a disabled waiting button; the other side gets refuse and accept. States 2 and 6
				// show an enabled certificate button. Any other score leaves the bottom layout as
				// updateBottomLayout set it.
				switch (weddingInfo.getState()) {
				case 1:
					goneView(settingLayout);
					hideViewById(R.id.botton_layout);
					showById(R.id.product_propose);
					if (userInfo.getJid().equals(App.Session.getJid())) {
						showById(R.id.wait_product);
						hideViewById(R.id.refuse);
						hideViewById(R.id.accepted);
						
						setBackgroundRes(waitProductView,
								R.drawable.botton_unopened_big);
						setTextIfNotEmpty(waitProductView,
								getString(R.string.string_newfriendinfo_propose_wait_product));
						waitProductView.setTextColor(getResources().getColor(
								R.color.new_tab_unchecked));
						waitProductView.setEnabled(false);
					} else {
						showById(R.id.refuse);
						showById(R.id.accepted);
						hideViewById(R.id.wait_product);
					}
					break;
				case 2:
					goneView(settingLayout);
					hideViewById(R.id.botton_layout);
					showById(R.id.product_propose);
					
					showById(R.id.wait_product);
					setBackgroundRes(waitProductView,
							R.drawable.yellow_button_selector);
					setTextIfNotEmpty(waitProductView,
							getString(R.string.string_wedding_cer));
					waitProductView.setTextColor(Color.parseColor("#ffffff"));
					waitProductView.setEnabled(true);
									
					break;
				case 6:
					goneView(settingLayout);
					hideViewById(R.id.botton_layout);
					showById(R.id.product_propose);
					
					showById(R.id.wait_product);
					setBackgroundRes(waitProductView,
							R.drawable.yellow_button_selector);
					setTextIfNotEmpty(waitProductView,
							getString(R.string.string_wedding_cer));
					waitProductView.setTextColor(Color.parseColor("#ffffff"));
					waitProductView.setEnabled(true);
					
					// Writes state 6 back to the session, so a later wait_product click in onClick
					// goes to openMarry rather than the certificate screen.
					App.Session.getMarriageInfo().setState(6);
					
					break;
				default:
					break;
				}
				
				
				// Each prop's url is parsed as an int id, with 0 on failure. A 0 changes nothing
				// in the special text, icons or ring, but gives the default image in
				// setBackground.
				if(weddingInfo.getMainAvatar()!=null){
					setSpecialText(NumberParser.parseIntOrDefault(weddingInfo.getMainAvatar().getUrl(), 0),"");
				}
				if(weddingInfo.getCoverPhoto()!=null){
					setCoupleIcons(NumberParser.parseIntOrDefault(weddingInfo.getCoverPhoto().getUrl(), 0));
				}
				if(weddingInfo.getThumbnail()!=null){
					setRingImage(NumberParser.parseIntOrDefault(weddingInfo.getThumbnail().getUrl(), 0));
				}
				if(weddingInfo.getBackgroundPhoto()!=null){
					setBackground(NumberParser.parseIntOrDefault(weddingInfo.getBackgroundPhoto().getUrl(), 0));
				}
				
				// Always shows the other party: the partner's avatar when the session user is
				// userInfo, otherwise userInfo's avatar.
				if(App.Session.getJid().equals(userInfo.getJid())){
					avatarView.loadImage(App.getImageUrl(partnerInfo.getAvatar()), false, 100.0F, "ProposeActivity");
				}else{
					avatarView.loadImage(App.getImageUrl(userInfo.getAvatar()), false, 100.0F, "ProposeActivity");
				}
			}
			break;
		case 101:
			ToastUtil.getInstance().showCenterToast(
					getString(R.string.string_propose_request_fail));
			break;
		case 102:
			ToastUtil.getInstance().showCenterToast(
					getString(R.string.string_this_wedding_no_exits));
			break;
		case 999:
			ToastUtil.getInstance().showCenterToast(
					getString(R.string.string_other_error_toast));
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onReuqestJiehun(RequestInfo req) {
		super.onReuqestJiehun(req);
		hideLoading();
		switch (req.getSequence()) {
		case 0:
			UserInfo userInfo = (UserInfo) req
					.getPayload();
			if (userInfo != null) {
				// With state 1 and the session jid as proposer, a later open of this screen takes
				// the existing-wedding branch in onCreate, because the state is no longer 0.
				App.Session.getMarriageInfo().setState(1);
				App.Session.getMarriageInfo().setProposerJid(App.Session.getJid());

				if (StringUtils.isBlank(App.Session.getMarriageInfo().getNote())) {
					App.Session.getMarriageInfo().setNote(userInfo.getNote());
				}
				// A hometown of "0" counts as unset, so the value from the server replaces it,
				// just as it would a blank one.
				if (StringUtils.isBlank(App.Session.getMarriageInfo().getHometown())
						|| App.Session.getMarriageInfo().getHometown().equals("0")) {
					App.Session.getMarriageInfo().setHometown(userInfo.getHometown());
				}

				showSuccessDialog();
				
				goneView(settingLayout);
				hideViewById(R.id.botton_layout);
				goneView(editOrSaveButton);
				
				showById(R.id.product_propose);
				showView(waitProductView);
				setBackgroundRes(waitProductView,
						R.drawable.botton_unopened_big);
				setTextIfNotEmpty(waitProductView,
						getString(R.string.string_newfriendinfo_propose_wait_product));
				waitProductView.setTextColor(getResources().getColor(
						R.color.new_tab_unchecked));
				waitProductView.setEnabled(false);
				hideViewById(R.id.special_layout);
			}
			break;
		case 101:
			ToastUtil.getInstance().showCenterToast(
					getString(R.string.string_not_allow_marry_with_self));
			break;
		case 102:
			ToastUtil.getInstance().showCenterToast(
					getString(R.string.string_marry_object_must_is_heterosexual));
			break;
		case 103:
			showOtherMarriedDialog();
			break;
		case 104:
			showMeMarriedDialog();
			break;
		case 105:
			ToastUtil
					.getInstance()
					.showCenterToast(
							getString(R.string.string_other_has_agree_other_user_propose));
			break;
		case 106:
			ToastUtil
					.getInstance()
					.showCenterToast(
							getString(R.string.string_me_has_agree_other_user_propose));
			break;
		case 107:
			showProtectingDialog();
			break;
		case 108:
			showRequestFailDialog();
			break;
		case 109:
			showMessageDialog(getString(R.string.string_newfriendinfo_me_in_black_list_propose));
			break;
		case 110:
			showMessageDialog(getString(R.string.string_newfriendinfo_other_side_in_my_black_list));
			break;
		case 111:
			ToastUtil.getInstance().showCenterToast(
					getString(R.string.string_same_time_allow_to_one_user_propose));
			break;
		case 112:
			ToastUtil.getInstance().showCenterToast(
					getString(R.string.string_propose_intimate_no_enough));
			break;
		case 113:
			ToastUtil.getInstance().showCenterToast(
					getString(R.string.string_the_intimate_value_not_enough));
			break;
		
		case 998:
			ToastUtil.getInstance().showCenterToast(
					getString(R.string.string_param_error));
			break;
		case 999:
			ToastUtil.getInstance().showCenterToast(
					getString(R.string.string_other_error_toast));
			break;
		default:
			break;
		}
	}
	

}
