/*
 * onCreate reads the stored flag from App.requestQueue and draws the checkbox through onPlayStop.
 * onClick handles both the quiet row and the back view. Turning the flag on opens a CustomDialog
 * whose two WheelViews list R.array.hours, starting from saved, default or computed positions.
 * startTimeText and endTimeText are set to the selected hours when the dialog opens, and the wheel
 * and confirm listener classes are built with this activity. Leaving through the back view records
 * an event with the current state before finishing.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.util.ArrayUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.ArrayWheelAdapter;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.util.keyboard.SoftInputHelper;
import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.view.WheelView;
import com.elvavan.duimianduixiang.R;

import java.util.Calendar;

import net.dalrira.UserPrefs;

/**
 * Toggles the silent period and picks its start and end hours with two wheels. Each toggle is
 * written to App.requestQueue and saved through UserPrefs.
 */
public class SettingSilentPeriod extends TitleBarActivity {
    private View quietView;
    private ImageView switchImage;
    private boolean silentEnabled;

    private final String pageName = "SettingSilentPeriod";

    /**
     * Records the id before super.onClick runs, and the switch below reads it from here.
     */
    private int clickedViewId;

    private Calendar calendar;

    /**
     * Static fallbacks used only when the saved start and end are not both set; nothing in this
     * class assigns them.
     */
    static String defaultStartTime;
    static String defaultEndTime;
    String[] hourOptions;
    String startTimeText;
    String endTimeText;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        App.pushActivity(this, pageName);
        setContentLayout(R.layout.setting_silent_period);
        this.calendar = Calendar.getInstance();
        findViewById(R.id.view_back).setOnClickListener(this);

        setLeftImageMode(false);

        setLeftImageMode(false);
        setTitleBarMode(Side.NON);
        setRightVisible(true);
        setCenterTextRes(R.string.string_system_setting_silent_period);
        setBackView(findViewById(R.id.view_back));

        quietView = findViewById(R.id.view_quiet);

        quietView.setOnClickListener(this);

        switchImage = (ImageView) findViewById(R.id.view_quiet_switch);
        // The saved state must be read before onPlayStop draws the checkbox.
        silentEnabled = App.requestQueue.isSilentPeriodEnabled();

        onPlayStop();
    }

    @Override
    protected void onResume() {
        setBackView(findViewById(R.id.view_back));
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        clickedViewId = v.getId();
        super.onClick(v);
        switch (clickedViewId) {
            case R.id.view_quiet:
                // Each click flips, redraws, stores and saves the flag. The time dialog opens only
                // when switching on; switching off just saves.
                silentEnabled = !silentEnabled;
                onPlayStop();
                App.requestQueue.setSilentPeriodEnabled(silentEnabled);
                UserPrefs.saveProfile(App.requestQueue);
                if (silentEnabled) {
                    registerActionReceiver();
                }
                break;
            case R.id.view_back:
                // The event records a submit together with the on or off state.
                if (silentEnabled) {
                    EventTracker.onEvent(this, "SET_SILENT_TIME", new String[]{
                            "动作", "状态"}, new String[]{"提交", "开"});
                } else {
                    EventTracker.onEvent(this, "SET_SILENT_TIME", new String[]{
                            "动作", "状态"}, new String[]{"提交", "关"});
                }
                finish();
                break;
        }
    }

    private void onPlayStop() {
        if (silentEnabled) {
            switchImage.setImageResource(R.drawable.setting_icon_checkbox_on);
        } else {
            switchImage.setImageResource(R.drawable.setting_icon_checkbox);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }


    private void registerActionReceiver() {
        hourOptions = getResources().getStringArray(R.array.hours);
        View silentPeriod = App.layoutInflater.inflate(
                R.layout.systemsilentperiodtimeview, null);
        WheelView startTime = (WheelView) silentPeriod
                .findViewById(R.id.sys_start_time);
        WheelView endTime = (WheelView) silentPeriod
                .findViewById(R.id.sys_end_time);
        startTime.setTextSize(35);
        endTime.setTextSize(35);
        startTime.setAdapter(new ArrayWheelAdapter(
                hourOptions));
        endTime.setAdapter(new ArrayWheelAdapter(
                hourOptions));
        String userStartTime = App.requestQueue.getSilentStart();
        String userEndTime = App.requestQueue.getSilentEnd();
        int startPointer = hourOptions.length / 2;
        int endPointer = hourOptions.length / 2;
        // Saved times are used only when both are non-null and non-empty; otherwise the static
        // defaults under the same rule; otherwise start is the middle entry and end the last, so
        // 24 entries give indices 12 and 23. The middle values set above are always replaced by
        // one of these branches.
        if (userStartTime != null && userEndTime != null
                && !"".equals(userStartTime) && !"".equals(userEndTime)) {
            startPointer = ArrayUtils.indexOf(hourOptions, userStartTime);
            endPointer = ArrayUtils.indexOf(hourOptions, userEndTime);

        } else if (defaultStartTime != null && defaultEndTime != null
                && !"".equals(defaultStartTime) && !"".equals(defaultEndTime)) {
            startPointer = ArrayUtils.indexOf(hourOptions, defaultStartTime);
            endPointer = ArrayUtils.indexOf(hourOptions, defaultEndTime);
        } else {
            startPointer = hourOptions.length / 2;
            endPointer = hourOptions.length - 1;
        }
        startTime.setCurrentItem(startPointer);
        endTime.setCurrentItem(endPointer);
        // The texts start as the wheels' initial entries.
        this.startTimeText = hourOptions[startPointer];
        this.endTimeText = hourOptions[endPointer];
        startTime.addChangingListener(new SettingSilentPeriodStartWheelListener(this));

        endTime.addChangingListener(new SettingSilentPeriodEndWheelListener(this));


        // Declared final because the confirm listener is handed this same dialog instance.
        final CustomDialog silentPeriodTimeDialog = new CustomDialog(this,
                true, false, "", "", silentPeriod);
        silentPeriodTimeDialog.setPositiveText(getString(R.string.dialog_accp));
        silentPeriodTimeDialog
                .setPositiveListener(new SettingSilentPeriodConfirmListener(this, silentPeriodTimeDialog));


        silentPeriodTimeDialog.show();
    }
}
