/*
 * Shows an organisation's treasure box with two tabs, gold and jindou, and lets the user open it
 * with a key or by paying. Selecting a tab for the first time sends an orgbox info request.
 * onXmppGetOrgBoxInfo stores the returned config, key count and page count for that tab, rebuilds
 * its grid pages and redraws through refreshPanel. Tapping the box opens a confirm panel chosen by
 * the local key count, and confirming sends an open request. onXmppOpenOrgBox then stores the
 * prize, uses up a key and starts the opening animations, or shows a no-key, no-money or error
 * dialog. The isGold and canOpenKey fields carry the tab choice and key choice from click to
 * reply.
 */
package com.elvavan.cnmeach.branch.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.animation.frame.FrameAnimator;
import com.elvavan.cnmeach.newpack.view.GamePropsViewPager;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.view.GamePropsPageControlView;
import com.elvavan.cnmeach.view.MyGridView;
import com.elvavan.duimianduixiang.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import net.dalrira.RangeConfig;
import net.dalrira.ResultGroup;
import net.calnovan.NamespaceModuleMap;
import net.calnovan.PacketSender;
import net.calnovan.RequestInfo;
import net.calnovan.RequestParam;

import java.util.ArrayList;

public class OrgBoxActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * The main box panel. onClick and the dialog methods swap it with luckyDialog (the confirm
	 * panel) and congratuDialog (the prize panel) through show and gone calls.
	 */
	FrameLayout boxDialog;
	ImageView boxImg;

	private ImageView keyImg;
	private TextView keyTxt;

	/**
	 * Four fixed preview slots. refreshPanel fills them with the first one to four items of the
	 * selected box and hides the unused ones.
	 */
	private LinearLayout propsLayout1, propsLayout2, propsLayout3,
			propsLayout4;
	private NetworkedCacheableImageView propsImg1, propsImg2, propsImg3,
			propsImg4;
	private TextView propsTxt1, propsTxt2, propsTxt3, propsTxt4;

	private LinearLayout jindouTitleLayout, goldTitleLayout;
	private TextView jindouTitleTxt, goldTitleTxt;
	private ImageView jindouLineImg, goldLineImg;

	FrameLayout luckyDialog;
	private TextView luckyTxt1, luckyTxt2;
	private ImageView enterBtn, cancelBtn;

	FrameLayout congratuDialog;
	private TextView gainTxt;
	private ImageView gainEnterBtn;
	private NetworkedCacheableImageView gainImg;

	/**
	 * Both start as empty configs, so refreshPanel can read items before any reply. A successful
	 * info reply replaces one of them with its payload.
	 */
	private RangeConfig goldBox = new RangeConfig();
	private RangeConfig jindouBox = new RangeConfig();

	/**
	 * Each flag makes its tab send an info request only on its first selection; later taps redraw
	 * from the stored config. The flag is cleared before the reply arrives, so repeated taps send
	 * only one request. onExitActivity sets both back to true.
	 */
	private boolean goldNotLoaded = true;
	private boolean jindouNotLoaded = true;
	/**
	 * The selected tab. onXmppOpenOrgBox reads it when the reply arrives, so the key counter it
	 * decrements belongs to the tab selected at that moment.
	 */
	private boolean isGold = false;

	final private String tag = "OrgBoxActivity";

	private String orgId;
	/**
	 * Replaced by the payload of each successful open reply.
	 */
	ResultGroup prize = new ResultGroup();
	/**
	 * showOpenKeyDialog sets this to true and showNoKeyDialog sets it to false. The confirm button
	 * turns it into key=use or key=notuse, and a successful open decrements the key count only
	 * when it is true.
	 */
	private boolean canOpenKey = true;
	/**
	 * Set to true by a successful open reply and back to false at the start of each info request.
	 */
	boolean awaitingReply = false;
	/**
	 * Key counts parsed from the info reply. They are decremented locally after each successful
	 * keyed open rather than fetched again.
	 */
	private int jindouKeys = 0;
	private int goldKeys = 0;
	/**
	 * Reset to 0 when the box is shaken before being hidden in shakeBox.
	 */
	int currentPage = 0;
	int animationCount = 0;

	private com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions = null;
	
	private GamePropsViewPager jindouPageView;
	private GamePropsViewPager goldPageView;
	private PropsPagerAdapter jindouAdapter;
	private PropsPagerAdapter goldAdapter;
	/**
	 * One grid view per page. buildPages clears and refills these same list objects, and the reply
	 * handler then calls notifyDataSetChanged on the adapter built over them in setupAdapters.
	 */
	private ArrayList jindouViews = new ArrayList();
	private ArrayList goldViews = new ArrayList();

	private GamePropsPageControlView jindouPageControl;
	private GamePropsPageControlView goldPageControl;
	private PropsGridAdapter jindouGridAdapter;
	private PropsGridAdapter goldGridAdapter;
	/**
	 * Pages needed at four items per page. The value stays 0 until a reply brings a non-empty item
	 * list. An empty or null list leaves the previous count in place.
	 */
	private int jindouPageCount = 0;
	private int goldPageCount = 0;
	
	@Override
	public void onCreate(Bundle saveInstance) {
		super.onCreate(saveInstance);

		// Image options must exist before loadImage runs. onInitData reads orgId from the intent
		// here, before onStart sends the first request that carries it.
		initImageOptions();
		initWindow(false);
		initView((View) null);
		onInitData();
	}

	@Override
	protected void initView(View titleBar) {
		super.initView(titleBar);
		App.pushActivity(this, getClass().getSimpleName());
		setContentView(R.layout.org_box_layout);
		boxDialog = (FrameLayout) findViewById(R.id.box_dialog);
		boxImg = (ImageView) findViewById(R.id.box_img);

		keyImg = (ImageView) findViewById(R.id.key_img);
		keyTxt = (TextView) findViewById(R.id.key_txt);

		propsLayout1 = (LinearLayout) findViewById(R.id.props1_layout);
		propsLayout2 = (LinearLayout) findViewById(R.id.props2_layout);
		propsLayout3 = (LinearLayout) findViewById(R.id.props3_layout);
		propsLayout4 = (LinearLayout) findViewById(R.id.props4_layout);
		propsImg1 = (NetworkedCacheableImageView) findViewById(R.id.props1_img);
		propsImg2 = (NetworkedCacheableImageView) findViewById(R.id.props2_img);
		propsImg3 = (NetworkedCacheableImageView) findViewById(R.id.props3_img);
		propsImg4 = (NetworkedCacheableImageView) findViewById(R.id.props4_img);
		propsTxt1 = (TextView) findViewById(R.id.props1_txt);
		propsTxt2 = (TextView) findViewById(R.id.props2_txt);
		propsTxt3 = (TextView) findViewById(R.id.props3_txt);
		propsTxt4 = (TextView) findViewById(R.id.props4_txt);

		jindouTitleLayout = (LinearLayout) findViewById(R.id.jindou_title_layout);
		goldTitleLayout = (LinearLayout) findViewById(R.id.gold_title_layout);
		jindouTitleTxt = (TextView) findViewById(R.id.jindou_title_txt);
		goldTitleTxt = (TextView) findViewById(R.id.gold_title_txt);
		jindouLineImg = (ImageView) findViewById(R.id.jindou_line_img);
		goldLineImg = (ImageView) findViewById(R.id.gold_line_img);

		// Every clickable view routes to onClick below, which dispatches on the view id.
		jindouTitleLayout.setOnClickListener(this);
		goldTitleLayout.setOnClickListener(this);
		boxImg.setOnClickListener(this);
		findViewById(R.id.close).setOnClickListener(this);
		
		goldPageView = (GamePropsViewPager) findViewById(R.id.gold_pageView);
		jindouPageView = (GamePropsViewPager) findViewById(R.id.jindou_pageView);
		goldPageControl = (GamePropsPageControlView) findViewById(R.id.gold_page_control_view);
		jindouPageControl = (GamePropsPageControlView) findViewById(R.id.jindou_page_control_view);
		
		luckyDialog = (FrameLayout) findViewById(R.id.lucky_dialog);
		luckyTxt1 = (TextView) findViewById(R.id.lucky_txt1);
		luckyTxt2 = (TextView) findViewById(R.id.lucky_txt2);
		enterBtn = (ImageView) findViewById(R.id.enter_btn);
		cancelBtn = (ImageView) findViewById(R.id.cancle_btn);
		enterBtn.setOnClickListener(this);
		cancelBtn.setOnClickListener(this);

		congratuDialog = (FrameLayout) findViewById(R.id.congratu_dialog);
		gainTxt = (TextView) findViewById(R.id.huode_txt);
		gainEnterBtn = (ImageView) findViewById(R.id.huode_enter_btn);
		gainEnterBtn.setOnClickListener(this);
		gainImg = (NetworkedCacheableImageView) findViewById(R.id.huode_img);
		
		// Must follow the pager lookups because setupAdapters calls setAdapter on them. On a fresh
		// instance both page counts are 0, so these calls build no pages.
		setupAdapters();
		buildPages(true);
		buildPages(false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.close:
			finish();
			break;
		case R.id.jindou_title_layout:
			isGold = false;
			// The first tap requests info, and the reply calls refreshPanel. Later taps redraw
			// straight away from the stored box.
			if (jindouNotLoaded) {
				jindouNotLoaded = false;
				requestOpenInfo(isGold);
			} else {
			    refreshPanel(isGold);
			}
			break;
		case R.id.gold_title_layout:
			isGold = true;
			if(goldNotLoaded){
				goldNotLoaded = false;
				requestOpenInfo(isGold);
			}else{
			    refreshPanel(isGold);
			}

			break;
		case R.id.box_img:
			// The choice uses only the local key count. If that count disagrees with the server,
			// the open reply's flags 823 or 824 bring up the no-key panel instead.
			if (hasKey(isGold)) {
				showOpenKeyDialog(isGold);
			} else {
				showNoKeyDialog(isGold);
			}
			break;
		case R.id.enter_btn:
			// Confirming returns to the box panel at once without waiting for the reply. The open
			// result arrives later in onXmppOpenOrgBox.
			if (canOpenKey) {
				sendOpenRequest(isGold,true);
			} else {
				sendOpenRequest(isGold,false);
			}
			showView(boxDialog);
			goneView(luckyDialog);
			goneView(congratuDialog);
			break;
		case R.id.cancle_btn:
			showView(boxDialog);
			goneView(luckyDialog);
			goneView(congratuDialog);
			break;
		// Closing the prize panel redraws the tab, which restarts the idle shake and shows the
		// updated key count.
		case R.id.huode_enter_btn:
			goneView(congratuDialog);
			refreshPanel(isGold);
			break;

		default:
			break;
		}
	}

	@Override
	public void onExitActivity() {
		super.onExitActivity();
		// The exit packet goes out first. The state is then reset so that the next onStart sends a
		// fresh info request.
		sendExitRequest();
		isGold = true;
		goldNotLoaded = true;
		jindouNotLoaded = true;
		canOpenKey = true;
		awaitingReply = false;
		jindouKeys = 0;
		goldKeys = 0;
	}

	@Override
	protected void onInitData() {
		super.onInitData();
		Intent intent = getIntent();
		// The org id travels in every info request. It is null if the launching intent has no
		// "orgid" extra.
		orgId = intent.getStringExtra("orgid");
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Sends the first info request when the screen becomes visible. The jindouNotLoaded flag
		// is checked whatever the value of isGold, which is false on a fresh instance.
		if (jindouNotLoaded) {
			jindouNotLoaded = false;
			requestOpenInfo(isGold);
		}
	}

	/**
	 * The config's useGold flag decides which box it describes: true fills the gold box, false
	 * fills the jindou box. Gold keys come from goldKey and jindou keys from silverKey. Both
	 * fall back to 0 when the value is not a number.
	 */
	@Override
	public void onXmppGetOrgBoxInfo(RequestInfo request) {
		super.onXmppGetOrgBoxInfo(request);
		// Flag 0 is the only success case. Any other flag replaces the screen with the service
		// error alert.
		if (request.getFlags() == 0) {
			RangeConfig config = (RangeConfig) request.getPayload();
			if (config != null) {
				// A reply fills only one box, so the other tab keeps its previous config, keys and
				// pages.
				if (config.useGold) {
					goldBox = config;
					goldKeys = NumberParser.parseIntOrDefault(
							goldBox.goldKey, 0);
					if( goldBox.items != null && goldBox.items.size() > 0){
						// Worked example: 9 items gives 9 / 4f = 2.25, which ceil turns into 3
						// pages; 4 items gives exactly 1 page.
						goldPageCount = (int) Math.ceil(goldBox.items.size() / 4f); // four props per page
					}
					// The same listener instance is attached to both pagers, once per reply.
					goldPageView.setOnPageChangeListener(pageListener);
					buildPages(true);
					goldAdapter.notifyDataSetChanged();
				} else {
					jindouBox = config;
					jindouKeys = NumberParser.parseIntOrDefault(
							jindouBox.silverKey, 0);
					if( jindouBox.items != null && jindouBox.items.size() > 0){
						jindouPageCount = (int) Math.ceil(jindouBox.items.size() / 4f); // four props per page
					}
					jindouPageView.setOnPageChangeListener(pageListener);
					buildPages(false);
					jindouAdapter.notifyDataSetChanged();
				}
				// Redraws the currently selected tab, which is not necessarily the tab this reply
				// was for.
				refreshPanel(isGold);
			}
		} else {
			showErrorDialog(getString(R.string.string_serivce_cant_use));
		}
	}

	/**
	 * Moves the view vertically from 5% of the parent's height above to 5% below over 500 ms at a
	 * linear rate. fillAfter is false, so the view snaps back when the animation ends.
	 */
	private AnimationSet createShakeAnimation() {
		AnimationSet animation = new AnimationSet(true);
		TranslateAnimation translateAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
				0.0f, Animation.RELATIVE_TO_PARENT, -0.05f,
				Animation.RELATIVE_TO_PARENT, 0.05f);
		translateAnimation.setDuration(500);
		animation.addAnimation(translateAnimation);
		animation.setInterpolator(new LinearInterpolator());
		animation.setFillAfter(false);
		return animation;
	}

	private void playAnimation(final View view, AnimationSet animation) {

		// The listener is set before the animation starts, so its start callback is not missed.
		animation.setAnimationListener(new AnimationEndListener(this, view, animation));
		view.startAnimation(animation);

	}

	void playAnimationAndHide(final View view, AnimationSet animation) {
		animation.setAnimationListener(new HideAnimationListener(this, view, animation));
		view.startAnimation(animation);
	}
	
	final void playBoxShake(){
	    // Runs a frame animation on the box image. The callback receives this activity once the
	    // animator has been started.
	    FrameAnimator animator = new FrameAnimator(boxImg);
	    animator.start();
	    animator.setCallback(new ShakeEndListener(this));
	}

	private void shakeBox(boolean isGold, boolean isPlayAnimation) {

		// Passing true gives the idle shake with an end listener. Passing false resets currentPage
		// and shakes with the listener that hides the box. The isGold argument does not affect
		// either branch.
		if (isPlayAnimation) {
			AnimationSet animation = createShakeAnimation();
			playAnimation(boxImg, animation);
		} else {
			currentPage = 0;
			AnimationSet animation = createShakeAnimation();
			playAnimationAndHide(boxImg, animation);
		}
	}

	private void loadImage(String code, NetworkedCacheableImageView imgView){
	    // Builds the URL from the image base URL and the file id of the code, and displays it with
	    // imageOptions.
	    String path = App.getFileId(code);
        App.displayImage(App.getImageBaseUrl(true) + path, imgView, imageOptions);
	}
	
	private void refreshPanel(boolean isGold) {
		// Every redraw shows the panel and the close button and restarts the shake. That is why
		// tab switches and prize dismissal both go through here.
		showView(boxDialog);
		showById(R.id.close);
		shakeBox(isGold, true);
		// The method starts from gold defaults (animation, key icon, key count, title colours) and
		// the jindou branch overrides all of them. The three shared setters at the end apply
		// whichever values won.
		int animBackId = R.anim.open_org_box_gold;
		int keyBackId = R.drawable.chest_icon_key_gold;
		String keyNum = "" + goldKeys;
		goldTitleTxt.setTextColor(Color.parseColor("#ffffff"));
		jindouTitleTxt.setTextColor(Color.parseColor("#b67535"));
		jindouLineImg
				.setBackgroundResource(R.drawable.chest_writing_silver_off);
		goldLineImg.setBackgroundResource(R.drawable.chest_writing_gold_on);
        // Both page controls are rebound on every redraw, so a page count that changed in a reply
        // takes effect here.
        goldPageControl.bindViewPager(goldPageView, goldPageCount, true);
        jindouPageControl.bindViewPager(jindouPageView, jindouPageCount, true);
		if (!isGold) {
			jindouTitleTxt.setTextColor(Color.parseColor("#ffffff"));
			goldTitleTxt.setTextColor(Color.parseColor("#b67535"));
			jindouLineImg
					.setBackgroundResource(R.drawable.chest_writing_silver_on);
			goldLineImg
					.setBackgroundResource(R.drawable.chest_writing_gold_off);
			animBackId = R.anim.open_org_box_jindou;
			keyBackId = R.drawable.chest_icon_key_silver;
			keyNum = "" + jindouKeys;
			goneView(goldPageView);
			goneView(goldPageControl);
			showView(jindouPageView);
			showView(jindouPageControl);
			if( jindouBox.items != null && jindouBox.items.size() > 0){
				// A count of 1, 2 or 3 shows that many slots; 4 or more shows four. For example, 6
				// items fill slots 1 to 4 while the pager holds 2 pages. A null or empty list
				// leaves the slots as last drawn.
				switch (jindouBox.items.size()) {
				case 1:
					showView(propsLayout1);
					goneView(propsLayout2);
					goneView(propsLayout3);
					goneView(propsLayout4);
					propsTxt1.setText(((ResultGroup) jindouBox.items.get(0)).getSubtitle());
					loadImage(App.getFileId(((ResultGroup) jindouBox.items.get(0)).code),propsImg1);
					keyBackId = R.drawable.chest_icon_key_silver;
	                animBackId = R.anim.open_org_box_jindou;
					break;
				case 2:
					showView(propsLayout1);
					showView(propsLayout2);
					goneView(propsLayout3);
					goneView(propsLayout4);
					propsTxt1.setText(((ResultGroup) jindouBox.items.get(0)).getSubtitle());
					loadImage(App.getFileId(((ResultGroup) jindouBox.items.get(0)).code),propsImg1);
					propsTxt2.setText(((ResultGroup) jindouBox.items.get(1)).getSubtitle());
					loadImage(App.getFileId(((ResultGroup) jindouBox.items.get(1)).code),propsImg2);
					keyBackId = R.drawable.chest_icon_key_silver;
                    animBackId = R.anim.open_org_box_jindou;
					break;
				case 3:
					showView(propsLayout1);
					showView(propsLayout2);
					showView(propsLayout3);
					goneView(propsLayout4);
					propsTxt1.setText(((ResultGroup) jindouBox.items.get(0)).getSubtitle());
					loadImage(App.getFileId(((ResultGroup) jindouBox.items.get(0)).code),propsImg1);
					propsTxt2.setText(((ResultGroup) jindouBox.items.get(1)).getSubtitle());
					loadImage(App.getFileId(((ResultGroup) jindouBox.items.get(1)).code),propsImg2);
					propsTxt3.setText(((ResultGroup) jindouBox.items.get(2)).getSubtitle());
					loadImage(App.getFileId(((ResultGroup) jindouBox.items.get(2)).code),propsImg3);
					keyBackId = R.drawable.chest_icon_key_silver;
                    animBackId = R.anim.open_org_box_jindou;
					break;
				default:
	                showView(propsLayout1);
	                showView(propsLayout2);
	                showView(propsLayout3);
	                showView(propsLayout4);
	                propsTxt1.setText(((ResultGroup) jindouBox.items.get(0)).getSubtitle());
	                loadImage(App.getFileId(((ResultGroup) jindouBox.items.get(0)).code),propsImg1);
	                propsTxt2.setText(((ResultGroup) jindouBox.items.get(1)).getSubtitle());
	                loadImage(App.getFileId(((ResultGroup) jindouBox.items.get(1)).code),propsImg2);
	                propsTxt3.setText(((ResultGroup) jindouBox.items.get(2)).getSubtitle());
	                loadImage(App.getFileId(((ResultGroup) jindouBox.items.get(2)).code),propsImg3);
	                propsTxt4.setText(((ResultGroup) jindouBox.items.get(3)).getSubtitle());
	                loadImage(App.getFileId(((ResultGroup) jindouBox.items.get(3)).code),propsImg4);
	                keyBackId = R.drawable.chest_icon_key_silver;
	                animBackId = R.anim.open_org_box_jindou;
				}					
			}

		} else {
			// The gold branch mirrors the jindou one. Its key icon and animation come from the
			// defaults set above.
			showView(goldPageView);
			showView(goldPageControl);
			goneView(jindouPageView);
			goneView(jindouPageControl);
			if( goldBox.items != null && goldBox.items.size() > 0){
				switch (goldBox.items.size()) {
				case 1:
					showView(propsLayout1);
					goneView(propsLayout2);
					goneView(propsLayout3);
					goneView(propsLayout4);
					propsTxt1.setText(((ResultGroup) goldBox.items.get(0)).getSubtitle());
					loadImage(App.getFileId(((ResultGroup) goldBox.items.get(0)).code),propsImg1);
					keyBackId = R.drawable.chest_icon_key_gold;
					animBackId = R.anim.open_org_box_gold;
					break;
				case 2:
					showView(propsLayout1);
					showView(propsLayout2);
					goneView(propsLayout3);
					goneView(propsLayout4);
					propsTxt1.setText(((ResultGroup) goldBox.items.get(0)).getSubtitle());
					loadImage(App.getFileId(((ResultGroup) goldBox.items.get(0)).code),propsImg1);
					propsTxt2.setText(((ResultGroup) goldBox.items.get(1)).getSubtitle());
					loadImage(App.getFileId(((ResultGroup) goldBox.items.get(1)).code),propsImg2);
					keyBackId = R.drawable.chest_icon_key_gold;
					animBackId = R.anim.open_org_box_gold;
					break;
				case 3:
					showView(propsLayout1);
					showView(propsLayout2);
					showView(propsLayout3);
					goneView(propsLayout4);
					propsTxt1.setText(((ResultGroup) goldBox.items.get(0)).getSubtitle());
					loadImage(App.getFileId(((ResultGroup) goldBox.items.get(0)).code),propsImg1);
					propsTxt2.setText(((ResultGroup) goldBox.items.get(1)).getSubtitle());
					loadImage(App.getFileId(((ResultGroup) goldBox.items.get(1)).code),propsImg2);
					propsTxt3.setText(((ResultGroup) goldBox.items.get(2)).getSubtitle());
					loadImage(App.getFileId(((ResultGroup) goldBox.items.get(2)).code),propsImg3);
					keyBackId = R.drawable.chest_icon_key_gold;
					animBackId = R.anim.open_org_box_gold;
					break;
				default:
	                showView(propsLayout1);
	                showView(propsLayout2);
	                showView(propsLayout3);
	                showView(propsLayout4);
	                propsTxt1.setText(((ResultGroup) goldBox.items.get(0)).getSubtitle());
	                loadImage(App.getFileId(((ResultGroup) goldBox.items.get(0)).code),propsImg1);
	                propsTxt2.setText(((ResultGroup) goldBox.items.get(1)).getSubtitle());
	                loadImage(App.getFileId(((ResultGroup) goldBox.items.get(1)).code),propsImg2);
	                propsTxt3.setText(((ResultGroup) goldBox.items.get(2)).getSubtitle());
	                loadImage(App.getFileId(((ResultGroup) goldBox.items.get(2)).code),propsImg3);
	                propsTxt4.setText(((ResultGroup) goldBox.items.get(3)).getSubtitle());
	                loadImage(App.getFileId(((ResultGroup) goldBox.items.get(3)).code),propsImg4);
				}					
			}
		}

		// Setting the box background and the key icon and count last lets both branches share one
		// set of view updates.
		boxImg.setBackgroundResource(animBackId);
		keyImg.setBackgroundResource(keyBackId);
		keyTxt.setText(keyNum);
	}

	private void showOpenKeyDialog(boolean isGold) {
		goneView(boxDialog);
		showView(luckyDialog);
		goneView(congratuDialog);
		// Marks the confirm as a keyed open and hides the second text line, which only the no-key
		// panel uses.
		canOpenKey = true;
		goneView(boxDialog);
		showView(luckyDialog);
		goneView(luckyTxt2);
		String text = getString(R.string.string_is_or_open_gold_box);
		if (!isGold) {
			text = getString(R.string.string_is_or_open_jindou_box);
		}
		luckyTxt1.setText(text);
	}

	/**
	 * Sets canOpenKey to false so that confirming sends key=notuse. The message is filled with
	 * costGold for gold and costJindou for jindou.
	 */
	private void showNoKeyDialog(boolean isGold) {
		goneView(boxDialog);
		showView(luckyDialog);
		goneView(congratuDialog);
		canOpenKey = false;
		goneView(boxDialog);
		showView(luckyDialog);
		showView(luckyTxt2);
		// The gold message is built first and replaced for jindou, each formatted with that box's
		// cost field.
		String text = String.format(
			        getString(R.string.string_no_gold_key),
			        goldBox.costGold);
		if (!isGold) {
			text = String.format(getString(R.string.string_no_jindou_key),
					jindouBox.costJindou);
		}
		luckyTxt1.setText(text);
	}

	private void initImageOptions() {
		// Disk cache only, with no memory cache. FadeInBitmapDisplayer(200, true, true, false)
		// fades in over 200 ms for images loaded from the network or disk but not from memory.
		// RGB_565 uses 2 bytes per pixel.
		imageOptions = new DisplayImageOptions.Builder()
				                .cacheInMemory(false).cacheOnDisk(true)
				                .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(200, true, true,
						false)).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	void showPrizeDialog(ResultGroup prize) {
		// Switches to the prize panel, with text formatted from the prize subtitle and the image
		// loaded from its code.
		goneView(boxDialog);
		goneView(luckyDialog);
		showView(congratuDialog);
		String text = String.format(getString(R.string.string_huode),
				prize.getSubtitle());
		gainTxt.setText(text);
		loadImage(App.getFileId(prize.code),gainImg);
	}

	private boolean hasKey(boolean isGold) {
		// A key is present only for a strictly positive count, so 0, and any negative value, opens
		// the no-key panel.
		if (isGold) {
			if (goldKeys > 0) {
				return true;
			}
		} else {
			if (jindouKeys > 0)
				return true;
		}
		return false;
	}

	private void showNoMoneyDialog() {
		// A two-button dialog. The confirm button goes to NoMoneyConfirmListener and the cancel
		// button to RefreshListener, each given the dialog.
		String text = getResources().getString(R.string.string_dating_mathces_join_failed_no_money1);
            CustomDialog dialog = CustomDialog.create(OrgBoxActivity.this, false);
            dialog.setMessage(text);
            dialog.setTitle(getString(R.string.home_dialog_title));
            dialog.setPositiveListener(new NoMoneyConfirmListener(this, dialog));
            dialog.setNegativeListener(new RefreshListener(this, dialog));
            dialog.onSignal();
	}

	@Override
	public void onXmppOpenOrgBox(RequestInfo request) {
		super.onXmppOpenOrgBox(request);
		int flag = request.getFlags();
		switch (flag) {
		case 0:
			// Success path: the running idle shake is cleared, the prize is stored, the box shakes
			// and hides, and the frame animation plays.
			boxImg.clearAnimation();
			prize = (ResultGroup) request.getPayload();
			awaitingReply = true;
			shakeBox(isGold, false);
			playBoxShake();
			// Only a keyed open uses up a key, so goldKeys 2 becomes 1 after success, while a paid
			// (notuse) open leaves the count unchanged.
			if( isGold){
				if( canOpenKey){
					goldKeys--;
				}
			}else{
				if( canOpenKey){
					jindouKeys--;
				}
			}
			break;
		// Flags 823 and 824 reopen the no-key panel, 825 and 826 show the no-money dialog, 827
		// shows the generic error, and other flags are ignored.
		case 823:
			showNoKeyDialog(isGold);
			break;
		case 824:
			showNoKeyDialog(isGold);
			break;
		case 825:
			showNoMoneyDialog();
			break;
		case 826:
			showNoMoneyDialog();
			break;
		case 827:
			showErrorDialog(getString(R.string.string_other_error_toast));
			break;
		default:
			break;
		}
	}

	private void requestOpenInfo(boolean isGold) {
		// Clears the reply flag before the network check, so it is reset even when nothing is
		// sent.
		awaitingReply = false;
		// Nothing is sent when App.checkNetAndLogin returns false.
		if (App.checkNetAndLogin()) {
			ArrayList extensions = new ArrayList();
			RequestParam type = new RequestParam("type");
			if (isGold) {
				type.setValue("gold");
			} else {
				type.setValue("jindou");
			}
			extensions.add(type);

			RequestParam orgid = new RequestParam("orgid");
			orgid.setValue(orgId);
			extensions.add(orgid);

			// The packet carries the type ("gold" or "jindou") and orgid parameters. The module
			// name is looked up from the info namespace.
			PacketSender.send(PacketSender.createPacket(
					extensions,
					NamespaceModuleMap
							.getInstance().getModuleName(
									"jabber:moblove:orgbox:info"),
					"jabber:moblove:orgbox:info"));
		}
	}

	private void sendOpenRequest(boolean isGold,boolean isUseKey) {

		// The open packet carries only the type and key parameters, "use" or "notuse", with no
		// orgid.
		if (App.checkNetAndLogin()) {
			ArrayList extensions = new ArrayList();
			RequestParam type = new RequestParam("type");
			if (isGold) {
				type.setValue("gold");
			} else {
				type.setValue("jindou");
			}
			extensions.add(type);

			RequestParam key = new RequestParam("key");
			if( isUseKey){
				key.setValue("use");
			}else{
				key.setValue("notuse");
			}
			extensions.add(key);

			PacketSender.send(PacketSender.createActionPacket(
					extensions,
					NamespaceModuleMap
							.getInstance().getModuleName(
									"jabber:moblove:orgbox:open"),
					"jabber:moblove:orgbox:open"));
		}
	}

	private void sendExitRequest() {

		// Sent with no parameters and without the network and login check the other requests make.
		PacketSender.send(PacketSender.createActionPacket(
				null,
				NamespaceModuleMap
						.getInstance().getModuleName(
								"jabber:moblove:orgbox:exit"),
				"jabber:moblove:orgbox:exit"));

	}

	private void showErrorDialog(String text) {

		// Hides all three panels and the close button behind a non-cancelable alert whose single
		// button goes to BoxCloseListener.
		hideViewById(R.id.box_dialog);
		hideViewById(R.id.lucky_dialog);
		hideViewById(R.id.congratu_dialog);
		hideViewById(R.id.close);
		CustomDialog dialog = CustomDialog.createAlert(this, false);
		dialog.setMessage(text);
		dialog.setButtonListener(new BoxCloseListener(this));
		dialog.setCancelable(false);
		dialog.onSignal();
	}

	private void setupAdapters() {
		
		// Adapters are created once over the view lists; later calls only notify them. Both pagers
		// are reset to the first page either way.
		if( goldAdapter == null ){
			goldAdapter = new PropsPagerAdapter(this, goldViews);
			goldPageView.setAdapter(goldAdapter);
		}else{
			goldAdapter.notifyDataSetChanged();
		}
		goldPageView.setCurrentItem(0);
		if( jindouAdapter == null ){
			jindouAdapter = new PropsPagerAdapter(this, jindouViews);
			jindouPageView.setAdapter(jindouAdapter);
		}else{
			jindouAdapter.notifyDataSetChanged();
		}
		jindouPageView.setCurrentItem(0);
	}

	private void buildPages(boolean isGold) {
		// Each page is a four-column grid whose PropsGridAdapter receives the whole item list plus
		// its page index i. The shared grid-adapter field ends up holding the last page's adapter.
		if( isGold ){
			goldViews.clear();
			for (int i = 0; i < goldPageCount; i++) {
				MyGridView view = new MyGridView(this);
				goldGridAdapter = new PropsGridAdapter(this, goldBox.items, i, "OrgBoxActivity");
				view.setAdapter(goldGridAdapter);
				view.setGravity(Gravity.CENTER);
				view.setClickable(false);
				view.setFocusable(false);
				view.setNumColumns(4);
				goldViews.add(view);
			}
		}else{
			jindouViews.clear();
			for (int i = 0; i < jindouPageCount; i++) {
				MyGridView view = new MyGridView(this);
				jindouGridAdapter = new PropsGridAdapter(this,
						jindouBox.items, i, "OrgBoxActivity");
				view.setAdapter(jindouGridAdapter);
				view.setGravity(Gravity.CENTER);
				view.setClickable(false);
				view.setFocusable(false);
				view.setNumColumns(4);
				jindouViews.add(view);
			}
		}
	}
	
    /**
     * A single page-change listener built with this activity, shared by the gold and jindou
     * pagers.
     */
    private ViewPager.OnPageChangeListener pageListener = new PropsPageChangeListener(this);
}
