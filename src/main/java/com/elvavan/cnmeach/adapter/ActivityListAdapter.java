/*
 * List adapter for KeyValuePair activity entries. Each row loads the entry's key as a banner image
 * and shows its content. When the status is not -1, it also shows a start-to-end date range, and
 * for statuses 1, 8 and 9 a status label with its own background. Rows are recycled through a
 * RankViewHolder2 kept in the view tag.
 */
package com.elvavan.cnmeach.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvavan.cnmeach.util.DateUtils2;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.adapter.BaseImageAdapter;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.TimeFormatUtils;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.KeyValuePair;

public class ActivityListAdapter extends BaseImageAdapter {

	private ArrayList items=new ArrayList();

	private LayoutInflater inflater;

	/**
	 * Display options handed to App.displayImage for every banner; nothing in this class assigns
	 * it.
	 */
	public com.nostra13.universalimageloader.core.DisplayImageOptions imageLoader;

	public ActivityListAdapter(Context context, ArrayList items) {
		super();
		this.items = items;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		KeyValuePair user = (KeyValuePair) items.get(position);
		RankViewHolder2 holder;
		// Only a new row is inflated and searched for its child views; a recycled row brings its
		// holder in the tag.
		if(convertView==null){
			convertView = inflater.inflate(R.layout.activitys_item, null);
			holder = new RankViewHolder2(this);
			holder.avatar = (NetworkedCacheableImageView) convertView.findViewById(R.id.banner);
			holder.nameText = (TextView) convertView.findViewById(R.id.content);
			holder.ageText = (TextView) convertView.findViewById(R.id.status);
			holder.infoText=(TextView) convertView.findViewById(R.id.date);
			convertView.setTag(holder);
		} else {
			holder = (RankViewHolder2)convertView.getTag();
		}
		App.displayImage(user.getKey(), holder.avatar,imageLoader);
		// Both optional views are hidden first, so a recycled row never keeps the date or label of
		// its previous item.
		holder.infoText.setVisibility(View.GONE);
		holder.ageText.setVisibility(View.GONE);
		holder.nameText.setText(user.getContent());
		int status=user.getStatus();
		if(status!=-1){
			int statusString;
			// Status 9 keeps this default background, while 1 and 8 replace it.
			int srcid=R.drawable.activity_green;

		switch(status){
				case 1:
					statusString=R.string.string_activitys_status_text1;
					srcid=R.drawable.activity_orange;
					break;
				case 8:
					statusString=R.string.string_activitys_status_text8;
					srcid=R.drawable.activity_grey;
					break;
				case 9:
					statusString=R.string.string_activitys_status_text9;
					break;
				default:
					// Any other status shows the dates but no label, signalled by -1.
					statusString=-1;
					break;
			}
			// The start time comes from getValue() and the end time from getEndTime(), each with
			// the current time as the default passed to NumberParser.parseLongOrDefault.
			String sDate=DateUtils2.formatDate(NumberParser.parseLongOrDefault(user.getValue(), System.currentTimeMillis()));
			String eDate=DateUtils2.formatDate(NumberParser.parseLongOrDefault(user.getEndTime(), System.currentTimeMillis()));

			holder.infoText.setVisibility(View.VISIBLE);
			holder.infoText.setText(sDate+"-"+eDate);

			if(statusString!=-1){
				holder.ageText.setText(statusString);
				holder.ageText.setBackgroundResource(srcid);
				holder.ageText.setVisibility(View.VISIBLE);
			} else {
				holder.ageText.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

}
