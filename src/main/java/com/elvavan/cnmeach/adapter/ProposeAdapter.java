/*
 * Lists users together with their propose state: a stone icon, a status line, an intimacy rank and
 * a propose button. The two click listeners are made once and shared by all rows. Each row hangs
 * its UserInfo2 on the avatar and button tags so the listener knows which user was tapped.
 * Stone-button taps and the start of the stone animation both go out as handler messages, with
 * what 1 and what 5.
 */
package com.elvavan.cnmeach.adapter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.newpack.adapter.BaseImageAdapter;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.UserInfo2;

public class ProposeAdapter extends BaseImageAdapter{
	
	/**
	 * Holds the caller's list itself; release clears it and sets this field to null.
	 */
	private ArrayList users;
	Handler handler;
	private int stoneType;
	private String sincerityValue;
	private View.OnClickListener stoneClickListener;
	private View.OnClickListener avatarClickListener;
	
	public ProposeAdapter(ArrayList users,Handler handler){
		stoneClickListener = new ProposeStoneClickListener(this);
		avatarClickListener = new ProposeAvatarClickListener(this);
		this.users = users;
		this.handler = handler;
	}
	
	public void setStoneType(int type){
		this.stoneType = type;
	}

	/** The sincerity value of the chosen stone, as the server sent it. */
	public void setSincerityValue(String value) {
		this.sincerityValue = value;
	}

	public String getSincerityValue() {
		return sincerityValue;
	}

	/** Same as {@link #release()}. */
	public void recycle() {
		release();
	}
	
	public int getCount() {
		return users != null ? users.size() : 0;
	}

	public Object getItem(int position) {
		return users.get(position);
	}

	public long getItemId(int position) {
		return position;
	}
	
	public void release(){
		// Clearing the shared list also empties the caller's list, and after the null, getCount
		// returns 0.
		if(users != null){
			users.clear();
			users = null;
		}
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ProposeViewHolder holder;
		if(convertView == null){
			holder = new ProposeViewHolder(this);
			convertView = App.layoutInflater.inflate(R.layout.propose_item, null);
			holder.avatar = (NetworkedCacheableImageView) convertView.findViewById(R.id.avatar);
			holder.stoneIcon = (ImageView) convertView.findViewById(R.id.stone_icon);
			holder.stoneStatus = (TextView)convertView.findViewById(R.id.stone_status);
			holder.intimateValue = (TextView)convertView.findViewById(R.id.intimate_value);
			holder.proposeButton = (TextView) convertView.findViewById(R.id.propose);
			holder.stoneIconBg = (ImageView) convertView.findViewById(R.id.stone_icon_bg);
			convertView.setTag(holder);
		}
		else{
			holder = (ProposeViewHolder) convertView.getTag();
		}
		// The icon, animation background and both texts are cleared first so a recycled row
		// carries nothing over from the user it showed before.
		holder.stoneIcon.setImageDrawable(null);
		holder.stoneIconBg.setVisibility(View.GONE);
		this.setTextSafely(holder.stoneStatus, "");
		this.setTextSafely(holder.intimateValue, "");
		UserInfo2 user = (UserInfo2)users.get(position);
		String avatarUrl = App.getImageUrl(user.getProposeAvatar()); 
		if(!StringUtils.isBlank(avatarUrl)){
			holder.avatar.loadImage(avatarUrl, false, 0, this.getBaseUrl());
		}
		this.setStoneIcon(holder.stoneIcon,user.getProposeInfo().getStoneType(),user.getProposeInfo().getStatus());
		this.setStoneStatus(holder.stoneStatus, user.getProposeInfo().getStatus());
		// A rank of 0 puts the string_hundrend_add text into the rank template instead of a
		// number. Example: rank 7 shows the template filled with "7".
		if(user.getProposeInfo().getIntimateRank() == 0){
			this.setIntimateText(holder.intimateValue, App.appContext.getString(R.string.string_hundrend_add));
		}
		else{
			this.setIntimateText(holder.intimateValue, String.valueOf(user.getProposeInfo().getIntimateRank()));
		}
		// 判断石头动画
		if (user.getProposeInfo().getStatus() == 1) {
			// Status 1 shows the animated background and passes that view to the handler as what
			// 5. The animation drawable itself is set here.
			holder.stoneIconBg.setVisibility(View.VISIBLE);
			holder.stoneIconBg
					.setBackgroundResource(R.anim.mading_sincerity_stone_anim);
			Message message = new Message();
			message.what = 5;
			message.obj = holder.stoneIconBg;
			handler.sendMessage(message);
		}
		// The tag tells the shared avatar listener which user this row shows.
		holder.avatar.setTag(user);
		holder.avatar.setOnClickListener(avatarClickListener);
		this.bindProposeButton(holder.proposeButton, user);
		return convertView;
	}
	
	private void bindProposeButton(TextView proposeButton,UserInfo2 user){
		// Binds only for a non-null user.
		if(user != null){
			proposeButton.setTag(user);
			proposeButton.setOnClickListener(stoneClickListener);
		}
	}
	
	void openFriendInfo(UserInfo2 user){
		// Opens the friend page on the activity ActivityTracker reports as current, with the user
		// as the "user" extra.
		final BaseActivity activity = ActivityTracker.getInstance().getCurrentActivity();
		final Intent intent = new Intent(activity, NewFriendInfo.class);
		intent.putExtra("user", user);
		activity.startActivityWithAnim(intent);		
	}
	
	private void setTextSafely(TextView view, String text) {
		// Any exception from setText is printed and ignored, so one failing view doesn't stop the
		// rest of the row from binding.
		try {
			view.setText(text);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void setStoneIcon(ImageView icon,int intimateType,int proposeStatus){
		int res = 0;
		// Statuses 0 and 3 use the dimmed stone images and every other status the lit ones. Stone
		// types other than 1, 2 or 3 leave res at 0, which clears the image. Example: type 2 with
		// status 3 gives stone_shenhai_off.
		if (proposeStatus == 0 || proposeStatus == 3) {
			switch (intimateType) {
			case 1:
				res = R.drawable.stone_chicheng_off;
				break;
			case 2:
				res = R.drawable.stone_shenhai_off;
				break;
			case 3:
				res = R.drawable.stone_zijin_off;
				break;
			}
		} else {
			switch (intimateType) {
			case 1:
				res = R.drawable.stone_chicheng;
				break;
			case 2:
				res = R.drawable.stone_shenhai;
				break;
			case 3:
				res = R.drawable.stone_zijin;
				break;
			}
		}
		icon.setImageResource(res);
	}
	
	private void setStoneStatus(TextView statusText,int propose){
		// Statuses outside 0 to 3 set nothing, leaving the empty text that getView set.
		switch (propose) {
		case 0:
			this.setTextSafely(statusText,
					App.appContext.getString(R.string.stirng_can_made_stone));
			break;
		case 1:
			this.setTextSafely(statusText,
					App.appContext.getString(R.string.stirng_mading_stone));
			break;
		case 2:
			this.setTextSafely(statusText,
					App.appContext.getString(R.string.string_made_stone_finish));
			break;
		case 3:
			this.setTextSafely(statusText,
					App.appContext.getString(R.string.string_stone_has_broken));
			break;
		}
	}
	
	private void setIntimateText(TextView intimacyTextView,String content){
		// Fills the content into the rank template before setting it.
		String value = String.format(App.appContext
				.getString(R.string.string_made_intimate_rank), content);
		this.setTextSafely(intimacyTextView, value);
	}

}
