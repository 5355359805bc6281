/*
 * Binds CheckableItem rows to DialogListItem views for a CustomDialog list. Each row shows the
 * item's text. When showCheckBox is set, the check box is visible and its drawable reflects the
 * checked flag; otherwise the box is removed from layout.
 */
package com.elvavan.cnmeach.newpack.view.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

class CheckableListAdapter extends BaseAdapter {
	private boolean showCheckBox = false;
	private ArrayList items;
	final CustomDialog owner;

	/**
	 * The list is kept by reference, so changes made to it appear on the next bind.
	 */
	public CheckableListAdapter(CustomDialog owner, ArrayList vector, boolean showCheckBox) {
		this.owner = owner;
		items = vector;
		this.showCheckBox = showCheckBox;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int index) {
		return items.get(index);
	}

	@Override
	public long getItemId(int index) {
		// Every row reports the same id, 0.
		return 0;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		DialogListItem listItem;

		if (convertView == null) {
			listItem = new DialogListItem(App.appContext);
		} else {
			// Recycled views are cast without a check, so they must be DialogListItem rows, and
			// every list element must be a CheckableItem.
			listItem = (DialogListItem) convertView;
		}
		listItem.textView.setText(((CheckableItem) items.get(index)).text);

		// The on or off drawable is chosen only from the item's checked flag.
		if (showCheckBox) {
			listItem.checkBox.setVisibility(View.VISIBLE);
			if (!owner.hasListItems) {
				if (((CheckableItem) items.get(index)).checked) {
					listItem.checkBox.setButtonDrawable(R.drawable.registration_invitation_on);
				} else {
					listItem.checkBox.setButtonDrawable( R.drawable.registration_invitation_off);
				}
			} else {
				if (((CheckableItem) items.get(index)).checked) {
					listItem.checkBox.setButtonDrawable( R.drawable.registration_invitation_on);
				} else {
					listItem.checkBox.setButtonDrawable(R.drawable.registration_invitation_off);
				}
			}
		} else {
			listItem.checkBox.setVisibility(View.GONE);
		}
		return listItem;
	}
}
