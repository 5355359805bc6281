/*
 * Holds one privacy-setting row's views, kept as the row's tag by PrivacySettingAdapter so
 * recycled rows skip the view lookups.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ViewHolder {
	TextView title;
	CheckBox checkBox;
	RelativeLayout backgroundLayout;
    LinearLayout yinbiLayout;
    final OrganizationPrivacySetting setting;

    ViewHolder(OrganizationPrivacySetting setting) {
        this.setting = setting;
    }
}
