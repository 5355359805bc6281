/*
 * Grid adapter that shows one page of chat scenes: the constructor copies that page's slice, and
 * getView binds each scene into a recycled ThumbHolder and records the holder in a map keyed by
 * file name or audio file. updateProgress uses that map to show download progress on the matching
 * cell, and containsItem tests the same keys. release clears the map and sets it to null, so
 * getView for category 1 scenes, updateProgress and containsItem must not run after it.
 */
package com.elvavan.cnmeach.newpack.adapter;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;
import net.dalrira.ChatScene2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChatSceneGridAdapter extends ListAdapterBase {

	/**
	 * Items per page; the constructor overwrites this default of 6 with its argument.
	 */
	public int pageSize = 6;
	private ArrayList pageItems;
	private Context context;
	private PackageManager packageManager;
	private boolean compactScreen = false;
	/**
	 * Maps a scene's file name, or its audio file when it has one, to the holder last bound for
	 * it; entries are only added or replaced, so a recycled holder can stay under an old key as
	 * well.
	 */
	private Map viewHolders = new HashMap();

	public ChatSceneGridAdapter(Context context, ArrayList scenes, int page, int pageSize) {

		this.context = context;
		this.packageManager = this.context.getPackageManager();
		this.pageSize = pageSize;

		pageItems = new ArrayList();
		// E.g. page 2 with pageSize 6 copies indexes 12 to 17; the loop also stops at the list's
		// end, so the last page can be shorter and a page past the end is empty.
		int index = page * this.pageSize;
		int len = index + this.pageSize;

		for(; index < scenes.size() && index < len; index++) {
			pageItems.add(scenes.get(index));
		}
		if (App.screenWidth < 480) {
			compactScreen = true;
		}

	}

	@Override
	public int getCount() {
		return pageItems.size();
	}

	@Override
	public Object getItem(int position) {
		return pageItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ThumbHolder holder = null;
		// A new cell inflates the item layout, fills a ThumbHolder with its child views and fixes
		// the image at 157 by 75 dp centred in its frame; a recycled cell reuses the holder kept
		// in its tag.
		if (convertView == null) {
			convertView = App.layoutInflater.inflate(R.layout.chat_scene_girdview_item, null);

			holder = new ThumbHolder(this);

			holder.image = (NetworkedCacheableImageView) convertView.findViewById(R.id.chat_main_scene_image);
			holder.titleView = (TextView) convertView.findViewById(R.id.chat_main_scene_text);
			holder.iconOne = (ImageView) convertView.findViewById(R.id.chat_main_scene_state_icon);
			holder.iconTwo = (ImageView) convertView.findViewById(R.id.img_is_lock);
			holder.iconThree = (ImageView) convertView.findViewById(R.id.iv_identity);
			holder.iconFour = (ImageView) convertView.findViewById(R.id.iv_arrow);
			holder.progressBar = (ProgressBar) convertView.findViewById(R.id.pb_down_progress);
			holder.frame = (FrameLayout) convertView.findViewById(R.id.fl_unexist);

			holder.image.setLayoutParams(new FrameLayout.LayoutParams(App.dpToPx(context,157),App.dpToPx(context,75),Gravity.CENTER));
			convertView.setTag(holder);
		} else {
			holder = (ThumbHolder) convertView.getTag();
		}

		ChatScene2 item = (ChatScene2) getItem(position);
		// Category 1 scenes get the full binding: remote preview, lock and selection icons, price
		// or privilege badge, and the download overlay; other categories go to the else branch.
		if (1 == item.getCategory()) {
			String pre = App.getFileId(item.getImagePath());
			String file = App.getFileId(item.getFileName());
			int lockState = item.getLockState();
			holder.image.loadImage(pre, false, 0f, getBaseUrl(), false, true);

			holder.titleView.setText(item.getName());

			// lockState 0 shows iconTwo; any other value hides it but keeps its space.
			if (lockState == 0) {
				holder.iconTwo.setVisibility(View.VISIBLE);
			} else {
				holder.iconTwo.setVisibility(View.INVISIBLE);
			}

			if (item.isSelected()) {
				holder.iconOne.setVisibility(View.VISIBLE);
			} else {
				holder.iconOne.setVisibility(View.INVISIBLE);
			}

			// A price that parses to 0, or cannot be parsed, sets the free badge, otherwise the
			// badge is cleared; the switch below runs afterwards, so a free scene with privilege
			// type 1 ends up with the VIP badge.
			if (NumberParser.parseIntOrDefault(item.getPrice(), 0) == 0) {
				holder.iconThree.setBackgroundResource(R.drawable.gift_icon_free);
			} else {
				holder.iconThree.setBackgroundResource(0);
			}

			switch (item.getPrivilegeType()) {
				case 1:
					holder.iconThree.setBackgroundResource(R.drawable.gift_icon_vip);
					break;
				case 2:
					holder.iconThree.setBackgroundResource(R.drawable.gift_icon_mr);
					break;
			}

			// Hide the download overlay once the scene's file is already stored locally.
			holder.frame.setVisibility(View.VISIBLE);
			// Scenes without an audio file look up their file name in icons2Dir, others their
			// audio file in audioDir; an empty local path keeps the overlay, hides the progress
			// bar and shows iconFour.
			if (TextUtils.isEmpty(item.getAudioFile())) {
				if (TextUtils.isEmpty(App.getFileUrlPath(App.icons2Dir, item.getFileName()))) {
					holder.progressBar.setVisibility(View.GONE);
					holder.iconFour.setVisibility(View.VISIBLE);
				} else {
					holder.frame.setVisibility(View.GONE);
				}
			} else {
				if (TextUtils.isEmpty(App.getFileUrlPath(App.audioDir, item.getAudioFile()))) {
					holder.progressBar.setVisibility(View.GONE);
					holder.iconFour.setVisibility(View.VISIBLE);
				} else {
					holder.frame.setVisibility(View.GONE);
				}
			}

			// The key matches the file checked above, so callers of updateProgress must pass the
			// audio file when the scene has one and the file name otherwise.
			if (TextUtils.isEmpty(item.getAudioFile())) {
				viewHolders.put(item.getFileName(), holder);
			} else {
				viewHolders.put(item.getAudioFile(), holder);
			}
		} else {
			// Image source 0 loads a remote preview with lock and selection icons; any other
			// source uses a local drawable id and always hides the lock icon.
			if (0 == item.getImageSource()) {
				String pre = App.getFileId(item.getImagePath());
				String file = App.getFileId(item.getFileName());
				int lockState = item.getLockState();
				holder.image.loadImage(pre, false, 0f, getBaseUrl(), false, true);

				holder.titleView.setText(item.getName());

				if (lockState == 0) {
					holder.iconTwo.setVisibility(View.VISIBLE);
				} else {
					holder.iconTwo.setVisibility(View.INVISIBLE);
				}

				if (item.isSelected()) {
					holder.iconOne.setVisibility(View.VISIBLE);
				} else {
					holder.iconOne.setVisibility(View.INVISIBLE);
				}
			} else {
				holder.image.setBackgroundResource(item.getImageResId());
				holder.titleView.setText(item.getName());
				holder.iconTwo.setVisibility(View.INVISIBLE);
				if (item.isSelected()) {
					holder.iconOne.setVisibility(View.VISIBLE);
				} else {
					holder.iconOne.setVisibility(View.INVISIBLE);
				}
			}
			// Other categories never show the download overlay and are never added to viewHolders,
			// so updateProgress ignores them.
			holder.frame.setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * Progress for a key with no bound holder is dropped; otherwise the bar replaces iconFour and
	 * takes the given value.
	 */
	public void updateProgress(String url, int progress) {
		ThumbHolder tag = (ThumbHolder) viewHolders.get(url);
		if (tag != null) {
			LogUtil.trace("当前的进度是" + progress);
			tag.progressBar.setVisibility(View.VISIBLE);
			tag.iconFour.setVisibility(View.GONE);
			tag.progressBar.setProgress(progress);
		}
	}

	/**
	 * True once getView has bound a category 1 scene under this key since construction.
	 */
	public boolean containsItem(String url) {
		return viewHolders.get(url) != null;
	}

	@Override
	public void release() {
		// The null check lets release be called more than once.
		if (viewHolders != null) {
			viewHolders.clear();
			viewHolders = null;
		}
	}
}
