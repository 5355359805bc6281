/*
 * Runs a hall-of-fame screen with two tabs: a paged group grid and a top-rank list whose header
 * features two users. onCreate runs onInitData, onInitViews and onLoadError in that order;
 * onLoadError starts HallOfFameLoadTask and reads cached crown and medal counts from
 * App.sessionStore. Page requests go out as broadcasts from requestMoreData, and onHallOfFame
 * appends each returned page to groupList and caches it. The static counters here and the
 * HallOfFameForGroupParser flags are shared by every instance, so finish() and releaseActivity()
 * reset them for the next opening.
 */
package com.elvavan.cnmeach.newpack;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.SimpleCallback;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshAndLoadMoreView;
import com.elvavan.cnmeach.newpack.activity.MedalActivity;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.adapter.CelebrityGridAdapter;
import com.elvavan.cnmeach.newpack.adapter.HallOfFameGridAdapter;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import com.elvavan.cnmeach.newpack.util.alutils.color.ColorUtils;
import com.elvavan.cnmeach.newpack.view.ImageRecycler;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.welvelix.parser.HallOfFameForGroupParser;
import net.dalrira.Celebrity;
import net.dalrira.NotifyActions;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;

public class HallOfFameActivity extends TitleBarActivity implements
		SimpleCallback {
	public static boolean isRefreshing = false;
	/**
	 * When true, onHallOfFame appends each returned page to groupList and ends the loading state;
	 * when false, a result only updates the cache and medalCount.
	 */
	public static boolean autoLoad = true;
	
	/**
	 * Static crown counts read from getRankInfo() indexes 0 and 1 by onLoadError; finish() sets
	 * both back to 0.
	 */
	public static int menCrownCount = 0;
	public static int womenCrownCount = 0;
	
	PullRefreshAndLoadMoreView topRankView;
	PullRefreshAndLoadMoreView groupGridView;
	CelebrityGridAdapter groupAdapter;
	HallOfFameGridAdapter topRankAdapter;
	private TextView firstNickText;
	private TextView firstIdText;
	private TextView secondNickText;
	private TextView secondIdText;
	private View firstItemView;
	private View secondItemView;
	private ImageView secondCrownView;
	private ImageView firstCrownView;
	private ImageView firstFrameView;
	private ImageView secondFrameView;
	private String firstAvatarUrl;
	private String secondAvatarUrl;
	private Celebrity firstUser;
	private Celebrity secondUser;
	private ImageView questionIcon;
	ImageView finishButton;
	private NetworkedCacheableImageView myIconView;
	private BitmapDrawable parentBackground;
	private BitmapDrawable animationBackground;
	private BitmapDrawable flashDrawable;
	private TextView medalCountText;
	private LinearLayout mingwangLayout;
	private ImageView messageHintIcon5;
	Animation voiceAnimation;
	private View topRankItemView;
	private LayoutInflater inflater;
	private NetworkedCacheableImageView firstIconView;
	private NetworkedCacheableImageView secondIconView;
	private final String logTag7 = "HallOfFameActivity";
	/**
	 * Built by updateList in list mode from the two featured users plus rankList, and emptied in
	 * grid mode; toggleViewMode shows fragment_layout only while it has items.
	 */
	private ArrayList displayList = new ArrayList();
	ArrayList rankList = new ArrayList();
	ArrayList mixedList = new ArrayList();
	ArrayList groupList = new ArrayList();
	/**
	 * Flipped by bt_finish and passed to toggleViewMode as its isGridView argument, so true
	 * selects grid mode.
	 */
	boolean isListExpanded = true;
	Celebrity myUserInfo = new Celebrity();
	/**
	 * Set once a result page has been applied; onStart restarts the background animation when this
	 * or dataLoaded is true.
	 */
	boolean hasAnimated = false;
	/** Set once the first page of the ranking has arrived (HallOfFameReceiver). */
	boolean dataLoaded = false;
	private final int animationDelay = 500;
	private final int pageSize = 50;

	/**
	 * Sent as the "start" extra of each page request in requestMoreData.
	 */
	int pageStart = 0;
	/**
	 * Index of the last item in groupList after a page is applied: 50 items give 49, and an empty
	 * list gives -1.
	 */
	int lastPosition = 0;
	/**
	 * Starts from getRankInfo() index 3 and is later replaced by each result's sequence value; the
	 * medal footer shows only while it is nonzero.
	 */
	int medalCount = 0;

	/**
	 * Registered for the two hall-of-fame notify actions in onRegisterListeners and unregistered
	 * in unregisterReceivers.
	 */
	private BroadcastReceiver refreshReceiver = new HallOfFameReceiver(this);

	boolean isPendingReload = false;
	/**
	 * One listener shared by both featured items; each item's Celebrity is stored in its view tag.
	 */
	private View.OnClickListener itemClickListener = new HallOfFameItemClickListener(this);

	/**
	 * The order matters: onInitViews assigns medalCountText, which refreshMedalCount inside
	 * onLoadError writes to, so loading before the views exist would fail.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onInitData();
		onInitViews();
		onLoadError();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onInitData() {
		super.onInitData();
		showTitleFlag = getIntent().getBooleanExtra("first", false);
		showTitleFlag = true;
		// App.Session must be non-null when the screen is created.
		myUserInfo.setJid(App.Session.getJid());
	}

	@Override
	public void onInitViews() {
		super.onInitViews();
		hideTitleBar();
		App.pushActivity(this, "HallOfFameActivity");
		setCenterTextRes(R.string.string_left_menu_hall_of_fame);
		setContentLayout(R.layout.hall_of_fame_layout);

		// Must run before the setBackgroundById calls below so they get loaded drawables;
		// flashDrawable is later used as the placeholder in loadMyInfo.
		loadDrawables();

		setBackgroundById(R.id.animation, animationBackground);
		setBackgroundById(R.id.parent, parentBackground);
		finishButton = (ImageView) findViewById(R.id.bt_finish);
		medalCountText = ((TextView) findViewById(R.id.xunzhang_num_txt));
		// A linear interpolator gives constant speed to the animation that onStart and
		// onHallOfFame start on R.id.animation.
		voiceAnimation = AnimationUtils.loadAnimation(this, R.anim.voicenim);
		LinearInterpolator interpolator = new LinearInterpolator();
		voiceAnimation.setInterpolator(interpolator);
		messageHintIcon5 = (ImageView) findViewById(R.id.iv_message_hint);

		// Click wiring, then grid building, then receiver registration, so every view exists
		// before a broadcast can be handled.
		initViews2();
		initTopRankView2();
		onRegisterListeners();
	}

	/**
	 * Styles the two tab buttons for the selected tab. The group tab shows the group panel and
	 * refreshes the medal footer. The other tab applies the current view mode if a page has
	 * arrived, and otherwise requests the first page; in both cases it then hides the group panel
	 * and the medal footer.
	 */
	private void selectTab(int tabId) {
		View topRankTabButton, mingWangTabButton;
		topRankTabButton = findViewById(R.id.title_mingrentang);
		mingWangTabButton = findViewById(R.id.title_mingwang);
		switch (tabId) {
		case R.id.title_mingrentang:
			setBackgroundResById(R.id.title_mingrentang,
					R.drawable.underworld_bar_botton_left_press);
			setBackgroundResById(R.id.title_mingwang,
					R.drawable.org_botton_right_selector);

			((TextView) topRankTabButton).setTextColor(ColorUtils.getColor3(this,
					R.color.tab_txt_selected));

			((TextView) mingWangTabButton).setTextColor(ColorUtils.getColor3(this,
					R.color.tab_txt_unselect));
			showById(R.id.for_group);
			showById(R.id.info_icon);
			hideMenuView();
			hideViewById(R.id.xunzhang_bottom);
			// A zero count leaves the footer hidden; for example, 3 shows it with the text "3".
			medalCountText.setText("" + medalCount);
			if (medalCount != 0) {
				showById(R.id.xunzhang_bottom);
			}
			break;
		case R.id.title_mingwang:
			setBackgroundResById(R.id.title_mingwang,
					R.drawable.underworld_bar_botton_right_press);
			setBackgroundResById(R.id.title_mingrentang,
					R.drawable.org_botton_left_selector);
			((TextView) mingWangTabButton).setTextColor(ColorUtils.getColor3(this,
					R.color.tab_txt_selected));
			((TextView) topRankTabButton).setTextColor(ColorUtils.getColor3(this,
					R.color.tab_txt_unselect));
			if (dataLoaded)
			{
				hideToolbarShowTabs();
				refreshTabs();
			}
			else
			{
				// No page has arrived yet, so the first page is requested from pageStart and the
				// loading indicator shown.
				requestMoreData();
				
			}
			// Runs in both branches above, after the view-mode work.
			refreshTabs();
			hideViewById(R.id.xunzhang_bottom);
			break;
		default:
			break;
		}
	}

	public void loadDrawables() {
		parentBackground = BitmapLoader
				.loadDrawable(R.drawable.start_bg);
		animationBackground = BitmapLoader.loadDrawable(R.drawable.celebrity_light);

		flashDrawable = BitmapLoader.loadDrawable(R.drawable.flash_183);
	}

	/**
	 * Called from onDestroy: the top-rank header's drawables are unbound first, then the three
	 * bitmaps from loadDrawables go to ImageRecycler for deferred recycling.
	 */
	public void recycleDrawables() {
		unbindDrawables(topRankItemView);
		ImageRecycler.recycleDrawableLater(animationBackground);
		ImageRecycler.recycleDrawableLater(parentBackground);
		ImageRecycler.recycleDrawableLater(flashDrawable);
	}

	/**
	 * Called from onCreate and, when logged in, from HallOfFameRefreshListener on load-more.
	 * getRankInfo() must return at least four values; index 2 is not read here.
	 */
	protected void onLoadError() {
		new HallOfFameLoadTask(this).execute(new Void[0]);
		int[] count = App.sessionStore.getRankInfo();
		menCrownCount = count[0];
		womenCrownCount = count[1];
		medalCount = count[3];
		refreshMedalCount();
	}

	@Override
	protected void onRegisterListeners() {
		super.onRegisterListeners();
		// One receiver handles both the plain list and the group list notifications.
		IntentFilter filter = new IntentFilter(NotifyActions.notifyGetHallOfFameList);
		filter.addAction(NotifyActions.notifyGetHallOfFameForGroupList);
		registerReceiver(this.refreshReceiver, filter);
	}
	
	@Override
	public void onShowNewMessageHint(RequestInfo request)
	{
		super.onShowNewMessageHint(request);
		// Only SHOW_NEW_MESSAGE_HINT events start the hint on messageHintIcon5.
		if (request.getHandler() != EventType.SHOW_NEW_MESSAGE_HINT)
			return;
		UiHelper.startNewMessageHint(this, messageHintIcon5);
	}

	@Override
	protected void unregisterReceivers() {
		super.unregisterReceivers();
		// finish() and releaseActivity() can both reach this method. Unregistering a receiver
		// that is not registered throws, and the catch absorbs that, so releaseResources() still
		// runs.
		try {
			if (refreshReceiver != null)
				unregisterReceiver(refreshReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs on every call, including after a failed unregister, so resources are released by
		// whichever path comes first.
		onReleaseResources();
	}
	
	@Override
	public void finish() {
		super.finish();
		unregisterReceivers();
		// The parser flags and counters are static, so they are cleared here to let the next
		// opening start fresh. This path leaves level2Count and level3Count as they are;
		// releaseActivity() clears them too.
		HallOfFameForGroupParser.level1Done = false;
		HallOfFameForGroupParser.level2Done = false;
		HallOfFameForGroupParser.level3Done = false;
		HallOfFameForGroupParser.level1Count = 0;
		womenCrownCount = 0;
		menCrownCount = 0;
	}
	
	/**
	 * Clears all six parser fields, unlike finish(), but leaves the static crown counts unchanged.
	 */
	@Override
	public void releaseActivity() {
		super.releaseActivity();
		unregisterReceivers();
		HallOfFameForGroupParser.level1Done = false;
		HallOfFameForGroupParser.level2Done = false;
		HallOfFameForGroupParser.level3Done = false;
		HallOfFameForGroupParser.level1Count = 0;
		HallOfFameForGroupParser.level2Count = 0;
		HallOfFameForGroupParser.level3Count = 0;
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		App.fromContext((Context) this).getImageCache().setTagActive(true, "HallOfFameActivity");
		recycleDrawables();
	}

	@Override
	protected void onStop() {
		super.onStop();
		App.fromContext((Context) this).getImageCache().setTagActive(false, "HallOfFameActivity");
		// Stops the background animation while the screen is hidden; onStart starts it again.
		findViewById(R.id.animation).clearAnimation();
	}


	/**
	 * After a page has arrived, the animation is restarted, the list is refreshed if in grid mode,
	 * and both featured avatars are reloaded from the URLs saved by showTopUsers.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		
		if (hasAnimated || dataLoaded)
			findViewById(R.id.animation).startAnimation(voiceAnimation);
		
		if (dataLoaded) {
			if (isListExpanded && topRankAdapter != null)
				topRankAdapter.notifyDataSetChanged();	
			firstIconView.loadImage(firstAvatarUrl,false, 100.0F, "HallOfFameActivity");	
			secondIconView.loadImage(secondAvatarUrl, false, 100.0F, "HallOfFameActivity");	
		}
	}

	/**
	 * SimpleCallback completion: ends the loading indicator.
	 */
	@Override
	public void onDone() {
		hideLoading();
	}

	/**
	 * my_icon_layout and info open the same play page; bt_finish switches the view mode and logs
	 * the switch; view_menu leaves through openNeighborPager, as back does.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.my_icon_layout:
		case R.id.info: {
			WebViewLauncher.getInstance().openPlayPage(this, 11);
			break;
		}
		case R.id.bt_finish: {
			isListExpanded = !isListExpanded;
			toggleViewMode(isListExpanded);
			EventTracker.onEvent(this, "HALL_OF_FAME_CLICK_VIEW_TYPE", null, null);
			break;
		}
		case R.id.view_menu:
			openNeighborPager();
			break;
		case R.id.title_mingrentang:
			selectTab(v.getId());
			break;
		case R.id.go_xunzhang_txt:
			// MedalActivity receives the current session user as its "user" extra.
			Intent intent = new Intent(this, MedalActivity.class);
			intent.putExtra("user", App.Session);
			startActivityWithAnim(intent);
			break;
		case R.id.title_mingwang:
			selectTab(v.getId());
			break;
		case R.id.info_icon:
			WebViewLauncher.getInstance().openUrlFromCurrentActivity("11");
			break;
		default:
			break;
		}

	}

	/**
	 * updateList runs first so the size check below sees the freshly built list. In list mode
	 * displayList always holds at least the two featured entries, even when they are null, so an
	 * empty rankList still gives size 2 and shows fragment_layout and mingwangLayout.
	 */
	private void toggleViewMode(boolean isGridView) {
		updateList(isGridView);

		if (isGridView) {
			showById(R.id.info_icon);
			goneView(mingwangLayout);
			findViewById(R.id.fragment_layout).setVisibility(View.GONE);
			finishButton.setImageResource(R.drawable.toolbar_icon_preview_button_selector);
		} else {
			goneViewById(R.id.info_icon);
			finishButton.setImageResource(R.drawable.toolbar_icon_switch);
			if (displayList.size() > 0) {
				findViewById(R.id.fragment_layout).setVisibility(
						View.VISIBLE);
				showView(mingwangLayout);
			}
		}

	}

	/**
	 * The six views all route to onClick, which dispatches by view id.
	 */
	private void initViews2() {
		findViewById(R.id.view_menu).setOnClickListener(this);
		findViewById(R.id.info).setOnClickListener(this);
		findViewById(R.id.info_icon).setOnClickListener(this);
		findViewById(R.id.title_mingrentang).setOnClickListener(this);
		findViewById(R.id.title_mingwang).setOnClickListener(this);
		findViewById(R.id.go_xunzhang_txt).setOnClickListener(this);

	}

	/**
	 * mingwangLayout must be found here before initTopRankView adds the top-rank list into it.
	 */
	private void initTopRankView2() {
		mingwangLayout = (LinearLayout) findViewById(R.id.view_mingwang);
		groupGridView = (PullRefreshAndLoadMoreView) findViewById(R.id.gridview_for_group);
		groupAdapter = new CelebrityGridAdapter(this, groupList);
		groupAdapter.setLabel("HallOfFameActivity");
		groupGridView.setAdapter(groupAdapter);
		groupGridView.initRefreshHeader();
		groupGridView.initLoadMoreFooter();
		groupGridView.setDivider(null);
		groupGridView.setDividerHeight(0);
		groupGridView.setListBackground(0);
		groupGridView
				.setLoadMoreCallback(new HallOfFameRefreshListener(this));

		// initTopRankView passes this adapter to the list view's constructor, then sets a new
		// adapter over the same rankList.
		topRankAdapter = new HallOfFameGridAdapter(this, rankList);
		topRankAdapter.setLabel("HallOfFameActivity");

		initTopRankView();
	}

	/**
	 * Fills the current user's card from App.Session: flashDrawable is set as the image first,
	 * then loadImage fetches the avatar URL built from the session avatar.
	 */
	final void loadMyInfo() {
		findViewById(R.id.no_content_tips).setVisibility(View.VISIBLE);
		myIconView = (NetworkedCacheableImageView) findViewById(R.id.my_icon);
		questionIcon = (ImageView) findViewById(R.id.question);

		TextView idText = (TextView) findViewById(R.id.my_id);
		TextView nickView = (TextView) findViewById(R.id.my_nick);
		
		nickView.setText(App.Session.getNick());
		idText.setText(stripAtSuffix(App.Session.getJid()));
		questionIcon.setImageResource(R.drawable.asking);
		questionIcon.setVisibility(View.VISIBLE);
		myIconView.setImageDrawable(flashDrawable);
		findViewById(R.id.my_icon_layout).setOnClickListener(this);
		String myAvatarUrl = App.getImageUrl(App.Session.getAvatar());
		myIconView.loadImage(myAvatarUrl,false, 100.0F, "HallOfFameActivity");
	}

	/**
	 * Hiding first means a count that falls to 0 leaves the footer hidden instead of showing a
	 * stale number.
	 */
	final void refreshMedalCount() {
		hideViewById(R.id.xunzhang_bottom);
		medalCountText.setText("" + medalCount);
		if (medalCount != 0) {
			showById(R.id.xunzhang_bottom);
		}
	}

	/**
	 * Inflates the two-slot header with a null parent, keeps references to each slot's views,
	 * builds the list with that header, and adds it to mingwangLayout; load-more goes to
	 * HallOfFameLoadMoreListener.
	 */
	private void initTopRankView() {
		inflater = LayoutInflater.from(this);
		topRankItemView = inflater.inflate(R.layout.new_hall_of_fame_item2, null);

		firstItemView = topRankItemView.findViewById(R.id.item1);
		secondItemView = topRankItemView.findViewById(R.id.item2);
		firstCrownView = (ImageView) topRankItemView.findViewById(R.id.crown1);
		secondCrownView = (ImageView) topRankItemView.findViewById(R.id.crown2);
		firstFrameView = (ImageView) topRankItemView.findViewById(R.id.zhaozi1);
		secondFrameView = (ImageView) topRankItemView.findViewById(R.id.zhaozi2);
		firstNickText = (TextView) topRankItemView.findViewById(R.id.nick1);
		secondNickText = (TextView) topRankItemView.findViewById(R.id.nick2);
		firstIdText = (TextView) topRankItemView.findViewById(R.id.id1);
		secondIdText = (TextView) topRankItemView.findViewById(R.id.id2);
		firstIconView = (NetworkedCacheableImageView) topRankItemView.findViewById(R.id.icon1);
		secondIconView = (NetworkedCacheableImageView) topRankItemView.findViewById(R.id.icon2);

		topRankView = new PullRefreshAndLoadMoreView(this, topRankAdapter, topRankItemView);
		topRankView.setClickable(false);
		topRankView.initRefreshHeader();
		topRankView.initLoadMoreFooter();
		topRankView.setDivider(null);
		topRankView.setDividerHeight(0);
		topRankView.setListBackground(0);
		topRankAdapter = new HallOfFameGridAdapter(this, rankList);
		topRankAdapter.setLabel("HallOfFameActivity");
		topRankView.setAdapter(topRankAdapter);
		
		mingwangLayout.addView(topRankView);

		topRankView
				.setLoadMoreCallback(new HallOfFameLoadMoreListener(this));
	}

	/**
	 * A null argument leaves that slot's views and stored user unchanged. For each slot the
	 * isGolden check sets a frame and the famous-level switch then sets it again, so the level
	 * decides the frame shown: 2 gives the chaoji frame, 3 the diamond frame, and any other value
	 * stat_bg_image.
	 */
	void showTopUsers(Celebrity first, Celebrity second) {
		if (first != null) {
			this.firstUser = first;
			firstNickText.setText(first.getNick());
			firstIdText.setText(stripAtSuffix(first.getJid()));
			String avatarUrl = App.getImageUrl(first.getAvatar());
			firstCrownView.setBackgroundResource(R.drawable.celebrity_crown_men);
			// Saved so onStart can reload the avatar when the screen returns.
			firstAvatarUrl = avatarUrl;
			firstIconView.loadImage(avatarUrl, false, 100.0F, "HallOfFameActivity");
			if(first.isGolden()){
				firstFrameView.setBackgroundResource(R.drawable.celebrity_picture_bg_diamond);
			}else{
				firstFrameView.setBackgroundResource(R.drawable.stat_bg_image);
			}
			switch (first.getFamousLevel()) {
			case 1:
				firstFrameView.setBackgroundResource(R.drawable.stat_bg_image);
				break;
			case 2:
				firstFrameView.setBackgroundResource(R.drawable.celebrity_picture_bg_chaoji);
				break;
			case 3:
				firstFrameView.setBackgroundResource(R.drawable.celebrity_picture_bg_diamond);
				break;
			default:
				firstFrameView.setBackgroundResource(R.drawable.stat_bg_image);
				break;
			}
			firstIconView.requestLayout();
			// The item's tag carries the Celebrity for itemClickListener; num 0 marks the first
			// slot, and the second user gets 1.
			firstItemView.setTag(first);
			first.setNum(0);
			setClick(firstItemView, itemClickListener);
		}

		if (second != null) {
			this.secondUser = second;
			secondNickText.setText(second.getNick());
			secondIdText.setText(stripAtSuffix(second.getJid()));
			String avatarUrl = App.getImageUrl(second.getAvatar());
			second.setNum(1);
			secondCrownView.setBackgroundResource(R.drawable.celebrity_crown_women);
			if(second.isGolden()){
				secondFrameView.setBackgroundResource(R.drawable.celebrity_picture_bg_diamond);
			}else{
				secondFrameView.setBackgroundResource(R.drawable.stat_bg_image);
			}
			switch (second.getFamousLevel()) {
			case 1:
				secondFrameView.setBackgroundResource(R.drawable.stat_bg_image);
				break;
			case 2:
				secondFrameView.setBackgroundResource(R.drawable.celebrity_picture_bg_chaoji);
				break;
			case 3:
				secondFrameView.setBackgroundResource(R.drawable.celebrity_picture_bg_diamond);
				break;
			default:
				secondFrameView.setBackgroundResource(R.drawable.stat_bg_image);
				break;
			}
			
			secondIconView.requestLayout();
			// Saved for the avatar reload in onStart.
			secondAvatarUrl = avatarUrl;
			secondIconView.loadImage(avatarUrl, false, 100.0F, "HallOfFameActivity");
			secondItemView.setTag(second);
			setClick(secondItemView, itemClickListener);
		}
	}

	/**
	 * Grid mode refreshes the adapter and empties displayList. List mode appends rankList, then
	 * inserts the first user at 0 and the second at 1: rankList [a, b] gives [first, second, a,
	 * b], and missing users go in as null elements.
	 */
	void updateList(boolean isGridView) {
		if (isGridView) {
			topRankAdapter.notifyDataSetChanged();
			displayList.clear();
		} else {
			displayList.addAll(rankList);
			displayList.add(0, firstUser);
			displayList.add(1, secondUser);
		}
	}

	private void refreshTabs() {
		goneViewById(R.id.for_group);
		goneViewById(R.id.xunzhang_bottom);
	}

	/**
	 * Hides the view-mode button, then reapplies the current mode so the list and fragment
	 * visibility match isListExpanded.
	 */
	private void hideToolbarShowTabs() {
		finishButton.setVisibility(View.GONE);
		toggleViewMode(isListExpanded);
	}

	private void hideMenuView() {
		finishButton.setVisibility(View.GONE);
		showView(mingwangLayout);
		findViewById(R.id.fragment_layout).setVisibility(View.GONE);
	}

	/**
	 * The SHOW_NEI_PAGER event is posted on the default EventBus before this screen finishes.
	 */
	private void openNeighborPager() {
		RequestInfo event = new RequestInfo();
		event.setHandler(EventType.SHOW_NEI_PAGER);
		de.greenrobot.event.EventBus.getDefault().post(event);
		finish();
	}

	/**
	 * super is not called, so back always goes through openNeighborPager.
	 */
	@Override
	public void onBackPressed() {
		openNeighborPager();
	}

	/**
	 * Sends nothing when not logged in, and then no loading indicator appears. start goes as a
	 * string built from pageStart; hideLoading in onHallOfFame or onDone ends the indicator.
	 */
	final void requestMoreData() {
		if (App.checkLogin()) {
			Intent intent = new Intent(NotifyActions.actionRequestGetHallOfFameList);
			intent.putExtra("start", "" + pageStart);
			intent.putExtra("count", "50");
			HallOfFameActivity.this.sendBroadcast(intent);
			showLoading();
			return;
		}
	}

	/**
	 * Results other than HALL_OF_FAME are ignored. The payload is the page, the sequence is the
	 * medal count, and isEncrypted() decides whether the grid may load more. A non-empty page
	 * replaces the cached rank list, while an empty or null one keeps the cache. With autoLoad
	 * set, the payload must be non-null, because addAll throws on null.
	 */
	@Override
	public void onHallOfFame(RequestInfo resultInfo) {
		super.onHallOfFame(resultInfo);
		if (resultInfo.getHandler() != EventType.HALL_OF_FAME)
			return;
		{
			findViewById(R.id.animation).startAnimation(voiceAnimation);
			ArrayList list = (ArrayList) resultInfo.getPayload();
			medalCount = resultInfo.getSequence();
			boolean isLoadingEnabled = resultInfo.isEncrypted();

			if (list != null && !list.isEmpty()) {
				App.sessionStore.clearRankList();
				App.sessionStore.saveRankList(list);
			}

			if (autoLoad) {
				hideLoading();
				groupGridView.finishLoad();
				groupGridView.setLoadingEnabled(isLoadingEnabled);
				hasAnimated = true;
				groupList.addAll(list);
				if (groupAdapter != null)
					groupAdapter.notifyDataSetChanged();
				refreshMedalCount();
				// For example, two pages of 50 items leave lastPosition at 99.
				lastPosition = (groupList.size() - 1);
				return;
			}
		}
	}
}
