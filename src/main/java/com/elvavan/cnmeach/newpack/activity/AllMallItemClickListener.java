/*
 * Treats a tap on the mall list as a category choice and forwards it to the mall activity.
 * Afterwards it dismisses the activity's notice, whether or not the row matched a category.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.widget.AdapterView;

import net.dalrira.FileEntry;

class AllMallItemClickListener implements AdapterView.OnItemClickListener {
	final AllMallMainActivity activity;

	AllMallItemClickListener(AllMallMainActivity mallActivity) {
		activity=mallActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions at or past categoryList.size() select nothing, so get() is never called out of
		// range.
		if(position < activity.categoryList.size()) {
			activity.onCategorySelected((FileEntry)this.activity.categoryList.get(position));
		}

		activity.dismissNotice();
	}
}
