/*
 * Binds a list of OrganizationRankInfo entries into rows of the organization_item2 layout for an
 * Android list. setItems stores the caller's list and asks for a redraw. getView inflates each row
 * once, caches its child views in an OrganizationItemHolder kept as the row's tag, and refills
 * them for every position it is asked to show. The rank badges and the two row backgrounds are
 * loaded once in the constructor and shared by all rows until release() clears the list and passes
 * them to ImageRecycler. Rows whose entry has fame 1 get a voice animation that ItemVoiceStarter
 * starts later.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.view.ImageRecycler;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.OrganizationRankInfo;

public class OrganizationItemAdapter extends BaseImageAdapter {
	private ArrayList items;
	/**
	 * When true, rows show the id icon, use the level as title and make the avatar clickable; when
	 * false, rows show a rank badge and the member-count title.
	 */
	private boolean avatarMode=false;
	
	private BaseActivity activity;
	private View.OnClickListener clickListener;
	/**
	 * Badges for positions 0, 1 and 2, created by loadBitmaps and handed to ImageRecycler by
	 * recycleBitmaps.
	 */
	private Bitmap noOneBitmap,noTwoBitmap,noThreeBitmap;
	private BitmapDrawable orangeBackground,greyBackground;
	public OrganizationItemAdapter(BaseActivity activity) {
		// activity must be assigned before loadBitmaps runs, because the two backgrounds are
		// loaded through it.
		this.activity=activity;
		loadBitmaps();
	}
	public void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}
	/**
	 * Read on every getView, so it affects only rows bound after the change.
	 */
	public void setAvatarMode(boolean avatarMode) {
		this.avatarMode = avatarMode;
	}
	@Override
	public void release() {
		// items is the caller's own list because setItems keeps the reference, so clear() empties
		// it for the caller as well; afterwards getCount returns 0.
		if(items!=null){
			items.clear();
			items=null;
		}
		recycleBitmaps();
		
	}
	@Override
	protected void loadBitmaps() {
		super.loadBitmaps();
		noOneBitmap=BitmapLoader.loadBitmap(R.drawable.underworld_list_no1);
		noTwoBitmap=BitmapLoader.loadBitmap(R.drawable.underworld_list_no2);
		noThreeBitmap=BitmapLoader.loadBitmap(R.drawable.underworld_list_no3);
		orangeBackground=BitmapLoader.loadDrawable(activity, R.drawable.activity_orange);
		greyBackground=BitmapLoader.loadDrawable(activity, R.drawable.activity_grey);
	}
	
	@Override
	protected void recycleBitmaps() {
		ImageRecycler.recycleBitmap(noOneBitmap);
		ImageRecycler.recycleBitmap(noTwoBitmap);
		ImageRecycler.recycleBitmap(noThreeBitmap);
		ImageRecycler.recycleBitmap(orangeBackground);
		ImageRecycler.recycleBitmap(greyBackground);
		
	}

	/**
	 * Keeps the reference without copying, so later edits to the list appear only after another
	 * notifyDataSetChanged.
	 */
	public void setItems(ArrayList items) {
		this.items = items;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so nothing is drawn before setItems.
		return items!=null?items.size():0;
	}

	@Override
	public Object getItem(int position) {
		// Needs setItems to have supplied a list and position to be below getCount().
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id does not follow its entry when the list
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrganizationItemHolder holder=null;
		// A new row is inflated and each child looked up once; the holder is kept as the row's tag
		// so a recycled row skips every findViewById.
		if(convertView == null){  
			convertView=App.layoutInflater.inflate(R.layout.organization_item2, null);   
			holder=new OrganizationItemHolder(this);      
			//找相关的widget   
			holder.numberText = (TextView) convertView.findViewById(R.id.txt_num);                
			holder.avatarView = (NetworkedCacheableImageView) convertView.findViewById(R.id.image_avatar);                
			holder.nameText = (TextView) convertView.findViewById(R.id.name_tv);                
			holder.titleText = (TextView) convertView.findViewById(R.id.title_tv);                
			holder.rankText = (TextView) convertView.findViewById(R.id.rank_tv);                
			holder.rankLayout= (LinearLayout) convertView.findViewById(R.id.rank_ll);                
			holder.titleTextNew = (TextView) convertView.findViewById(R.id.title_tv_new);                
			holder.levelText = (TextView) convertView.findViewById(R.id.level_num);                
			holder.levelLayout= (LinearLayout) convertView.findViewById(R.id.level_layout);                
			holder.numberIcon =(ImageView) convertView.findViewById(R.id.num);                
			holder.levelTextNew = (TextView) convertView.findViewById(R.id.level_num_new);                
			holder.voiceIcon = (ImageView) convertView.findViewById(R.id.voice_img);                 
			holder.idIcon = (ImageView) convertView.findViewById(R.id.id_icon);         
			convertView.setTag(holder);      
		}else{      
			holder=(OrganizationItemHolder) convertView.getTag();      
		}   
		//取得需要显示的对象
		OrganizationRankInfo info=(OrganizationRankInfo) items.get(position);
		// Both rank markers are hidden first because a recycled row may still show the previous
		// position's marker; only the switch below turns one back on.
		holder.numberIcon.setVisibility(View.GONE);
		holder.numberText.setVisibility(View.GONE);
		if(!avatarMode){
			// Positions 0 to 2 get an image badge and later ones a text label, e.g. position 3
			// shows "No.4".
			switch(position){
			case 0:
				holder.numberIcon.setImageBitmap(noOneBitmap);
				holder.numberIcon.setVisibility(View.VISIBLE);
				break;
			case 1:
				holder.numberIcon.setImageBitmap(noTwoBitmap);
				holder.numberIcon.setVisibility(View.VISIBLE);
				break;
			case 2:
				holder.numberIcon.setImageBitmap(noThreeBitmap);
				holder.numberIcon.setVisibility(View.VISIBLE);
				break;
			default:
				holder.numberText.setText("No."+(position+1));
				holder.numberText.setVisibility(View.VISIBLE);
			
			}
			// The string resource is a format pattern filled with the member count.
			holder.titleText.setText(String.format(activity.getString(R.string.string_organization_weekgp), info.getMemberCount()));
		}else{
			holder.idIcon.setVisibility(View.VISIBLE);
			holder.titleText.setText(""+info.getLevel());
			// The avatar's tag becomes the position so the shared listener can tell which row was
			// tapped; the row view's own tag still holds the holder.
			bindClickTag(position, holder.avatarView);
		}
		UiHelper.showUnderworldLevel(activity,holder.levelLayout,info.getWeekGp());
		// Background and image are reset before loadImage, so a reused row starts from these
		// placeholders and not from the previous row's avatar.
		holder.avatarView.setBackgroundResource(R.drawable.avatar__);
		holder.avatarView.setImageResource(R.drawable.person_center_female);
		String memberAvatar=App.getImageUrl(info.getName());
		holder.avatarView.loadImage(memberAvatar, false, 10.0f, getBaseUrl());

		// Shows logo, then rank and ranking, e.g. logo "Alpha", rank 12 and ranking 50 give
		// "Alpha(12/50)".
		holder.nameText.setText(info.getLogo()+"("+info.getRank()+"/"+info.getRanking()+")");
		if(!StringUtils.isEmpty(info.getSlogan())){
			// The slogan is read as a hex colour without its '#', e.g. "FF8800" becomes #FF8800;
			// Color.parseColor throws IllegalArgumentException on text it cannot parse.
			holder.nameText.setTextColor(Color.parseColor("#"+info.getSlogan()));
		}else{
			holder.nameText.setTextColor(Color.BLACK);
		}

		holder.titleTextNew.setText(""+(position+1));
		holder.levelTextNew.setText("LV"+info.getWeekGp());
		// The first three positions share the orange background; every later position gets grey.
		if (position == 0) {
			holder.titleTextNew.setBackgroundDrawable(orangeBackground);
		} else if (position == 1) {
			holder.titleTextNew.setBackgroundDrawable(orangeBackground);
		} else if (position == 2) {
			holder.titleTextNew.setBackgroundDrawable(orangeBackground);
		} else {
			holder.titleTextNew.setBackgroundDrawable(greyBackground);
		}
		if (!StringUtils.isEmpty(""+info.getWeekGp())) {
			holder.levelText.setVisibility(View.VISIBLE);
			holder.levelText.setText(""+info.getWeekGp());
		} else {
			holder.levelText.setVisibility(View.GONE);
		}
		holder.levelText.setVisibility(View.GONE);
		
		// fame 1 shows the voice animation; any other value hides the icon.
		if (info.getFame()==1) {
			holder.voiceIcon.setVisibility(View.VISIBLE);
			holder.voiceIcon.setBackgroundResource(R.anim.organization_rank_voice);
			// The cast needs organization_rank_voice to inflate to an AnimationDrawable; any other
			// drawable throws ClassCastException.
			AnimationDrawable mAnimationVoice = (AnimationDrawable) holder.voiceIcon.getBackground();
			// new Handler() binds to the calling thread's looper, so the animation starts on that
			// thread 500 ms after the row is bound.
			Handler handler = new Handler();
			handler.postDelayed(new ItemVoiceStarter(this,mAnimationVoice), 500);
		} else {
			holder.voiceIcon.setVisibility(View.GONE);
			holder.voiceIcon.clearAnimation();
		}
		return convertView;
	}

	/**
	 * Does nothing without a listener, so rows bound before setClickListener stay unclickable
	 * until they are bound again.
	 */
	private void bindClickTag(int position,View view){
		if(clickListener!=null){
			view.setTag(position);
			view.setOnClickListener(clickListener);
		}
	}

	
	
	
}
