/*
 * Shows ContactInfo3 photos as cells, each with an optional badge and a marker on the session's
 * head-photo position. getCount caps the list at App.maxPhotoCount unless limited is set. getView
 * binds a PhotoViewHolder per cell: it resets the badge and placeholder, builds the image URL from
 * the photo's address and picks the badge from the active and vip flags.
 */
package com.elvavan.cnmeach.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.adapter.BaseImageAdapter;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.ContactInfo3;

@SuppressWarnings("rawtypes")
public class PhotoAdapter extends BaseImageAdapter {
	private ArrayList photos;
	private ArrayList loaded;
	private boolean limited = false;
	private boolean readOnly = false;
	private LayoutInflater inflater;

	public PhotoAdapter(ArrayList photos, boolean limited, Context context, boolean readOnly) {
		this.photos = photos;
		loaded = new ArrayList();
		this.limited = limited;
		inflater = App.layoutInflater;				
		this.readOnly = readOnly;
	}

	/**
	 * With limited true, every photo is counted; otherwise the count is min(size,
	 * App.maxPhotoCount), so 12 photos with a maximum of 8 give 8 cells.
	 */
	@Override
	public int getCount() {
		int len = photos.size();
		if (this.limited) {
			return len;
		} else {
			if (len > App.maxPhotoCount) {
				return App.maxPhotoCount;
			}
		}
		return len;
	}

	@Override
	public Object getItem(int position) {
		return this.photos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, final View convertView, ViewGroup parent) {
		View view = convertView;
		PhotoViewHolder vh = null;
		if (view == null) {
			view = inflater.inflate(R.layout.photo_item,
					null);
			vh = new PhotoViewHolder(this);
			vh.photoView = (NetworkedCacheableImageView) view
					.findViewById(R.id.view_photo);
			vh.vipBadge = (TextView) view
					.findViewById(R.id.my_v_state);
			vh.headIcon = (ImageView) view
					.findViewById(R.id.view_is_head);

			view.setTag(vh);
		} else {
			vh = (PhotoViewHolder) view.getTag();
		}

		// The placeholder and hidden badge are set first, so a recycled cell whose photo has a
		// blank address shows only the placeholder.
		vh.vipBadge.setVisibility(View.GONE);
		vh.photoView.setImageResource(R.drawable.avatar_female);
		String src = null;
		if (photos!=null && photos.size()>0) {
			if (!StringUtils.isBlank(((ContactInfo3) photos.get(position))
					.getAddress())) {
				if (((ContactInfo3) photos.get(position)).getAddress()
						.contains("http")) {
					src = App.getImageUrl(((ContactInfo3) photos.get(position))
							.getAddress());
				}

				if (src == null) {
					src = ((ContactInfo3) photos.get(position)).getAddress();
				}
				src = App.getImageUrl(src);
				
				vh.vipBadge.setVisibility(View.GONE);
				// Active takes precedence and shows the photo_tip1 badge. Otherwise a vip photo
				// shows photo_tip2 only when limited is true, and every other case hides the
				// badge.
				if (((ContactInfo3) photos.get(position)).isActive()) {
					vh.vipBadge.setVisibility(View.VISIBLE);
					vh.vipBadge.setBackgroundResource(R.drawable.photo_tip1);
				} else {
					if (((ContactInfo3) photos.get(position)).isVip()) {
						if (limited) {
							vh.vipBadge.setVisibility(View.VISIBLE);
							vh.vipBadge
									.setBackgroundResource(R.drawable.photo_tip2);
						} else {
							vh.vipBadge.setVisibility(View.GONE);
						}
					} else {
						vh.vipBadge.setVisibility(View.GONE);
					}
				}
				vh.photoView.loadImage(src, false, 0, getBaseUrl());
			}
		}

		// The head marker shows on the cell whose position equals the session's user index, parsed
		// with default 0; all other cells hide it.
		if (position == NumberParser.parseIntOrDefault(App.Session.getUserIndex(), 0)) {
			vh.headIcon.setVisibility(View.VISIBLE);
		} else {
			vh.headIcon.setVisibility(View.GONE);
		}

		return view;
	}

}
