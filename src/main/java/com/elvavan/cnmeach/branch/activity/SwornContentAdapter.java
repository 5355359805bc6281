package com.elvavan.cnmeach.branch.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.adapter.BaseImageAdapter;
import com.elvavan.duimianduixiang.R;

import net.dalrira.SwornInfo2;

/**
 * Single-row list that shows one sworn group's content text inside a page.
 */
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
		// Always exactly one row: the whole content of the group.
		return 1;
	}

	@Override
	public Object getItem(int paramInt) {
		return null;
	}

	@Override
	public long getItemId(int paramInt) {
		return 0L;
	}

	@Override
	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		LiTangItemViewHolder localLiTangItemViewHolder;
		if (paramView == null) {
			localLiTangItemViewHolder = new LiTangItemViewHolder(this.activity);
			paramView = App.layoutInflater.inflate(
					R.layout.jieyi_viewpager_content_item, null);
			localLiTangItemViewHolder.textSecond = ((TextView) paramView
					.findViewById(R.id.sworn_content_txt));
			localLiTangItemViewHolder.textFirst = ((TextView) paramView
					.findViewById(R.id.sworn_date_txt));

			paramView.setTag(localLiTangItemViewHolder);
		} else {
			localLiTangItemViewHolder = (LiTangItemViewHolder) paramView.getTag();
		}

		// The date is set but then hidden with GONE, so only the content is visible; the date is
		// shown by the outer page instead.
		localLiTangItemViewHolder.textFirst.setText(this.info.date);
		localLiTangItemViewHolder.textSecond.setText(this.info.content);
		localLiTangItemViewHolder.textFirst.setVisibility(View.GONE);
		return paramView;
	}
}
