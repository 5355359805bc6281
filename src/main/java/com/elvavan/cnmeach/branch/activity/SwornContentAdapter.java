/*
 * Backs the nested content list inside each sworn-group page with exactly one row, which shows the
 * group's content text. Row views sit in a LiTangItemViewHolder, where textSecond is the content
 * view and textFirst the date view.
 */
package com.elvavan.cnmeach.branch.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.adapter.BaseImageAdapter;
import com.elvavan.duimianduixiang.R;

import net.dalrira.SwornInfo2;

class SwornContentAdapter extends BaseImageAdapter {
	final LiTangActivity activity;
	private net.dalrira.SwornInfo2 info = new SwornInfo2();

	public SwornContentAdapter(LiTangActivity activity,
			net.dalrira.SwornInfo2 info) {
		this.activity = activity;
		this.info = info;
	}

	@Override
	public int getCount() {
		// Always one row, because this adapter shows a single group rather than a list of groups.
		return 1;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0L;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LiTangItemViewHolder holder;
		// The row layout is inflated once, and its holder is stored as the tag so a recycled row
		// skips the lookups.
		if (convertView == null) {
			holder = new LiTangItemViewHolder(this.activity);
			convertView = App.layoutInflater.inflate(
					R.layout.jieyi_viewpager_content_item, null);
			holder.textSecond = ((TextView) convertView
					.findViewById(R.id.sworn_content_txt));
			holder.textFirst = ((TextView) convertView
					.findViewById(R.id.sworn_date_txt));

			convertView.setTag(holder);
		} else {
			holder = (LiTangItemViewHolder) convertView.getTag();
		}

		// The date is written and then set to GONE on every bind, so only the content text is
		// visible.
		holder.textFirst.setText(this.info.date);
		holder.textSecond.setText(this.info.content);
		holder.textFirst.setVisibility(View.GONE);
		return convertView;
	}
}
