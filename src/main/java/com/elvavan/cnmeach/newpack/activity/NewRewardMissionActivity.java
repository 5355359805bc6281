/*
 * Shows a swipeable gallery of bounty missions fetched from the /task/main endpoint, with page
 * dots, a count badge and buttons that open mission screens. onCreate builds the title bar,
 * registers the login-done receiver, preloads bitmaps and inflates the layout, in that order. Each
 * onResume re-requests the list. HttpManager reports back through the SimpleCallback methods,
 * which store the missions and alert count and post a message to uiHandler. setupAdapter and
 * refreshViews then redraw the dots, the badge and the first selection. Clicks end in openMission,
 * which picks the target activity from the mission's status and isVisible flag.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltenor.view.library.ALGallery;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.SimpleCallback;
import com.elvavan.cnmeach.newpack.view.ImageRecycler;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import net.dalrira.AppConfig;
import net.dalrira.NotifyActions;
import net.dalrira.RoomTask;
import net.rallalin.menu.http.HttpManager;
import net.calnovan.XmissionPrefs;

import java.util.ArrayList;

public class NewRewardMissionActivity extends TitleBarActivity implements SimpleCallback {
    private final String tag = "NewRewardMissionActivity";

    private ALGallery gallery;
    ImageView galleryBottomImage;
    /**
     * One-shot guard so selectAvailableItems moves the gallery only on the first refresh, not on
     * every reload.
     */
    private boolean selectionApplied;
    private TextView missionInfo;
    private TextView missionTitle;
    private LinearLayout bottomLayout;
    private LinearLayout indicatorLayout;
    private TextView alertView;

    private MissionListAdapter2 pagerAdapter;
    /**
     * Raw list of RoomTask, cleared and refilled on each non-empty load; the adapter holds this
     * same list object, so refills reach it through notifyDataSetChanged.
     */
    ArrayList missions = new ArrayList<>();
    private int alertCount = 0;
    int selectedIndex = 0;
    /**
     * Filled in onStartLoad in the same order as iconResIds, five entries, and recycled in
     * onPageHidden.
     */
    ArrayList iconDrawables = new ArrayList<>();
    private int[] iconResIds = {
            R.drawable.task_icon_novice_new4,
            R.drawable.task_icon_primary_new4,
            R.drawable.task_icon_intermediate_new4,
            R.drawable.task_icon_advanced_new4,
            R.drawable.task_icon_xmission_new4};
    private HttpManager requestHelper;

    /*
    BroadcastReceiver
     */
    private BroadcastReceiver missionReceiver = new MissionRefreshReceiver(this);

    /*
    Listeners
     */
    private AdapterView.OnItemSelectedListener itemSelectedListener = new MissionItemSelectedListener(this);
    private AdapterView.OnItemClickListener itemClickListener = new MissionItemClickListener2(this);

    /*
    Messages and handlers
     */
    private final int msgDataLoaded = 0;
    private final int msgRefresh = 1;
    private Handler uiHandler = new MissionHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTitleBar();
        App.pushActivity(this, tag);

        onPreInit();

        // Must run before onInitViews, because setBackgroundById there reads the
        // backgroundDrawable that onStartLoad loads.
        onStartLoad();
        onInitViews();

    }

    @Override
    protected void onResume() {
        super.onResume();
        gallery.setOnItemSelectedListener(itemSelectedListener);
        // Called on every resume, so the list is fetched again whenever the page comes back to the
        // front.
        onInitData();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // Bitmaps are recycled here, before the base class tears down.
        onPageHidden();
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // finish and onReleaseResources both unregister, so the same receiver can be unregistered
        // twice; unregisterReceivers absorbs that.
        unregisterReceivers();
    }

    @Override
    public void onReleaseResources() {
        super.onReleaseResources();
        unregisterReceivers();
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        requestHelper = new HttpManager(this);
        setBackPressFinish(false);
        onRegisterListeners();
    }

    @Override
    public void onStartLoad() {
        super.onStartLoad();
        backgroundDrawable = BitmapLoader.loadDrawable(R.drawable.task_home_up_bg);
        for (int i = 0; i < iconResIds.length; i++) {
            iconDrawables.add(BitmapLoader.loadDrawable(iconResIds[i]));
        }
    }

    @Override
    public void onPageHidden() {
        super.onPageHidden();
        ImageRecycler.recycleDrawable(backgroundDrawable);
        for (BitmapDrawable d : (ArrayList<BitmapDrawable>) iconDrawables) {
            ImageRecycler.recycleDrawable(d);
        }
    }

    @Override
    public void onInitViews() {
        super.onInitViews();

        setContentLayout(R.layout.new_reward_mission);
        setBackgroundById(R.id.parent, backgroundDrawable);
        setupTitle();
        bindViews();
        bindClickListeners();

    }

    @Override
    protected void onInitData() {
        super.onInitData();

        // With no network or no login, no request is sent and no loading view is shown.
        if (App.checkNetAndLogin()) {
            requestHelper.requestList(AppConfig.apiHost + "/task/main");
            showLoading();
        }
    }

    private void bindViews() {
        missionInfo = (TextView) findViewById(R.id.mission_info);
        missionTitle = (TextView) findViewById(R.id.mission_title);
        bottomLayout = (LinearLayout) findViewById(R.id.buttom_layout);
        indicatorLayout = (LinearLayout) findViewById(R.id.indicator);
        alertView = (TextView) findViewById(R.id.alert);
        bindGallery();
    }

    private void bindClickListeners() {
        findViewById(R.id.normal_task).setOnClickListener(this);
        findViewById(R.id.mission_data_detail).setOnClickListener(this);
    }

    @Override
    protected void onRegisterListeners() {
        super.onRegisterListeners();
        // Listens for the login-process-done broadcast; registered once in onPreInit.
        IntentFilter filter = new IntentFilter(NotifyActions.notifyLoginProcessDone);
        registerReceiver(missionReceiver, filter);
    }

    @Override
    protected void unregisterReceivers() {
        super.unregisterReceivers();
        // Android throws IllegalArgumentException when the receiver is not registered, as on the
        // second of the two unregister calls; it is caught and only printed.
        try {
            unregisterReceiver(missionReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupTitle() {
        setCenterTextRes(R.string.txt_bounty_missions);
    }

    private void bindGallery() {
        gallery = (ALGallery) findViewById(R.id.gallery1);
        galleryBottomImage = (ImageView) findViewById(R.id.gallery1_bottom_image);
        gallery.setOnItemClickListener(itemClickListener);
    }

    /**
     * @param position  mission position in missions arrayList
     */
    void showMission(int position) {
        if (missions.size() > 0 && missions.size() >= position) {
            RoomTask mission = (RoomTask) missions.get(position);
            missionTitle.setText(mission.getNickname());
            missionInfo.setText(mission.getOwnerName());
        }
    }

    private void buildIndicators() {
        // Old dots are removed first so repeated refreshes do not stack them; one dot is added per
        // adapter item, e.g. 4 missions give 4 dots, then selectedIndex is marked.
        indicatorLayout.removeAllViews();
        for (int i = 0; i < gallery.getAdapter().getCount(); i++) {
            ImageView iView = new ImageView(this);
            iView.setPadding(5, 0, 5, 0);
            iView.setImageResource(R.drawable.task_point_unchecked_new4);
            indicatorLayout.addView(iView);
        }
        updateIndicator(selectedIndex);
    }

    void updateIndicator(int position) {
        // Relies on indicatorLayout having one child per adapter item, which buildIndicators sets
        // up.
        for (int i = 0; i < gallery.getAdapter().getCount(); i++) {
            ImageView iView = (ImageView) indicatorLayout.getChildAt(i);
            if (position == i) {
                iView.setImageResource(R.drawable.task_point_current_new4);
            } else {
                iView.setImageResource(R.drawable.task_point_unchecked_new4);
            }
        }
    }

    final void setupAdapter() {
        // The adapter is built and attached once; later loads only call notifyDataSetChanged on it
        // through refreshViews.
        if (pagerAdapter == null) {
            pagerAdapter = new MissionListAdapter2(this, this, missions);
            gallery.setAdapter(pagerAdapter);
        }
        refreshViews();
    }

    private void refreshViews() {
        // Dots are rebuilt before the adapter is notified, then the badge and the one-time
        // selection follow.
        buildIndicators();
        pagerAdapter.notifyDataSetChanged();
        updateAlert();
        selectAvailableItems();
    }

    private void selectAvailableItems() {
        if (!selectionApplied) {
            selectionApplied = true;
            if (missions.size() > 0) {
                // Every task whose isVisible() is false moves the selection, so the last such
                // index wins; e.g. hidden tasks at 1 and 3 leave the gallery on 3.
                for (int i = 0; i < missions.size(); i++) {
                    RoomTask task = (RoomTask) missions.get(i);
                    if (task != null && !task.isVisible()) {
                        gallery.setSelection(i, true);
                    }
                }
            }
        }
    }

    /**
     * Update alert's visibility and alert count.
     */
    private void updateAlert() {
        // A count of zero or less hides the badge; otherwise it shows the number as text.
        if (alertCount > 0) {
            showView((View) alertView);
            alertView.setText("" + alertCount);
        } else {
            hideTextView(alertView);
        }
    }

    @Override
    public void onPagedListLoaded(ArrayList list, int totalCount, int alertCount) {
        super.onPagedListLoaded(list, totalCount, alertCount);
        // alertCount is stored even when the list is empty, but no message is sent then, so the
        // badge is not redrawn and the old missions stay.
        this.alertCount = alertCount;
        if (list == null || list.size() <= 0) {
            return;
        }
        missions.clear();
        missions.addAll(list);
        // View updates are left to uiHandler rather than done inside this callback.
        uiHandler.sendEmptyMessage(msgDataLoaded);
    }

    @Override
    public void onError() {
        super.onError();
        // An error still posts a refresh message, so the handler can leave its loading state.
        uiHandler.sendEmptyMessage(msgRefresh);
    }

    @Override
    public void onDone() {
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.mission_data_detail:
                if (missions.size() > 0) {
                    // Opens the mission the gallery last reported as selected; nothing happens
                    // while the list is empty.
                    RoomTask mission = (RoomTask) missions.get(selectedIndex);
                    openMission(mission, false, 0);
                }
                break;

            case R.id.normal_task:
                // The normal-task button passes no mission, so it always falls to the else branch
                // and opens MissionListActivity with a null "info" extra.
                openMission(null, true, 0);
                break;
        }
    }

    void openMission(RoomTask mission, boolean isNormal, int position) {
        Intent intent;
        // Status 5 leads to the Xmission screens, and any other status or a null mission leads to
        // the mission list. In both branches a mission with isVisible() true is stopped by a toast
        // that names the pending mission.
        if (mission != null && mission.getStatus() == 5) {
            // Open mission detail.
            // But first check if another mission is pending.
            if (mission != null && mission.isVisible()) {
                // tip
                String title = getPendingTitle();
                // With no hidden mission in the list the generic return message is shown;
                // otherwise the message is formatted with the pending nickname and the clicked
                // one.
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.getInstance().showCenterToast(getString(R.string.string_new_mission_return));
                } else {
                    String string = String.format(getString(R.string.string_new_mission_return2), title, mission.getNickname());
                    ToastUtil.getInstance().showCenterToast(string);
                }
                return;
            }

            // Once the Xmission flag is set, XmissionActivity is skipped and the detail screen
            // opens directly.
            if (XmissionPrefs.isXmissionFlagSet()) {
                openMissionDetail(mission);
                return;
            }

            intent = new Intent(this, XmissionActivity.class);
        } else {
            if (mission != null && mission.isVisible()) {
                // tip
                String title = getPendingTitle();
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.getInstance().showCenterToast(getString(R.string.string_new_mission_return));
                } else {
                    String string = String.format(getString(R.string.string_new_mission_return2), title, mission.getNickname());
                    ToastUtil.getInstance().showCenterToast(string);
                }
                return;
            }

            // Open mission list activity.
            intent = new Intent(this, MissionListActivity.class);
        }
        // All three extras go to either target; "position" is always 0 from the callers in this
        // class.
        intent.putExtra("position", position);
        intent.putExtra("info", mission);
        intent.putExtra("isNormal", isNormal);
        startActivityWithAnim(intent);
    }

    private String getPendingTitle() {
        String title = null;
        for (RoomTask mission : (ArrayList<RoomTask>) missions) {
            // Keeps the nickname of the last mission with isVisible() false; e.g. [A shown, B
            // hidden, C hidden] gives "C", and a list with none hidden gives null.
            title = mission.isVisible() == false ? mission.getNickname() : title;
        }
        return title;
    }

    private void openMissionDetail(RoomTask mission) {
        Intent intent = new Intent(this, NewMissionDetailActivity.class);
        // The start time is set on the same RoomTask object that sits in missions, so the list
        // entry changes too before it goes into the intent.
        mission.setStartTime("60000");
        intent.putExtra("info", mission);
        intent.putExtra("isNormal", false);
        intent.putExtra("isXmission", true);
        startActivityWithAnim(intent);
    }

}
