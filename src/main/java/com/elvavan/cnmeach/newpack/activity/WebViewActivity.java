/*
 * Shows a web page described by an ApiResult passed in the intent, inside the app's title bar.
 * initialize runs loadConfig, initWebView and loadPage in that order, because loadPage needs both
 * the config with its request headers and the web view. Helper classes in the package share its
 * fields: WebChromeClientImpl fills customView2 and fileChooserCallback, which onBackPressed and
 * onActivityResult later use, and the chrome and view clients hide the loading shown here. finish
 * and onExitActivity unregister the receiver, while onDestroy puts off destroying the web view.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.util.ArrayUtils;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.util.RandomStringGenerator;
import com.elvavan.cnmeach.newpack.util.alutils.iapjumper.ALIapJumpUtils;
import com.elvavan.cnmeach.newpack.util.keyboard.SoftInputHelper;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;
import net.dalrira.ApiResult;
import net.dalrira.Celebrity;
import net.dalrira.NotifyActions;
import net.dalrira.SdkConfig;

import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends TitleBarActivity
{
	private final String TAG = "WebViewActivity";
	/**
	 * Static, so it outlives the instance; it is reset in onCreate, finish, onExitActivity and
	 * onDestroy, and set only in loadConfig from the startFromLeftMenu extra.
	 */
	public static boolean fromLeftMenu = false;
	WebView webView;
	ApiResult config;
	private WebChromeClient WebChromeClient;
	ValueCallback fileChooserCallback;
	boolean showTitleFlag;
	View parentView;
	ALIapJumpUtils mALIapJumpUtils;
	private final int DEFAULT_URL_TYPE = 0;
	/**
	 * Chooses the extra request parameters in addRequestParams: 1 adds celebrity data, 2 adds
	 * payment data, any other value only the common ones.
	 */
	private int urlType = 0;
	/**
	 * WTAI prefixes read by WebViewClientImpl, which acts only on the make-call one.
	 */
	final String WTAI_PREFIX = "wtai://wp/";
	final String WTAI_MAKE_CALL = "wtai://wp/mc;";
	final String WTAI_SEND_DTMF = "wtai://wp/sd;";
	final String WTAI_ADD_PHONEBOOK = "wtai://wp/ap;";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		fromLeftMenu = false;
		mALIapJumpUtils = new ALIapJumpUtils(this);
		urlType = getIntent().getIntExtra("UrlGoToType", 0);
		registerPublishReceiver();
		showTitleFlag = getIntent().getBooleanExtra("first", false);
		// Without the first flag, back finishes the activity and the title bar side mode is NON.
		setBackPressFinish(!showTitleFlag);
		if (!showTitleFlag)
			setTitleBarMode(Side.NON);

		App.pushActivity(this, TAG);
		// The layout must be set before initialize, which looks up the web view and the tip views
		// by id.
		setContentLayout(R.layout.webview_layout);
		initialize();

		parentView = findViewById(R.id.parent);

		setSwipeEnabled(false);
	}
	
	private void registerPublishReceiver()
	{
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(NotifyActions.actionPlazaPublish);
		// receiver is created by its field initializer during construction, so it is already set
		// when onCreate gets here.
		registerReceiver(receiver, intentFilter);
	}
	
	BroadcastReceiver receiver = new WebBroadcastReceiver(this);

	@Override
	protected void onResume()
	{
		super.onResume();

		onInitViews();
	}

	@Override
	protected void onPause()
	{
		super.onPause();

		try
		{
			// WebView.onPause is called reflectively, and any failure, such as a null web view, is
			// swallowed so it cannot break onPause.
			Class.forName("android.webkit.WebView").getMethod("onPause", (Class[]) null).invoke(webView, (Object[]) null);
		}
		catch (Exception e)
		{
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if (null != webView)
		{
			WebSettings webSetting = webView.getSettings();
			// Zoom controls are turned on and the view is hidden and emptied; ZoomHideTask
			// destroys it once the zoom-controls timeout has passed.
			webSetting.setBuiltInZoomControls(true);
			webView.setVisibility(View.GONE);
			webView.removeAllViews();
			long delay = ViewConfiguration.getZoomControlsTimeout();
			new Handler().postDelayed(new ZoomHideTask(this), delay);
		}

		fromLeftMenu = false;
	}

	@Override
	public void finish()
	{
		super.finish();
		fromLeftMenu = false;
		cleanup();
		try
		{
			// finish and onExitActivity both unregister; a second unregister throws
			// IllegalArgumentException for an unknown receiver, which the empty catch absorbs.
			if (receiver != null)
				unregisterReceiver(receiver);
		}
		catch (Exception e)
		{
		}
	}

	@Override
	public void onExitActivity()
	{
		super.onExitActivity();

		fromLeftMenu = false;
		cleanup();

		try
		{
			if (receiver != null)
				unregisterReceiver(receiver);
		}
		catch (Exception e)
		{
		}
	}

	private void postTask(Runnable task)
	{
		// The Handler is made on the main thread, so the task runs later on the same looper, after
		// the current callback returns.
		new Handler().post(task);
	}

	private void initWebView()
	{

		webView = (WebView) findViewById(R.id.webView);
		
		postTask(new WebViewInitTask(this));
	}

	private void loadConfig()
	{
		config = (ApiResult) getIntent().getSerializableExtra("config");

		// addRequestParams reads config.payload, so config must be read first.
		addRequestParams(urlType);

		// With the first flag the title bar is hidden and back is enabled; otherwise the title
		// shows and the left image mode is off.
		if (!showTitleFlag)
		{
			setLeftImageMode(false);
			config.setTitleVisible(true);
		}
		else
		{
			config.setBackEnabled(true);
			config.setTitleVisible(false);
		}
		setTitleBarData(config);
		fromLeftMenu = getIntent().getBooleanExtra("startFromLeftMenu", false);
	}

	private void addRequestParams(int type)
	{
		Map<String, String> extras = new HashMap<String, String>();

		// Common parameters, sent with the load as extra HTTP headers through loadUrl(url,
		// headers).
		extras.put("id", RandomStringGenerator.getInstance().nextId(10));
		extras.put("username", App.currentAccount.getUsername());
		extras.put("token", App.currentAccount.getToken());
		extras.put("language", App.getLanguage());
		extras.put("os", "android");
		// The leading V is cut off, so "V1.0.1" becomes "1.0.1".
		extras.put("version", "V1.0.1".substring(1));
		switch (type)
		{
			case 1:
				// Type 1 expects a Celebrity payload; its formatted jid replaces the account
				// username put above.
				Celebrity user = (Celebrity) config.payload;
				extras.put("level", "" + user.getFamousLevel());
				extras.put("nick", user.getNick());
				extras.put("avatar", user.getAvatar());
				extras.put("glamour", user.getGlory());
				extras.put("username", ArrayUtils.formatDisplayId(user.getJid()));
				break;
			case 2:
				// Type 2 expects an SdkConfig payload; username becomes the formatted form of the
				// account's own name.
				SdkConfig sdk = (SdkConfig) config.payload;
				extras.put("username", ArrayUtils.formatDisplayId(App.currentAccount.getUsername()));
				extras.put("rmb", sdk.getAppKey());
				extras.put("paytype", sdk.prefix);
				extras.put("channer", "wap");
				break;
			default:
				break;
		}

		config.setExtras(extras);
	}

	private void loadPage()
	{
		// hasValidUrl shows the loading dialog when it returns true; the clients hide it at full
		// progress, page end or error.
		if (hasValidUrl())
		{
			if (StringUtils.isBlank(getCenterMsgView().getText().toString()))
				webView.setWebChromeClient(new WebChromeClientImpl(this));

			WebChromeClient = new WebChromeClientImpl(this);
			webView.setWebChromeClient(WebChromeClient);

			webView.setWebViewClient(new WebViewClientImpl(this));
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setSupportZoom(true);
			webView.getSettings().setBuiltInZoomControls(true);
			webView.getSettings().setUseWideViewPort(true);
			webView.getSettings().setLoadWithOverviewMode(true);
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
			// Pages see this fixed user-agent string instead of the system default.
			webView.getSettings().setUserAgentString("MeachSE");

			setupDownloadListener();

			// The page address comes from getErrorMessage, and the headers built in
			// addRequestParams go with it when extras are set.
			if (config.getExtras() != null)
				webView.loadUrl(config.getErrorMessage(), config.getExtras());
			else
				webView.loadUrl(config.getErrorMessage());

			showLoading();
		}
		else
		{
			// Without a usable page, the web view gives way to the empty layout, whose tip text is
			// the config's result code.
			webView.setVisibility(View.GONE);
			findViewById(R.id.no_content_layout).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.text_tips)).setText(config.getResultCode());
			// Loading is hidden only when an address exists: for example, with an address but no
			// network it is hidden here, and with a blank address it is left as it is.
			if (!StringUtils.isBlank(config.getErrorMessage()))
				hideLoading();
		}
	}

	final void reloadPage()
	{
		showLoading();
	}

	private void cleanup()
	{
		hideLoading();
	}

	private boolean hasValidUrl()
	{
		boolean has = false;
		// False when there is no config, no network or a blank address; only the true case shows
		// loading.
		if (config == null || !App.checkNetwork() || StringUtils.isBlank(config.getErrorMessage()))
			has = false;
		else
		{
			showLoading();
			has = true;
		}
		return has;
	}

	private void initialize()
	{
		loadConfig();
		initWebView();
		loadPage();
	}

	/**
	 * Full-screen view and its callback, set and cleared by WebChromeClientImpl; while customView2
	 * is non-null the page content is hidden.
	 */
	View customView2 = null;
	WebChromeClient.CustomViewCallback customViewCallback = null;

	@Override
	public void onBackPressed()
	{
		// While full-screen content shows, back only closes it through the chrome client installed
		// in loadPage; a later press does the usual back handling.
		if (customView2 == null)
			super.onBackPressed();
		else
		{
			WebChromeClient.onHideCustomView();
			return;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Request 1 is the file picker started by WebChromeClientImpl.openFileChooser.
		if (requestCode == 1)
		{
			if (null == fileChooserCallback)
				return;
			// A cancelled pick or missing data is reported as null, and the callback is then
			// cleared so each pick is answered once.
			Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
			fileChooserCallback.onReceiveValue(result);
			fileChooserCallback = null;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back steps through the page history while there is some and the config reports success,
		// showing loading until the previous page finishes; otherwise the normal key handling
		// runs.
		if (keyCode == KeyEvent.KEYCODE_BACK && config.isSuccess() && webView.canGoBack())
		{
			showLoading();
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void setupDownloadListener()
	{
		// Download links are handed to the system through WebDownloadListener.
		webView.setDownloadListener(new WebDownloadListener(this));
	}
}
