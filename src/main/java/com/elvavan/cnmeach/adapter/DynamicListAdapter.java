/*
 * List adapter for WalletInfo entries, showing an icon, the holder name and a line built from a
 * string resource with the entry's points. Each row's views are found once and kept in a
 * DynamicViewHolder in the view tag. bindImage builds the icon URL from the entry's phone field
 * and hands it to App.displayImage.
 */
package com.elvavan.cnmeach.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.adapter.BaseImageAdapter;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

import java.util.List;

import net.dalrira.WalletInfo;

public class DynamicListAdapter extends BaseImageAdapter{

	private Context context;
	private List items;

	public DynamicListAdapter(Context context, List items){
		this.context = context;
		this.items = items;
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
		DynamicViewHolder holder;
		// Only a new row is inflated; a recycled row reuses the holder from its tag.
		if(convertView == null){
			holder = new DynamicViewHolder(this);
			convertView = View.inflate(context, R.layout.dynamic_item, null);
			holder.icon=(NetworkedCacheableImageView)convertView.findViewById(R.id.icon);
			holder.name = (TextView)convertView.findViewById(R.id.tv_name);
			holder.desc = (TextView) convertView.findViewById(R.id.tv_des);
			convertView.setTag(holder);
		}else{
			holder = (DynamicViewHolder) convertView.getTag();
		}
		WalletInfo dynamicInfo = (WalletInfo) items.get(position);
		bindImage(holder.icon, dynamicInfo);
		holder.name.setText(dynamicInfo.getHolderName());
		// getPoints() fills the format argument of string_cur_has_person_buy_this_effect.
		holder.desc.setText(context.getString(R.string.string_cur_has_person_buy_this_effect, dynamicInfo.getPoints()));
		return convertView;
	}
	
	private void bindImage(NetworkedCacheableImageView imageView,WalletInfo dynamicInfo) {
		String icon = dynamicInfo.getPhone();
		// The phone value goes through App.getImageUrl, then gets App.getImageBaseUrl(true) as a
		// prefix, and is displayed with App.photoOptions.
		icon=App.getImageUrl(icon);
		String iconUrl;
		com.nostra13.universalimageloader.core.DisplayImageOptions options;
		iconUrl = App.getImageBaseUrl(true)+icon;
		options=App.photoOptions;

		App.displayImage(iconUrl, imageView, options);
	}
}
