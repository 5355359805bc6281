/*
 * Shows one organization's detail page. The id read from the intent is sent out as a query
 * broadcast, and a receiver is registered for the join, exit, info, dissolve and kick-out notices.
 * When the reply reaches onQuerySpectOrg, the payload is stored in mOrganization and userRole is
 * taken from getMyorg. registerActionReceiver then redraws the page, reading mOrganization for
 * role 0 and LooveeService.instance.chatRoom for every other role. That redraw also runs from
 * onStart and onResume, but while userRole is still -1 it only refreshes the pending-request icon.
 * Clicks, the more menu and dialogs send join, exit, sign-in and navigation requests, whose
 * replies arrive in onOrgSign and onOrganizationFillDating.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltenor.view.image.AutoBgButton;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import com.elvavan.cnmeach.newpack.view.ImageRecycler;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.newpack.view.pathscroll.MyScrollViewForPath;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.ImageCallback;
import com.elvavan.cnmeach.util.PopupHelper;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;
import java.util.Collections;

import net.dalrira.NotifyActions;
import net.dalrira.OrgHonor;
import net.dalrira.OrganizationMember;
import net.dalrira.ProgressInfo;
import net.dalrira.Organization;
import net.calnovan.EventType;
import net.calnovan.LooveeService;
import net.calnovan.NamespaceModuleMap;
import net.calnovan.PacketSender;
import net.calnovan.RequestInfo;

public class OrganizationDetailActivity extends TitleBarActivity implements
		View.OnClickListener, ImageCallback {
	/**
	 * Used both as the activity's key for App.pushActivity and as the image-cache tag passed to
	 * every image load here. releaseByTag in onStop and onDestroy drops exactly the images loaded
	 * under this tag.
	 */
	private final String TAG = "OrganizationDetailActivity";
	int pendingFlag2;
	/**
	 * Written by refreshAddNewIcon: true only when a role 1 or 2 viewer has a parsed request count
	 * above zero, false on the other paths that hide addNewLayout.
	 */
	boolean addVisible;
	private TextView fundsNumView;
	private TextView noVipHintView;
	TextView tipView;
	private LayoutInflater inflater;
	/**
	 * Set to true in onStop and back to false in onStart, so it tracks whether the activity is
	 * currently stopped.
	 */
	private boolean isStopped = false;
	/**
	 * Filled once by onPlayStop with the six organization notices. It is reused for the
	 * register-then-unregister pairs in finish, onExitHook and onDestroy, so those calls register
	 * the receiver with the same actions.
	 */
	IntentFilter intentFilter = new IntentFilter();
	/**
	 * Stays -1 until a matching query reply sets it from getMyorg. Role 0 draws from mOrganization
	 * and shows the join button. Roles 1, 2 and 3 draw from chatRoom and get different menus. Only
	 * role 1 may open the background screen.
	 */
	int userRole = -1;
	/**
	 * Taken from the "id" intent extra. It is compared with every query reply's id and passed as
	 * "id" or "orgid" to the join, exit, honor, fund and VIP screens.
	 */
	public String orgId = null;
	/**
	 * Static, so it is shared by every instance. The delayed tip in refreshAddNewIcon is posted at
	 * most once per process, not once per page.
	 */
	private static boolean firstShowFlag = true;
	/**
	 * Registered in onPlayStop for the actions in intentFilter. It is unregistered during finish,
	 * onExitHook and onDestroy.
	 */
	private BroadcastReceiver orgReceiver = new OrganizationDetailReceiver(this);

	/**
	 * Static handle to the live page. It is assigned at the end of onCreate and cleared in finish
	 * and onExitHook, so code reading it must allow null.
	 */
	public static OrganizationDetailActivity instance;

	private ImageButton backButton;
	private ImageButton menuButton;

	NetworkedCacheableImageView logoImage;
	private NetworkedCacheableImageView member1Icon;
	private NetworkedCacheableImageView member2Icon;
	private NetworkedCacheableImageView member3Icon;
	private NetworkedCacheableImageView addNewIcon;
	private ProgressBar expProgress;

	private NetworkedCacheableImageView orgSceneView;
	private NetworkedCacheableImageView memberIcon1;
	private NetworkedCacheableImageView memberIcon2;
	private NetworkedCacheableImageView memberIcon3;
	private NetworkedCacheableImageView memberIcon4;
	private NetworkedCacheableImageView memberIcon5;
	private NetworkedCacheableImageView memberIcon6;

	private NetworkedCacheableImageView honorIcon1;
	private NetworkedCacheableImageView honorIcon2;
	private NetworkedCacheableImageView honorIcon3;
	private NetworkedCacheableImageView honorIcon4;

	private LinearLayout honorsLayout;
	private LinearLayout honorLayout1;
	private LinearLayout honorLayout2;
	private LinearLayout honorLayout3;
	private LinearLayout honorLayout4;

	private LinearLayout baseInfoLayout;
	private LinearLayout fundsLayout;
	private LinearLayout orgLevelLayout;

	private LinearLayout levelLayout;

	private FrameLayout contentChildLayout;

	private MyScrollViewForPath contentScrollView;

	private RelativeLayout gpLayout;

	private TextView levelNumView;

	private TextView expView;

	private TextView titleText;

	private TextView nameText;
	private ImageView messageHintIcon6;
	private ImageView noviceMemberBgIcon;
	private ImageView noviceHonorsBgIcon;
	private ImageView noviceImportantBgIcon;

	private TextView plazaNumText;

	private FrameLayout vipLayout1;
	private FrameLayout vipLayout2;
	private FrameLayout vipLayout3;
	private FrameLayout vipLayout4;
	private FrameLayout vipLayout5;

	private NetworkedCacheableImageView vipIcon1;
	private NetworkedCacheableImageView vipIcon2;
	private NetworkedCacheableImageView vipIcon3;
	private NetworkedCacheableImageView vipIcon4;
	private NetworkedCacheableImageView vipIcon5;
	private NetworkedCacheableImageView vipIcon6;

	private LinearLayout vipsLayout;

	private LinearLayout membersLayout;
	private FrameLayout memberFrame1;
	private FrameLayout memberFrame2;
	private FrameLayout memberFrame3;
	private FrameLayout memberFrame4;
	private FrameLayout memberFrame5;
	private LinearLayout memberLayout6;

	private FrameLayout member1Frame;
	private FrameLayout member2Frame;
	private FrameLayout member3Frame;

	private TextView member1NonView;
	private TextView member2NonView;
	private TextView member3NonView;

	private TextView member1TitleView;
	private TextView member2TitleView;
	private TextView member3TitleView;

	private TextView member1NameView;
	private TextView member2NameView;
	private TextView member3NameView;

	private RelativeLayout member1Layout;
	private RelativeLayout member2Layout;
	private RelativeLayout member3Layout;

	private TextView orgSigView;

	private Button signButton;

	AutoBgButton addButton;
	private AutoBgButton viewButton;

	private TextView memberTitleTipView;

	private TextView memberTitleView;
	private TextView orgTitleView;

	private TextView orgIdView;
	LinearLayout addNewLayout;
	private TextView vipTitleView;
	private TextView vipTipView;
	/**
	 * Membership state is split into units of 16 and sub-units of 4 by showLevelIcons. For
	 * example, 37 gives 2 large icons, 1 medium and 1 small.
	 */
	private final int levelUnit = 16;
	private final int levelSubUnit = 4;

	/**
	 * The last query reply whose id matched orgId. It is null until then, and every role-0 read
	 * depends on userRole having been set in the same step.
	 */
	Organization mOrganization;
	private TextView signNumView;

	private LinearLayout importantMemberLayout;
	private LinearLayout honorTitleLayout;

	/**
	 * The jid of the member sorted to the first position, saved on each bindOrganization pass that
	 * has at least one member.
	 */
	private String firstMemberName;
	/**
	 * When non-null, its task is cancelled as soon as either a query reply or a sign reply
	 * arrives.
	 */
	OrganizationDetailTask loader;
	// The icon popup has no menu item of its own: -1 makes handleMenuItem do nothing.
	int popupAction = -1;

	/**
	 * Passed to the dating-notice dialog built in showDatingNotice.
	 */
	private SignalListener datingListener = new OrganizationDetailLoadCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order here matters. The layout must be set before onLoadError looks up views, and
		// onPreInit must decode the background before onLoadError applies it to the scene image.
		// The receiver is registered before the query is broadcast.
		super.onCreate(savedInstanceState);
		orgId = getIntent().getStringExtra("id");
		System.out.println("-------OrganizationDetailActivity:" + orgId);
		App.pushActivity(this, TAG);
		this.setContentLayout(R.layout.organizationdetail);
		onPreInit();
		// Despite its name, this step binds every view field, attaches the click listeners and
		// sizes the member, VIP and honor frames.
		onLoadError();
		initBottomViews();
		onPlayStop();
		// Sends the first query for this id. The page stays mostly unbound until onQuerySpectOrg
		// receives a reply with the same id.
		this.onGrabSuccess(orgId);

		// Assigned only after setup, so other code that reads instance sees a page whose views are
		// already bound.
		instance = this;
	}

	@Override
	public void onPreInit() {
		super.onPreInit();
		// The bitmap decoded here is applied in onLoadError and recycled in onPageHidden, which
		// onDestroy also calls.
		backgroundDrawable = BitmapLoader.decodeResource(R.drawable.org_backgroud);
	}

	@Override
	public void onPageHidden() {
		super.onPageHidden();
		ImageRecycler.recycleBitmap(backgroundDrawable);
	}

	@Override
	protected void onResume() {
		// The back view is set again on every resume before super.onResume runs.
		this.setBackView(findViewById(R.id.view_back));
		super.onResume();
		// Redraws from the stored role and data each time the page returns, so changes made on
		// child screens show up without a new query.
		registerActionReceiver();
		// Set to 2 while this page is in front; finish and onExitHook reset it to 0.
		App.organizationState = 2;
	}

	private void onLoadError() {
		inflater = LayoutInflater.from(this);
		this.setBackView(findViewById(R.id.view_back));
		// Uses backgroundDrawable, so onPreInit must already have run.
		setBackgroundById(R.id.org_sence_iv, backgroundDrawable);
		hideTitleBar();

		noviceMemberBgIcon = (ImageView) findViewById(R.id.iv_novice_member_bg_new);
		noviceHonorsBgIcon = (ImageView) findViewById(R.id.iv_novice_honors_bg);
		noviceImportantBgIcon = (ImageView) findViewById(R.id.iv_novice_important_member_bg);

		messageHintIcon6 = (ImageView) findViewById(R.id.iv_message_hint);
		backButton = (ImageButton) findViewById(R.id.view_back);
		menuButton = (ImageButton) findViewById(R.id.btn_top_menu);
		plazaNumText = (TextView) findViewById(R.id.plaza_num);
		logoImage = (NetworkedCacheableImageView) findViewById(R.id.logo_iv);
		nameText = (TextView) findViewById(R.id.name_tv);
		titleText = (TextView) findViewById(R.id.title_tv);
		levelNumView = (TextView) findViewById(R.id.level_num);
		orgLevelLayout = (LinearLayout) findViewById(R.id.ll_org_level);
		orgLevelLayout.setOnClickListener(this);
		expView = (TextView) findViewById(R.id.experience_num);
		expProgress = (ProgressBar) findViewById(R.id.experience_progressBar);

		orgSigView = (TextView) findViewById(R.id.org_sig);

		member1Layout = (RelativeLayout) findViewById(R.id.member_1_rl);
		member2Layout = (RelativeLayout) findViewById(R.id.member_2_rl);
		member3Layout = (RelativeLayout) findViewById(R.id.member_3_rl);

		member1TitleView = (TextView) findViewById(R.id.member_1_title);
		member2TitleView = (TextView) findViewById(R.id.member_2_title);
		member3TitleView = (TextView) findViewById(R.id.member_3_title);
		member1NameView = (TextView) findViewById(R.id.member_1_name);
		member2NameView = (TextView) findViewById(R.id.member_2_name);
		member3NameView = (TextView) findViewById(R.id.member_3_name);

		membersLayout = (LinearLayout) findViewById(R.id.members_layout);
		memberFrame1 = (FrameLayout) findViewById(R.id.member_layout1);
		memberFrame2 = (FrameLayout) findViewById(R.id.member_layout2);
		memberFrame3 = (FrameLayout) findViewById(R.id.member_layout3);
		memberFrame4 = (FrameLayout) findViewById(R.id.member_layout4);
		memberFrame5 = (FrameLayout) findViewById(R.id.member_layout5);
		memberLayout6 = (LinearLayout) findViewById(R.id.member_layout6);

		memberIcon1 = (NetworkedCacheableImageView) findViewById(R.id.member_icon1);
		memberIcon2 = (NetworkedCacheableImageView) findViewById(R.id.member_icon2);
		memberIcon3 = (NetworkedCacheableImageView) findViewById(R.id.member_icon3);
		memberIcon4 = (NetworkedCacheableImageView) findViewById(R.id.member_icon4);
		memberIcon5 = (NetworkedCacheableImageView) findViewById(R.id.member_icon5);
		memberIcon6 = (NetworkedCacheableImageView) findViewById(R.id.member_icon6);

		vipsLayout = (LinearLayout) findViewById(R.id.vips_layout);
		fundsLayout = (LinearLayout) findViewById(R.id.organization_funds_layout);
		vipTitleView = (TextView) findViewById(R.id.vip_title_tv);
		fundsNumView = (TextView) findViewById(R.id.funds_num);
		noVipHintView = (TextView) findViewById(R.id.no_organization_vip_hint);
		vipTipView = (TextView) findViewById(R.id.vip_title_tip_tv);
		vipLayout1 = (FrameLayout) findViewById(R.id.vip_layout1);
		vipLayout2 = (FrameLayout) findViewById(R.id.vip_layout2);
		vipLayout3 = (FrameLayout) findViewById(R.id.vip_layout3);
		vipLayout4 = (FrameLayout) findViewById(R.id.vip_layout4);
		vipLayout5 = (FrameLayout) findViewById(R.id.vip_layout5);

		vipIcon1 = (NetworkedCacheableImageView) findViewById(R.id.vip_icon1);
		vipIcon2 = (NetworkedCacheableImageView) findViewById(R.id.vip_icon2);
		vipIcon3 = (NetworkedCacheableImageView) findViewById(R.id.vip_icon3);
		vipIcon4 = (NetworkedCacheableImageView) findViewById(R.id.vip_icon4);
		vipIcon5 = (NetworkedCacheableImageView) findViewById(R.id.vip_icon5);
		vipIcon6 = (NetworkedCacheableImageView) findViewById(R.id.vip_icon6);

		vipsLayout.setOnClickListener(this);
		fundsLayout.setOnClickListener(this);

		vipTipView.setOnClickListener(this);

		addNewLayout = (LinearLayout) findViewById(R.id.add_new_ll);
		addNewIcon = (NetworkedCacheableImageView) findViewById(R.id.add_new_iv);
		addButton = (AutoBgButton) findViewById(R.id.add_btn);
		viewButton = (AutoBgButton) findViewById(R.id.view_btn);
		tipView = (TextView) findViewById(R.id.tip);
		memberTitleView = (TextView) findViewById(R.id.member_title_tv);
		orgTitleView = (TextView) findViewById(R.id.org_title_tv);

		importantMemberLayout = (LinearLayout) findViewById(R.id.ll_important_member);
		member1Frame = (FrameLayout) findViewById(R.id.member_1_ll);
		member2Frame = (FrameLayout) findViewById(R.id.member_2_ll);
		member3Frame = (FrameLayout) findViewById(R.id.member_3_ll);

		member1NonView = (TextView) findViewById(R.id.member_1_non_tv);
		member2NonView = (TextView) findViewById(R.id.member_2_non_tv);
		member3NonView = (TextView) findViewById(R.id.member_3_non_tv);

		member1Icon = (NetworkedCacheableImageView) findViewById(R.id.member_1_icon);
		member2Icon = (NetworkedCacheableImageView) findViewById(R.id.member_2_icon);
		member3Icon = (NetworkedCacheableImageView) findViewById(R.id.member_3_icon);

		orgSceneView = (NetworkedCacheableImageView) findViewById(R.id.org_sence_iv);

		memberTitleTipView = (TextView) findViewById(R.id.member_title_tip_tv);
		gpLayout = (RelativeLayout) findViewById(R.id.gp_ll);

		contentScrollView = (MyScrollViewForPath) findViewById(R.id.detail_content_fl);
		contentChildLayout = (FrameLayout) findViewById(R.id.content_child_fl);
		contentScrollView.setChildLayout(contentChildLayout);
		signButton = (Button) findViewById(R.id.sign_tv);

		baseInfoLayout = (LinearLayout) findViewById(R.id.base_info_ll);
		// Sets a top margin equal to the organization background image height, so the base info
		// block starts just below the scene image.
		FrameLayout.LayoutParams infoParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		infoParams.gravity = Gravity.NO_GRAVITY;
		infoParams.topMargin = this.getResources().getDimensionPixelSize(
				R.dimen.image_organization_bg_height);
		baseInfoLayout.setLayoutParams(infoParams);

		honorsLayout = (LinearLayout) findViewById(R.id.honors_layout);
		honorLayout1 = (LinearLayout) findViewById(R.id.honor_layout1);
		honorLayout2 = (LinearLayout) findViewById(R.id.honor_layout2);
		honorLayout3 = (LinearLayout) findViewById(R.id.honor_layout3);
		honorLayout4 = (LinearLayout) findViewById(R.id.honor_layout4);

		honorIcon1 = (NetworkedCacheableImageView) findViewById(R.id.honor_icon1);
		honorIcon2 = (NetworkedCacheableImageView) findViewById(R.id.honor_icon2);
		honorIcon3 = (NetworkedCacheableImageView) findViewById(R.id.honor_icon3);
		honorIcon4 = (NetworkedCacheableImageView) findViewById(R.id.honor_icon4);
		honorTitleLayout = (LinearLayout) findViewById(R.id.org_honor_title_rl);

		honorsLayout.setOnClickListener(this);

		orgSceneView.setOnClickListener(this);
		backButton.setOnClickListener(this);
		menuButton.setOnClickListener(this);
		addNewLayout.setOnClickListener(this);
		addButton.setOnClickListener(this);
		viewButton.setOnClickListener(this);
		tipView.setOnClickListener(this);
		membersLayout.setOnClickListener(new OrganizationDetailMembersListener(
				this));
		logoImage.setOnClickListener(this);
		memberTitleTipView.setOnClickListener(this);
		// Must run after the member, VIP and honor frames have been found above, because it sets
		// their layout params.
		layoutMemberAndVipViews();
		contentScrollView.setOnTouchListener(new OrganizationDetailTouchListener(
				this));
		orgIdView = (TextView) findViewById(R.id.org_id_tv);
		// Kept empty until registerActionReceiver fills in the formatted id from a reply.
		orgIdView.setText("");

		signNumView = (TextView) findViewById(R.id.tv_sign_num);
		signNumView.setOnClickListener(new OrganizationDetailMembersListener(
				this));
	}

	/**
	 * Returns quietly when checkNetAndLogin fails. With a non-empty id, it broadcasts the
	 * specific-query action carrying the id and hides the loading indicator right after sending.
	 * The reply comes back separately in onQuerySpectOrg. Several places call this again to
	 * refresh: activity results, a successful sign-in and onCreate.
	 */
	public void onGrabSuccess(final String result) {
		if (!App.checkNetAndLogin()) {
			return;
		}
		showLoading();
		if (!StringUtils.isEmpty(result)) {
			Intent intent = new Intent(NotifyActions.actionRequestOrganizationSpecificQuery);
			intent.putExtra("id", result);
			sendBroadcast(intent);
			hideLoading();
		}
	}

	/**
	 * Adds the six organization notice actions to the shared filter and registers orgReceiver once
	 * for them.
	 */
	private void onPlayStop() {
		intentFilter.addAction(NotifyActions.notifyOrganizationJoin);
		intentFilter.addAction(NotifyActions.notifyOrganizationExit);
		intentFilter.addAction(NotifyActions.notifyOrganizationInfor);
		intentFilter.addAction(NotifyActions.notifyOrganizationDissolve);
		intentFilter.addAction(NotifyActions.notifyOrganizationKickoutByOther);
		intentFilter.addAction(NotifyActions.notifyOrganizationJoinSuccess);
		registerReceiver(orgReceiver, intentFilter);
	}

	@Override
	protected void onStop() {
		isStopped = true;
		super.onStop();
		// Drops the cached images loaded under TAG with the false flag. onDestroy repeats the
		// release with true.
		App.fromContext(this).getImageCache().releaseByTag(false, TAG);
	}

	@Override
	protected void onStart() {
		super.onStart();
		isStopped = false;
		registerActionReceiver();
	}

	@Override
	public void finish() {
		// Before closing, an event with handler SHOW_NEI_PAGER is posted on the default EventBus.
		RequestInfo info = new RequestInfo();
		info.setHandler(EventType.SHOW_NEI_PAGER);
		de.greenrobot.event.EventBus.getDefault().post(info);
		instance = null;
		// A failure while unregistering is only printed, so super.finish below still runs. The
		// organization state is reset only when unregistering succeeds.
		try {
			// registering first makes sure the receiver is known before it is unregistered
			registerReceiver(orgReceiver, intentFilter);
			unregisterReceiver(orgReceiver);
			App.organizationState = 0;
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.finish();
	}

	@Override
	public void onExitHook() {
		super.onExitHook();
		instance = null;
		try {
			registerReceiver(orgReceiver, intentFilter);
			unregisterReceiver(orgReceiver);
			App.organizationState = 0;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		// Recycles the background bitmap first, then releases the tagged cache entries and
		// recycles every image view. The unregister attempt comes last.
		this.onPageHidden();
		super.onDestroy();
		App.fromContext(this).getImageCache().releaseByTag(true, TAG);
		recycleImages();
		try {
			registerReceiver(orgReceiver, intentFilter);
			unregisterReceiver(orgReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Redraws the whole page from userRole. A role of -1 skips straight to the pending-request
	 * icon. Role 0 binds mOrganization, shows the join button and hides the menu and sign button.
	 * Other roles bind LooveeService.instance.chatRoom, which onQuerySpectOrg points at the same
	 * object for those roles, and they get the signature editor and sign-in state. It is called
	 * from onStart, onResume and both reply handlers.
	 */
	private void registerActionReceiver() {
		if (userRole != -1) {
			if (userRole == 0) {
				bindOrganization(mOrganization);
				menuButton.setVisibility(View.GONE);
				signButton.setVisibility(View.GONE);
				// mOrganization is non-null here because userRole only leaves -1 in the same step
				// that stores a reply.
				orgTitleView.setText(mOrganization.getName().trim());
				String orgIdStr = String.format(
						getString(R.string.string_org_id), mOrganization.getId());
				orgIdView.setText(orgIdStr);
				String sig = mOrganization.getSig();
				if (!StringUtils.isEmpty(sig)) {
					orgSigView.setText(sig);
				}
				showView(viewButton);
				orgSigView.setOnClickListener(null);

				if (mOrganization.getId().equals("1000")) {
					// For the organization with id "1000", the join button appears only when the
					// session level parses to at most 3. A level that cannot be parsed counts as
					// 0, so it shows. A level of "5" hides the button.
					if (NumberParser.parseIntOrDefault(App.Session.getLevelInfo().getLevel(), 0) <= 3) {
						addButton.setVisibility(View.VISIBLE);
						addButton
								.setBackgroundResource(R.drawable.novice_support_btn_join);
					} else {
						addButton.setVisibility(View.GONE);
					}

				} else {
					addButton.setVisibility(View.VISIBLE);
					addButton
							.setBackgroundResource(R.drawable.novice_support_btn_join);
				}
			} else {
				// Members never see the join button. The view button is hidden too, since it only
				// serves the role-0 view.
				addButton.setVisibility(View.GONE);
				goneView(viewButton);
				addButton
						.setBackgroundResource(R.drawable.novice_support_btn_join);

				bindOrganization(LooveeService.instance.chatRoom);

				orgTitleView.setText(getString(R.string.string_organization_myorg));
				String signature = LooveeService.instance.chatRoom.getSig();
				if (!StringUtils.isEmpty(signature)) {
					orgSigView.setText(signature);
					orgSigView.setOnClickListener(null);
				} else {
					// When there is no signature, roles other than 3 see the edit prompt. The
					// block just after this one then sets the listener again.
					if (userRole != 3) {
						orgSigView
								.setText(getString(R.string.string_organization_detail_sig_edit_tip));
						orgSigView.setOnClickListener(new OrganizationDetailEditTapListener(
								this));
					} else {
						orgSigView.setOnClickListener(null);
					}

				}
				// This runs after the branch above, so for roles other than 3 the final signature
				// listener is always the edit-click listener, even when a signature is shown. Role
				// 3 always ends with no listener.
				if (userRole != 3) {
					orgSigView
							.setOnClickListener(new OrganizationDetailEditClickListener(
									this));
				} else {
					orgSigView.setOnClickListener(null);
				}

				signButton.setVisibility(View.GONE);
				// The bottom sign-in control follows chatRoom's signed flag. "1" shows the orange
				// pressed icon and the signed text with no click handler. Any other value shows
				// the grey icon and routes sign_tv clicks to onClick.
				String signed = LooveeService.instance.chatRoom.getSigned();
				if (!StringUtils.isEmpty(signed) && signed.equals("1")) {
					signButton.setOnClickListener(null);
					setImageResourceById(R.id.btn_dating_icon, R.drawable.novice_support_icon_registerpre);
					setTextColorById(R.id.btn_dating_text, "#ff9a17");
					setTextById(R.id.btn_dating_text, getString(R.string.string_organization_signed));
				} else {
					signButton.setOnClickListener(OrganizationDetailActivity.this);
					setImageResourceById(R.id.btn_dating_icon, R.drawable.novice_support_icon_register);
					setTextColorById(R.id.btn_dating_text, "#d2d2d2");
				}

				String orgIdStr2 = String.format(
						getString(R.string.string_org_id), LooveeService.instance.chatRoom.getId());
				orgIdView.setText(orgIdStr2);
			}

		}
		// Runs for every role, including -1, so the pending-request entry is hidden until a role 1
		// or 2 reply exists.
		refreshAddNewIcon();
	}

	/**
	 * Shows the newest applicant's avatar only for roles 1 and 2, when the service, its chat room
	 * and its listener all exist. The listener's reqcnt must parse as an int, and a count above
	 * zero loads getLastavatar into addNewIcon. If the listener is null, the layout and addVisible
	 * are left unchanged. In every other case the entry is hidden and addVisible is cleared.
	 */
	final void refreshAddNewIcon() {
		if (LooveeService.instance != null
				&& LooveeService.instance.chatRoom != null
				&& (userRole == 1 || userRole == 2)) {
			if (LooveeService.instance.listener != null) {
				String reqcnt = LooveeService.instance.listener.getReqcnt();
				if (!StringUtils.isEmpty(reqcnt)) {
					if (Integer.parseInt(reqcnt) > 0) {
						OrganizationDetailActivity.this
								.loadImage(
										App.getImageUrl(LooveeService.instance.listener
												.getLastavatar()),
										addNewIcon, 0);

						// The tip task is posted 100 ms later so that the layout has been drawn
						// first. The static flag limits this to the first time in the process.
						if (firstShowFlag) {
							firstShowFlag = false;
							Handler fHandler = new Handler();
							fHandler.postDelayed(
									new OrganizationDetailShowTipTask(this),
									100);
						}
						addVisible = true;
					} else {
						addNewLayout.setVisibility(View.GONE);
						addVisible = false;
					}
				} else {
					addNewLayout.setVisibility(View.GONE);
					addVisible = false;
				}
			}
		} else {
			addNewLayout.setVisibility(View.GONE);
			addVisible = false;
		}
	}

	/**
	 * Fills every section from one organization and does nothing for null. The organization with
	 * id "1000" gets fixed placeholders: no title badge, Lv∞, Exp∞ with a full bar, novice
	 * background images in place of members and honors, and a hidden VIP block. Any other id gets
	 * the rank badge, level icons, experience ratio, sorted member slots, up to four honors, up to
	 * five applicants and the sign count.
	 */
	private void bindOrganization(Organization mOrgnainzation) {
		if (mOrgnainzation != null) {
			this.loadImageOnce(App.getImageUrl(mOrgnainzation.getLogo()), logoImage);
			String background = App.getImageUrl(mOrgnainzation.getBackground());

			if (!StringUtils.isEmpty(background)) {
				orgSceneView.displayImage(background, 0, false,
						App.photoOptions, ImageView.ScaleType.FIT_XY);
			}

			nameText.setText(mOrgnainzation.getName());

			if (mOrgnainzation.getId().equals("1000")) {
				titleText.setVisibility(View.GONE);

			} else {
				// The badge background comes from rankDrawable. The text uses the title first,
				// then the formatted rank, then the no-rank string.
				titleText
						.setBackgroundResource(rankDrawable(mOrgnainzation
								.getRankLevel()));
				titleText.setVisibility(View.VISIBLE);

				if (!StringUtils.isEmpty(mOrgnainzation.getTitle())) {
					titleText.setText(mOrgnainzation.getTitle());
				} else {
					if (TextUtils.isEmpty(mOrgnainzation.getRank())) {
						titleText
								.setText(R.string.string_organization_myrank_none);
					} else {
						titleText.setText(String.format(
								getString(R.string.string_organization_rank),
								mOrgnainzation.getRank()));
					}
				}
			}

			String level = "Lv" + "0";
			if (!StringUtils.isEmpty(mOrgnainzation.getExpLevel())) {
				level = "Lv" + mOrgnainzation.getExpLevel();
			}

			if (!StringUtils.isEmpty(mOrgnainzation.getExpTitle())) {
				level += " " + mOrgnainzation.getExpTitle();
			}

			String expLevelNum = mOrgnainzation.getId().equals("1000")?"Lv∞":"Lv"
					+ mOrgnainzation.getExpLevel();
			levelNumView.setText(expLevelNum);
			if (!mOrgnainzation.getId().equals("1000")) {
				showLevelIcons(levelLayout, mOrgnainzation.getMemberState());
			}

			if (mOrgnainzation.getId().equals("1000")) {
				expView.setText("Exp∞");
				expProgress.setProgress(100);
				expProgress.setMax(100);
			} else {
				expView.setText(getString(R.string.string_organization_gp)
						+ " " + mOrgnainzation.getExpCur() + "/"
						+ mOrgnainzation.getExpNext());
				// The percentage is cur × 100 / next in long arithmetic, then cast to int. For
				// example, cur "450" and next "600" give 45000 / 600 = 75. Both strings must parse
				// as longs, and a next value of "0" throws ArithmeticException. If either string
				// is empty, the bar shows 0.
				int pro = 0;
				if (!StringUtils.isEmpty(mOrgnainzation.getExpCur())
						&& !StringUtils.isEmpty(mOrgnainzation.getExpNext())) {
					pro = (int) (Long
							.parseLong(mOrgnainzation.getExpCur()) * 100L / Long
							.parseLong(mOrgnainzation.getExpNext()));
				}

				expProgress.setProgress(pro);
				expProgress.setMax(100);
			}

			if (mOrgnainzation.getId().equals("1000")) {
				// 为新手
				memberTitleView.setText(String.format(
						getString(R.string.string_organization_detail_members_title),
						getString(R.string.string_better), getString(R.string.string_better)));
			} else {
				memberTitleView.setText(String.format(
						getString(R.string.string_organization_detail_members_title),
						mOrgnainzation.getMemberCur() + "",
						mOrgnainzation.getMemberMax() + ""));
			}

			if(mOrgnainzation.getId().equals("1000")){
				showView(noviceMemberBgIcon);
				showView(noviceImportantBgIcon);
				goneView(importantMemberLayout);
				goneView(membersLayout);
				goneView(memberTitleTipView);
			} else {
				// Members are sorted in place first, so the slot choice below depends on the
				// comparator's order.
				ArrayList<OrganizationMember> members = mOrgnainzation.getMembers();
				if (members != null) {
					sortMembers(members);

					OrganizationMember m1 = null;
					OrganizationMember m2 = null;
					OrganizationMember m3 = null;
					OrganizationMember m4 = null;
					OrganizationMember m5 = null;
					OrganizationMember m6 = null;
					OrganizationMember m7 = null;
					OrganizationMember m8 = null;
					int len = members.size();
					int k = 0;
					// The first sorted member always takes the first large slot, whatever its
					// level.
					if (len > 0) {
						m1 = members.get(0);
						k++;
						firstMemberName = m1.getJid();
					}

					// The second and third large slots take the next sorted members only while
					// their getLevel() equals 2. If the member at index 1 is not level 2, k stays
					// 1, both slots stay empty and everyone else goes to the small frames. For
					// example, sorted levels 1, 2, 3, 3 give m2 from index 1, no m3, and two small
					// frames.
					if (len > 1) {
						if (members.get(k).getLevel() == 2) {
							m2 = members.get(k);
							k++;
						}
					}

					if (len > 2) {
						if (members.get(k).getLevel() == 2) {
							m3 = members.get(k);
							k++;
						}
					}

					// the first three slots are taken above, the rest fill the small frames
					switch (Math.min(len - k, 5)) {
					// Cases fall through, so n remaining members fill the small frames m4.. from
					// index k onward. Example: 8 members with two level-2 officers gives k=3 and
					// len-k=5, so indices 3..7 go to m4..m8. Six or more remaining are capped at
					// five and still fill only five frames.
					case 6:
					case 7:
						{
							OrganizationMember sixthMember = members.get(k + 5);
						}
					case 5:
						m8 = members.get(k + 4);
					case 4:
						m7 = members.get(k + 3);
					case 3:
						m6 = members.get(k + 2);
					case 2:
						m5 = members.get(k + 1);
					case 1:
						m4 = members.get(k + 0);
					}

					// An empty first slot shows its placeholder text and clears the name, icon and
					// click handler. Empty second and third slots show the default avatar instead.
					if (m1 != null) {
						member1NonView.setVisibility(View.GONE);

						member1NameView.setText(m1.getNick());
						loadImage(App.getImageUrl(m1.getAvatar()), member1Icon, 0);
						member1Layout.setOnClickListener(new OrganizationDetailUserClickListener(this, m1.getJid()));
					} else {
						member1NonView.setVisibility(View.VISIBLE);
						member1NameView.setText("");
						member1Icon.setImageDrawable(null);
						member1Layout.setOnClickListener(null);
					}

					if (m2 != null) {
						member2NameView.setText(m2.getNick());
						loadImage(App.getImageUrl(m2.getAvatar()), member2Icon, 0);
						member2Layout
								.setOnClickListener(new OrganizationDetailUserClickListener(
										this, m2.getJid()));
					} else {
						member2NameView.setText("");
						member2Icon
								.setImageDrawable(getResources()
										.getDrawable(
												R.drawable.avanter_bang_dufault));
						member2Layout.setOnClickListener(null);
					}
					if (m3 != null) {
						member3NameView.setText(m3.getNick());
						loadImage(App.getImageUrl(m3.getAvatar()), member3Icon, 0);
						member3Layout
								.setOnClickListener(new OrganizationDetailUserClickListener(this, m3.getJid()));
					} else {
						member3NameView.setText("");
						member3Icon
								.setImageDrawable(getResources()
										.getDrawable(
												R.drawable.avanter_bang_dufault));
						member3Layout.setOnClickListener(null);
					}

					// Small frames without a member become INVISIBLE rather than GONE, so the
					// five-slot row keeps its spacing.
					if (m4 != null) {
						memberFrame1.setVisibility(View.VISIBLE);
						// The small avatars pass 1 and the large ones pass 0. In loadImage that
						// value only changes the active tag, so the same URL can load into both
						// sizes.
						loadImage(App.getImageUrl(m4.getAvatar()), memberIcon1, 1);
						memberFrame1.setOnClickListener(new OrganizationDetailMembersListener(this));
					} else {
						memberFrame1.setVisibility(View.INVISIBLE);
					}

					if (m5 != null) {
						memberFrame2.setVisibility(View.VISIBLE);
						loadImage(App.getImageUrl(m5.getAvatar()), memberIcon2, 1);
						memberFrame2.setOnClickListener(new OrganizationDetailMembersListener(this));
					} else {
						memberFrame2.setVisibility(View.INVISIBLE);
					}

					if (m6 != null) {
						memberFrame3.setVisibility(View.VISIBLE);
						loadImage(App.getImageUrl(m6.getAvatar()), memberIcon3, 1);
						memberFrame3.setOnClickListener(new OrganizationDetailMembersListener(this));
					} else {
						memberFrame3.setVisibility(View.INVISIBLE);
					}

					if (m7 != null) {
						memberFrame4.setVisibility(View.VISIBLE);
						loadImage(App.getImageUrl(m7.getAvatar()), memberIcon4, 1);
						memberFrame4.setOnClickListener(new OrganizationDetailMembersListener(this));
					} else {
						memberFrame4.setVisibility(View.INVISIBLE);
					}

					if (m8 != null) {
						memberFrame5.setVisibility(View.VISIBLE);
						loadImage(App.getImageUrl(m8.getAvatar()), memberIcon5, 1);
						memberFrame5.setOnClickListener(new OrganizationDetailMembersListener(this));
					} else {
						memberFrame5.setVisibility(View.INVISIBLE);
					}
				}
			}

			if (mOrgnainzation.getId().equals("1000")) {
				// 为新手
				showView(noviceHonorsBgIcon);
				goneView(honorsLayout);
			} else {
				// Honors are shown only for a non-empty list. Otherwise the honor title and the
				// row are both removed from the layout.
				ArrayList<OrgHonor> honors = mOrgnainzation.getHonors();
				if (honors != null && honors.size() > 0) {
					// 有荣誉，显示荣誉
					OrgHonor h1 = null;
					OrgHonor h2 = null;
					OrgHonor h3 = null;
					OrgHonor h4 = null;

					// Sizes above four are capped at four, so at most four honors are shown.
					switch (Math.min(honors.size(), 4)) {
					case 1:
						h1 = honors.get(0);
						break;
					case 2:
						h1 = honors.get(0);
						h2 = honors.get(1);
						break;
					case 3:
						h1 = honors.get(0);
						h2 = honors.get(1);
						h3 = honors.get(2);
						break;
					case 4:
					case 5:
						h1 = honors.get(0);
						h2 = honors.get(1);
						h3 = honors.get(2);
						h4 = honors.get(3);
						break;
					}

					showById(R.id.org_honor_title_rl);
					honorsLayout.setVisibility(View.VISIBLE);
					if (h1 != null) {
						honorLayout1.setVisibility(View.VISIBLE);
						String id = h1.getFileId();
						String lighten = h1.getLighten();
						// Each honor passes both file ids, and loadHonorImage picks one of them by
						// the lighten flag.
						loadHonorImage(id, h1.getFileId2(), honorIcon1, lighten);
					} else {
						honorLayout1.setVisibility(View.INVISIBLE);
					}

					if (h2 != null) {

						honorLayout2.setVisibility(View.VISIBLE);

						String id = h2.getFileId();
						String lighten = h2.getLighten();
						loadHonorImage(id, h2.getFileId2(), honorIcon2, lighten);
					} else {
						honorLayout2.setVisibility(View.INVISIBLE);
					}

					if (h3 != null) {
						honorLayout3.setVisibility(View.VISIBLE);
						String id = h3.getFileId();
						String lighten = h3.getLighten();
						loadHonorImage(id, h3.getFileId2(), honorIcon3, lighten);
					} else {
						honorLayout3.setVisibility(View.INVISIBLE);
					}

					if (h4 != null) {
						honorLayout4.setVisibility(View.VISIBLE);
						String id = h4.getFileId();
						String lighten = h4.getLighten();
						loadHonorImage(id, h4.getFileId2(), honorIcon4, lighten);
					} else {
						honorLayout4.setVisibility(View.INVISIBLE);
					}
				} else {
					goneViewById(R.id.org_honor_title_rl);
					honorsLayout.setVisibility(View.GONE);
				}
			}

			if (mOrgnainzation.getId().equals("1000")) {
				hideViewById(R.id.org_vip_layout);
			} else {
				// Applicants fill the five VIP frames in list order. Unused frames become
				// INVISIBLE, and the section stays clickable only while it has entries.
				ArrayList<OrganizationMember> viparray = mOrgnainzation
						.getApplicants();
				if (viparray != null && viparray.size() > 0) {

					OrganizationMember vip1 = null;
					OrganizationMember vip2 = null;
					OrganizationMember vip3 = null;
					OrganizationMember vip4 = null;
					OrganizationMember vip5 = null;

					switch (viparray.size()) {
					case 1:
						vip1 = viparray.get(0);
						break;
					case 2:
						vip1 = viparray.get(0);
						vip2 = viparray.get(1);
						break;
					case 3:
						vip1 = viparray.get(0);
						vip2 = viparray.get(1);
						vip3 = viparray.get(2);
						break;
					case 4:
						vip1 = viparray.get(0);
						vip2 = viparray.get(1);
						vip3 = viparray.get(2);
						vip4 = viparray.get(3);
						break;
					case 5:
						vip1 = viparray.get(0);
						vip2 = viparray.get(1);
						vip3 = viparray.get(2);
						vip4 = viparray.get(3);
						vip5 = viparray.get(4);
						break;
					}

					showById(R.id.org_vip_layout);
					vipsLayout.setClickable(true);
					goneView(noVipHintView);
					goneView(vipTipView);
					if (vip1 != null) {
						vipLayout1.setVisibility(View.VISIBLE);
						loadImage(App.getImageUrl(vip1.getAvatar()), vipIcon1, 1);
					} else {
						vipLayout1.setVisibility(View.INVISIBLE);
					}

					if (vip2 != null) {
						vipLayout2.setVisibility(View.VISIBLE);
						loadImage(App.getImageUrl(vip2.getAvatar()), vipIcon2, 1);
					} else {
						vipLayout2.setVisibility(View.INVISIBLE);
					}

					if (vip3 != null) {
						vipLayout3.setVisibility(View.VISIBLE);
						loadImage(App.getImageUrl(vip3.getAvatar()), vipIcon3, 1);
					} else {
						vipLayout3.setVisibility(View.INVISIBLE);
					}

					if (vip4 != null) {
						vipLayout4.setVisibility(View.VISIBLE);
						loadImage(App.getImageUrl(vip4.getAvatar()), vipIcon4, 1);
					} else {
						vipLayout4.setVisibility(View.INVISIBLE);
					}

					if (vip5 != null) {
						vipLayout5.setVisibility(View.VISIBLE);
						loadImage(App.getImageUrl(vip5.getAvatar()), vipIcon5, 1);
					} else {
						vipLayout5.setVisibility(View.INVISIBLE);
					}
				} else {

					// With no applicants, all five frames are hidden, taps on the section are
					// disabled and the empty hint and tip are shown.
					setInvisibleById(R.id.vip_layout1);
					setInvisibleById(R.id.vip_layout2);
					setInvisibleById(R.id.vip_layout3);
					setInvisibleById(R.id.vip_layout4);
					setInvisibleById(R.id.vip_layout5);

					vipsLayout.setClickable(false);
					showView(noVipHintView);
					showView(vipTipView);
				}
			}

			// The sign count row is shown only when getTag is non-null, and the tag is formatted
			// into string_sign_num.
			if (mOrgnainzation.getTag() != null) {
				signNumView.setVisibility(View.VISIBLE);
				signNumView.setText(getString(R.string.string_sign_num,
						mOrgnainzation.getTag()));
			} else {
				signNumView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Any exception from the comparator is swallowed, so the members are then shown in whatever
	 * order the list holds.
	 */
	private void sortMembers(ArrayList<OrganizationMember> mems) {
		try {
			Collections.sort(mems, new OrganizationDetailItemComparator(this));
		} catch (Exception e) {

		}
	}

	/**
	 * The member and VIP frames are square, a fifth of the screen less 4 px per whole density
	 * unit. The density is cast to int before multiplying. For example, screenWidth 1080 and
	 * density 3.0 give 1070/5 − 12 = 202 px. Honor frames use quarters less 3 per unit: 1070/4 − 9
	 * = 258 px.
	 */
	private void layoutMemberAndVipViews() {
		int width = (App.screenWidth - 10) / 5 - (int) App.screenDensity * 4;
		LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(
				width, width);
		viewParams.gravity = Gravity.CENTER;

		memberFrame1.setLayoutParams(viewParams);
		memberFrame2.setLayoutParams(viewParams);
		memberFrame3.setLayoutParams(viewParams);
		memberFrame4.setLayoutParams(viewParams);
		memberFrame5.setLayoutParams(viewParams);

		vipLayout1.setLayoutParams(viewParams);
		vipLayout2.setLayoutParams(viewParams);
		vipLayout3.setLayoutParams(viewParams);
		vipLayout4.setLayoutParams(viewParams);
		vipLayout5.setLayoutParams(viewParams);

		int width2 = (App.screenWidth - 10) / 4 - (int) App.screenDensity * 3;

		LinearLayout.LayoutParams viewParams2 = new LinearLayout.LayoutParams(
				width2, width2);
		viewParams2.gravity = Gravity.CENTER;

		honorLayout1.setLayoutParams(viewParams2);
		honorLayout2.setLayoutParams(viewParams2);
		honorLayout3.setLayoutParams(viewParams2);
		honorLayout4.setLayoutParams(viewParams2);
	}

	/**
	 * Skips the load when its tag is already active. The tag is the URL followed by the float, for
	 * example "a.jpg0.0" or "a.jpg1.0". The tag is recorded before the view loads under TAG with
	 * the value 10. The alpha value itself is never passed to the view.
	 */
	private void loadImage(String url, NetworkedCacheableImageView v, float alpha) {
		if (!StringUtils.isEmpty(url)) {
		}

		String tag = url + alpha;
		if (hasActiveTag(tag)) {
			return;
		}
		addActiveTag(tag);
		v.loadImage(url, false, 10, TAG);
	}

	/**
	 * Returns for an empty URL. Otherwise the bare URL is the tag, so a logo is requested only
	 * once while its tag stays active.
	 */
	private void loadImageOnce(String url, NetworkedCacheableImageView v) {
		if (!StringUtils.isEmpty(url)) {
		} else {
			return;
		}

		String tag = url;
		if (hasActiveTag(tag)) {
			return;
		}
		addActiveTag(tag);
		v.loadImageWithFlags(url, false, 0, TAG, false, false, false);
	}

	/**
	 * Uses url1 only when lighten is exactly "1", and uses url2 for anything else, including null.
	 * The chosen URL also serves as the active tag.
	 */
	private void loadHonorImage(String url1, String url2,
			NetworkedCacheableImageView v, String lighten) {
		String url = url1;
		if (!StringUtils.isEmpty(lighten) && lighten.equals("1")) {
		} else {
			url = url2;
		}
		if (hasActiveTag(url)) {
			return;
		}
		addActiveTag(url);
		v.loadImageWithFlag(url, false, 0, TAG, false);
	}

	/**
	 * Handles clicks by view id. Request codes 0 and 1, used by the manager and request-list
	 * screens, are what onActivityResult checks. Several cases depend on userRole, so taps made
	 * before the first reply arrives see -1.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_back:
			finishWithResult(null);
			break;
		case R.id.square_button:
			gotoPlazaOrFinish();
			break;
		case R.id.add_btn:
			// Role 0 sends a join request, and any other role, including -1, switches the plaza
			// into organization mode.
			if (userRole == 0) {
				sendAddRequest();
			} else {
				enterOrganizationMode();
			}

			break;
		case R.id.logo_iv:
			// A -1 role is ignored because neither data source has been set yet.
			if (userRole == -1) {
				return;
			}
			String logo = null;
			String largelogo = null;
			if (userRole != 0) {
				logo = LooveeService.instance.chatRoom.getLogo();
				largelogo = LooveeService.instance.chatRoom.getLargelogo();
				largelogo = App.getImageUrl(largelogo);
				logo = App.getImageUrl(logo);
			} else {
				logo = mOrganization.getLogo();
				largelogo = mOrganization.getLargelogo();
				largelogo = App.getImageUrl(largelogo);
				logo = App.getImageUrl(logo);
			}

			// The popup opens only when a large logo URL is available; the small logo is used only
			// as its placeholder.
			if (!StringUtils.isEmpty(largelogo)) {
				showIconPopup(logo, largelogo);
			}
			break;
		case R.id.weekgp_tv:
			WebViewLauncher.getInstance().openPlayPage(OrganizationDetailActivity.this,
					23);
			return;
		case R.id.tip:

			// Role 0 stays on this page. Every tap on the tip posts the hide-tip runnable after
			// 100 ms.
			if (userRole != 0) {
				enterOrganizationMode();
			}

			Handler handler = new Handler();
			handler.postDelayed(new OrganizationDetailHideTipRunnable(this), 100);
			return;
		case R.id.btn_top_menu:
			showMoreMenu();
			break;
		case R.id.org_sence_iv:
			// Role 1 opens the background screen. Every other role except 0, including -1, only
			// gets the not-allowed toast.
			if (userRole != 0) {
				if (userRole == 1) {
					Intent intent = new Intent(this,
							OrganizationBackgroudActivity.class);
					startActivityWithAnim(intent);
				} else {
					ToastUtil
							.getInstance()
							.showCenterToast(getString(R.string.string_organization_not_in_back_tip));
				}
			}
			break;
		case R.id.ll_org_level:
			WebViewLauncher.getInstance().openPlayPageOptional(OrganizationDetailActivity.this,
					22, false);
			break;
		case R.id.gp_ll:
			WebViewLauncher.getInstance().openPlayPage(OrganizationDetailActivity.this,
					23);
			return;
		case R.id.sign_tv:
			sendBroadcast(new Intent(NotifyActions.actionRequestOrganizationSigned));
			EventTracker.onEvent(this, "CLICK_SIGN_IN", null, null);
			break;
		case R.id.view_btn:
			// Hands the viewed organization to setCurrentOrganization, so it must be non-null when
			// the view button is shown.
			loadOrganization(mOrganization);
			break;
		case R.id.add_new_ll:
			Intent intent = new Intent(OrganizationDetailActivity.this,
					OrganizationReqlistActivity.class);
			startActivityForResultWithAnim(intent, 1);
			break;
		case R.id.honors_layout:
			EventTracker.onEvent(OrganizationDetailActivity.this,
					"CLICK_COLUMN_ORGNIZATION", null, null);
			Intent honorIntent = new Intent(this,
					OrganizationHonorsActivity.class);
			honorIntent.putExtra("orgid", orgId);
			startActivityWithAnim(honorIntent);
			break;
		case R.id.organization_funds_layout:
			Intent fundIntent = new Intent(OrganizationDetailActivity.this,
					OrganizationFundsActivity.class);
			fundIntent.putExtra("orgid",
					orgId);
			if (mOrganization != null) {
				// The funds screen receives getRegion under the "fundNum" key; the same value
				// feeds the funds label in onQuerySpectOrg.
				fundIntent.putExtra(
						"fundNum",
						mOrganization.getRegion());
			}
			startActivityWithAnim(fundIntent);
			break;
		case R.id.member_title_tip_tv:
			WebViewLauncher.getInstance().openPlayPage(OrganizationDetailActivity.this,
					22);
			break;
		case R.id.vips_layout:
			Intent vipIntent = new Intent(this, OrganizationVipActivity.class);
			vipIntent.putExtra("orgid", orgId);
			startActivityWithAnim(vipIntent);
			break;
		case R.id.vip_title_tip_tv:
			WebViewLauncher.getInstance().openUrl(OrganizationDetailActivity.this,
					getString(R.string.string_organization_vip_url));
			break;
		}
	}

	/**
	 * Switches the plaza to type 1 and clears App.plazaLoaded only when the type actually changes,
	 * so staying in type 1 keeps the loaded plaza.
	 */
	final void enterOrganizationMode() {
		if (PlazaFragment.plazaType != 1) {

			PlazaFragment.plazaType = 1;
			App.plazaLoaded = false;
		}
		gotoPlazaOrFinish();
	}

	/**
	 * Switching to a different organization requests user info again (as BaseActivity.setOrganization does) and resets the plaza. Choosing the
	 * same id again keeps them. The argument must be non-null.
	 */
	private void setCurrentOrganization(Organization mMOrgnainzation) {

		if (PlazaFragment.plazaType != 2) {

			PlazaFragment.plazaType = 2;
		}

		if (!TextUtils.isEmpty(PlazaFragment.currentOrgId)
				&& !PlazaFragment.currentOrgId.equals(mMOrgnainzation.getId())) {
			LooveeService.controller.requestUserInfo();
			PlazaFragment.currentOrgId = null;
			PlazaFragment.currentOrg = null;

			clearPlazaOrgTraceOrFinish();
		}
		// Stored after the reset above, so clearing the old organization cannot wipe out the new
		// one.
		PlazaFragment.currentOrgId = mMOrgnainzation.getId();
		PlazaFragment.currentOrg = mMOrgnainzation;

		gotoPlazaOrFinish();
	}

	@Override
	public void onBackPressed() {
		finishWithResult(null);
	}

	/**
	 * Always returns RESULT_OK. The "code", "id" and "mOrganization" extras are added only when
	 * they are non-null, so an error code from onQuerySpectOrg reaches the caller. Message 20000
	 * is sent to uiHandler before finishing.
	 */
	private void finishWithResult(String code) {
		uiHandler.sendEmptyMessage(20000);
		Intent intent = new Intent();
		if (code != null) {
			intent.putExtra("code", code);
		}

		if (orgId != null) {
			intent.putExtra("id",
					orgId);
		}

		if (mOrganization != null) {
			intent.putExtra("mOrganization", mOrganization);
		}

		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	private void showIconPopup(String iconUrl, String iconUrl1) {
		// The popup image is a square as wide as the screen. A locally stored small icon, if a
		// path for it resolves, is decoded first as a placeholder. The large URL is then loaded
		// over it.
		View v = LayoutInflater.from(this).inflate(
				R.layout.organization_showicon, null);
		NetworkedCacheableImageView iconImage = (NetworkedCacheableImageView) v
				.findViewById(R.id.icon_iv);
		LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(
				App.screenWidth, App.screenWidth);
		iconImage.setLayoutParams(viewParams);
		String icon = App.getFileUrlPath(App.icons2Dir, iconUrl);
		if (!StringUtils.isEmpty(icon)) {
			iconImage.setImageBitmap(BitmapLoader.decodeFile(icon, 1));
		}
		iconImage.loadImageWithFlags(iconUrl1, false, 0, TAG, false, false,
				false);
		PopupWindow popupWindow = PopupHelper.createViewPopup(this, v);
		popupWindow.showAtLocation(backButton, Gravity.CENTER, 0, 0);
		// Taps on the popup content go to a listener that holds the window.
		v.setOnClickListener(new OrganizationDetailPopupListener(this, popupWindow));
	}

	/**
	 * Builds the menu for roles 1, 2 and 3. Any other role, or a null mOrganization, passes a null
	 * menu to the dialog. The order of each array must match the index cases in handleMenuItem.
	 * App.useNewDialog chooses between the older dialog and the action sheet.
	 */
	final void showMoreMenu() {
		String[] menu = null;
		if (mOrganization != null) {
			if (userRole == 1) {
				menu = new String[]{
						getString(R.string.string_send_notice_text),
						getString(R.string.string_organization_menu_orgmanager),
						getString(R.string.string_qiandao_note),
						getString(R.string.string_cancel)};
			} else if (userRole == 2) {
				menu = new String[]{
						getString(R.string.string_send_notice_text),
						getString(R.string.string_organization_menu_orgmanager),
						getString(R.string.string_organization_menu_exit),
						getString(R.string.string_qiandao_note),
						getString(R.string.string_cancel)};
			} else if (userRole == 3) {
				menu = new String[]{
						getString(R.string.string_organization_menu_exit),
						getString(R.string.string_qiandao_note),
						getString(R.string.string_cancel)};
			}
		}

		if (!App.useNewDialog) {
			CustomDialog customDialog = new CustomDialog(this, true, false,
					getString(R.string.string_more_operation), menu);
			customDialog.setPositiveText(getString(R.string.dialog_cancel));
			customDialog
					.setPositiveListener(new OrganizationDetailDismissDialogListener(this, customDialog));
			customDialog.setItemsListener(new OrganizationDetailDialogClickListener(this, customDialog));
			customDialog.show();
		} else {
			com.elvavan.cnmeach.newpack.view.dialog.CustomDialog actionSheet = com.elvavan.cnmeach.newpack.view.dialog.CustomDialog
					.createMenuDialog(this, false, menu);
			actionSheet.setTitleText(getString(R.string.string_more_operation));
			actionSheet
					.setOnActionListener(new OrganizationDetailItemListener(this, menu));
			actionSheet.display();
		}
	}

	/**
	 * The indexes match the positions in showMoreMenu's arrays. Role 1: 0 notice, 1 manager, 2
	 * sign-in page, 3 cancel. Role 2: 0 notice, 1 manager, 2 exit, 3 sign-in page, 4 cancel. Role
	 * 3: 0 exit, 1 sign-in page, 2 cancel. An index that matches no case, such as -1, does
	 * nothing.
	 */
	void handleMenuItem(int keyIndex) {
		switch (keyIndex) {
		case 0:
			if (userRole == 3) {
				confirmExit();
			} else {
				Intent orgNoticeIntent = new Intent(this,
						OrganizationInputActivity.class);
				orgNoticeIntent.putExtra("editType", 118);
				startActivityWithAnim(orgNoticeIntent);
			}

			break;
		case 1:
			if (userRole == 1) {
				Intent intent = new Intent(this, OrganizationManagerActivity.class);
				intent.putExtra("mOrganization",
						mOrganization);
				// Request code 0 makes onActivityResult query again after the manager screen
				// returns RESULT_OK.
				startActivityForResultWithAnim(intent, 0);

			} else if (userRole == 2) {
				Intent intent = new Intent(this, OrganizationManagerActivity.class);
				intent.putExtra("mOrganization",
						mOrganization);
				startActivityForResultWithAnim(intent, 0);

			} else if (userRole == 3) {
				WebViewLauncher.getInstance().openUrlWithFragment(OrganizationDetailActivity.this,
						"21", "qiandao");
			}
			break;
		case 2:
			if (userRole == 2) {
				confirmExit();
			} else if (userRole == 3) {
				break;
			} else if (userRole == 1) {
				WebViewLauncher.getInstance().openUrlWithFragment(OrganizationDetailActivity.this,
						"21", "qiandao");
			} else {
				WebViewLauncher.getInstance().openUrlWithFragment(OrganizationDetailActivity.this,
						"21", "qiandao");
			}
			break;
		case 3:
			if (userRole == 2) {
				WebViewLauncher.getInstance().openUrlWithFragment(OrganizationDetailActivity.this,
						"21", "qiandao");
			} else if (userRole == 3) {
				confirmExit();
			}

			break;
		}
	}

	/**
	 * Changes the add button background before broadcasting the join action with orgId. The
	 * loading indicator stays up after the broadcast.
	 */
	private void sendAddRequest() {
		if (!App.checkNetAndLogin()) {
			return;
		}
		showLoading();
		addButton
				.setBackgroundResource(R.drawable.underworld_icon_add_selector);
		Intent intent = new Intent(NotifyActions.actionRequestOrganizationJoin);
		intent.putExtra("id", orgId);
		sendBroadcast(intent);
	}

	/**
	 * Sends the organization exit request for orgId as a broadcast, after the same network and
	 * login check.
	 */
	final void sendPendingRequest() {
		if (!App.checkNetAndLogin()) {
			return;
		}
		showLoading();
		Intent intent = new Intent(NotifyActions.actionRequestOrganizationExit);
		intent.putExtra("id", orgId);
		sendBroadcast(intent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each handled request code re-queries on RESULT_OK. Code 1, the request list, also posts
		// the show-tip runnable after 100 ms.
		switch (requestCode) {
		case 0:
			if (resultCode == RESULT_OK) {
				onGrabSuccess(orgId);
			}
			break;
		case 1:
			if (resultCode == RESULT_OK) {
				onGrabSuccess(orgId);
				Handler fHandler = new Handler();
				fHandler.postDelayed(new OrganizationDetailShowTipRunnable(this), 100);
			}
			break;
		case 2:
			if (resultCode == RESULT_OK) {
				onGrabSuccess(orgId);
			}
			break;
		}
	}

	/**
	 * true delegates to OrganizationActivity.showJoinSuccessDialog. false shows the request-sent dialog,
	 * with the organization name filled in when it is known.
	 */
	void showAddResult(boolean bool) {
		if (bool) {
			OrganizationActivity.showJoinSuccessDialog();
		} else {

			String content = this.getResources().getString(
					R.string.string_organization_req_add_suc);
			if (mOrganization != null) {
				content = String.format(content, mOrganization.getName());
			}

			if (!App.useNewDialog) {
				CustomDialog customDialog = new CustomDialog(this, false,
						false, this.getResources().getString(
								R.string.home_dialog_title), content, null);
				customDialog.setCancelable(false);
				customDialog
						.setLeftClickListener(new OrganizationDetailCloseListener(this, customDialog));
				customDialog.show();
			} else {
				com.elvavan.cnmeach.newpack.view.dialog.CustomDialog showDialog = com.elvavan.cnmeach.newpack.view.dialog.CustomDialog
						.createMessageDialog(this, false);
				showDialog.setTitleText(getString(R.string.home_dialog_title));
				showDialog.setMessageText(content);
				showDialog.display();
			}
		}

	}

	private void confirmExit() {
		String content = this.getResources().getString(
				R.string.string_organization_exit_tip);
		// Both dialog styles show the exit prompt. The confirming button goes to a refresh
		// listener, and the old style also gets a cancel button.
		if (!App.useNewDialog) {
			CustomDialog customDialog = new CustomDialog(this, false, false,
					this.getResources().getString(R.string.home_dialog_title),
					content, null);
			customDialog.setRightText(getString(R.string.dialog_cancel));
			customDialog
					.setRightBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
			customDialog
					.setRightClickListener(new OrganizationDetailCancelListener(this, customDialog));
			customDialog.setLeftClickListener(new OrganizationDetailRefreshListener(this, customDialog));
			customDialog.show();
		} else {
			com.elvavan.cnmeach.newpack.view.dialog.CustomDialog showDialog = com.elvavan.cnmeach.newpack.view.dialog.CustomDialog
					.createConfirmDialog(this, false);
			showDialog.setTitleText(getString(R.string.home_dialog_title));
			showDialog.setMessageText(content);
			showDialog
					.setOnConfirmListener(new OrganizationDetailRefreshCallback(this, showDialog));
			showDialog.display();
		}
	}

	private void initBottomViews() {
		levelLayout = (LinearLayout) findViewById(R.id.level_layout);
		// The level row is kept invisible until showLevelIcons makes it visible for an
		// organization other than "1000".
		setInvisible(levelLayout);
		setClickById(R.id.btn_more, new OrganizationDetailActionListener(this));
		setClickById(R.id.btn_dating,
				new OrganizationDetailSignInListener(this));
		setClickById(R.id.btn_gift, new OrganizationDetailMenuListener(this));

		setupLevelPanel();
		setupTitlePanel();
	}

	private void setupLevelPanel() {

	}

	private void setupTitlePanel() {
	}

	/**
	 * The number is formatted into the second line of the dating notice, and the dialog reports to
	 * datingListener.
	 */
	private void showDatingNotice(int weiwang) {
		com.elvavan.cnmeach.newpack.view.dialog.CustomDialog showDialog = com.elvavan.cnmeach.newpack.view.dialog.CustomDialog
				.createMessageDialog(this, false);
		showDialog.setTitleText(getString(R.string.string_dating_notice_title));
		showDialog.setMessageText(getString(R.string.string_dating_notice_first));
		showDialog.setSubMessageText(getString(R.string.string_dating_notice_second, ""
				+ weiwang));

		showDialog.setSignalListener(datingListener);
		showDialog.display();
	}

	/**
	 * Sends the sign repair IQ with an empty item list, using the module that NamespaceModuleMap
	 * registers for that namespace.
	 */
	final void repairSign() {
		if (!App.checkNetAndLogin()) {
			return;
		}
		showLoading();
		PacketSender.send(PacketSender.buildPacket(new ArrayList<>(), NamespaceModuleMap.getInstance()
				.getModule("jabber:iq:organzations:sign:repair"),
				"jabber:iq:organzations:sign:repair"));
	}

	private void showDatingNotAllowed() {
		com.elvavan.cnmeach.newpack.view.dialog.CustomDialog showDialog = com.elvavan.cnmeach.newpack.view.dialog.CustomDialog
				.createMessageDialog(this, false);
		showDialog.setTitleText(getString(R.string.string_dating_notice_title));
		showDialog.setMessageText(getString(R.string.string_not_allow_fill_dating));
		showDialog.display();
	}

	/**
	 * Clears the row first, so redraws do not stack icons. State 0 shows one level_0 icon at its
	 * natural size. Other values show one 15 dp level_1 icon per 16, one level_3 icon per
	 * remaining 4, and one level_4 icon per remaining unit. For example, 37 gives 2 + 1 + 1 icons.
	 * A negative value adds nothing, because every count comes out at zero or less.
	 */
	private void showLevelIcons(LinearLayout levelLayout, int levelNum) {
		showView(levelLayout);
		levelLayout.removeAllViews();
		if (levelNum == 0) {

			ImageView star = new ImageView(this);
			star.setPadding(5, 0, 5, 0);
			star.setImageResource(R.drawable.underworld_level_0);

			levelLayout.addView(star);

		} else {
			int num = levelNum / levelUnit;

			if (num > 0) {
				for (int i = 0; i < num; i++) {
					ImageView star = new ImageView(this);
					star.setPadding(5, 0, 5, 0);

					star.setImageResource(R.drawable.underworld_level_1);

					LinearLayout.LayoutParams lpl = new LinearLayout.LayoutParams(
							App.dpToPx(this, 15f), App.dpToPx(this, 15f));
					star.setLayoutParams(lpl);
					levelLayout.addView(star);
				}
			}

			num = levelNum % levelUnit;
			if (num > 0) {
				int num1 = num / levelSubUnit;
				if (num1 > 0) {
					for (int i = 0; i < num1; i++) {
						ImageView star = new ImageView(this);
						star.setPadding(5, 0, 5, 0);
						star.setImageResource(R.drawable.underworld_level_3);

						LinearLayout.LayoutParams lpl = new LinearLayout.LayoutParams(
								App.dpToPx(this, 15f), App.dpToPx(this, 15f));
						star.setLayoutParams(lpl);
						levelLayout.addView(star);
					}
				}

				num1 = num % levelSubUnit;
				if (num1 > 0) {
					for (int i = 0; i < num1; i++) {
						ImageView star = new ImageView(this);
						star.setPadding(5, 0, 5, 0);
						star.setImageResource(R.drawable.underworld_level_4);

						LinearLayout.LayoutParams lpl = new LinearLayout.LayoutParams(
								App.dpToPx(this, 15f), App.dpToPx(this, 15f));
						star.setLayoutParams(lpl);
						levelLayout.addView(star);
					}
				}
			}
		}
	}

	private void hideFooterViews() {
		showById(R.id.footer_viewe);
		showById(R.id.btn_gift);
	}

	/**
	 * Ranks 1 to 3 have their own badges, and any other rank, including 0, falls back to the
	 * fourth badge.
	 */
	private int rankDrawable(int member) {
		int memberDrawable = R.drawable.underworld_title_no4;
		switch (member) {
		case 1:
			memberDrawable = R.drawable.underworld_title_no1;
			break;
		case 2:
			memberDrawable = R.drawable.underworld_title_no2;
			break;
		case 3:
			memberDrawable = R.drawable.underworld_title_no3;
			break;
		}
		return memberDrawable;
	}

	/**
	 * Recycles every networked image view the page holds, including memberIcon6 and vipIcon6,
	 * which bindOrganization never loads.
	 */
	private void recycleImages() {
		recycleImageView(member1Icon);
		recycleImageView(member2Icon);
		recycleImageView(member3Icon);
		recycleImageView(orgSceneView);

		recycleImageView(honorIcon1);
		recycleImageView(honorIcon2);
		recycleImageView(honorIcon3);
		recycleImageView(honorIcon4);

		recycleImageView(memberIcon1);
		recycleImageView(memberIcon2);
		recycleImageView(memberIcon3);
		recycleImageView(memberIcon4);
		recycleImageView(memberIcon5);
		recycleImageView(memberIcon6);

		recycleImageView(addNewIcon);
		recycleImageView(logoImage);

		recycleImageView(vipIcon1);
		recycleImageView(vipIcon2);
		recycleImageView(vipIcon3);
		recycleImageView(vipIcon4);
		recycleImageView(vipIcon5);
		recycleImageView(vipIcon6);
	}

	/**
	 * Makes the organization current for the plaza first, then starts the load thread.
	 */
	private void loadOrganization(Organization data) {
		setCurrentOrganization(data);
		new OrganizationDetailLoadThread(this).start();
	}

	@Override
	public void onOrganizationFillDating(RequestInfo packet) {
		super.onOrganizationFillDating(packet);

		hideLoading();
		// Flags 0 means success. If the ProgressInfo payload has a positive count and a name, the
		// sign-in control turns to its signed look and chatRoom is marked signed. The success
		// toast is shown for any non-null payload. registerActionReceiver then redraws from
		// chatRoom, so the signed flag must be set before it. Error flags 101 to 103 each have
		// their own toast, and any other flag is silent.
		if (packet.getFlags() == 0) {
			ProgressInfo progressInfo = (ProgressInfo) packet.getPayload();
			if (progressInfo != null) {

				if (progressInfo.getCount() > 0
						&& progressInfo.getName() != null) {
					signButton.setOnClickListener(null);
					setImageResourceById(R.id.btn_dating_icon,
							R.drawable.novice_support_icon_registerpre);
					setTextColorById(R.id.btn_dating_text, "#ff9a17");
					if (LooveeService.instance.chatRoom != null) {
						LooveeService.instance.chatRoom.setSigned("1");
					}
				}
				ToastUtil.getInstance().showCenterToast(
						getString(R.string.string_fill_dating_success, "" + progressInfo.getCount(),
								progressInfo.getName()));
			}
			registerActionReceiver();
		} else {
			switch (packet.getFlags()) {
			case 101:
				ToastUtil.getInstance().showCenterToast(
						getString(R.string.string_fill_dating_error_101));
				break;
			case 102:
				ToastUtil.getInstance().showCenterToast(
						getString(R.string.string_fill_dating_error_102));
				break;
			case 103:
				ToastUtil.getInstance().showCenterToast(
						getString(R.string.string_fill_dating_error_103));
				break;
			default:
				break;
			}

		}
	}

	@Override
	public void onQuerySpectOrg(RequestInfo packet) {
		super.onQuerySpectOrg(packet);
		hideLoading();

		// A pending loader task is cancelled because the reply it was waiting for has arrived.
		if (loader != null) {
			loader.cancelTask();

		}

		// An empty request id means success. A reply whose id differs from orgId is ignored, so
		// another page's reply cannot overwrite this one. For members, chatRoom is pointed at the
		// payload, and the funds row is shown unless the id is "1000".
		String err = packet.getRequestId();
		if (StringUtils.isEmpty(err)) {
			Organization data = (Organization) packet.getPayload();
			if (orgId.equals(data.getId())) {

				mOrganization = data;

				userRole = mOrganization.getMyorg();
				if (userRole != 0) {
					LooveeService.instance.chatRoom = mOrganization;
					if (userRole != -1) {
						hideFooterViews();

						if (!mOrganization.getId().equals("1000")) {
							showView(fundsLayout);
						} else {
							goneView(fundsLayout);
						}
						setTextViewText(fundsNumView, mOrganization.getRegion()
								+ getString(R.string.exchange_gold_title));
					}
				}
				registerActionReceiver();

				if (LooveeService.instance.active) {
					LooveeService.instance.active = false;
				}
			}
		} else {

			// Any non-empty error closes the page with that code as its result; only "801" also
			// shows a toast.
			if (err.equals("801")) {
				ToastUtil
				.getInstance()
				.showCenterToast(getString(
						R.string.string_organization_detail_fail_801));
			}
			finishWithResult(err);

		}

	}

	@Override
	public void onOrgSign(RequestInfo packet) {
		super.onOrgSign(packet);
		hideLoading();

		if (loader != null) {
			loader.cancelTask();

		}

		// The sign reply carries its values in repurposed fields. The request id holds the weiwang
		// amount, the sequence holds the status, the request type holds the error code, the state
		// holds the sign count, isEncrypted holds the notice flag, and the target jid, source jid
		// and token hold the experience, charm and gold amounts.
		String error = packet.getRequestId();
		int status = packet.getSequence();
		String code = packet.getRequestType();
		int signNum = packet.getState();
		boolean unRead = packet.isEncrypted();
		String expNum = packet.getTargetJid();
		String charmNum = packet.getSourceJid();
		String goldNum = packet.getToken();

		// A null code is success. A positive status with a weiwang value marks the page as signed
		// and appends only the reward parts that parse above zero. For example, weiwang "5", charm
		// "0", experience "10" and a null gold amount produce the success text plus the weiwang
		// and experience parts. The query is then sent again.
		if (code == null) {
			if (status > 0
					&& error != null) {

				signButton.setOnClickListener(null);
				setImageResourceById(R.id.btn_dating_icon,
						R.drawable.novice_support_icon_registerpre);
				setTextColorById(R.id.btn_dating_text, "#ff9a17");

				if (LooveeService.instance.chatRoom != null) {
					LooveeService.instance.chatRoom.setSigned("1");
				}

				String weiwang = getString(R.string.string_org_sign_weiwang);
				String word1 = "";
				if (NumberParser.parseIntOrDefault(error, 0) > 0) {
					word1 = String.format(weiwang, error);
				}
				String charm = getString(R.string.string_org_sign_meili);
				String word2 = "";
				if (NumberParser.parseIntOrDefault(charmNum, 0) > 0) {
					word2 = String.format(charm, charmNum);
				}
				String exp = getString(R.string.string_org_sign_exp);
				String word3 = "";
				if (NumberParser.parseIntOrDefault(expNum, 0) > 0) {
					word3 = String.format(exp, expNum);
				}
				String gold = getString(R.string.string_org_sign_jindou);
				String word4 = "";
				if (NumberParser.parseIntOrDefault(goldNum, 0) > 0) {
					word4 = String.format(gold, goldNum);
				}
				if (status == 1) {
					String msg = getString(R.string.string_org_sign_suc) + word1
							+ word2 + word3 + word4;
					ToastUtil.getInstance().showCenterToast(msg);
					onGrabSuccess(orgId);
				} else {
					String msg = getString(R.string.string_org_sign_suc) + word1
							+ word2 + word3 + word4;
					ToastUtil.getInstance().showCenterToast(msg);
					onGrabSuccess(orgId);
				}
			}

			// When the notice flag is set, a sign count below 1 shows the not-allowed dialog, and
			// otherwise the count goes into the dating notice.
			if (unRead) {
				if (signNum < 1) {
					showDatingNotAllowed();
				} else {
					showDatingNotice(signNum);
				}
			}
		} else {

			// Each known code maps to one toast string. "803" reuses the sign-count dialogs, and
			// codes not listed here show nothing.
			if (code.equals("801")) {
				ToastUtil
						.getInstance()
						.showCenterToast(getString(
								R.string.string_organization_signed_failed_801));
			} else if (code.equals("802")) {
				ToastUtil
						.getInstance()
						.showCenterToast(getString(
								R.string.string_organization_signed_failed_802));
			} else if (code.equals("803")) {

				if (signNum < 1) {
					showDatingNotAllowed();
				} else {
					showDatingNotice(signNum);
				}

			} else if (code.equals("101")) {
				ToastUtil.getInstance().showCenterToast(
						getString(R.string.string_org_sign_error_shebei));
			} else if (code.equals("102")) {
				ToastUtil.getInstance().showCenterToast(
						getString(R.string.string_org_sign_error_line));
			} else if (code.equals("103")) {
				ToastUtil.getInstance().showCenterToast(
						getString(R.string.string_org_sign_error_line));
			} else if (code.equals("104")) {
				ToastUtil.getInstance().showCenterToast(
						getString(R.string.string_org_sign_error_shebei));
			}

		}
	}

	@Override
	public void onShowNewMessageHint(RequestInfo mRequestInfo) {
		super.onShowNewMessageHint(mRequestInfo);
		// Only events whose handler is SHOW_NEW_MESSAGE_HINT start the hint on messageHintIcon6.
		if (mRequestInfo.getHandler() == EventType.SHOW_NEW_MESSAGE_HINT) {
			UiHelper.startNewMessageHint(this, messageHintIcon6);
		}
	}

}
