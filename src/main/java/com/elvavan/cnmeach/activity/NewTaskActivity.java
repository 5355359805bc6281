/*
 * Shows a task screen with two tabs built on ALTableView. The first tab holds up to three summary
 * rows for the current, daily and achievement task groups. The second tab holds up to five
 * growth-task rows taken from taskList. onCreate records a once-a-day visit timestamp, creates the
 * HttpManager and binds the views. When the network and login check passes, each onResume fires
 * three requests; the DataCallback overrides store the replies in fields and post codes 3 to 6 to
 * the shared handler5, and tab taps post the tab number 1 or 2. fillCurrentTable and
 * registerActionReceiver rebuild the tables from those fields, openMission routes a chosen task to
 * a screen or a toast, and onReleaseResources detaches the callback and removes every code this
 * class posts.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltenor.view.tableview.ALTableView;
import com.caltenor.view.tableview.ALTableViewItem;
import com.caltenor.view.tableview.ALTaskListItem;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.MissionListActivity;
import com.elvavan.cnmeach.newpack.activity.NewMissionDetailActivity;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.activity.XmissionActivity;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.util.alutils.color.ColorUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.cnmeach.view.MyGameScrollView;
import com.elvavan.duimianduixiang.R;
import net.dalrira.AppConfig;
import net.dalrira.PlayerAttributes;
import net.dalrira.RoomTask;
import net.rallalin.menu.http.DataCallback;
import net.rallalin.menu.http.HttpManager;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.XmissionPrefs;

import java.util.ArrayList;

/**
 * Serves as its own click listener and as the DataCallback for its HttpManager; showLoading,
 * setContentLayout and the onInitData, onStartLoad and onReleaseResources hooks it overrides come
 * from TitleBarActivity.
 */
public class NewTaskActivity extends TitleBarActivity implements
		View.OnClickListener, DataCallback {

	/**
	 * Key under which App.pushActivity registers this screen in onCreate; onReleaseResources
	 * removes it again by instance through App.removeActivity.
	 */
	private final String tag = "NewTaskActivity";

	/**
	 * Scroll containers for the two tabs, looked up in onLoadError once the layout is inflated.
	 */
	MyGameScrollView currentLayout;
	MyGameScrollView chengzhangLayout;

	/**
	 * Bound in onLoadError and used only by onShowNewMessageHint as the target of the new-message
	 * hint.
	 */
	private ImageView messageHintIcon2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this screen in App's activity stack; onReleaseResources undoes this with
		// App.removeActivity.
		App.pushActivity(this, tag);
		// The stored value is the epoch-millisecond time of the last counted visit, and 0 when the
		// key has never been written, which the branch below treats as a first visit.
		lastVisitTime = App.preferences.getLong(
				getString(R.string.string_come_task_page), 0);
		if (lastVisitTime == 0) {
			// commit writes the timestamp synchronously, so it is stored before the screen is
			// built.
			App.preferences
					.edit()
					.putLong(getString(R.string.string_come_task_page),
							System.currentTimeMillis()).commit();
			freshToday = true;
		} else {
			// The one-day window runs from the last rewrite, not from the last visit. If the time
			// stored is T, a visit at T+3h leaves T in place and sets freshToday false, while a
			// visit at T+25h stores the new time and sets it true.
			if (System.currentTimeMillis() - lastVisitTime >= ONE_DAY_MILLIS) {
				App.preferences
						.edit()
						.putLong(getString(R.string.string_come_task_page),
								System.currentTimeMillis()).commit();
				freshToday = true;
			} else {
				freshToday = false;
			}
		}
		// This has to run before onResume, because onStartLoad calls taskPresenter, which is
		// created only in onInitData.
		onInitData();
		hideTitleBar();
		// The layout must be inflated before onLoadError, whose findViewById lookups would
		// otherwise return null.
		this.setContentLayout(R.layout.new_task_activity);
		setBackPressFinish(true);
		// Binds every view and click listener, sets the initial tab colours and queues the first
		// tab refresh.
		onLoadError();
	}

	@Override
	protected void onResume() {
		// The back view is re-applied before the base class resumes, and the data is reloaded on
		// every resume, not only on the first.
		this.setBackView(findViewById(R.id.view_back));
		super.onResume();
		onStartLoad();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	private TextView currentTitleView;
	private TextView chengzhangTitle;

	private ImageButton backButton;
	private ImageButton squareButton;

	private void onLoadError() {
		this.setBackView(findViewById(R.id.view_back));
		// view_back is both the base class's back view and a click target of this class; onClick
		// finishes the screen when it is tapped.
		backButton = (ImageButton) findViewById(R.id.view_back);
		backButton.setOnClickListener(this);
		backButton.setImageResource(R.drawable.setting_navi_bar_button);
		setTitleBarMode(Side.NON);

		// The hint icon is kept in a field so that later new-message events can animate it.
		messageHintIcon2 = (ImageView) findViewById(R.id.iv_message_hint);

		squareButton = (ImageButton) findViewById(R.id.square_button);
		// square_button is also routed to onClick, where only the base class's handling applies
		// because no case here matches it.
		squareButton.setOnClickListener(this);

		currentTitleView = (TextView) findViewById(R.id.current_title);
		currentTitleView.setOnClickListener(this);

		chengzhangTitle = (TextView) findViewById(R.id.chengzhang_title);
		chengzhangTitle.setOnClickListener(this);

		currentLayout = (MyGameScrollView) findViewById(R.id.currentLayout);
		chengzhangLayout = (MyGameScrollView) findViewById(R.id.chengzhangLayout);
		// sendEmptyMessage only queues the code; it does not handle it, so the table lookups below
		// still complete inside this call before handler5 processes the message.
		requestTabRefresh(currentTab);
		// Both tables must be assigned before the rebuild methods run, since those methods use
		// them without null checks.
		currentTable = (ALTableView) findViewById(R.id.aLTableView1);
		chengzhangTable = (ALTableView) findViewById(R.id.aLTableView2);
		((TextView) findViewById(R.id.current_title)).setTextColor(ColorUtils
				.getColor3(this, R.color.tab_txt_selected));
		((TextView) findViewById(R.id.chengzhang_title)).setTextColor(ColorUtils
                .getColor3(this, R.color.tab_txt_unselect));
	}

	/**
	 * Rebuilds the first tab. It clears currentTable, then for each of currentTask, dailyTask and
	 * achievementTask that is non-null it appends a blank spacer and one row, and it commits once
	 * at the end. With all three null, the table is committed empty. The groups are the ones
	 * stored by the last onTaskGroupLoaded that returned status 200.
	 */
	final void fillCurrentTable() {
		currentTable.clearItems();
		currentTable.setOnItemClickListener(new NewTaskMenuClickListener(this));
		if (currentTask != null) {
			currentTable.addSegmentation(R.layout.default_blank_list_segmentation);
			currentTaskItem = new ALTaskListItem(this);
			ALTableViewItem listedTask = new ALTableViewItem(currentTaskItem);

			currentTaskItem.setTitle("");
			currentTaskItem.setTitle(currentTask.getTitle());
			// The progress shows finished over finished plus unfinished. For example, 3 finished
			// and 2 unfinished give the format arguments 3 and 5.
			String num = String
					.format(getString(R.string.string_task_num),
							currentTask.getFinishedCount(), (currentTask.getFinishedCount() + currentTask
									.getUnfinishedCount()));
			currentTaskItem.setProgressText("");
			currentTaskItem.setProgressText(num);
			currentTaskItem.setTitleColor(Color.parseColor("#303030"));
			currentTaskItem.setProgressTextColor(Color.parseColor("#787878"));
			currentTaskItem.setGiftTextColor(Color.parseColor("#787878"));
			// Only this row sets a reward label; the daily and achievement rows leave it unset.
			currentTaskItem.setRewardLabel(getString(R.string.string_heji_jiangli));
			currentTaskItem.setRewardText1Color(Color.parseColor("#787878"));
			currentTaskItem.setRewardText2Color(Color.parseColor("#787878"));
			currentTaskItem.setRewardText3Color(Color.parseColor("#787878"));
			currentTaskItem.setRewardText4Color(Color.parseColor("#787878"));
			currentTaskItem.setRewardText5Color(Color.parseColor("#787878"));

			// Slots 1 to 4 carry numeric amounts with fixed icons. Slot 5 always holds the medal
			// text, and getMedalState decides whether it shows, not an amount.
			currentTaskItem.setRewardIcon1(R.drawable.duimian_task_iconjinbi);
			currentTaskItem.setRewardIcon2(R.drawable.duimian_task_iconyinbi);
			currentTaskItem.setRewardIcon3(R.drawable.detail_icon_charm);
			currentTaskItem.setRewardIcon4(R.drawable.detail_icon_experience);
			currentTaskItem.setRewardIcon5(R.drawable.duimian_task_iconxunzhang);
			currentTaskItem.setRewardText2("");
			currentTaskItem.setRewardText2(currentTask.getRewardAmount2() + "");
			currentTaskItem.setRewardText3("");
			currentTaskItem.setRewardText3(currentTask.getRewardAmount3() + "");
			currentTaskItem.setRewardText4("");
			currentTaskItem.setRewardText4(currentTask.getRewardAmount4() + "");
			currentTaskItem.setRewardText1("");
			currentTaskItem.setRewardText1(currentTask.getRewardAmount1() + "");
			currentTaskItem.setRewardText5("");
			currentTaskItem.setRewardText5(getString(R.string.TxtMedal));
			// App.hasTaskReward is a global flag recomputed from the current task alone. When
			// currentTask is null, this block is skipped and the flag keeps its previous value;
			// the daily and achievement rows never change it.
			App.hasTaskReward = false;
			// A collectable reward takes precedence over the state. With state 2 but a receivable
			// count of 1, the row still shows the collect icon and an empty status. States outside
			// 1 to 3 leave the status text and the action icon as the new item starts.
			if (currentTask.getState() == 1 || currentTask.getReceivableCount() > 0) {
				currentTaskItem.setActionIcon(R.drawable.duimian_task_iconling);
				currentTaskItem.setActionIconHidden(false);
				currentTaskItem.setStatusText("");
				App.hasTaskReward = true;
			} else if (currentTask.getState() == 2) {
				currentTaskItem.setActionIconHidden(true);
				currentTaskItem.setStatusText(getString(R.string.string_task_doing));

			} else if (currentTask.getState() == 3) {
				currentTaskItem.setActionIconHidden(true);
				currentTaskItem
						.setStatusText(getString(R.string.string_task_calready_receive));
			}
			// Each amount slot is hidden together with its icon when its amount is 0. For example,
			// amounts 100, 0, 5 and 0 show only slots 1 and 3.
			if (currentTask.getRewardAmount1() == 0) {
				currentTaskItem.setRewardIcon1Hidden(true);
				currentTaskItem.setRewardText1Hidden(true);
			} else {
				currentTaskItem.setRewardIcon1Hidden(false);
				currentTaskItem.setRewardText1Hidden(false);
			}
			if (currentTask.getRewardAmount2() == 0) {
				currentTaskItem.setRewardIcon2Hidden(true);
				currentTaskItem.setRewardText2Hidden(true);
			} else {
				currentTaskItem.setRewardIcon2Hidden(false);
				currentTaskItem.setRewardText2Hidden(false);
			}
			if (currentTask.getRewardAmount3() == 0) {
				currentTaskItem.setRewardIcon3Hidden(true);
				currentTaskItem.setRewardText3Hidden(true);
			} else {
				currentTaskItem.setRewardIcon3Hidden(false);
				currentTaskItem.setRewardText3Hidden(false);
			}
			if (currentTask.getRewardAmount4() == 0) {
				currentTaskItem.setRewardIcon4Hidden(true);
				currentTaskItem.setRewardText4Hidden(true);
			} else {
				currentTaskItem.setRewardIcon4Hidden(false);
				currentTaskItem.setRewardText4Hidden(false);
			}
			// Only a medal state of exactly 1 shows the medal slot; every other value hides it.
			if (currentTask.getMedalState() == 1) {
				currentTaskItem.setRewardIcon5Hidden(false);
				currentTaskItem.setRewardText5Hidden(false);
			} else {
				currentTaskItem.setRewardIcon5Hidden(true);
				currentTaskItem.setRewardText5Hidden(true);
			}
			currentTaskItem.setTaskIcon(R.drawable.duimian_task_icon01);
			// shownTypes receives the type code 11, 12 or 14 of each row added, in table order.
			shownTypes.add(typeCurrent);
			currentTable.addItem(listedTask);
		}
		// The daily row shows server-supplied day text and gift text instead of a finished count,
		// with the gift text drawn in green.
		if (dailyTask != null) {
			currentTable.addSegmentation(R.layout.default_blank_list_segmentation);
			dailyTaskItem = new ALTaskListItem(this);
			ALTableViewItem listedTask = new ALTableViewItem(dailyTaskItem);

			dailyTaskItem.setTitle("");
			dailyTaskItem.setTitle(dailyTask.getTitle());
			dailyTaskItem.setProgressText("");
			String dayString = dailyTask.getDayText();
			dailyTaskItem.setProgressText(dayString);
			String giftString = dailyTask.getGiftText();
			dailyTaskItem.setGiftText(giftString);
			dailyTaskItem.setTitleColor(Color.parseColor("#303030"));
			dailyTaskItem.setProgressTextColor(Color.parseColor("#787878"));
			dailyTaskItem.setGiftTextColor(Color.parseColor("#65c607"));
			dailyTaskItem.setRewardText1Color(Color.parseColor("#787878"));
			dailyTaskItem.setRewardText2Color(Color.parseColor("#787878"));
			dailyTaskItem.setRewardText3Color(Color.parseColor("#787878"));
			dailyTaskItem.setRewardText4Color(Color.parseColor("#787878"));
			dailyTaskItem.setRewardText5Color(Color.parseColor("#787878"));

			dailyTaskItem.setRewardIcon1(R.drawable.duimian_task_iconjinbi);
			dailyTaskItem.setRewardIcon2(R.drawable.duimian_task_iconyinbi);
			dailyTaskItem.setRewardIcon3(R.drawable.detail_icon_charm);
			dailyTaskItem.setRewardIcon4(R.drawable.detail_icon_experience);
			dailyTaskItem.setRewardIcon5(R.drawable.duimian_task_iconxunzhang);
			dailyTaskItem.setRewardText1("");
			dailyTaskItem.setRewardText1(dailyTask.getRewardAmount1() + "");
			dailyTaskItem.setRewardText2("");
			dailyTaskItem.setRewardText2(dailyTask.getRewardAmount2() + "");
			dailyTaskItem.setRewardText3("");
			dailyTaskItem.setRewardText3(dailyTask.getRewardAmount3() + "");
			dailyTaskItem.setRewardText4("");
			dailyTaskItem.setRewardText4(dailyTask.getRewardAmount4() + "");
			dailyTaskItem.setRewardText5("");
			dailyTaskItem.setRewardText5(getString(R.string.TxtMedal));

			// Unlike the current row, state 1 here writes the can-receive status string and never
			// shows the action icon or changes App.hasTaskReward.
			if (dailyTask.getState() == 1) {
				dailyTaskItem
						.setStatusText(getString(R.string.string_task_can_receive));
			} else if (dailyTask.getState() == 2) {
				dailyTaskItem.setStatusText(getString(R.string.string_task_doing));
			} else if (dailyTask.getState() == 3) {
				dailyTaskItem
						.setStatusText(getString(R.string.string_task_calready_receive));
			}

			dailyTaskItem.setTaskIcon(R.drawable.duimian_task_icon02);
			if (dailyTask.getRewardAmount1() == 0) {
				dailyTaskItem.setRewardIcon1Hidden(true);
				dailyTaskItem.setRewardText1Hidden(true);
			} else {
				dailyTaskItem.setRewardIcon1Hidden(false);
				dailyTaskItem.setRewardText1Hidden(false);
			}
			if (dailyTask.getRewardAmount2() == 0) {
				dailyTaskItem.setRewardIcon2Hidden(true);
				dailyTaskItem.setRewardText2Hidden(true);
			} else {
				dailyTaskItem.setRewardIcon2Hidden(false);
				dailyTaskItem.setRewardText2Hidden(false);
			}
			if (dailyTask.getRewardAmount3() == 0) {
				dailyTaskItem.setRewardIcon3Hidden(true);
				dailyTaskItem.setRewardText3Hidden(true);
			} else {
				dailyTaskItem.setRewardIcon3Hidden(false);
				dailyTaskItem.setRewardText3Hidden(false);
			}
			if (dailyTask.getRewardAmount4() == 0) {
				dailyTaskItem.setRewardIcon4Hidden(true);
				dailyTaskItem.setRewardText4Hidden(true);
			} else {
				dailyTaskItem.setRewardIcon4Hidden(false);
				dailyTaskItem.setRewardText4Hidden(false);
			}
			if (dailyTask.getMedalState() == 1) {
				dailyTaskItem.setRewardIcon5Hidden(false);
				dailyTaskItem.setRewardText5Hidden(false);
			} else {
				dailyTaskItem.setRewardIcon5Hidden(true);
				dailyTaskItem.setRewardText5Hidden(true);
			}
			shownTypes.add(typeDaily);
			currentTable.addItem(listedTask);
		}
		// The achievement row builds its count like the current row, but it uses the daily row's
		// green gift colour and status strings.
		if (achievementTask != null) {
			currentTable.addSegmentation(R.layout.default_blank_list_segmentation);
			achievementTaskItem = new ALTaskListItem(this);
			ALTableViewItem listedTask = new ALTableViewItem(achievementTaskItem);

			achievementTaskItem.setTitle("");
			achievementTaskItem.setTitle(achievementTask.getTitle());
			String num = String
					.format(getString(R.string.string_task_num),
							(achievementTask.getFinishedCount()), (achievementTask.getFinishedCount() + achievementTask
									.getUnfinishedCount()));
			achievementTaskItem.setProgressText("");
			achievementTaskItem.setProgressText(num);
			achievementTaskItem.setTitleColor(Color.parseColor("#303030"));
			achievementTaskItem.setProgressTextColor(Color.parseColor("#787878"));
			achievementTaskItem.setGiftTextColor(Color.parseColor("#65c607"));
			achievementTaskItem.setRewardText1Color(Color.parseColor("#787878"));
			achievementTaskItem.setRewardText2Color(Color.parseColor("#787878"));
			achievementTaskItem.setRewardText3Color(Color.parseColor("#787878"));
			achievementTaskItem.setRewardText4Color(Color.parseColor("#787878"));
			achievementTaskItem.setRewardText5Color(Color.parseColor("#787878"));

			achievementTaskItem.setRewardIcon1(R.drawable.duimian_task_iconjinbi);
			achievementTaskItem.setRewardIcon2(R.drawable.duimian_task_iconyinbi);
			achievementTaskItem.setRewardIcon3(R.drawable.detail_icon_charm);
			achievementTaskItem.setRewardIcon4(R.drawable.detail_icon_experience);
			achievementTaskItem.setRewardIcon5(R.drawable.duimian_task_iconxunzhang);
			achievementTaskItem.setRewardText1("");
			achievementTaskItem.setRewardText1(achievementTask.getRewardAmount1() + "");
			achievementTaskItem.setRewardText2("");
			achievementTaskItem.setRewardText2(achievementTask.getRewardAmount2() + "");
			achievementTaskItem.setRewardText3("");
			achievementTaskItem.setRewardText3(achievementTask.getRewardAmount3() + "");
			achievementTaskItem.setRewardText4("");
			achievementTaskItem.setRewardText4(achievementTask.getRewardAmount4() + "");
			achievementTaskItem.setRewardText5("");
			achievementTaskItem.setRewardText5(getString(R.string.TxtMedal));

			if (achievementTask.getState() == 1) {
				achievementTaskItem
						.setStatusText(getString(R.string.string_task_can_receive));
			} else if (achievementTask.getState() == 2) {
				achievementTaskItem.setStatusText(getString(R.string.string_task_doing));
			} else if (achievementTask.getState() == 3) {
				achievementTaskItem
						.setStatusText(getString(R.string.string_task_calready_receive));
			}

			achievementTaskItem.setTaskIcon(R.drawable.duimian_task_icon04);
			if (achievementTask.getRewardAmount1() == 0) {
				achievementTaskItem.setRewardIcon1Hidden(true);
				achievementTaskItem.setRewardText1Hidden(true);
			} else {
				achievementTaskItem.setRewardIcon1Hidden(false);
				achievementTaskItem.setRewardText1Hidden(false);
			}
			if (achievementTask.getRewardAmount2() == 0) {
				achievementTaskItem.setRewardIcon2Hidden(true);
				achievementTaskItem.setRewardText2Hidden(true);
			} else {
				achievementTaskItem.setRewardIcon2Hidden(false);
				achievementTaskItem.setRewardText2Hidden(false);
			}
			if (achievementTask.getRewardAmount3() == 0) {
				achievementTaskItem.setRewardIcon3Hidden(true);
				achievementTaskItem.setRewardText3Hidden(true);
			} else {
				achievementTaskItem.setRewardIcon3Hidden(false);
				achievementTaskItem.setRewardText3Hidden(false);
			}
			if (achievementTask.getRewardAmount4() == 0) {
				achievementTaskItem.setRewardIcon4Hidden(true);
				achievementTaskItem.setRewardText4Hidden(true);
			} else {
				achievementTaskItem.setRewardIcon4Hidden(false);
				achievementTaskItem.setRewardText4Hidden(false);
			}
			if (achievementTask.getMedalState() == 1) {
				achievementTaskItem.setRewardIcon5Hidden(false);
				achievementTaskItem.setRewardText5Hidden(false);
			} else {
				achievementTaskItem.setRewardIcon5Hidden(true);
				achievementTaskItem.setRewardText5Hidden(true);
			}
			shownTypes.add(typeAchievement);
			currentTable.addItem(listedTask);
		}
		currentTable.commit();

	}

	/**
	 * This sets the box's step id (60000) as the level task id on the given task object itself
	 * before it goes into the intent, so the caller's task also carries the value from then on.
	 */
	private void openMissionDetail(RoomTask itTask) {
		// The detail screen receives isNormal false and isXmission true, whatever isNormal value
		// the caller passed to openMission.
		Intent intent = new Intent(this, NewMissionDetailActivity.class);
		itTask.setTimeLimit("60000");
		intent.putExtra("info", itTask);// 传对象，xmission
		intent.putExtra("isNormal", false);
		intent.putExtra("isXmission", true);
		startActivityWithAnim(intent);
	}

	// name of the last task in the list that is not closed
	private String onPlayStop() {
		String taskId = null;
		int size = taskList.size();
		// Later matches overwrite earlier ones. For [A open, B closed, C open] the result is C,
		// and an empty or all-closed list gives null, which openMission turns into the plain
		// toast.
		for (int i = 0; i < size; i++) {
			if (!taskList.get(i).isClosed()) {
				taskId = taskList.get(i).getName();
			}
		}
		return taskId;
	}

	/**
	 * Routes a tapped task. A task that is not type 5, including a null task, opens
	 * MissionListActivity with the row position, the task and isNormal, unless it is closed. An
	 * open type 5 task goes to NewMissionDetailActivity when the XmissionPrefs flag is set, and to
	 * XmissionActivity otherwise. A closed task of either kind only shows a toast.
	 */
	void openMission(RoomTask task, boolean isNormal, int num) {
		String taskId;
		if (task == null || task.getType() != 5) {
			if (task != null && task.isClosed()) {
				taskId = onPlayStop();
				// With no open task, the toast uses the plain return message. Otherwise the format
				// gets the open task's name first and the tapped task's name second; for example,
				// open task B and closed task D give the arguments B, D.
				if (TextUtils.isEmpty(taskId)) {
					ToastUtil.getInstance().showCenterToast(
							getString(R.string.string_new_mission_return));
				} else {
					taskId = String.format(
							getString(R.string.string_new_mission_return2),
							taskId, task.getName());
					ToastUtil.getInstance().showCenterToast(taskId);
				}
				// The early return keeps a closed task from reaching the list-screen launch below.
				return;
			}
			// A null task also reaches this point and goes into the intent as a null info extra.
			Intent intent = new Intent(this, MissionListActivity.class);
			intent.putExtra("position", num);
			intent.putExtra("info", task);// 传对象
			intent.putExtra("isNormal", isNormal);
			startActivityWithAnim(intent);
		} else if (task != null && task.isClosed()) {
			taskId = onPlayStop();
			if (TextUtils.isEmpty(taskId)) {
				ToastUtil.getInstance().showCenterToast(
						getString(R.string.string_new_mission_return));
			} else {
				taskId = String.format(
						getString(R.string.string_new_mission_return2),
						taskId, task.getName());
				ToastUtil.getInstance().showCenterToast(taskId);
			}
		} else if (XmissionPrefs.isXmissionFlagSet()) {
			openMissionDetail(task);
		} else {
			// XmissionActivity gets the same three extras as the list screen, and no isXmission
			// extra.
			Intent intent = new Intent(this, XmissionActivity.class);
			intent.putExtra("position", num);
			intent.putExtra("info", task);// 传对象
			intent.putExtra("isNormal", isNormal);
			startActivityWithAnim(intent);
		}
	}

	@Override
	public void onClick(android.view.View v) {
		// The base class handles the click first; the cases below then act on the views this class
		// registered in onLoadError.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.view_back:
			finish();
			break;

		case R.id.current_title:
			// The field is set first because the refresh posts whatever currentTab holds at that
			// moment.
			currentTab = 1;
			requestTabRefresh(currentTab);
			break;

		case R.id.chengzhang_title:
			currentTab = 2;
			requestTabRefresh(currentTab);
			break;

		default:
			break;
		}

	}

	/**
	 * The tab numbers double as handler5 message codes 1 and 2, so they must stay distinct from
	 * the load codes 3 to 6 that share the same handler.
	 */
	private final int tabCurrent = 1, tabChengzhang = 2;
	private int currentTab = tabCurrent;

	private ArrayList tempList = new ArrayList();

	/**
	 * Posted by onTaskGroupLoaded: 3 on status 200, 4 on any other status.
	 */
	private final int msgTaskLoaded = 3, msgTaskFailed = 4;

	/**
	 * Growth tasks in server order. Indexes 0 to 4 feed the rows of the second tab, and onPlayStop
	 * scans the whole list.
	 */
	ArrayList<RoomTask> taskList = new ArrayList<RoomTask>();

	/**
	 * Posted by onPagedListLoaded when it receives a non-empty list.
	 */
	private final int msgDailyLoaded = 5;

	/**
	 * Posted by onPagedListLoaded when the list is null or empty.
	 */
	private final int msgDailyFailed = 6;

	/**
	 * The single handler for every code this class posts; onReleaseResources removes each of those
	 * codes from its queue.
	 */
	private Handler handler5 = new NewTaskTabHandler(this);

	/**
	 * 1000 × 60 × 60 × 24 = 86,400,000, which fits in an int before it is widened to long, so the
	 * product does not overflow.
	 */
	private final long ONE_DAY_MILLIS = 1000 * 60 * 60 * 24;

	private long lastVisitTime;

	/**
	 * Set in onCreate from the once-per-day timestamp check.
	 */
	private boolean freshToday = true;

	/**
	 * Raw list of the row type codes added by fillCurrentTable.
	 */
	ArrayList shownTypes = new ArrayList();

	/**
	 * Row type codes that fillCurrentTable records in shownTypes.
	 */
	private final int typeCurrent = 11, typeDaily = 12, typeReserved = 13,
			typeAchievement = 14;

	// the message sent is always the current tab, whatever is passed
	private void requestTabRefresh(int currentTab2) {
		// The post only queues code 1 or 2; the tab switch happens when handler5 processes it.
		handler5.sendEmptyMessage(currentTab);
	}

	/**
	 * Rebuilds the second tab from taskList. When taskList is empty nothing happens, and the table
	 * is not even cleared. Row 0 is always built, then the switch on the list size adds rows 1 to
	 * 4 as needed, each after a blank spacer, and the table is committed once.
	 */
	final void registerActionReceiver() {
		if (taskList != null && taskList.size() > 0) {
			chengzhangTable.clearItems();
			chengzhangTable.setOnItemClickListener(new NewTaskItemClickListener(this));
			int size = taskList.size();
			chengzhangTable.clearItems();
			chengzhangTable.addSegmentation(R.layout.default_blank_list_segmentation);
			taskItem0 = new ALTaskListItem(this);
			ALTableViewItem listedTask = new ALTableViewItem(taskItem0);
			taskItem0.setTitle("");
			taskItem0.setTitle(taskList.get(0).getName());

			// Growth rows use the simple layout with every reward icon and the reward label
			// hidden, so only the title and the status text in slot 1 remain. Slot 2 is made
			// visible only while the task is in progress.
			taskItem0.useSimpleLayout();
			taskItem0.setRewardIcon1Hidden(true);
			taskItem0.setRewardIcon2Hidden(true);
			taskItem0.setRewardIcon3Hidden(true);
			taskItem0.setRewardIcon4Hidden(true);
			taskItem0.setRewardIcon5Hidden(true);
			taskItem0.setRewardLabelHidden(true);
			taskItem0.setTitleColor(Color.parseColor("#303030"));
			// Closed is tested before completion, so a closed task whose counts match still shows
			// the closed text. A finished count equal to the total, including 0 of 0, shows the
			// completion text in orange.
			if (taskList.get(0).isClosed()) {
				taskItem0.setRewardText2Hidden(true);
				taskItem0.setRewardText1Hidden(false);
				taskItem0.setRewardText1("");
				taskItem0.setRewardText1(getString(R.string.string_system_setting_silent_peroid_off));
				taskItem0.setRewardText1Color(Color.parseColor("#787878"));
			} else if (taskList.get(0).getFinishedCount() == taskList.get(0)
					.getTotalCount()) {
				taskItem0.setRewardText2Hidden(true);
				taskItem0.setRewardText1Hidden(false);
				taskItem0.setRewardText1("");
				taskItem0.setRewardText1(getString(R.string.string_all_complete));
				taskItem0.setRewardText1Color(Color.parseColor("#ff9c00"));
			} else {
				taskItem0.setRewardText2Hidden(false);
				taskItem0.setRewardText1Hidden(false);
				taskItem0.setRewardText1("");
				// The in-progress text is finished over total, for example the arguments 2 and 5.
				// The first tab instead adds finished and unfinished counts to get its total.
				String num = String.format(
						getString(R.string.string_task_num), taskList
								.get(0).getFinishedCount(), taskList
								.get(0).getTotalCount());
				taskItem0.setRewardText1(num);
				taskItem0.setRewardText1Color(Color.parseColor("#787878"));
				taskItem0.setRewardText2Color(Color.parseColor("#787878"));
			}

			// Icons 05 to 09 belong to list positions 0 to 4, not to particular tasks.
			taskItem0.setTaskIcon(R.drawable.duimian_task_icon05);
			chengzhangTable.addItem(listedTask);

			// one more row for each further task, up to five rows
			switch (size) {
			// Each case builds rows 1 up to size minus 1 and ends with break. A size of 1, or any
			// size above 5, adds no further row, so a list of six tasks shows only row 0.
			case 5:
				chengzhangTable.addSegmentation(R.layout.default_blank_list_segmentation);
				taskItem1 = new ALTaskListItem(this);
				ALTableViewItem listedTaskCamera2 = new ALTableViewItem(taskItem1);
				taskItem1.setTitle("");
				taskItem1.setTitle(taskList.get(1).getName());

				taskItem1.useSimpleLayout();
				taskItem1.setRewardIcon1Hidden(true);
				taskItem1.setRewardIcon2Hidden(true);
				taskItem1.setRewardIcon3Hidden(true);
				taskItem1.setRewardIcon4Hidden(true);
				taskItem1.setRewardIcon5Hidden(true);
				taskItem1.setRewardLabelHidden(true);
				taskItem1.setTitleColor(Color.parseColor("#303030"));
				// The same three-way status choice as row 0, applied to list position 1.
				if (taskList.get(1).isClosed()) {
					taskItem1.setRewardText2Hidden(true);
					taskItem1.setRewardText1Hidden(false);
					taskItem1.setRewardText1("");
					taskItem1.setRewardText1(getString(R.string.string_system_setting_silent_peroid_off));
					taskItem1.setRewardText1Color(Color.parseColor("#787878"));
				} else if (taskList.get(1).getFinishedCount() == taskList
						.get(1).getTotalCount()) {
					taskItem1.setRewardText2Hidden(true);
					taskItem1.setRewardText1Hidden(false);
					taskItem1.setRewardText1("");
					taskItem1.setRewardText1(getString(R.string.string_all_complete));
					taskItem1.setRewardText1Color(Color.parseColor("#ff9c00"));
				} else {
					taskItem1.setRewardText2Hidden(false);
					taskItem1.setRewardText1Hidden(false);
					taskItem1.setRewardText1("");
					String num2 = String.format(
							getString(R.string.string_task_num), taskList
									.get(1).getFinishedCount(), taskList
									.get(1).getTotalCount());
					taskItem1.setRewardText1(num2);
					taskItem1.setRewardText1Color(Color.parseColor("#787878"));
					taskItem1.setRewardText2Color(Color.parseColor("#787878"));

				}

				taskItem1.setTaskIcon(R.drawable.duimian_task_icon06);
				chengzhangTable.addItem(listedTaskCamera2);

				chengzhangTable.addSegmentation(R.layout.default_blank_list_segmentation);
				taskItem2 = new ALTaskListItem(this);
				ALTableViewItem listedTaskCamera3 = new ALTableViewItem(taskItem2);
				taskItem2.setTitle("");
				taskItem2.setTitle(taskList.get(2).getName());

				taskItem2.useSimpleLayout();
				taskItem2.setRewardIcon1Hidden(true);
				taskItem2.setRewardIcon2Hidden(true);
				taskItem2.setRewardIcon3Hidden(true);
				taskItem2.setRewardIcon4Hidden(true);
				taskItem2.setRewardIcon5Hidden(true);
				taskItem2.setRewardLabelHidden(true);
				taskItem2.setTitleColor(Color.parseColor("#303030"));
				if (taskList.get(2).isClosed()) {
					taskItem2.setRewardText2Hidden(true);
					taskItem2.setRewardText1Hidden(false);
					taskItem2.setRewardText1("");
					taskItem2.setRewardText1(getString(R.string.string_system_setting_silent_peroid_off));
					taskItem2.setRewardText1Color(Color.parseColor("#787878"));
				} else if (taskList.get(2).getFinishedCount() == taskList
						.get(2).getTotalCount()) {
					taskItem2.setRewardText2Hidden(true);
					taskItem2.setRewardText1Hidden(false);
					taskItem2.setRewardText1("");
					taskItem2.setRewardText1(getString(R.string.string_all_complete));
					taskItem2.setRewardText1Color(Color.parseColor("#ff9c00"));
				} else {
					taskItem2.setRewardText2Hidden(false);
					taskItem2.setRewardText1Hidden(false);
					taskItem2.setRewardText1("");
					String num2 = String.format(
							getString(R.string.string_task_num), taskList
									.get(2).getFinishedCount(), taskList
									.get(2).getTotalCount());
					taskItem2.setRewardText1(num2);
					taskItem2.setRewardText1Color(Color.parseColor("#787878"));
					taskItem2.setRewardText2Color(Color.parseColor("#787878"));

				}

				taskItem2.setTaskIcon(R.drawable.duimian_task_icon07);
				chengzhangTable.addItem(listedTaskCamera3);

				chengzhangTable.addSegmentation(R.layout.default_blank_list_segmentation);
				taskItem3 = new ALTaskListItem(this);
				ALTableViewItem listedTaskCamera4 = new ALTableViewItem(taskItem3);
				taskItem3.setTitle("");
				taskItem3.setTitle(taskList.get(3).getName());

				taskItem3.useSimpleLayout();
				taskItem3.setRewardIcon1Hidden(true);
				taskItem3.setRewardIcon2Hidden(true);
				taskItem3.setRewardIcon3Hidden(true);
				taskItem3.setRewardIcon4Hidden(true);
				taskItem3.setRewardIcon5Hidden(true);
				taskItem3.setRewardLabelHidden(true);
				taskItem3.setTitleColor(Color.parseColor("#303030"));
				if (taskList.get(3).isClosed()) {
					taskItem3.setRewardText2Hidden(true);
					taskItem3.setRewardText1Hidden(false);
					taskItem3.setRewardText1("");
					taskItem3.setRewardText1(getString(R.string.string_system_setting_silent_peroid_off));
					taskItem3.setRewardText1Color(Color.parseColor("#787878"));
				} else if (taskList.get(3).getFinishedCount() == taskList
						.get(3).getTotalCount()) {
					taskItem3.setRewardText2Hidden(true);
					taskItem3.setRewardText1Hidden(false);
					taskItem3.setRewardText1("");
					taskItem3.setRewardText1(getString(R.string.string_all_complete));
					taskItem3.setRewardText1Color(Color.parseColor("#ff9c00"));
				} else {
					taskItem3.setRewardText2Hidden(false);
					taskItem3.setRewardText1Hidden(false);
					taskItem3.setRewardText1("");
					String num2 = String.format(
							getString(R.string.string_task_num), taskList
									.get(3).getFinishedCount(), taskList
									.get(3).getTotalCount());
					taskItem3.setRewardText1(num2);
					taskItem3.setRewardText1Color(Color.parseColor("#787878"));
					taskItem3.setRewardText2Color(Color.parseColor("#787878"));
				}

				taskItem3.setTaskIcon(R.drawable.duimian_task_icon08);
				chengzhangTable.addItem(listedTaskCamera4);

				chengzhangTable.addSegmentation(R.layout.default_blank_list_segmentation);
				taskItem4 = new ALTaskListItem(this);
				ALTableViewItem listedTaskCamera5 = new ALTableViewItem(taskItem4);
				taskItem4.setTitle("");
				taskItem4.setTitle(taskList.get(4).getName());

				taskItem4.useSimpleLayout();
				taskItem4.setRewardIcon1Hidden(true);
				taskItem4.setRewardIcon2Hidden(true);
				taskItem4.setRewardIcon3Hidden(true);
				taskItem4.setRewardIcon4Hidden(true);
				taskItem4.setRewardIcon5Hidden(true);
				taskItem4.setRewardLabelHidden(true);
				taskItem4.setTitleColor(Color.parseColor("#303030"));
				if (taskList.get(4).isClosed()) {
					taskItem4.setRewardText1Color(Color.parseColor("#787878"));
					taskItem4.setRewardText2Hidden(true);
					taskItem4.setRewardText1Hidden(false);
					taskItem4.setRewardText1("");
					taskItem4.setRewardText1(getString(R.string.string_system_setting_silent_peroid_off));
				} else if (taskList.get(4).getFinishedCount() == taskList
						.get(4).getTotalCount()) {
					taskItem4.setRewardText1Color(Color.parseColor("#ff9c00"));
					taskItem4.setRewardText2Hidden(true);
					taskItem4.setRewardText1Hidden(false);
					taskItem4.setRewardText1("");
					taskItem4.setRewardText1(getString(R.string.string_all_complete));
				} else {
					taskItem4.setRewardText2Hidden(false);
					taskItem4.setRewardText1Hidden(false);
					taskItem4.setRewardText1Color(Color.parseColor("#787878"));
					taskItem4.setRewardText2Color(Color.parseColor("#787878"));
					taskItem4.setRewardText1("");
					String num2 = String.format(
							getString(R.string.string_task_num), taskList
									.get(4).getFinishedCount(), taskList
									.get(4).getTotalCount());
					taskItem4.setRewardText1(num2);
				}

				taskItem4.setTaskIcon(R.drawable.duimian_task_icon09);
				chengzhangTable.addItem(listedTaskCamera5);
				break;
			// Case 2 builds only row 1, with the same settings and icon 06 as in case 5.
			case 2:
				chengzhangTable.addSegmentation(R.layout.default_blank_list_segmentation);
				taskItem1 = new ALTaskListItem(this);
				ALTableViewItem listedTaskCamera22 = new ALTableViewItem(taskItem1);
				taskItem1.setTitle("");
				taskItem1.setTitle(taskList.get(1).getName());

				taskItem1.useSimpleLayout();
				taskItem1.setRewardIcon1Hidden(true);
				taskItem1.setRewardIcon2Hidden(true);
				taskItem1.setRewardIcon3Hidden(true);
				taskItem1.setRewardIcon4Hidden(true);
				taskItem1.setRewardIcon5Hidden(true);
				taskItem1.setRewardLabelHidden(true);
				taskItem1.setTitleColor(Color.parseColor("#303030"));
				if (taskList.get(1).isClosed()) {
					taskItem1.setRewardText2Hidden(true);
					taskItem1.setRewardText1Hidden(false);
					taskItem1.setRewardText1("");
					taskItem1.setRewardText1(getString(R.string.string_system_setting_silent_peroid_off));
					taskItem1.setRewardText1Color(Color.parseColor("#787878"));
				} else if (taskList.get(1).getFinishedCount() == taskList
						.get(1).getTotalCount()) {
					taskItem1.setRewardText2Hidden(true);
					taskItem1.setRewardText1Hidden(false);
					taskItem1.setRewardText1("");
					taskItem1.setRewardText1(getString(R.string.string_all_complete));
					taskItem1.setRewardText1Color(Color.parseColor("#ff9c00"));
				} else {
					taskItem1.setRewardText2Hidden(false);
					taskItem1.setRewardText1Hidden(false);
					taskItem1.setRewardText1("");
					String num2 = String.format(
							getString(R.string.string_task_num), taskList
									.get(1).getFinishedCount(), taskList
									.get(1).getTotalCount());
					taskItem1.setRewardText1(num2);
					taskItem1.setRewardText1Color(Color.parseColor("#787878"));
					taskItem1.setRewardText2Color(Color.parseColor("#787878"));

				}

				taskItem1.setTaskIcon(R.drawable.duimian_task_icon06);
				chengzhangTable.addItem(listedTaskCamera22);
				break;
			// Case 3 builds rows 1 and 2 with icons 06 and 07.
			case 3:
				chengzhangTable.addSegmentation(R.layout.default_blank_list_segmentation);
				taskItem1 = new ALTaskListItem(this);
				ALTableViewItem listedTaskCamera23 = new ALTableViewItem(taskItem1);
				taskItem1.setTitle("");
				taskItem1.setTitle(taskList.get(1).getName());

				taskItem1.useSimpleLayout();
				taskItem1.setRewardIcon1Hidden(true);
				taskItem1.setRewardIcon2Hidden(true);
				taskItem1.setRewardIcon3Hidden(true);
				taskItem1.setRewardIcon4Hidden(true);
				taskItem1.setRewardIcon5Hidden(true);
				taskItem1.setRewardLabelHidden(true);
				taskItem1.setTitleColor(Color.parseColor("#303030"));
				if (taskList.get(1).isClosed()) {
					taskItem1.setRewardText2Hidden(true);
					taskItem1.setRewardText1Hidden(false);
					taskItem1.setRewardText1("");
					taskItem1.setRewardText1(getString(R.string.string_system_setting_silent_peroid_off));
					taskItem1.setRewardText1Color(Color.parseColor("#787878"));
				} else if (taskList.get(1).getFinishedCount() == taskList
						.get(1).getTotalCount()) {
					taskItem1.setRewardText2Hidden(true);
					taskItem1.setRewardText1Hidden(false);
					taskItem1.setRewardText1("");
					taskItem1.setRewardText1(getString(R.string.string_all_complete));
					taskItem1.setRewardText1Color(Color.parseColor("#ff9c00"));
				} else {
					taskItem1.setRewardText2Hidden(false);
					taskItem1.setRewardText1Hidden(false);
					taskItem1.setRewardText1("");
					String num2 = String.format(
							getString(R.string.string_task_num), taskList
									.get(1).getFinishedCount(), taskList
									.get(1).getTotalCount());
					taskItem1.setRewardText1(num2);
					taskItem1.setRewardText1Color(Color.parseColor("#787878"));
					taskItem1.setRewardText2Color(Color.parseColor("#787878"));

				}

				taskItem1.setTaskIcon(R.drawable.duimian_task_icon06);
				chengzhangTable.addItem(listedTaskCamera23);

				chengzhangTable.addSegmentation(R.layout.default_blank_list_segmentation);
				taskItem2 = new ALTaskListItem(this);
				ALTableViewItem listedTaskCamera32 = new ALTableViewItem(taskItem2);
				taskItem2.setTitle("");
				taskItem2.setTitle(taskList.get(2).getName());

				taskItem2.useSimpleLayout();
				taskItem2.setRewardIcon1Hidden(true);
				taskItem2.setRewardIcon2Hidden(true);
				taskItem2.setRewardIcon3Hidden(true);
				taskItem2.setRewardIcon4Hidden(true);
				taskItem2.setRewardIcon5Hidden(true);
				taskItem2.setRewardLabelHidden(true);
				taskItem2.setTitleColor(Color.parseColor("#303030"));
				if (taskList.get(2).isClosed()) {
					taskItem2.setRewardText2Hidden(true);
					taskItem2.setRewardText1Hidden(false);
					taskItem2.setRewardText1("");
					taskItem2.setRewardText1(getString(R.string.string_system_setting_silent_peroid_off));
					taskItem2.setRewardText1Color(Color.parseColor("#787878"));
				} else if (taskList.get(2).getFinishedCount() == taskList
						.get(2).getTotalCount()) {
					taskItem2.setRewardText2Hidden(true);
					taskItem2.setRewardText1Hidden(false);
					taskItem2.setRewardText1("");
					taskItem2.setRewardText1(getString(R.string.string_all_complete));
					taskItem2.setRewardText1Color(Color.parseColor("#ff9c00"));
				} else {
					taskItem2.setRewardText2Hidden(false);
					taskItem2.setRewardText1Hidden(false);
					taskItem2.setRewardText1("");
					String num2 = String.format(
							getString(R.string.string_task_num), taskList
									.get(2).getFinishedCount(), taskList
									.get(2).getTotalCount());
					taskItem2.setRewardText1(num2);
					taskItem2.setRewardText1Color(Color.parseColor("#787878"));
					taskItem2.setRewardText2Color(Color.parseColor("#787878"));

				}

				taskItem2.setTaskIcon(R.drawable.duimian_task_icon07);
				chengzhangTable.addItem(listedTaskCamera32);
				break;
			// Case 4 builds rows 1 to 3; row 4, with icon 09, appears only when there are exactly
			// five tasks.
			case 4:
				chengzhangTable.addSegmentation(R.layout.default_blank_list_segmentation);
				taskItem1 = new ALTaskListItem(this);
				ALTableViewItem listedTaskCamera24 = new ALTableViewItem(taskItem1);
				taskItem1.setTitle("");
				taskItem1.setTitle(taskList.get(1).getName());

				taskItem1.useSimpleLayout();
				taskItem1.setRewardIcon1Hidden(true);
				taskItem1.setRewardIcon2Hidden(true);
				taskItem1.setRewardIcon3Hidden(true);
				taskItem1.setRewardIcon4Hidden(true);
				taskItem1.setRewardIcon5Hidden(true);
				taskItem1.setRewardLabelHidden(true);
				taskItem1.setTitleColor(Color.parseColor("#303030"));
				if (taskList.get(1).isClosed()) {
					taskItem1.setRewardText2Hidden(true);
					taskItem1.setRewardText1Hidden(false);
					taskItem1.setRewardText1("");
					taskItem1.setRewardText1(getString(R.string.string_system_setting_silent_peroid_off));
					taskItem1.setRewardText1Color(Color.parseColor("#787878"));
				} else if (taskList.get(1).getFinishedCount() == taskList
						.get(1).getTotalCount()) {
					taskItem1.setRewardText2Hidden(true);
					taskItem1.setRewardText1Hidden(false);
					taskItem1.setRewardText1("");
					taskItem1.setRewardText1(getString(R.string.string_all_complete));
					taskItem1.setRewardText1Color(Color.parseColor("#ff9c00"));
				} else {
					taskItem1.setRewardText2Hidden(false);
					taskItem1.setRewardText1Hidden(false);
					taskItem1.setRewardText1("");
					String num2 = String.format(
							getString(R.string.string_task_num), taskList
									.get(1).getFinishedCount(), taskList
									.get(1).getTotalCount());
					taskItem1.setRewardText1(num2);
					taskItem1.setRewardText1Color(Color.parseColor("#787878"));
					taskItem1.setRewardText2Color(Color.parseColor("#787878"));

				}

				taskItem1.setTaskIcon(R.drawable.duimian_task_icon06);
				chengzhangTable.addItem(listedTaskCamera24);

				chengzhangTable.addSegmentation(R.layout.default_blank_list_segmentation);
				taskItem2 = new ALTaskListItem(this);
				ALTableViewItem listedTaskCamera33 = new ALTableViewItem(taskItem2);
				taskItem2.setTitle("");
				taskItem2.setTitle(taskList.get(2).getName());

				taskItem2.useSimpleLayout();
				taskItem2.setRewardIcon1Hidden(true);
				taskItem2.setRewardIcon2Hidden(true);
				taskItem2.setRewardIcon3Hidden(true);
				taskItem2.setRewardIcon4Hidden(true);
				taskItem2.setRewardIcon5Hidden(true);
				taskItem2.setRewardLabelHidden(true);
				taskItem2.setTitleColor(Color.parseColor("#303030"));
				if (taskList.get(2).isClosed()) {
					taskItem2.setRewardText2Hidden(true);
					taskItem2.setRewardText1Hidden(false);
					taskItem2.setRewardText1("");
					taskItem2.setRewardText1(getString(R.string.string_system_setting_silent_peroid_off));
					taskItem2.setRewardText1Color(Color.parseColor("#787878"));
				} else if (taskList.get(2).getFinishedCount() == taskList
						.get(2).getTotalCount()) {
					taskItem2.setRewardText2Hidden(true);
					taskItem2.setRewardText1Hidden(false);
					taskItem2.setRewardText1("");
					taskItem2.setRewardText1(getString(R.string.string_all_complete));
					taskItem2.setRewardText1Color(Color.parseColor("#ff9c00"));
				} else {
					taskItem2.setRewardText2Hidden(false);
					taskItem2.setRewardText1Hidden(false);
					taskItem2.setRewardText1("");
					String num2 = String.format(
							getString(R.string.string_task_num), taskList
									.get(2).getFinishedCount(), taskList
									.get(2).getTotalCount());
					taskItem2.setRewardText1(num2);
					taskItem2.setRewardText1Color(Color.parseColor("#787878"));
					taskItem2.setRewardText2Color(Color.parseColor("#787878"));

				}

				taskItem2.setTaskIcon(R.drawable.duimian_task_icon07);
				chengzhangTable.addItem(listedTaskCamera33);

				chengzhangTable.addSegmentation(R.layout.default_blank_list_segmentation);
				taskItem3 = new ALTaskListItem(this);
				ALTableViewItem listedTaskCamera43 = new ALTableViewItem(taskItem3);
				taskItem3.setTitle("");
				taskItem3.setTitle(taskList.get(3).getName());

				taskItem3.useSimpleLayout();
				taskItem3.setRewardIcon1Hidden(true);
				taskItem3.setRewardIcon2Hidden(true);
				taskItem3.setRewardIcon3Hidden(true);
				taskItem3.setRewardIcon4Hidden(true);
				taskItem3.setRewardIcon5Hidden(true);
				taskItem3.setRewardLabelHidden(true);
				taskItem3.setTitleColor(Color.parseColor("#303030"));
				if (taskList.get(3).isClosed()) {
					taskItem3.setRewardText2Hidden(true);
					taskItem3.setRewardText1Hidden(false);
					taskItem3.setRewardText1("");
					taskItem3.setRewardText1(getString(R.string.string_system_setting_silent_peroid_off));
					taskItem3.setRewardText1Color(Color.parseColor("#787878"));
				} else if (taskList.get(3).getFinishedCount() == taskList
						.get(3).getTotalCount()) {
					taskItem3.setRewardText2Hidden(true);
					taskItem3.setRewardText1Hidden(false);
					taskItem3.setRewardText1("");
					taskItem3.setRewardText1(getString(R.string.string_all_complete));
					taskItem3.setRewardText1Color(Color.parseColor("#ff9c00"));
				} else {
					taskItem3.setRewardText2Hidden(false);
					taskItem3.setRewardText1Hidden(false);
					taskItem3.setRewardText1("");
					String num2 = String.format(
							getString(R.string.string_task_num), taskList
									.get(3).getFinishedCount(), taskList
									.get(3).getTotalCount());
					taskItem3.setRewardText1(num2);
					taskItem3.setRewardText1Color(Color.parseColor("#787878"));
					taskItem3.setRewardText2Color(Color.parseColor("#787878"));
				}

				taskItem3.setTaskIcon(R.drawable.duimian_task_icon08);
				chengzhangTable.addItem(listedTaskCamera43);
				break;
			default:
				break;
			}

			// A single commit follows all the rows that the switch added.
			chengzhangTable.commit();
		}

	}

	/**
	 * Stored with the other task groups in onTaskGroupLoaded and read by fillCurrentTable; when
	 * null, no daily row is built.
	 */
	PlayerAttributes dailyTask;

	PlayerAttributes achievementTask;

	/**
	 * Row views for list positions 0 to 4, replaced each time the second tab is rebuilt.
	 */
	private ALTaskListItem taskItem0;
	private ALTaskListItem taskItem1;
	private ALTaskListItem taskItem2;
	private ALTaskListItem taskItem3;
	private ALTaskListItem taskItem4;

	ALTableView chengzhangTable;

	@Override
	protected void onInitData() {
		super.onInitData();
		taskPresenter = new HttpManager(this);
	}

	@Override
	public void onStartLoad() {
		super.onStartLoad();
		// Without network or login, nothing is requested and no loading indicator is shown, so the
		// tables keep whatever they last held.
		if (App.checkNetAndLogin()) {
			showLoading();
			// The three requests go to the task menu URL and to two paths on apiHost; their
			// results come back through the DataCallback overrides below.
			taskPresenter.request(AppConfig.taskMenuUrl);
			taskPresenter.request(AppConfig.apiHost + "/task/main");
			taskPresenter.request(AppConfig.apiHost + "/task/daily_list");
		}
	}

	ALTableView currentTable;
	/**
	 * Stored by onTaskGroupLoaded along with the other groups; fillCurrentTable builds no row from
	 * it.
	 */
	private PlayerAttributes extraTask;
	private PlayerAttributes currentTask;
	private ALTaskListItem currentTaskItem;
	private ALTaskListItem dailyTaskItem;
	private ALTaskListItem achievementTaskItem;
	private HttpManager taskPresenter;

	@Override
	public void onTaskGroupLoaded(PlayerAttributes currentTask,
			PlayerAttributes dailyTask, PlayerAttributes extraTsk,
			PlayerAttributes achievement, int statuCode) {
		// Only status 200 replaces the four groups. Any other status keeps the earlier groups in
		// place and posts msgTaskFailed instead.
		if (statuCode == 200) {
			this.currentTask = currentTask;
			this.dailyTask = dailyTask;
			this.extraTask = extraTsk;
			this.achievementTask = achievement;

			// The tables are not filled here; this callback only stores the groups and posts a
			// code, and the rebuild waits for handler5 to process that code.
			handler5.sendEmptyMessage(msgTaskLoaded);
		} else {
			handler5.sendEmptyMessage(msgTaskFailed);
		}
	}

	@Override
	public void onPagedListLoaded(ArrayList list, int todo, int statusCode) {
		super.onPagedListLoaded(list, todo, statusCode);
		// Only the list content decides the outcome; the status code is not checked. The raw list
		// is copied unchecked, so its elements must be RoomTask, or a later taskList.get call
		// fails with a cast error.
		if (list != null && list.size() > 0) {
			// The list is refilled in place, so the same object stays shared with onPlayStop and
			// registerActionReceiver. A null or empty reply keeps the old contents.
			taskList.clear();
			taskList.addAll(list);
			handler5.sendEmptyMessage(msgDailyLoaded);
		} else {
			handler5.sendEmptyMessage(msgDailyFailed);
		}
	}

	@Override
	public void onReleaseResources() {
		super.onReleaseResources();
		// Clearing the callback before dropping the reference stops late replies from reaching
		// this activity.
		if (taskPresenter != null) {
			taskPresenter.setCallback((DataCallback) null);
			taskPresenter = null;
		}
		// All six codes are removed, including the tab codes 1 and 2 posted by requestTabRefresh,
		// so no queued message is handled after teardown.
		handler5.removeMessages(msgTaskLoaded);
		handler5.removeMessages(msgTaskFailed);
		handler5.removeMessages(tabCurrent);
		handler5.removeMessages(tabChengzhang);
		handler5.removeMessages(msgDailyLoaded);
		handler5.removeMessages(msgDailyFailed);
		// Pairs with App.pushActivity in onCreate.
		App.removeActivity(this);
	}

	/**
	 * Refreshed and appended pages are ignored; taskList is filled only through onPagedListLoaded.
	 */
	@Override
	public void onListRefreshed(ArrayList list, int statusCode) {

	}

	@Override
	public void onListAppended(ArrayList list, int statusCode) {

	}

	@Override
	public void onShowNewMessageHint(RequestInfo event) {
		super.onShowNewMessageHint(event);
		// event must be non-null because it is dereferenced directly. Only SHOW_NEW_MESSAGE_HINT
		// starts the hint, on the icon bound in onLoadError; other event types get only the base
		// class's handling.
		if (event.getHandler() == EventType.SHOW_NEW_MESSAGE_HINT) {
			UiHelper.startNewMessageHint(this, messageHintIcon2);
		}
	}
}
