/*
 * Item click listener that sets the tapped position as the selected index of the list's
 * SelectDialogAdapter.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.newpack.adapter.SelectDialogAdapter;

class SelectItemClickListener implements AdapterView.OnItemClickListener{
	
	final DatingProfileActivity activity;
	SelectItemClickListener(DatingProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		((SelectDialogAdapter)parent.getAdapter()).setSelectedIndex(position);
	}
	
}
