/*
 * Side menu view that inflates its own layout, fills it from App.Session and keeps it current by
 * listening to the LooveeService instance. Construction inflates, binds and registers the
 * listener; unregisterService undoes the registration. Service callbacks arrive through the
 * ActivityListener methods, and each one posts a runnable that holds this view to the UI thread,
 * so the context must be an Activity. Clicks on the menu entries all go to the one listener given
 * to setOnClickListeners.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.xianghu.XianghuListener;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.view.ViewVisibility;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

import net.calnovan.ActivityListener;
import net.calnovan.LooveeService;

public class MyLeftMenu extends RelativeLayout implements ActivityListener {

	private NetworkedCacheableImageView avatarImage;
	private ImageView iconAnim;
	private ImageView hallOfFameState;
	private ImageView famousHallNum;
	private ImageView hydrangeaNum;
	ImageView medalShopsNum;
	ImageView organizationNum;
	private ImageView authenticationState;
	private ImageView vipLevelIcon;
	private ImageView vipState;
	private TextView versionText;
	private TextView goldText;
	private TextView silverText;
	private TextView nickText;

	private View infoLayout;
	private View showLayout;
	private View famousHallLayout;
	private View medalShopsLayout;
	private View hydrangeaLayout;
	private View allHallLayout;
	private View walletLayout;
	private View organizationLayout;

	private String avatarUrl;
	private TextView orgText;

	private LinearLayout toMyWalletLayout;

	/**
	 * Kept for inflation, string lookup and the Activity cast used to post work to the UI thread.
	 */
	private Context context;
	
	private FrameLayout iconLayout;

	/**
	 * All three constructors end in initViews, so every way of creating the view inflates the
	 * layout and registers with the service.
	 */
	public MyLeftMenu(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
	}

	public MyLeftMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	public MyLeftMenu(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	private void initViews() {
		// Inflates into this layout, so the findViewById calls below search the inflated children.
		View.inflate(context, R.layout.leftmenu_layout, this);

		infoLayout = findViewById(R.id.my_info_layout);

		avatarImage = (NetworkedCacheableImageView) findViewById(R.id.my_icon);

		iconAnim = (ImageView) findViewById(R.id.icon_anim);

		hallOfFameState = (ImageView) findViewById(R.id.image_hall_of_fame_state);

		authenticationState = (ImageView) findViewById(R.id.my_authentication_state);

		nickText = (TextView) findViewById(R.id.my_nick);

		vipLevelIcon = (ImageView) findViewById(R.id.viplevel_iv);

		vipState = (ImageView) findViewById(R.id.my_vip_state);

		orgText = (TextView) findViewById(R.id.my_org);

		walletLayout = findViewById(R.id.my_wallet_layout);

		famousHallNum = (ImageView) findViewById(R.id.famous_hall_num);

		medalShopsNum = (ImageView) findViewById(R.id.medal_shops_num);

		organizationNum = (ImageView) findViewById(R.id.organization_num);

		hydrangeaNum = (ImageView) findViewById(R.id.hydrangea_num);

		versionText = (TextView) findViewById(R.id.version_text);

		goldText = (TextView) findViewById(R.id.gold_text);

		silverText = (TextView) findViewById(R.id.sliver_text);

		showLayout = findViewById(R.id.show_layout);

		famousHallLayout = findViewById(R.id.famous_hall_layout);

		medalShopsLayout = findViewById(R.id.medal_shops_layout);

		allHallLayout = findViewById(R.id.all_hall_layout);

		organizationLayout = findViewById(R.id.organization_layout);
		
		hydrangeaLayout = findViewById(R.id.hydrangea_layout);

		toMyWalletLayout = (LinearLayout) findViewById(R.id.to_my_wallet_layout);
		
		iconLayout = (FrameLayout) findViewById(R.id.icon_layout);

		showVersion();

		// Registration happens only if the service instance already exists at that moment; a view
		// built earlier never receives callbacks.
		registerService();

	}

	private void registerService() {
		if (LooveeService.instance != null) {
			LooveeService.instance.addActivityListener(this);
		}
	}

	/**
	 * Called when the hosting Activity is destroyed, so the service no longer holds this view.
	 */
	public void unregisterService() {
		if (LooveeService.instance != null) {
			LooveeService.instance.removeActivityListener(this);
		}
	}

	/**
	 * One listener serves all ten clickable views, so it has to tell them apart by the view it
	 * receives.
	 */
	public void setOnClickListeners(OnClickListener listener) {
		infoLayout.setOnClickListener(listener);
		allHallLayout.setOnClickListener(listener);
		organizationLayout.setOnClickListener(listener);
		showLayout.setOnClickListener(listener);
		famousHallLayout.setOnClickListener(listener);
		medalShopsLayout.setOnClickListener(listener);
		walletLayout.setOnClickListener(listener);
		orgText.setOnClickListener(listener);
		toMyWalletLayout.setOnClickListener(listener);
		hydrangeaLayout.setOnClickListener(listener);
	}

	public void setCallback(XianghuListener callback) {
		this.callback = callback;
	}

	/**
	 * Receives onLoadError forwarding; may stay null.
	 */
	XianghuListener callback;

	public void refresh() {
		refreshUserInfo();
	}

	private void setDefaultAvatar() {
		avatarImage.setImageResource(R.drawable.yuanliangwo);
	}

	/**
	 * Rebuilds every session-driven part of the menu: avatar, nick and its colour, currencies,
	 * badges and the organization label.
	 */
	final void refreshUserInfo() {

		loadAvatar();

		nickText.setText(App.Session.getNick());

		// Only VIP levels above 1 turn the nick red; levels 0 and 1 keep it white.
		if (App.Session.getVipLevel() > 1) {
			nickText.setTextColor(Color.RED);
		} else {
			nickText.setTextColor(Color.parseColor("#ffffff"));
		}

		refreshCurrency();

		UiHelper.setVisibleIfPositive(App.Session.getAuthenticationState(), authenticationState);
		UiHelper.setVipIcon(App.Session.getVipLevel(), vipLevelIcon, false);

		// The celebrity badge gets the rank only when the hall-of-fame flag is set, otherwise 0.
		UiHelper.setCelebrityBadge(UiHelper.isFlagSet(App.Session.getHallOfFameState()) ? App.Session.getHallOfFameRank() : 0, hallOfFameState);

		refreshOrganization();

		UiHelper.highlightIfFlagged(App.Session, nickText);

	}

	final void refreshCurrency() {
		ViewVisibility.setText(goldText, App.Session.getGold());
		ViewVisibility.setText(silverText, App.Session.getYuanbao());
	}

	final void refreshOrganization() {
		// A joined chat room shows its trimmed name on the joined background; no room or an
		// unjoined one shows the add-organization text instead, and the label is made visible in
		// both cases.
		if (LooveeService.instance.chatRoom != null && LooveeService.instance.chatRoom.isJoined()) {
			orgText.setText(LooveeService.instance.chatRoom.getName().trim());
			orgText.setBackgroundResource(R.drawable.navigation_plush_secret);
		} else {
			orgText.setText(R.string.string_add_organization);
			orgText.setBackgroundResource(R.drawable.navigation_plush_secret_no);
		}
		orgText.setVisibility(View.VISIBLE);
	}

	private void loadAvatar() {
		String avatar = App.Session.getAvatar();
		// An empty avatar value falls back to the bundled default image; otherwise the URL is
		// resolved through App and kept in avatarUrl.
		if (!TextUtils.isEmpty(avatar)) {
			avatarUrl = App.getImageUrl(avatar);
			avatarImage.loadImage(avatarUrl, false, 1000.0f, null);
		} else {
			setDefaultAvatar();
		}
	}

	private void showVersion() {
		// The version shown is this fixed string, inserted into the version string resource.
		String versionName = "V1.0.1";

		ViewVisibility.setText(versionText, context.getString(R.string.string_version, versionName));
	}

	/**
	 * Each callback below may come off the UI thread, so the work is posted with runOnUiThread
	 * inside a runnable that holds this view.
	 */
	@Override
	public void onUserInfoChanged() {
		((Activity) context).runOnUiThread(new UserInfoChangedRunnable(this));
	}

	@Override
	public void onCurrencyChanged() {
		((Activity) context).runOnUiThread(new CurrencyChangedRunnable(this));
	}

	@Override
	public void onOrganizationChanged() {
		((Activity) context).runOnUiThread(new OrganizationChangedRunnable(this));
	}

	@Override
	public void onAvatarChanged() {
		((Activity) context).runOnUiThread(new AvatarChangedRunnable(this));
	}

	@Override
	public void onMedalNotice() {
		((Activity) context).runOnUiThread(new MedalNoticeRunnable(this));

	}

	@Override
	public void onMedalNoticeCleared() {
		((Activity) context).runOnUiThread(new MedalNoticeClearedRunnable(this));
	}

	@Override
	public void onOrganizationNotice() {
		((Activity) context).runOnUiThread(new OrganizationNoticeRunnable(this));
	}

	@Override
	public void onOrganizationNoticeCleared() {
		((Activity) context).runOnUiThread(new OrganizationNoticeClearedRunnable(this));
	}

	@Override
	public void onFamousHallNotice() {
		((Activity) context).runOnUiThread(new FamousHallNoticeRunnable(this));
	}

	@Override
	public void onFamousHallNoticeCleared() {
		((Activity) context).runOnUiThread(new FamousHallNoticeClearedRunnable(this));
	}

	@Override
	public void onVipChanged() {
		((Activity) context).runOnUiThread(new VipChangedRunnable(this));
	}

	@Override
	public void onNickChanged() {
		((Activity) context).runOnUiThread(new NickChangedRunnable(this));
	}

	/**
	 * Connection changes need no UI work here.
	 */
	@Override
	public void onServiceConnected() {
	}

	@Override
	public void onProfileSynced() {
		((Activity) context).runOnUiThread(new ProfileSyncedRunnable(this));
	}

	/**
	 * Starts a RemoteDataTask bound to this view, passing a single empty string.
	 */
	final void loadRemoteData() {
		new RemoteDataTask(this).execute(new String[]{""});

	}

	@Override
	public void onUnreadCountChanged() {
		((Activity) context).runOnUiThread(new UnreadCountChangedRunnable(this));
	}

	final void loadUnreadCount() {
		new UnreadCountTask(this).execute(new String[]{""});

	}

	@Override
	public void onServiceDisconnected() {
	}

	/**
	 * Forwarded directly without a thread hop, and only when a callback has been set.
	 */
	@Override
	public void onLoadError() {
		if (callback != null) {
			callback.onLoadError();
		}
	}

	@Override
	public void onHallOfFameChanged() {
		((Activity) context).runOnUiThread(new HallOfFameChangedRunnable(this));
	}

	/**
	 * Shows or hides only the hydrangea badge icon, not the hydrangea entry itself.
	 */
	public void setHydrangeaVisible(boolean visible) {
		if (visible) {
			ViewVisibility.show(hydrangeaNum);
		} else {
			ViewVisibility.hide(hydrangeaNum);
		}
	}

}
