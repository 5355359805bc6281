/*
 * Sets a relation badge on a view from a level number, showing the view for known levels and
 * hiding it otherwise.
 */
package com.elvavan.cnmeach.newpack.util;

import android.view.View;

import com.elvavan.duimianduixiang.R;

public class RelationIconUtil {
	public static void showRelationIcon(int level, View iconView) {

		if (null != iconView) {
			switch (level) {

			case 1:
				iconView.setBackgroundResource(R.drawable.personal_icon_classmate);
				break;
			case 2:
				iconView.setBackgroundResource(R.drawable.personal_icon_master);
				break;
			case 3:
				iconView.setBackgroundResource(R.drawable.personal_icon_apprentice);
				break;
			default:
				// Returning here skips the VISIBLE call below, so a level such as 0 or 4 leaves
				// the view GONE.
				iconView.setVisibility(View.GONE);
				return;

			}

			iconView.setVisibility(View.VISIBLE);
		}
	}
}
