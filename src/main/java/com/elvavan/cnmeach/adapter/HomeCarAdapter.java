/*
 * Adapter for UserProfile items that shows each one's car logo through UiHelper.setCarLogo. Every
 * bind resizes the image view, so each cell's size depends only on App.screenWidth and
 * App.screenDensity.
 */
package com.elvavan.cnmeach.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

public class HomeCarAdapter extends BaseAdapter {

	private Context context;
	
	private ArrayList items=new ArrayList();

	public HomeCarAdapter(Context context, ArrayList items) {
		super();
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
		HomeCarViewHolder holder;
		if(convertView==null){
			holder = new HomeCarViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.home_car_item, null);
			holder.image = (ImageView) convertView.findViewById(R.id.iv_image);
			convertView.setTag(holder);
		} else {
			holder = (HomeCarViewHolder) convertView.getTag();
		}
		// Width is a quarter and height a fifth of the screen width minus 16 density-scaled
		// pixels; for example, 1080 px at density 3 gives (1080-48)/4 = 258 by (1080-48)/5 = 206.
		int width = (int) ((App.screenWidth - (16*App.screenDensity))/4);
		int height = (int) ((App.screenWidth - (16*App.screenDensity))/5);
		// These are LinearLayout params, so they take effect as such only when the image's parent
		// is a LinearLayout.
		LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width, height);
		holder.image.setLayoutParams(linearParams);
		UiHelper.setCarLogo(holder.image,(net.dalrira.UserProfile) items.get(position));
		return convertView;
	}

}
