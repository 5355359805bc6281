/*
 * Binds Conversation records into master_and_apprentice_info_item rows, reusing its fields for
 * person data. getName is the avatar path, getAlias the nickname, getSendStatus the age, vibrate
 * and capacity the levels, and getDraft a count. Detail mode shows gender, age, level text and a
 * progress bar. The other mode shows a formatted count and the three rank drawables on positions 0
 * to 2. Avatar clicks reach MasterApprenticeClickListener, which reads the Conversation stored in
 * the avatar's tag.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.Conversation;

public class MasterApprenticeAdapter extends ListAdapterBase {

	private ArrayList items;
	BaseActivity activity;
	/**
	 * Fixed by the constructor, and it chooses between the detail and ranking layouts for every
	 * row.
	 */
	private boolean showDetail = true;

	/**
	 * Set through setRankDrawables and used only in ranking mode; if they are unset, the top three
	 * rows get a null background.
	 */
	private BitmapDrawable firstRankDrawable;
	private BitmapDrawable secondRankDrawable;
	private BitmapDrawable thirdRankDrawable;
	
	/**
	 * Only read in detail mode; it hides the progress, age and level pair and shows getDraftText
	 * in the level text instead.
	 */
	private boolean hideStats = false;
	
	/**
	 * Chooses the count format string: true uses string_dizishu and false uses
	 * string_mingren_dizishu.
	 */
	private boolean famous = true;

	/**
	 * One listener is shared by all rows; it finds the row's data through the clicked view's tag.
	 */
	private View.OnClickListener itemClickListener = new MasterApprenticeClickListener(this);

	public MasterApprenticeAdapter(BaseActivity activity, ArrayList items, boolean showDetail) {
		super();
		this.activity = activity;
		this.items = items;
		this.showDetail = showDetail;
	}

	/**
	 * Drops the list and the activity, so getView and avatar clicks must not run afterwards.
	 */
	@Override
	public void release() {
		if (items != null) {
			items.clear();
			items = null;
		}

		activity = null;
	}

	public void setRankDrawables(BitmapDrawable firstRankDrawable, BitmapDrawable secondRankDrawable, BitmapDrawable thirdRankDrawable) {
		this.firstRankDrawable = firstRankDrawable;
		this.secondRankDrawable = secondRankDrawable;
		this.thirdRankDrawable = thirdRankDrawable;
	}

	public void setHideStats(boolean hideStats) {
		this.hideStats = hideStats;
	}

	public void setFamous(boolean famous) {
		this.famous = famous;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
		MasterApprenticeViewHolder holder = null;
		if (convertView == null) {
			convertView = App.layoutInflater.inflate(R.layout.master_and_apprentice_info_item, null);
			holder = new MasterApprenticeViewHolder(this);

			holder.avatarView = (NetworkedCacheableImageView) convertView.findViewById(R.id.image_avatar);
			holder.nicknameText = (TextView) convertView.findViewById(R.id.text_nickname);
			holder.masterTitleText = (TextView) convertView.findViewById(R.id.text_master_title);

			holder.genderIcon = (ImageView) convertView.findViewById(R.id.image_gender);
			holder.ageText = (TextView) convertView.findViewById(R.id.text_age);
			holder.levelText = (TextView) convertView.findViewById(R.id.text_level);
			holder.levelProgress = (ProgressBar) convertView.findViewById(R.id.progress_bar_level);

			// The listener is attached once at inflation; the per-item link is the avatar tag set
			// on each bind.
			holder.avatarView.setOnClickListener(itemClickListener);
			
			holder.vipIcon = (ImageView) convertView.findViewById(R.id.image_vip_state);
			holder.hallOfFameIcon = (ImageView) convertView.findViewById(R.id.image_hall_of_fame_state);
			holder.authIcon = (ImageView) convertView.findViewById(R.id.image_auth_state);
			holder.apprenticeLevelText = (TextView) convertView.findViewById(R.id.text_apprentice_level);
			holder.topRankIcon = (ImageView) convertView.findViewById(R.id.top);

			convertView.setTag(holder);
		} else {
			holder = (MasterApprenticeViewHolder) convertView.getTag();
		}

		Conversation conversation = (Conversation) items.get(position);

		// A placeholder image is set before the network load so a recycled row does not keep the
		// previous avatar.
		holder.avatarView.setImageResource(R.drawable.person_center_female);
		// Ties the avatar to the current item so the click listener opens the right person.
		holder.avatarView.setTag(conversation);
		String url = App.getImageUrl(conversation.getName());
		holder.avatarView.loadImage(url, false, 100.0F, "MyApprenticesAdapter");
		holder.nicknameText.setText(conversation.getAlias());
		
		// Hidden by default; only the first three positions in ranking mode show it again.
		holder.topRankIcon.setVisibility(View.GONE);

		if (showDetail) {
			convertView.findViewById(R.id.jump).setVisibility(View.GONE);
			if (conversation.isEnabled()) {
				holder.genderIcon.setImageResource(R.drawable.icon_boy_small);
			} else {
				holder.genderIcon.setImageResource(R.drawable.icon_girl_small);
			}

			// The age string is the getSendStatus value followed by the age label.
			holder.ageText.setText(conversation.getSendStatus() + activity.getString(R.string.age));
			holder.apprenticeLevelText.setText("LV" + conversation.getVibrate() + "/LV " + conversation.getCapacity());

			holder.levelProgress.setMax(100);
			// Progress starts as lockState/version as a percentage, then vibrate/capacity replaces
			// it. For example, vibrate 3 and capacity 10 gives 30. If capacity is 0, the
			// ArithmeticException is caught and the first value stays, for example lockState 5 and
			// version 20 gives 25. A version of 0 skips the bar update entirely. Values above 100
			// are capped at 100.
			if (conversation.getVersion() != 0) {
				int progress = 100 * conversation.getLockState() / conversation.getVersion();
				try {
					progress = 100 * conversation.getVibrate() / conversation.getCapacity();
				} catch (Exception e) {
					e.printStackTrace();
				}

				holder.levelProgress.setProgress(progress <= 100 ? progress : 100);
			}
			
			if (hideStats) {
				holder.levelProgress.setVisibility(View.GONE);
				holder.ageText.setVisibility(View.GONE);
				holder.apprenticeLevelText.setVisibility(View.GONE);
				holder.levelText.setText(conversation.getDraftText());
			}
		} else {
			holder.levelProgress.setVisibility(View.GONE);
			holder.genderIcon.setVisibility(View.GONE);
			holder.ageText.setVisibility(View.GONE);
			holder.apprenticeLevelText.setVisibility(View.GONE);

			String apprenciceCount = null;
			if (!famous) {
				// Formats the getDraft value into the chosen count string.
				apprenciceCount = String.format(activity.getString(R.string.string_mingren_dizishu), conversation.getDraft());
			}else{
				apprenciceCount = String.format(activity.getString(R.string.string_dizishu), conversation.getDraft());
			}
			
			holder.levelText.setText(apprenciceCount);
			
			// The badges follow list order, so the list must already be sorted by rank.
			switch (position) {
			case 0:
				holder.topRankIcon.setBackgroundDrawable(firstRankDrawable);
				holder.topRankIcon.setVisibility(View.VISIBLE);
				break;
			case 1:
				holder.topRankIcon.setBackgroundDrawable(secondRankDrawable);
				holder.topRankIcon.setVisibility(View.VISIBLE);
				break;
			case 2:
				holder.topRankIcon.setBackgroundDrawable(thirdRankDrawable);
				holder.topRankIcon.setVisibility(View.VISIBLE);
				break;
			default:
				holder.topRankIcon.setVisibility(View.GONE);
				break;
			}
		}
		
		// The nickname colour is reset on every bind before the highlight helper runs, so a
		// recycled row starts from the default colour.
		holder.nicknameText.setTextColor(Color.parseColor("#352c20"));
		
		// The badge helpers read the group id, min id, max id and type fields as the highlight
		// flag, VIP level, verified flag and celebrity badge.
		UiHelper.highlightIfFlagString(conversation.getGroupId(), holder.nicknameText);
		UiHelper.setVipIcon(conversation.getMinId(), holder.vipIcon, false);
		UiHelper.setVisibleIfPositive(conversation.getMaxId(), holder.authIcon);
		UiHelper.setCelebrityBadgeSmall(conversation.getType(), holder.hallOfFameIcon);

		return convertView;
	}
}
