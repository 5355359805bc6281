/*
 * Shows AttentionUser entries as rows of the key_attention_item layout, one per list element.
 * getView reuses recycled rows through a ViewHolder kept in the view tag, loads the avatar, sets
 * one action label for every row from the AttentionAction given at construction, and styles each
 * row by the user's checked flag.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.view.ViewVisibility;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

import net.dalrira.AttentionUser;

import java.util.List;

public class KeyAttentionAdapter extends ListAdapterBase
{

	private BaseActivity activity;
	private List items;
	private AttentionAction type;

	public KeyAttentionAdapter(BaseActivity context, AttentionAction type, List items)
	{
		activity = context;
		this.items = items;
		this.type=type;
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// Positions double as ids, so an id names a slot rather than a user and shifts when the
		// list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = null;
		// A new row is inflated and its child views looked up once; a recycled row gets them back
		// from its tag.
		if (convertView == null)
		{
			convertView = View.inflate(activity, R.layout.key_attention_item, null);
			holder = new ViewHolder(this);
			holder.avatar = (NetworkedCacheableImageView) convertView.findViewById(R.id.avatar);
			holder.greyIcon=(ImageView)convertView.findViewById(R.id.iv_grey);
			holder.actionText=(TextView)convertView.findViewById(R.id.tv_action);
			convertView.setTag(holder);
		} else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		AttentionUser user = (AttentionUser) items.get(position);
		// Both branches set an image, so a recycled row never keeps the previous user's avatar; an
		// empty avatar shows the default drawable.
		if(!TextUtils.isEmpty(user.getAvatar())){
		 String url1=App.getImageUrl(user.getAvatar());
		 holder.avatar.loadImage(url1, false, 100f, null);
		}else{
			holder.avatar.setImageResource(R.drawable.yuanliangwo);
		}
		
		switch(type){
		case ATTENTION:holder.actionText.setText(activity.getString(R.string.set_attention));
			break;
		case GREET:holder.actionText.setText(activity.getString(R.string.string_say_hello));
			break;
			
		}
		// Checked rows get the attention icon, a hidden grey icon and the checked colour;
		// unchecked rows get the cancel icon, a shown grey icon and user_center_id_color. Both
		// branches set all three because a recycled row keeps its old styling.
		if(user.isChecked()){
			ViewVisibility.setIcon(activity, holder.actionText, R.drawable.key_icon_attenntion);
			ViewVisibility.hide(holder.greyIcon);
			holder.actionText.setTextColor(activity.getResources().getColor(R.color.key_attention_checked_color));
		}else{
			ViewVisibility.setIcon(activity, holder.actionText, R.drawable.key_icon_cancel);
			ViewVisibility.show(holder.greyIcon);
			holder.actionText.setTextColor(activity.getResources().getColor(R.color.user_center_id_color));
		}
		return convertView;
	}

}
