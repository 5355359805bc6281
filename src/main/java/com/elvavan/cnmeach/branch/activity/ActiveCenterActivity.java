/*
 * Shows a two-page screen: page 0 lists activities fetched from the server, and page 1 shows a web
 * page in a WebView. onCreate builds the title bar, the tabs and both pages through initView and
 * onPlayStop, so every view exists before onStart starts the first list load. Tab clicks go to
 * selectTab, which moves the pager and calls showTab. showTab records currentTab, recolors the
 * tabs and loads that page's content. List results come back through ActiveCenterCallback, and
 * once markWebLoaded has run the web page is not loaded again.
 */
package com.elvavan.cnmeach.branch.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.ActivityListAdapter;
import com.elvavan.cnmeach.adapter.ViewPagerAdapter;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.util.alutils.iapjumper.ALIapJumpUtils;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.duimianduixiang.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import net.dalrira.ContactInfo2;
import net.calnovan.NetRequestUtil;

import java.util.ArrayList;
import java.util.List;

public class ActiveCenterActivity extends TitleBarActivity {
	private ViewPager viewPager;
	private TextView onlineTabText;
	private TextView nearbyTabText;
	private ImageView onlineTabLine;
	private ImageView nearbyTabLine;
	private ViewPagerAdapter pagerAdapter;
	private ProgressBar progressBar;
	private ProgressBar webProgressBar;

	/**
	 * Pages in adapter order: index 0 is the activity list and index 1 the web page, matching the
	 * values of currentTab.
	 */
	private List pageViews = new ArrayList();

	ArrayList activityItems = new ArrayList();
	ActivityListAdapter activityAdapter = null;

	/**
	 * 0 means the activity list and 1 the web page; onStart and updateTabColors both read it.
	 */
	private int currentTab = 0;

	private WebView webView;
	/**
	 * Only markWebLoaded sets this. While it is false, every switch to tab 1 configures the
	 * WebView again and reloads the URL.
	 */
	private boolean webLoaded = false;
	private DisplayImageOptions displayOptions = null;

	private AdapterView.OnItemClickListener itemClickListener = new ActiveCenterItemClickListener(this);
	
	Handler handler11 = new ActiveCenterHandler(this);
	private OnPageChangeListener pageChangeListener = new ActiveCenterPageListener(this);
	RelativeLayout onlineTab;
	RelativeLayout nearbyTab;
	ListView listView;
	LinearLayout noSystemNotice;
	private TextView messageText;

	private void onLoadError() {
		// Image options cache in memory and on disk and stretch images to fit exactly. The default
		// activity drawable shows while loading and for empty or failed URIs. Images fade in over
		// 200 ms and use RGB_565, which takes 2 bytes per pixel against 4 for ARGB_8888.
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.showImageOnLoading(R.drawable.activity_default)
				.showImageForEmptyUri(R.drawable.activity_default).showImageOnFail(R.drawable.activity_default)
				.displayer(new FadeInBitmapDisplayer(200, true, true,false)).bitmapConfig(Bitmap.Config.RGB_565).build();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView(null);
		setSwipeEnabled(false);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The list reloads each time the activity starts while tab 0 is current; the web tab keeps
		// its page.
		if(currentTab  == 0){
			loadActivities();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The page listener is attached here rather than during setup, so it is set again on every
		// resume.
		viewPager.setOnPageChangeListener(pageChangeListener);

	}

	ALIapJumpUtils iapJumpUtils;
	

	@Override
	protected void initView(View parentLayout) {

		super.initView(parentLayout);
		App.pushActivity(this,getClass().getSimpleName());
		setTitleBarMode(Side.NON);
		setContentLayout(R.layout.new_activities_layout);
		setCenterTextRes(R.string.TxtActivity);
		setLeftImageMode(false);
		setRightVisible(true);
		setLeftImageClickListener(this);
		// Must run after setContentLayout, because it looks up the tabs and the pager inside that
		// layout.
		onPlayStop();

	}

	private void onPlayStop() {

		registerActionReceiver();

		viewPager = (ViewPager) findViewById(R.id.vPager);
		// Added in this order so that pager position equals the tab index used by selectTab and
		// showTab.
		pageViews.add(createActivityPage());
		pageViews.add(createWebPage());
		pagerAdapter = new ViewPagerAdapter(pageViews);
		viewPager.setAdapter(pagerAdapter);
		iapJumpUtils = new ALIapJumpUtils(ActiveCenterActivity.this);		
		onLoadError();

	}
	
	private void registerActionReceiver(){
		

		onlineTab = (RelativeLayout) findViewById(R.id.tab_online);
		onlineTabText = (TextView) findViewById(R.id.tab_online_text);
		onlineTabLine = (ImageView) findViewById(R.id.tab_online_line);
		onlineTab.setOnClickListener(this);

		nearbyTab = (RelativeLayout) findViewById(R.id.tab_nearby);
		nearbyTabText = (TextView) findViewById(R.id.tab_nearby_text);
		nearbyTabLine = (ImageView) findViewById(R.id.tab_nearby_line);
		nearbyTab.setOnClickListener(this);
	}

	private View createActivityPage() {
		View page = App.layoutInflater.inflate(R.layout.activity_page, null);

		progressBar = (ProgressBar) page.findViewById(R.id.progressBar);
		listView = (ListView) page.findViewById(R.id.activity_listview);

		// The adapter is built over the shared activityItems list instead of a copy of it.
		activityAdapter = new ActivityListAdapter(ActiveCenterActivity.this,
				activityItems);

		activityAdapter.setSourceName("TitleBarActivity");
		listView.setAdapter(activityAdapter);

		listView.setOnItemClickListener(itemClickListener);
		noSystemNotice = (LinearLayout) page
				.findViewById(R.id.no_system_notice);
		messageText = (TextView) page.findViewById(R.id.message_text);

		return page;
	}

	private View createWebPage() {
		View page = App.layoutInflater.inflate(R.layout.webview_layout, null);
		webView = (WebView) page.findViewById(R.id.webView);
		webProgressBar = (ProgressBar) page.findViewById(R.id.progressBar);
		return page;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The ids map crosswise: tab_online selects page 1 (web) and tab_nearby selects page 0
		// (list). Clicking the tab already shown does nothing, so it does not fetch the list
		// again.
		switch (v.getId()) {
		case R.id.tab_online:
			if (currentTab != 1) {
				selectTab(1);
			}
			break;
		case R.id.tab_nearby:
			if (currentTab != 0) {
				selectTab(0);
			}
			break;
		}
	}

	private void selectTab(int pos) {
		// The null check covers calls made before onPlayStop has set the pager.
		if (viewPager != null) {
			viewPager.setCurrentItem(pos);
		}
		showTab(pos);
	}

	private void loadActivities() {
		// When online, the request is sent, the empty-list text is set in advance and message 1
		// goes to handler11. When offline, the list is hidden and the notice shows a network error
		// instead.
		if (App.checkNetwork()) {
			requestActivityList();
			messageText.setText(getResources().getString(
					R.string.string_no_activity));
			handler11.sendEmptyMessage(1);
			EventTracker.onEvent(this, "VIEW_ACTIVITYS", null, null);
		} else {
			listView.setVisibility(View.GONE);
			messageText.setText(getResources().getString(
					R.string.string_network_error));
			noSystemNotice.setVisibility(View.VISIBLE);
		}
	}

	private void requestActivityList() {
		// The request fields carry session data: mobile holds a fixed version string, address the
		// client version, label the session JID and code the account token.
		ContactInfo2 info = new ContactInfo2();

		info.setMobile("V1.0.1");
		info.setAddress(App.getClientVersion());
		info.setLabel(App.Session.getJid());
		info.setCode(App.currentAccount.getToken());

		NetRequestUtil.sendRequest(info, new ActiveCenterCallback(this));
	}

	void showTab(int pos) {
		// Stored first because updateTabColors reads currentTab. Tab 0 fetches again on every
		// selection, while tab 1 loads only until markWebLoaded has run.
		currentTab = pos;

		updateTabColors();
		switch (pos) {
		case 0:
			loadActivities();
			break;

		case 1:
			loadWebPage();
			break;
		}
	}

	private void showWebProgress() {
		webProgressBar.setVisibility(View.VISIBLE);
	}

	final void markWebLoaded() {
			// Hides the spinner that showWebProgress made visible.
			webLoaded = true;
			webProgressBar.setVisibility(View.GONE);
	}

	private void updateTabColors() {
		if (currentTab == 1) {
			onlineTabText.setTextColor(getResources().getColor(
					R.color.new_tab_checked));
			nearbyTabText.setTextColor(getResources().getColor(
					R.color.new_tab_unchecked));

			nearbyTabLine.setBackgroundColor(getResources().getColor(
					R.color.new_tab_line_unchecked));
			onlineTabLine.setBackgroundColor(getResources().getColor(
					R.color.new_tab_checked));
		} else {

			nearbyTabText.setTextColor(getResources().getColor(
					R.color.new_tab_checked));
			onlineTabText.setTextColor(getResources().getColor(
					R.color.new_tab_unchecked));

			nearbyTabLine.setBackgroundColor(getResources().getColor(
					R.color.new_tab_checked));
			onlineTabLine.setBackgroundColor(getResources().getColor(
					R.color.new_tab_line_unchecked));
		}
	}

	/**
	 * WTAI URI prefixes for make-call, send-DTMF and add-to-phonebook links.
	 */
	final String wtaiPrefix = "wtai://wp/";
	final String wtaiMakeCall = "wtai://wp/mc;";
	final String wtaiSendDtmf = "wtai://wp/sd;";
	final String wtaiAddContact = "wtai://wp/ap;";

	private void loadWebPage() {
		if (!webLoaded) {
			// JavaScript, zoom controls, a wide viewport and overview mode are turned on so the
			// page fits the screen width.
			webView.setWebViewClient(new ActiveCenterWebViewClient(this));
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setSupportZoom(true);
			webView.getSettings().setBuiltInZoomControls(true);
			webView.getSettings().setUseWideViewPort(true);
			webView.getSettings().setLoadWithOverviewMode(true);

			webView.loadUrl(App.debugConfig.activityPageUrl);

			showWebProgress();
		}

	}

	@Override

	protected void onDestroy() {
		super.onDestroy();
		// webView is null only if creation never reached createWebPage.
		if (webView != null) {
			webView.getSettings().setBuiltInZoomControls(true);
			webView.setVisibility(View.GONE);
		}
	}

}
