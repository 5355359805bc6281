package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.widget.AdapterView;

class AllMallItemClickListener implements AdapterView.OnItemClickListener {
	final AllMallMainActivity activity;
    AllMallItemClickListener(AllMallMainActivity activity) {
			this.activity = activity;
		}

		/**
		 * The tapped position and id are ignored; openItemDetail takes no arguments.
		 */
		@Override
		public void onItemClick(AdapterView<?> gridView, View view,
				int position, long id) {
			activity.openItemDetail();

		}
	}
