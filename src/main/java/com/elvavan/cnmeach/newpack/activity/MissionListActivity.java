/*
 * Lists missions fetched over HTTP, either the daily list or the list for one mission level, with
 * a header icon and a bottom image chosen from intent extras. onCreate reads the extras, registers
 * a receiver for the login-done broadcast and creates the HttpManager, then loads bitmaps and
 * builds the views. onResume requests the list each time the screen comes to the front. Replies
 * arrive through the DataCallback methods: onListLoaded and onListUpdated replace the shared
 * missions list, drop some tasks, and post a message code to a Handler built with this activity.
 * Bitmaps loaded in onStartLoad are recycled in onDestroy.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.SimpleCallback;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.view.ImageRecycler;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.duimianduixiang.R;
import net.dalrira.AppConfig;
import net.dalrira.NotifyActions;
import net.dalrira.PlayerAttributes;
import net.dalrira.RoomTask;
import net.rallalin.menu.http.DataCallback;
import net.rallalin.menu.http.HttpManager;

import java.util.ArrayList;

public class MissionListActivity extends TitleBarActivity implements SimpleCallback,
        DataCallback {

    private final String tag = "MissionListActivity";

    private TextView titleView;
    private ImageView iconView;
    RoomTask missionInfo;
    /**
     * Defaults to true when the extra is missing, which selects the daily list.
     */
    boolean isNormal = false;
    private ImageView bottomImage;

    ArrayList<RoomTask> missions = new ArrayList<RoomTask>();

    private ArrayList<BitmapDrawable> levelBackgrounds = new ArrayList<BitmapDrawable>();

    /**
     * Indexed by missionInfo.getStatus() - 1, so status 3 picks the third icon; levelBackgrounds
     * is filled in the same order.
     */
    private int[] levelBackgroundIds = new int[] { R.drawable.task_icon_novice_new4,
            R.drawable.task_icon_primary_new4, R.drawable.task_icon_intermediate_new4,
            R.drawable.task_icon_advanced_new4, R.drawable.task_icon_xmission_new4, };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.pushActivity(this, tag);
        // handleIntentOnly runs before view setup because onPlayStop and setupBackground read
        // missionInfo.
        handleIntentOnly();
        onStartLoad();
        onInitViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Placed in onResume, so the list is requested again every time the screen returns.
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
        // Bitmaps are recycled before the base teardown. Nulling the adapter afterwards turns
        // refreshAdapter into a no-op.
        recycleBitmaps();
        super.onDestroy();
        missionAdapter.release();
        missionAdapter = null;
    }

    @Override
    public void onStartLoad() {
        super.onStartLoad();
        backgroundDrawable = BitmapLoader.loadDrawable(R.drawable.task_list_up_bg);
        for (int i = 0; i < levelBackgroundIds.length; i++) {
            levelBackgrounds.add(BitmapLoader.loadDrawable(levelBackgroundIds[i]));
        }
    }

    public void recycleBitmaps() {
        ImageRecycler.recycleBitmap(backgroundDrawable);
        for (BitmapDrawable bitmapDrawable : levelBackgrounds) {
            ImageRecycler.recycleBitmap(bitmapDrawable);
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (missionLoader != null) {
            missionLoader.setListener(null);
        }
        unregisterReceivers();
    }

    @Override
    public void onReleaseResources() {
        super.onReleaseResources();
        // This can run in addition to the call in finish; the try block in unregisterReceivers
        // makes a repeated call print a stack trace instead of throwing.
        unregisterReceivers();
    }

    @Override
    protected void handleIntentOnly() {
        super.handleIntentOnly();
        missionInfo = (RoomTask) getIntent().getSerializableExtra("info");
        isNormal = getIntent().getBooleanExtra("isNormal", true);
        onRegisterListeners();
        missionLoader = new HttpManager(this);
    }

    @Override
    public void onInitViews() {
        super.onInitViews();
        setTitleBarMode(Side.NON);
        setRightVisible(true);
        setLeftImageMode(false);
        // The layout must be set first: onLoadError finds the views, creates the list adapter
        // through registerActionReceiver and setupBackground, and only then can onPlayStop fill
        // titleView.
        setContentLayout(R.layout.level_mission_list);
        onLoadError();
        onPlayStop();
        setBackgroundById(R.id.rl_task_list_up, backgroundDrawable);
        bindClicks();
    }

    @Override
    protected void onInitData() {
        super.onInitData();
        if (App.checkNetAndLogin()) {
            if (isNormal) {
                // The level list appends missionInfo's status to the path; status 2 requests
                // apiHost + "/task/level_list/index/2".
                missionLoader.requestList(AppConfig.apiHost + "/task/daily_list");
            } else {
                missionLoader.requestList(AppConfig.apiHost + "/task/level_list/index/"
                        + missionInfo.getStatus());
            }
            // The indicator is hidden again in onDone.
            showLoading();
        }
    }

    private void onLoadError() {
        titleView = (TextView) findViewById(R.id.info);
        iconView = (ImageView) findViewById(R.id.iv_task_list_up_icon);
        bottomImage = (ImageView) findViewById(R.id.gallery1_bottom_image);
        registerActionReceiver();
    }

    protected void bindClicks() {
        View v = findViewById(R.id.normal_task);
        v.setOnClickListener(this);
    }

    @Override
    protected void onRegisterListeners() {
        super.onRegisterListeners();
        IntentFilter filter = new IntentFilter(NotifyActions.notifyLoginProcessDone);
        registerReceiver(receiver, filter);
    }

    @Override
    protected void unregisterReceivers() {
        super.unregisterReceivers();
        try {
            unregisterReceiver(receiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    final void onPlayStop() {
        // Without missionInfo both titles keep their layout text. Otherwise the bar shows the
        // nickname and titleView shows the owner name.
        if (missionInfo != null) {
            setCenterText(missionInfo.getNickname());
            showTitle();
        }
    }

    private void registerActionReceiver() {

        listView = (ListView) findViewById(R.id.listview);
        listView.setOnItemClickListener(itemClickListener);

        listView.setCacheColorHint(Color.TRANSPARENT);

        setupBackground();

    }

    private void showTitle() {
        titleView.setText(missionInfo.getOwnerName());
    }

    void setTitleText(String text) {
        titleView.setText(text);
    }

    private void setupBackground() {
        if (missionInfo != null) {
            // The bottom image comes from the gallery1BgImage extra, not from the status. Values 0
            // to 4 pick an image, a missing extra counts as 0, and any other value leaves it
            // unset.
            int level = getIntent().getIntExtra("gallery1BgImage", 0);
            iconView.setBackgroundDrawable(levelBackgrounds.get(missionInfo.getStatus() - 1));
            switch (level) {
            case 0:
                bottomImage.setBackgroundResource((R.drawable.task_point_yellow_novice));
                break;

            case 1:
                bottomImage.setBackgroundResource((R.drawable.task_point_blue_primary));
                break;

            case 2:
                bottomImage.setBackgroundResource((R.drawable.task_point_purple_intermediate));
                break;

            case 3:
                bottomImage.setBackgroundResource((R.drawable.task_point_pink_advanced));
                break;

            case 4:
                bottomImage.setBackgroundResource((R.drawable.task_point_red_xmission));
                break;

            default:
                break;
            }
        } else {
            // With no missionInfo the header uses the first icon.
            iconView.setBackgroundDrawable(levelBackgrounds.get(0));
        }

        // The adapter shares missions by reference, so the callbacks below only need to refresh
        // it.
        missionAdapter = new MissionListAdapter(this, this, missions);
        listView.setAdapter(missionAdapter);

    }

    private BroadcastReceiver receiver = new MissionListReceiver(this);

    private ListView listView;
    private MissionListAdapter missionAdapter;
    private HttpManager missionLoader;

    private AdapterView.OnItemClickListener itemClickListener = new MissionItemClickListener(this);

    @Override
    public void onDone() {
        hideLoading();
    }

    final void refreshAdapter() {
        if (missionAdapter != null) {
            missionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Message codes for the handler: MSG_LOADED comes from onListLoaded, MSG_REFRESH from onError
     * and MSG_EMPTY from onListUpdated.
     */
    private final int MSG_LOADED = 0;
    private final int MSG_REFRESH = 1;
    private final int MSG_EMPTY = 2;

    private Handler handler = new MissionListHandler(this);

    @Override
    public void onTaskGroupLoaded(PlayerAttributes selfInfo, PlayerAttributes intimateInfo,
            PlayerAttributes partnerInfo, PlayerAttributes ownerInfo, int msgId) {

    }

    @Override
    public void onError() {
        super.onError();
        handler.sendEmptyMessage(MSG_REFRESH);
    }

    @Override
    public void onListLoaded(ArrayList objects, int msgId) {
        super.onListLoaded(objects, msgId);
        // A null or empty result leaves the current missions in place and sends no message.
        if (objects != null && objects.size() > 0) {
            missions.clear();
            missions.addAll((ArrayList<RoomTask>) objects);
            // Matches are collected first and removed afterwards, because removing inside the
            // index loop would skip the element after each removal. Null entries are kept.
            ArrayList<RoomTask> silence = new ArrayList<RoomTask>();
            for (int i = 0; i < missions.size(); i++) {
                RoomTask task = missions.get(i);
                if (task != null && task.isSilentPeriod() && task.getStatusCode() == 3) {
                    silence.add(task);
                }
            }
            if (silence != null && silence.size() > 0) {
                missions.removeAll(silence);
            }
            handler.sendEmptyMessage(MSG_LOADED);
        }
    }

    @Override
    public void onListRefreshed(ArrayList objects, int msgId) {

    }

    @Override
    public void onListAppended(ArrayList objects, int msgId) {

    }

    @Override
    public void onListUpdated(ArrayList objects, int msgId) {
        super.onListUpdated(objects, msgId);
        if (objects != null && objects.size() > 0) {
            missions.clear();
            missions.addAll((ArrayList<RoomTask>) objects);
            ArrayList<RoomTask> silence = new ArrayList<RoomTask>();
            for (int i = 0; i < missions.size(); i++) {
                RoomTask task = missions.get(i);
                // This filter differs from onListLoaded: it drops tasks whose region parses to 3
                // and ignores the silent period.
                if (task.parseIntValue(task.getRegion()) == 3) {
                    silence.add(task);
                }
            }
            if (silence != null && silence.size() > 0) {
                missions.removeAll(silence);
            }
            handler.sendEmptyMessage(MSG_EMPTY);
        }
    }

}
