/*
 * Binds a list of Organization entries into rows of the org_zhaomu_item layout, showing logo,
 * coloured name, level, description, member count and a formatted time. Each row caches its views
 * in a RecruitHolder kept as its tag. Every bind attaches a new RecruitClickListener holding that
 * row's Organization, so a recycled row opens the organization it now shows.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.DateUtils2;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.Organization;

public class OrganizationRecruitAdapter extends DefaultListAdapter {
	private ArrayList items;
	BaseActivity activity;
	public OrganizationRecruitAdapter(BaseActivity activity) {
		this.activity=activity;
		// Only the base class's loadBitmaps work runs, since the override adds nothing.
		loadBitmaps();
	}
	@Override
	protected void loadBitmaps() {
		super.loadBitmaps();
	}
	
	
	
	/** Same as {@link #setItems(ArrayList)}. */
	public void setList(ArrayList items) {
		setItems(items);
	}

	public void setItems(ArrayList items) {
		this.items = items;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return items!=null?items.size():0;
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
		RecruitHolder holder=null;
		if(convertView == null){  
			// A new row is inflated and its six views found once; later binds reuse them through
			// the tag.
			convertView=App.layoutInflater.inflate(R.layout.org_zhaomu_item, null);   
			holder=new RecruitHolder(this);      
			//找相关的widget   

			holder.avatarView = (NetworkedCacheableImageView) convertView.findViewById(R.id.image_avatar);                
			holder.nameText = (TextView) convertView.findViewById(R.id.name_tv);                
			holder.timeText = (TextView) convertView.findViewById(R.id.zhaomu_time_txt);                
			holder.humanNumText = (TextView) convertView.findViewById(R.id.human_num_tv);    
			holder.levelNumText = (TextView) convertView.findViewById(R.id.level_num_tv);    
			holder.contentText = (TextView) convertView.findViewById(R.id.content_tv);  
			convertView.setTag(holder);      
		}else{      
			holder=(RecruitHolder) convertView.getTag();      
		}
			Organization zhaomu = (Organization) items.get(position);

			// Placeholder image is set before loadImage so a reused row starts without the
			// previous logo.
			holder.avatarView.setImageResource(R.drawable.person_center_female);
			String url=App.getImageUrl(zhaomu.getLogo());
			holder.avatarView.loadImage(url, false, 10.0f, getLabel());
			
			if (!StringUtils.isEmpty(zhaomu.getNamecolor())) {
				// The name colour is hex without '#', e.g. "3366FF"; Color.parseColor throws
				// IllegalArgumentException on bad input.
				holder.nameText.setTextColor(Color.parseColor("#"+zhaomu.getNamecolor()));
			} else {
				holder.nameText.setTextColor(Color.BLACK);
			}
	
			holder.nameText.setText(zhaomu.getName());
			String level = String.format(activity.getResources().getString(R.string.string_level), zhaomu.getMemberState());
			holder.levelNumText.setText(level);
			holder.contentText.setText(zhaomu.description);
			// Current over maximum members, e.g. 8 and 20 give "(8/20)".
			holder.humanNumText.setText("("+zhaomu.getMemberCur()+"/"+zhaomu.getMemberMax()+")");
			// The dateline is seconds and is scaled to milliseconds, e.g. "120" gives 120000;
			// Long.parseLong throws NumberFormatException on non-numeric text.
			holder.timeText.setText(DateUtils2.formatTime(Long.parseLong(zhaomu.getDateline())*1000));
			
			convertView.setOnClickListener(new RecruitClickListener(this,zhaomu));
		return convertView;
	}
	
	
	@Override
	public int getKind() {
		// Returns the list size, so setItems must have been called first.
		return items.size();
	}
	
	
}
