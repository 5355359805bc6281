/*
 * Lets the user pick a birthday on year, month and day wheels, starting from the session's stored
 * "year-month-day" birthday, and shows the age and constellation held in the session. setupWheels
 * fills the wheels and registers listener objects that each get this activity; updateDayWheel
 * rebuilds the day wheel so it fits the chosen month. finish writes the chosen date and its
 * ConstellationUtil result back to the session and, when both were written, broadcasts
 * actionRequestSetMyBirthday.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.util.ArrayUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.keyboard.SoftInputHelper;
import com.elvavan.cnmeach.util.ConstellationUtil;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.view.wheel.widget.WheelView;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 设置生日信息
 */
public class EditBirthDayActivity extends BaseActivity {
    /**
     * Static, so they outlive the instance; they are set only in finish.
     */
    private static String savedYear = "";
    private static String savedMonth = "";
    private static String savedDay = "";
    WheelView yearWheel;
    WheelView monthWheel;
    WheelView dayWheel;
    String[] years;
    String[] months;
    String[] days;
    TextView ageView;
    TextView constellationView;

    private String pageName = "EditBirthDayActivity";

    /**
     * Wheel positions: defaults come from loadDateOptions, and setupWheels replaces them with a
     * stored birthday's positions.
     */
    private int yearIndex = 0;
    private int monthIndex = 0;
    private int dayIndex = 0;

    String selectedYear = "";
    String selectedMonth = "";
    String selectedDay = "";
    String originalBirthday = "";
    String encodedBirthday = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.pushActivity(this, pageName);
        setContentLayout(R.layout.edit_birthday);

        initViews();
    }

    private void loadDateOptions() {

        years = ArrayUtils.getYears();
        months = getResources().getStringArray(R.array.month);
        days = getResources().getStringArray(R.array.day);

        // Defaults when no birthday is stored: the last year entry and the middle month and day,
        // e.g. 12 months gives index 6 and 31 days gives 15.
        yearIndex = years.length - 1;
        monthIndex = months.length / 2;
        dayIndex = days.length / 2;
    }

    private void initViews() {
        ageView = (TextView) findViewById(R.id.et_age);
        constellationView = (TextView) findViewById(R.id.et_constellation);

        yearWheel = (WheelView) findViewById(R.id.brith_year);
        monthWheel = (WheelView) findViewById(R.id.brith_mouth);
        dayWheel = (WheelView) findViewById(R.id.brith_day);

        String ss = App.Session.getBirthday();
        String c = App.Session.getConstellation();
        // Age is the current year minus the birth year; month and day are ignored.
        if (!StringUtils.isBlank(ss) && ss.indexOf("-") != -1) {
            ss = ss.substring(0, ss.indexOf("-"));
            ss = Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(ss) + "";
            ageView.setText(ss);
        }

        if (!StringUtils.isBlank(c)) {
            constellationView.setText(c);
        }

        findViewById(R.id.bt_back).setOnClickListener(
                new EditBirthDayCloseListener(this));

        setupWheels();
    }

    /**
     * 时间滚轮的设置
     */
    private void setupWheels() {
        loadDateOptions();

        // current date
        String[] strArray = null;
        String tempYear = "";
        String tempMonth = "";
        String tempDay = "";

        // Today's date split into year, month and day; of these only the year is kept, in
        // originalBirthday.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            Date nowDate = new Date();
            String strDate = sdf.format(nowDate);
            strArray = strDate.split("/");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (strArray.length == 3) {
                tempYear = strArray[0];
                tempMonth = strArray[1];
                tempDay = strArray[2];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String defBirthday = App.Session.getBirthday();
        String defYear = "";
        String defMonth = "";
        String defDay = "";

        // A stored birthday must have at least three "-"-separated parts, or the indexing below
        // throws.
        if (!StringUtils.isBlank(defBirthday)) {
            String[] tmp = defBirthday.split("-");
            defYear = tmp[0];
            defMonth = tmp[1];
            defDay = tmp[2];
        }

        if (!"".equals(defYear) && !"".equals(defMonth) && !"".equals(defDay)) {
            yearIndex = ArrayUtils.indexOf(years, defYear);
            monthIndex = ArrayUtils.indexOf(months, defMonth);
            dayIndex = ArrayUtils.indexOf(days, defDay);
        }

        // set adapters
        yearWheel.setAdapter(new BirthDayYearWheelAdapter(this, this, years,
                yearIndex));
        monthWheel.setAdapter(new BirthDayYearWheelAdapter(this, this, months,
                monthIndex));
        dayWheel.setAdapter(new BirthDayYearWheelAdapter(this, this, days, dayIndex));

        yearWheel.setCurrentItem(yearIndex);
        monthWheel.setCurrentItem(monthIndex);
        dayWheel.setCurrentItem(dayIndex);

        // Runs after the current items are set, so the day wheel is rebuilt for the year and month
        // already selected.
        updateDayWheel(yearWheel, monthWheel, dayWheel);

        selectedYear = years[yearIndex];
        selectedMonth = months[monthIndex];
        selectedDay = days[dayIndex];
        String brith = selectedYear + "-" + selectedMonth + "-" + selectedDay;
        // Constellation for the starting selection; finish saves it even when the wheels are never
        // moved.
        encodedBirthday = ConstellationUtil.getConstellation(brith);

        originalBirthday = tempYear;

        // Listeners are attached last, so none of them is registered yet during the setCurrentItem
        // calls above.
        yearWheel.addChangingListener(new BirthDayYearWheelListener(this));
        monthWheel.addChangingListener(new BirthDayMonthWheelListener(this));
        dayWheel.addChangingListener(new BirthDayDayWheelListener(this));
    }

    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Runs on every finish, the back button included. The birthday is saved only when all three
     * selections are non-empty, and the broadcast goes out only when both the birthday and the
     * constellation were saved.
     */
    public void finish() {
        boolean birthdaySaved = false;
        boolean constellationSaved = false;
        String brith = "";
        if (!selectedYear.equals("") && !selectedMonth.equals("")
                && !selectedDay.equals("")) {
            savedYear = selectedYear;
            savedMonth = selectedMonth;
            savedDay = selectedDay;
            brith = savedYear + "-" + savedMonth + "-" + savedDay;
        }

        if (!brith.equals("")) {
            App.Session.setBirthday(brith);
            birthdaySaved = true;
        }

        if (!encodedBirthday.equals("")) {
            App.Session.setConstellation(encodedBirthday);
            constellationSaved = true;
        }

        if (birthdaySaved && constellationSaved) {
            Intent request = new Intent(
                    NotifyActions.actionRequestSetMyBirthday);
            sendBroadcast(request);
        }
        super.finish();
    }

    protected void onResume() {
        setTitleView(findViewById(R.id.title));
        super.onResume();
    }

    /**
     * Sets the calendar's year to the current year plus the year wheel index and its month to the
     * month wheel index, then gives the day wheel a numeric adapter from 1 to that month's length,
     * e.g. month index 1 in a leap year gives 29.
     */
    void updateDayWheel(WheelView yearWheel2, WheelView monthWheel2,
                        WheelView dayWheel2) {
        Calendar calendar = Calendar.getInstance();
        int today = calendar.get(Calendar.DAY_OF_MONTH);
        // Day 1 is set before year and month so a lenient Calendar cannot roll over: on the 31st,
        // moving to a 30-day month would otherwise land in the next month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR)
                + yearWheel2.getCurrentItem());
        calendar.set(Calendar.MONTH, monthWheel2.getCurrentItem());

        int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(today, maxDays));

        dayWheel2.setAdapter(new BirthDayNumericWheelAdapter(this, this, 1,
                maxDays, calendar.get(Calendar.DAY_OF_MONTH) - 1));
        // Keeps the day inside the month: a wheel at item 30 (day 31) in a 30-day month moves to
        // item 29.
        int curDay = Math.min(maxDays, dayWheel2.getCurrentItem() + 1);
        dayWheel2.setCurrentItem(curDay - 1, true);
    }

}
