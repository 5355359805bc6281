/*
 * Grid adapter for MedalActivity that pads its item list to a multiple of three cells and binds
 * each GroupInfo to a MedalItemView. getView creates or reuses a cell, stores it in
 * activity.levelHolder, then bindView fills real cells from the item and hides the contents of
 * padding cells. Binding also changes activity state: it may call startLevelAnimation and switches
 * views through goneView and showView.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.adapter.BaseImageAdapter;
import com.elvavan.duimianduixiang.R;

import net.dalrira.GroupInfo;

import java.util.ArrayList;

class MedalGridAdapter extends BaseImageAdapter {
	private ArrayList items;
	private BaseActivity baseActivity;
	/**
	 * Set when App.screenWidth is below 480. Newly created cells then get a fixed 100dp square
	 * icon, centered.
	 */
	private boolean compactLayout;
	final MedalActivity activity;

	public MedalGridAdapter(final MedalActivity activity2,
			BaseActivity activity, ArrayList objects) {
		this.compactLayout = false;
		this.activity = activity2;
		this.items = objects;
		this.baseActivity = activity;
		if (App.screenWidth < 480) {
			this.compactLayout = true;
		}
	}

	@Override
	public int getCount() {
		// Rounds the count up to the next multiple of three so the last row is full. For example,
		// 7 items give 3 - 1 + 7 = 9 cells, 6 items give 6 and 0 items give 0.
		return items.size() % 3 == 0 ? items.size() : 3 - items.size() % 3
				+ items.size();
	}

	@Override
	public Object getItem(int position) {

		// Returns null for every position, so item data is read only inside bindView.
		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// levelHolder is shared with the activity and is overwritten with this position's cell on
		// every call.
		activity.levelHolder = null;
		if (convertView == null) {

			activity.levelHolder = new MedalItemView(activity, baseActivity);

			if (compactLayout) {
				// Only newly created cells get the compact icon size; recycled cells keep the
				// layout params they already had.
				activity.levelHolder.icon.setLayoutParams(new FrameLayout.LayoutParams(
						App.dpToPx(baseActivity, 100),
						App.dpToPx(baseActivity, 100), Gravity.CENTER));
			}
		} else {
			activity.levelHolder = (MedalItemView) convertView;
		}

		return bindView(activity.levelHolder, position);
	}

	private MedalItemView bindView(MedalItemView holder, int position) {
		// Positions from items.size() up to getCount() - 1 are the padding cells, which take the
		// else branch.
		if (position < items.size()) {
			GroupInfo info = (GroupInfo) items.get(position);
			String num = info.getNotice();
			boolean isLastQuit = info.isPinned();
			boolean isHadApply = info.isJoined();
			boolean is = info.isMuted();
			
			// Visibilities are reset first because the cell may have been recycled from a padding
			// cell, which hid these views.
			holder.icon.setVisibility(View.VISIBLE);
			holder.activeAlertLight.setVisibility(View.INVISIBLE);
			holder.activeAlertUpdate.setVisibility(View.INVISIBLE);
			holder.lvAndNameLayout.setVisibility(View.VISIBLE);
			holder.progressBar.setVisibility(View.VISIBLE);
			holder.medalTypeImage.setVisibility(View.VISIBLE);
			holder.dizuoImage.setVisibility(View.VISIBLE);

			// Clears the bitmap left from a recycled cell before a new image may load; with an
			// empty path the icon stays blank.
			holder.icon.setImageBitmap(null);
			String imagePath = App.getImageUrl(num);
			// When isPinned is true, the image comes from App.getImageUrl of the notice and the
			// progress bar is hidden. Otherwise the image comes from getUrl.
			if (isLastQuit) {
				activity.goneView(holder.progressBar);
				if(!TextUtils.isEmpty(imagePath)){
					holder.icon.loadImage(
							imagePath,
							0, false,
							App.photoOptions);
				}
				
				// For the user's own medals, isMuted selects the animated dizuo background and
				// starts the level animation; otherwise it selects the static lampstand.
				if (activity.isSelf) {
					if(is){
						holder.dizuoImage.setBackgroundResource(R.anim.medal_dizuo);
						activity.startLevelAnimation();
					}else{
						holder.dizuoImage.setBackgroundResource(R.drawable.medal_lampstand);
					}
				}
			} else {
				if(!TextUtils.isEmpty(info.getUrl())){
					String numImage = info.getUrl();
					holder.icon.loadImage(
							numImage, 0,
							false, App.photoOptions);
				}
				
				if (activity.isSelf) {
					// When isJoined is false, the progress bar is shown with memberCount used
					// directly as its progress value.
					if(isHadApply){
						activity.goneView(holder.progressBar);
						
						holder.dizuoImage.setBackgroundResource(R.anim.medal_dizuo);
						activity.startLevelAnimation();
					}else{
						holder.dizuoImage.setBackgroundResource(R.drawable.medal_lampstand);
						activity.showView(holder.progressBar);
						
						int nn=info.memberCount;
						holder.progressBar.setProgress(nn);
					}
				}
			}

			holder.medalLevelText.setText(String.format(
					activity.getString(R.string.string_level), info.getTag()));
			holder.medalNameText.setText(info.getName());

			int type = info.groupId;
			// Hidden first so a recycled cell keeps no old type icon. groupId 1 and 2 each show
			// their own icon, and any other value leaves it hidden.
			activity.goneView(holder.medalTypeImage);
			switch (type) {
			case 1:
				activity.showView(holder.medalTypeImage);
				holder.medalTypeImage
						.setImageResource(R.drawable.medal_icon_ming);
				break;
			case 2:
				activity.showView(holder.medalTypeImage);
				holder.medalTypeImage
						.setImageResource(R.drawable.medal_icon_huo);
				break;
			default:
				break;
			}
 
		} else {
			// Placeholder cell that fills up the last row
			holder.icon.setVisibility(View.GONE);
			holder.activeAlertLight.setVisibility(View.INVISIBLE);
			holder.activeAlertUpdate.setVisibility(View.INVISIBLE);
			holder.lvAndNameLayout.setVisibility(View.INVISIBLE);
			holder.progressBar.setVisibility(View.INVISIBLE);
			holder.medalTypeImage.setVisibility(View.INVISIBLE);
			holder.processZeroImage.setVisibility(View.INVISIBLE);
			holder.dizuoImage.setVisibility(View.INVISIBLE);
		}
		return holder;
	}
}
