/*
 * Confirms the birthday dialog, using the values at the activity's preset indexes when no wheel
 * was moved. A year after currentYear is refused and the dialog stays open; otherwise the date is
 * copied to the static selected fields, saved to the session as year-month-day and shown as an
 * age.
 */
package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.App;

class BirthdaySelectDialogListener implements DialogInterface.OnClickListener {
    final EnterPersonInfoActivity activity;

    BirthdaySelectDialogListener(EnterPersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Defaults apply only when all three values are still empty; a partly set date keeps its
        // empty parts.
        if (this.activity.yearValue.equals("") && this.activity.monthValue.equals("") && this.activity.dayValue.equals("")) {
            this.activity.yearValue = this.activity.years[this.activity.yearIndex];
            this.activity.monthValue = this.activity.months[this.activity.monthIndex];
            this.activity.dayValue = this.activity.days[this.activity.dayIndex];
        }
        int curYear = Integer.parseInt(this.activity.currentYear);
        int selectYear = Integer.parseInt(this.activity.yearValue);
        // Only accept a birth year that is not in the future
        if (selectYear - curYear <= 0) {
            EnterPersonInfoActivity.selectedYear = this.activity.yearValue;
            EnterPersonInfoActivity.selectedMonth = this.activity.monthValue;
            EnterPersonInfoActivity.selectedDay = this.activity.dayValue;
            StringBuilder sb = new StringBuilder();
            sb.append(EnterPersonInfoActivity.selectedYear).append("-");
            sb.append(EnterPersonInfoActivity.selectedMonth).append("-");
            sb.append(EnterPersonInfoActivity.selectedDay);
            App.Session.setBirthday(sb.toString());
            // The age is the year difference alone, e.g. a year 30 below currentYear shows 30,
            // whatever the month and day.
            this.activity.birthdayText.setText("" + (curYear - selectYear));
            dialog.dismiss();
        }
    }
}
