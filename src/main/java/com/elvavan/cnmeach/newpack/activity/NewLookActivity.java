/*
 * Shows a pull-to-refresh list of other users in one of two modes, online ("casual") or nearby,
 * chosen once from the launching intent's "type" extra. A title-bar gender filter and a panel for
 * gender and time window change what is listed. requestUsers broadcasts each request with gender,
 * age range and, in nearby mode, a day window; replies arrive through the registered receiver or
 * onGetNearbyList, and showUsers appends them. onCreate must build the title bar and list before
 * the adapter and filter panel, then posts the first load one second later. The resetList flag
 * ties the halves together: applyFilter sets it, requestUsers resets the age range on it, and
 * showUsers clears the rows and the flag when the next page arrives.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.ActivityViewListener;
import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.adapter.OnlineAdapter;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.view.OnRefreshListener;
import com.elvavan.cnmeach.view.PullToRefreshListView;
import com.elvavan.duimianduixiang.R;
import net.dalrira.UserInfo2;
import net.dalrira.NotifyActions;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;

import java.util.ArrayList;

/**
 * Many fields are package-private, and the helper listeners, handlers and receiver are each built
 * with this activity.
 */
public class NewLookActivity extends TitleBarActivity implements ActivityViewListener {
	private final String tag = "NewLookActivity";
	private TextView centerText;
	private ImageView messageHint;
	//左右按钮
	private ImageButton leftButton,rightButton;
	ImageButton filterButton;
	
	//用户列表无数据时显示
	RelativeLayout noDataView;
	
	//刷新控制,list更新,数据管理等
	PullToRefreshListView refreshListView;
	ListView listView;
	OnlineAdapter adapter;
	RelativeLayout moreLayout;
	Button getMoreButton;
	TextView noMoreText;
	int filterIconRes;//记录用户列表的最新状态,切换的时候使用
	int nearbyIconRes;//记录用户列表的最新状态,切换的时候使用
	
	// 显示得到的4个用户的头像组件
	private LinearLayout userLayout0;
	private TextView userName0;
	private LinearLayout userLayout1;
	private NetworkedCacheableImageView userAvatar1;
	private TextView userName1;
	private LinearLayout userLayout2;
	private NetworkedCacheableImageView userAvatar2;
	private TextView userName2;
	private LinearLayout userLayout3;
	private NetworkedCacheableImageView userAvatar3;
	private TextView userName3;
	private NetworkedCacheableImageView userAvatar0;
	public static boolean filterEnabled = false;
	public static boolean pendingLoad = false;
	/***
	 * 以下是 popwindow弹出框中确认按钮的控件,
	 * 和    确认修改之后,生成不同的过滤情况传给服务器
	 * 对应的界面是   性别,时间段
	 */
	private View confirmButton;
	TextView filterFemaleText, filterMaleText, filterAllText, 
			filterTime1Text, filterTime3Text, filterTime7Text;//性别显示用的text和时间控件
	/**
	 * Only 1, 3 or 7 are accepted by applyFilter, and the value is sent as the "time" extra only
	 * in nearby mode.
	 */
	int 				   timeWindMode=7;//设置起始默认为7天
	/**
	 * Set from casualMode in setupTitleBar; applyFilter uses it to choose the starting icon and
	 * whether a location is required.
	 */
	int                          mode         = 0;               // 0 为同城咔哇， 1 为附近的人
	private final long refreshDelay = 1000L;
	int startAge = 0;
	int endAge = 19;
	static int maxAgeRange = 19;//由屏幕大小换算一下
	//初始化时弹出框 加载的view
	View dialogView = null;
	//确认过滤参数的标志位
	boolean pendingFilter = false;
	//性别选择图标变化
	private final int genderFemale = 0;
	private final int genderMale = 1;
	private final int genderAll = 2;
	int genderIndex = 2;//用来判断当前选择的哪一个  0 = female  ,1 = male  ,2 = all  
	int genderFilter = 2;//传给服务器用的 和genderIndex 一样的 
	
	//数据变化控制
	ArrayList users = new ArrayList();
	private boolean casualMode = true;
	
	ArrayList nearbyUsers = new ArrayList();
	
	/***
	 * 收发的广播, 扳机相应的动作
	 */
	private BroadcastReceiver actionReceiver = new NewLookBroadcastReceiver(this);

	private final int msgFirst = 1;
	private final int msgSecond = 2;

	/**
	 * Its msgFirst and msgSecond messages are removed in finish and releaseActivity.
	 */
	Handler messageHandler = new NewLookMessageHandler(this);
	
	//按钮的点击事件,完成模式的切换
	private View.OnClickListener titleClickListener = new NewLookButtonClickListener(this);
	// 结束时置为true
	boolean stopped = true;
	//刷新监听
	private OnRefreshListener refreshListener = new SearchRefreshListener(this);

	//自动刷新控制
	int refreshCountdown = 5;
    boolean reloadPending = false;
    
    //延迟执行首次加载
    Handler delayedHandler = new NewLookHandler(this);

    /**
     * Posted refreshDelay (1000 ms) after onCreate and cancelled in finish and releaseActivity, so
     * the first load never runs after the activity ends.
     */
    private Runnable initialLoadTask = new NewLookRefreshRunnable(this);
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, this.tag);
		// Only the exact value "near" selects nearby mode; a missing or other value keeps the
		// online mode, and the literal-first equals avoids a null check.
		if ("near".equals(getIntent().getStringExtra("type"))) {
			casualMode = false;
		}

		//这个是使用标题栏,
		setContentLayout(R.layout.new_look_activity);
		setBackPressFinish(true);
		// Runs before any request so endAge already matches the screen-derived limit.
		computeMaxAge();
		setupTitleBar();
		registerReceivers();
		
		// Must follow setupTitleBar, because it uses filterButton and listView created there.
		setupGenderAndAdapter();
		
		// Runs after setupGenderAndAdapter so updateFilterButtons highlights the gender chosen
		// there.
		setupFilterWindow();
		//1秒后执行首次加载
        delayedHandler.postDelayed(initialLoadTask, refreshDelay);
        
        reloadPending = true;
	}


	//根据屏幕的大小换算 endAge 的上限
	private void computeMaxAge() {
		//其实就是一个换算
		int speed = App.screenHeight * 16 / App.screenWidth;
		// Rounds down to a multiple of 4, then keeps the larger of maxAgeRange and speed - 1.
		// Example: 1920x1080 gives 30720/1080 = 28, already a multiple of 4, so 27 beats 19;
		// 800x480 gives 26, rounded to 24, so 23. maxAgeRange is static, so a later instance never
		// lowers it.
		speed -= speed % 4;
		if (maxAgeRange > speed - 1) {
			speed = maxAgeRange;
		} else {
			speed = speed - 1;
		}
        maxAgeRange = speed;
        // The list starts with the full age range, 0 to maxAgeRange.
        this.endAge = maxAgeRange;
	}


    @Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		App.fromContext(this).getImageCache().setTagActive(true, this.tag);
	}

	@Override
	protected void onStop() {
		super.onStop();
		App.fromContext(this).getImageCache().setTagActive(false, this.tag);
	}

	//一些结束收尾工作, 等待执行的 几个Handle的取消, 注销广播
	@Override
	public void finish() {
		// Cancels the delayed first load and any queued handler messages so none run against a
		// finished activity; stopped records that state.
		delayedHandler.removeCallbacks(initialLoadTask);
        messageHandler.removeMessages(msgFirst);
        messageHandler.removeMessages(msgSecond);
        stopped = true;
        
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, which happens when releaseActivity has already unregistered it; the catch
        // lets finish complete.
        try {
			unregisterReceiver(actionReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}

		super.finish();
	}
	
	/***
	 *  处理返回的用户列表数据
	 *  
	 *  在这里重置filter操作得到的 返回数据
	 */
	@Override
	public void onGetNearbyList(RequestInfo requestInfo) {
		super.onGetNearbyList(requestInfo);
		// The response's isEncrypted() value is passed as the hasMore flag that shows or hides the
		// load-more button.
		showUsers((ArrayList) requestInfo.getData(), requestInfo.isEncrypted());
	}

	/**
	 * Shows one page of users, from onGetNearbyList or from the list broadcasts (NewLookBroadcastReceiver).
	 */
	final void showUsers(ArrayList responseModes, boolean hasMore) {
		hideLoading();
		moreLayout.setVisibility(View.VISIBLE);
		
		// With no further pages the more layout is hidden and the no-more text shown; otherwise
		// the load-more button is offered.
		if (!hasMore) {
			moreLayout.setVisibility(View.GONE);
			noMoreText.setVisibility(View.VISIBLE);
			getMoreButton.setVisibility(View.GONE);
		}else{
			noMoreText.setVisibility(View.GONE);
			getMoreButton.setVisibility(View.VISIBLE);
		}
		
		// applyFilter sets this, so the first page after a filter change replaces the old rows
		// instead of appending; clearing it here makes later pages append again.
		if (resetList) {
			resetList = false;
			users.clear();
			adapter.notifyDataSetChanged();
		}
		
		// A null page adds nothing but still updates the empty view below.
		if (responseModes != null)
			users.addAll(responseModes);
			
		if (users.size() == 0) {
			noDataView.setVisibility(View.VISIBLE);
		}else{
			noDataView.setVisibility(View.GONE);
		}
		// An empty or null page marks the list as exhausted. The adapter is notified when rows
		// were added or the list was reset.
		if(responseModes == null || responseModes.size() == 0)
			refreshListView.setNoMoreData(true);
		else
			adapter.notifyDataSetChanged();

		// A message with arg1 = 4 then goes to delayedHandler, which NewLookHandler processes on
		// the main thread.
		Message msg = delayedHandler.obtainMessage();

		msg.arg1 = 4;
		delayedHandler.sendMessage(msg);

	}

	//取消等待中的任务并注销广播
	@Override
	public void releaseActivity() {
		// Same cleanup as finish; both can run, so the unregister is guarded here too.
		super.releaseActivity();
		delayedHandler.removeCallbacks(initialLoadTask);
        messageHandler.removeMessages(msgFirst);
        messageHandler.removeMessages(msgSecond);
        stopped = true;
		try {
			unregisterReceiver(actionReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	@Override
	public void onShowNewMessageHint(RequestInfo response) {
		super.onShowNewMessageHint(response);
		
		// The hint is started only when the response's handler type is SHOW_NEW_MESSAGE_HINT.
		if (response.getHandler() == EventType.SHOW_NEW_MESSAGE_HINT) {
			UiHelper.startNewMessageHint(this, messageHint);
		}
	}
	
	
	private void setupTitleBar(){
		LayoutInflater inflater = LayoutInflater.from(this);
		
		// Both icons start as the plain gender selector; setupGenderAndAdapter replaces them right
		// after.
		filterIconRes = R.drawable.toolbar_icon_gender_button_selector;
		nearbyIconRes = R.drawable.toolbar_icon_gender_button_selector;
		
		View v = inflater.inflate(R.layout.casual_look_title, null);
		leftButton =  (ImageButton) v.findViewById(R.id.button_left);
		rightButton = (ImageButton) v.findViewById(R.id.button_right);
		filterButton = (ImageButton) v.findViewById(R.id.button_filter);
		// 设置标题栏按钮的点击事件
		leftButton.setOnClickListener(titleClickListener);
		rightButton.setOnClickListener(titleClickListener);			
		filterButton.setOnClickListener(titleClickListener);
		
		centerText= (TextView) v.findViewById(R.id.center_msg);
		// 设置标题栏是同城（CASUAL）模式状态 还是 附近的人（NEARBY）模式状态
		if (casualMode) {
			centerText.setText(getString(R.string.string_casual_look_activity_title));
			mode = 0;
		}else {
			centerText.setText(getString(R.string.chat_main_nearby_tips_text));
			mode = 1;
		}
		
		addCustomTitleView(v);
		
		messageHint = (ImageView) findViewById(R.id.iv_message_hint);
		//无内容时显示的UI控件
		noDataView = (RelativeLayout)findViewById(R.id.no_date_view);
		//平搜索列表
		refreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_listview);
		// The adapter, footer and item clicks go on the inner list; the refresh listener goes on
		// the wrapper.
		listView = refreshListView.getRefreshableView();
		
        // A transparent cache color hint keeps list rows clear while scrolling.
        listView.setCacheColorHint(Color.TRANSPARENT);
        listView.setDividerHeight(1);
        listView.setDivider(getResources().getDrawable(R.drawable.org_list_line_bg));
        
        //增加显示底部详细信息的布局
        listView.addFooterView(createFooterView());
        
        // The footer added above must exist before any showUsers call, since that method uses
        // moreLayout, getMoreButton and noMoreText.
        refreshListView.setOnRefreshListener(refreshListener);
        //ListView 的点击回调
		listView.setOnItemClickListener(new NewLookItemClickListener(this));

	}
	
	//点击打开其他用户的资料
		void openChatUser(UserInfo2 u) {
			Intent intent = new Intent();
			// Tapping your own entry does nothing; for anyone else a new UserInfo2 holding only
			// the host as jid is passed to NewFriendInfo.
			if(!u.getHost().equals(App.Session.getJid())){
				UserInfo2 userInfo = new UserInfo2();
				userInfo.setJid(u.getHost());
				intent.setClass(this, NewFriendInfo.class);
				intent.putExtra("user", userInfo);
		        startActivityWithAnim(intent);
			}
		}

	private void setupGenderAndAdapter() {
		// The filter defaults to the other gender: a "male" session filters for female (0), and
		// any other gender value filters for male (1). genderIndex and both icons follow, so the
		// panel and the title button agree.
		if (App.Session.getGender().equals("male")) {
			genderFilter = 0;
			genderIndex = genderFemale;
			filterButton.setImageResource(R.drawable.toolbar_icon_female_button_selector);
			filterIconRes = R.drawable.toolbar_icon_female_button_selector;
			nearbyIconRes = R.drawable.toolbar_icon_female_button_selector;
		} else {
			genderFilter = 1;
			genderIndex = genderMale;
			filterButton.setImageResource(R.drawable.toolbar_icon_male_button_selector);
			filterIconRes = R.drawable.toolbar_icon_male_button_selector;
			nearbyIconRes = R.drawable.toolbar_icon_male_button_selector;
		}
		// Needs listView, so setupTitleBar must already have run.
		adapter = new OnlineAdapter(users,this);
		listView.setAdapter(adapter);
	}
	
	private View createFooterView() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View buttonLayout = inflater.inflate(
				R.layout.settings_button_morebg_layout, null);
		getMoreButton = (Button) buttonLayout.findViewById(R.id.get_more_btn);
		noMoreText = (TextView) buttonLayout.findViewById(R.id.no_more_text);
		
		moreLayout = (RelativeLayout) buttonLayout.findViewById(R.id.more_layout);
		moreLayout.setVisibility(View.GONE);
		getMoreButton.setOnClickListener(new NewLookRefreshClickListener(this));
		return buttonLayout;
	}
	private void registerReceivers() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(NotifyActions.receiveUserListOfOnline);
		intentFilter.addAction(NotifyActions.receiveUserListOfLocalPeople);
		intentFilter.addAction(NotifyActions.networkOutOfService);
		intentFilter.addAction(NotifyActions.notifyGetNearbyUsers);
		intentFilter.addAction(NotifyActions.actionPageOpened);
		intentFilter.addAction(NotifyActions.notifyNewPeopleResult);
		registerReceiver(actionReceiver, intentFilter);
	}

	/**
	 * Fills up to four avatar slots from the head of the list: slot 0 always, then slots 1 to 3 by
	 * size. Example: 2 users shows slots 0 and 1 and hides 2 and 3; 6 users shows only the first
	 * four. The list must hold at least one user, or get(0) throws IndexOutOfBoundsException.
	 */
	private void bindUserSlots(ArrayList list) {
		 
		int leng = list.size();
		showView(userLayout0);
		userName0.setText("");
		userName0.setText(((UserInfo2)list.get(0)).getNickname());
		// Each slot shows the placeholder before loadImage is asked for the avatar URL.
		userAvatar0.setImageResource(R.drawable.avatar__);
		userAvatar0.loadImage(App.getImageUrl(((UserInfo2)list.get(0)).getAvatar()), false,10, tag);
		
		switch (leng) {
		case 1:
			goneView(userLayout1);
			goneView(userLayout2);
			goneView(userLayout3);
			break;
		case 2:
			showView(userLayout1);
			
			userName1.setText("");
			userName1.setText(((UserInfo2)list.get(1)).getNickname());
			userAvatar1.setImageResource(R.drawable.avatar__);
			userAvatar1.loadImage(App.getImageUrl(((UserInfo2)list.get(1)).getAvatar()), false,10, tag);
			goneView(userLayout2);
			goneView(userLayout3);
			break;
		case 3:
			showView(userLayout1);
			showView(userLayout2);
			
			userName1.setText("");
			userName2.setText("");
			userName1.setText(((UserInfo2)list.get(1)).getNickname());
			userName2.setText(((UserInfo2)list.get(2)).getNickname());
			userAvatar1.setImageResource(R.drawable.avatar__);
			userAvatar1.loadImage(App.getImageUrl(((UserInfo2)list.get(1)).getAvatar()), false,10, tag);
			userAvatar2.setImageResource(R.drawable.avatar__);
			userAvatar2.loadImage(App.getImageUrl(((UserInfo2)list.get(2)).getAvatar()), false,10, tag);
			goneView(userLayout3);
			break;
		default:
			showView(userLayout1);
			showView(userLayout2);
			showView(userLayout3);
			
			userName1.setText("");
			userName2.setText("");
			userName3.setText("");
			userName1.setText(((UserInfo2)list.get(1)).getNickname());
			userName2.setText(((UserInfo2)list.get(2)).getNickname());
			userName3.setText(((UserInfo2)list.get(3)).getNickname());
			userAvatar1.setImageResource(R.drawable.avatar__);
			userAvatar1.loadImage(App.getImageUrl(((UserInfo2)list.get(1)).getAvatar()), false,10, tag);
			userAvatar2.setImageResource(R.drawable.avatar__);
			userAvatar2.loadImage(App.getImageUrl(((UserInfo2)list.get(2)).getAvatar()), false,10, tag);
			userAvatar3.setImageResource(R.drawable.avatar__);
			userAvatar3.loadImage(App.getImageUrl(((UserInfo2)list.get(3)).getAvatar()), false,10, tag);
			break;
		}
	}
	
	//为true时,下次返回的数据覆盖当前列表
	boolean resetList = false;
	final void showFilterDialog() { 
		String[] genders = getResources().getStringArray(R.array.nearbyfilter);
		
		// App.useNewDialog picks the dialog class; the older CustomDialog path returns early so
		// only one dialog is shown.
		if (!App.useNewDialog) {
			final CustomDialog genderFilterDialog = new CustomDialog(this,
					true, false,
					getString(R.string.title_nearby_filter), genders);
			genderFilterDialog.setCancelText(getString(R.string.dialog_cancel));
			genderFilterDialog.setCancelListener(new DialogDismissClickListener3(
					this, genderFilterDialog));
			genderFilterDialog.setItemsListener(new GenderFilterDialogListener(this, genderFilterDialog));
			genderFilterDialog.show();
			return;	
		}
		
		com.elvavan.cnmeach.newpack.view.dialog.CustomDialog genderFilterDialog2 = com.elvavan.cnmeach.newpack.view.dialog.CustomDialog
				.create(this,false, genders);
		
		genderFilterDialog2.setCancelText(getResources().getString(R.string.dialog_cancel));
		genderFilterDialog2.setItemClickListener(new GenderFilterListener(
						this, genders));
		genderFilterDialog2.show();
	}
	
	/**
	 * Perform a user list request with the current gender filter and range.
	 */
	//请求刷新. 等待回调 异步方法
	final void requestUsers() {
		// Without network and login nothing happens, and no loading indicator is shown.
		if (App.checkNetAndLogin()) {
			showLoading();
			// A reset request asks for the full age range; on 1920x1080, for example, that is
			// start 0 and end 27.
			if (resetList) {
				startAge = 0;
				endAge = maxAgeRange;
			}
			Intent intent = null;
			if (casualMode) {
				intent = new Intent(NotifyActions.actionRequestUserListOfOnline);
			} else {
				intent = new Intent(NotifyActions.actionRequestNearbyUsers);
			}
			
			// genderFilter values 0, 1 and 2 map to female, male and all; any other value sends no
			// gender extra.
			switch (genderFilter) {//开关 ,过滤后的 使用方法
			case genderFemale:
				intent.putExtra("gender", "female");
				break;
			case genderMale:
				intent.putExtra("gender", "male");
				break;
			case genderAll:
				intent.putExtra("gender", "all");
				break;
			default:
				break;
			}
			// Both ages are sent as strings.
			intent.putExtra("start", "" + startAge);
			intent.putExtra("end", "" + endAge);
			
			if(!casualMode){
				//附近模式时需要增加字段
				intent.putExtra("time", ""+timeWindMode);
			}
			// The reply arrives asynchronously and ends up in showUsers.
			sendBroadcast(intent);
		}
	}
	
	/**
	 * 以下是 popwindow弹出框中 性别,时间段选项和确认按钮的控件的初始化
	 */
	private void setupFilterWindow() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.casual_look_window, null);	
		confirmButton = view.findViewById(R.id.comfire);

		filterFemaleText = (TextView) view.findViewById(R.id.filter_female);
		filterMaleText = (TextView) view.findViewById(R.id.filter_male);
		filterAllText = (TextView) view.findViewById(R.id.filter_all);

		filterTime1Text = (TextView) view.findViewById(R.id.filter_time1);
		filterTime3Text = (TextView) view.findViewById(R.id.filter_time3);
		filterTime7Text = (TextView) view.findViewById(R.id.filter_time7);
		//点击事件在下面注册
		filterTime1Text.setOnClickListener(filterOptionListener);
		filterTime3Text.setOnClickListener(filterOptionListener);
		filterTime7Text.setOnClickListener(filterOptionListener);		

		filterFemaleText.setOnClickListener(filterOptionListener);
		filterMaleText.setOnClickListener(filterOptionListener);
		filterAllText.setOnClickListener(filterOptionListener);	
		
		confirmButton.setOnClickListener(filterConfirmListener);
		
		view.findViewById(R.id.empty).setOnClickListener(new FilterResetClickListener(this));
		
		//UI刷新
		updateFilterButtons();
		
		// The panel is shown through the notice area with this activity as listener, so
		// onNoticeShown and onNoticeDismissed below run for it, and it does not dismiss on its
		// own.
		setNoticeViewFill(view, true);
		setNoticeDuration(refreshDelay);
		setNoticeAutoDismiss(false);
		setNoticeListener(this);
		dialogView = view;
	}

	private View.OnClickListener filterOptionListener = new FilterChoiceClickListener(this);

	/**
	 * Exactly one option gets its highlighted drawable (look_choose_left, _middle or _right) and
	 * the other two get the bg_ variants; an out-of-range genderIndex leaves all backgrounds
	 * unchanged.
	 */
	void updateFilterButtons(){
		//根据当前选择的性别设置选项背景
		switch (genderIndex) {
		case genderFemale:
			setBackgroundRes(filterFemaleText, R.drawable.look_choose_left);
			setBackgroundRes(filterMaleText, R.drawable.look_choose_bg_middle);
			setBackgroundRes(filterAllText, R.drawable.look_choose_bg_right);
			break;
		case genderMale:
			setBackgroundRes(filterFemaleText, R.drawable.look_choose_bg_left);
			setBackgroundRes(filterMaleText, R.drawable.look_choose_middle);
			setBackgroundRes(filterAllText, R.drawable.look_choose_bg_right);
			break;
		case genderAll:
			setBackgroundRes(filterFemaleText, R.drawable.look_choose_bg_left);
			setBackgroundRes(filterMaleText, R.drawable.look_choose_bg_middle);
			setBackgroundRes(filterAllText, R.drawable.look_choose_right);
			break;
		default:
			break;
		}
	}
	
	//Popupwindow
	
	@Override
	public void onNoticeShown() {
		//背景模糊
		setBackgroundRes(dialogView, R.drawable.background_blur);
	}

	@Override
	public void onNoticeDismissed() {
		// pendingFilter, set elsewhere, defers the request until the panel has closed; clearing it
		// first makes the filter apply only once, using the panel's genderIndex and timeWindMode.
		if(pendingFilter){
			pendingFilter = false;
			applyFilter(genderIndex, timeWindMode);
		}
	}

	private View.OnClickListener filterConfirmListener = new FilterApplyClickListener(this);
	final private int timeOne = 1 ;//1天
	final private int timeThree = 3; //3天
	final private int timeSeven = 7;//1周
	
	void applyFilter(int gender, int timeAge){
		if(App.checkNetAndLogin()){
			int icon;
			
			// Online mode starts from filterIconRes; nearby mode needs a stored location and
			// otherwise returns with no state changed.
			if(mode == 0){
				icon = filterIconRes;
			}else if(App.accountStore.hasLocation()){
				icon = nearbyIconRes;
			}else{
				return;
			}

			// Each known gender records an analytics event and picks its icon; an unknown value
			// keeps the mode's icon.
			switch (gender) {
			case genderFemale:
				EventTracker.onEvent(NewLookActivity.this, "SEARCH_USER_GENDER_FILTER", new String[]{"性别"}, new String[]{"女"});
				icon = R.drawable.toolbar_icon_female_button_selector;
				break;
			case genderMale:
				EventTracker.onEvent(NewLookActivity.this, "SEARCH_USER_GENDER_FILTER", new String[]{"性别"}, new String[]{"男"});
				icon = R.drawable.toolbar_icon_male_button_selector;
				break;
			case genderAll:
				EventTracker.onEvent(NewLookActivity.this, "SEARCH_USER_GENDER_FILTER", new String[]{"性别"}, new String[]{"全部"});
				icon = R.drawable.toolbar_icon_all_button_selector;				
				break;
			default:
				break;
			}
			
			// Only 1, 3 or 7 days change timeWindMode; any other value keeps the previous window.
			switch (timeAge) {
			case timeOne:
				timeWindMode = 1;
				break;
			case timeThree:
				timeWindMode = 3;
				break;
			case timeSeven:
				timeWindMode = 7;
				break;
			default:
				break;
			}
			// Example: applyFilter(genderAll, 3) gives the all icon, timeWindMode 3 and
			// genderFilter 2, and the request sends gender "all", plus time "3" in nearby mode.
			this.genderFilter = gender;
			
			// resetList makes requestUsers widen the age range and the next showUsers replace the
			// list; refreshCountdown and reloadPending go back to their starting values.
			resetList = true;
			refreshCountdown = 5;
			// Only filterIconRes is updated, in nearby mode too; nearbyIconRes keeps its value.
			this.filterIconRes = icon;
	        this.reloadPending = true;

			filterButton.setImageResource(filterIconRes);
			
			requestUsers(); //发出请求,等待返回数据
			// Shows the pull-to-refresh indicator while the filtered request is pending.
			refreshListView.setRefreshing();
		}
	}
	
}
