/*
 * Shows pending apprentice requests as an expandable list in which each request is a group with
 * exactly one child. A group row draws the sender's avatar, nickname and caption from a
 * MediaMessage in the items list, and its single child row holds accept and refuse buttons. The
 * three click listeners are created once per adapter and shared by all rows. Each row hands its
 * MediaMessage to them through view tags, so a recycled row always reports the request it
 * currently shows.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.cnmeach.util.ImageCallback;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.MediaMessage;

public class ApprenticeBegAdapter extends BaseExpandableListAdapter implements
		ImageCallback {

	/**
	 * Package-private so the listeners can log events, send broadcasts and start activities
	 * through it.
	 */
	BaseActivity activity;
	/**
	 * Must be non-null and hold MediaMessage objects, since getGroupCount sizes it directly and
	 * both view methods cast the entry at groupPosition.
	 */
	private ArrayList items = null;
	private View.OnClickListener avatarClickListener = new OpenFriendInfoListener(
			this);
	private View.OnClickListener acceptClickListener = new ApprenticeAgreeListener(
			this);
	private View.OnClickListener refuseClickListener = new ApprenticeRefuseListener(
			this);

	public ApprenticeBegAdapter(BaseActivity activity, ArrayList items) {
		this.activity = activity;
		this.items = items;

	}

	/**
	 * Child data is not stored, because getChildView reads the group's message instead; so
	 * getChild returns null and getChildId returns 0.
	 */
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ApprenticeChildHolder holder;
		if (convertView == null) {
			convertView = ((LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.the_apprentice_beg_child_item, null);

			holder = new ApprenticeChildHolder(this);
			holder.acceptButton = convertView.findViewById(R.id.button_accept);
			holder.refuseButton = convertView.findViewById(R.id.button_refuse);

			holder.acceptButton.setOnClickListener(acceptClickListener);
			holder.refuseButton.setOnClickListener(refuseClickListener);

			convertView.setTag(holder);
		} else {
			holder = (ApprenticeChildHolder) convertView.getTag();
		}

		// The child row belongs to the group at groupPosition, so both buttons get that group's
		// message; reusing a row overwrites the tags left by its previous group.
		MediaMessage message = (MediaMessage) items.get(groupPosition);
		holder.acceptButton.setTag(message);
		holder.refuseButton.setTag(message);

		return convertView;
	}

	/**
	 * Always one child, so expanding a group reveals just its button row.
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return items.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return items.size();
	}

	/**
	 * Ids are positions and hasStableIds reports false, so an id moves when items are inserted or
	 * removed.
	 */
	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		ApprenticeGroupHolder holder;
		if (convertView == null) {
			convertView = ((LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.the_apprentice_beg_group_item, null);

			holder = new ApprenticeGroupHolder(this);
			holder.avatarView = (ImageView) convertView
					.findViewById(R.id.image_avatar);
			holder.nicknameText = (TextView) convertView
					.findViewById(R.id.text_nickname);
			holder.commentText = (TextView) convertView
					.findViewById(R.id.text_comment);
			holder.arrowView = (ImageView) convertView
					.findViewById(R.id.image_arrow);

			holder.avatarView.setOnClickListener(avatarClickListener);

			convertView.setTag(holder);
		} else {
			holder = (ApprenticeGroupHolder) convertView.getTag();
		}

		MediaMessage message = (MediaMessage) items.get(groupPosition);
		// The placeholder avatar is set before loading so a recycled row does not show the
		// previous sender's picture while the new one loads.
		holder.avatarView.setImageResource(R.drawable.person_center_female);
		holder.avatarView.setTag(message);
		// The avatar field is reduced to a file id by App.getFileId, then appended to the image
		// base URL.
		String imageName = App.getFileId(message.getMedia().getAvatar());
		App.displayImage((App.getImageBaseUrl(false) + imageName), holder.avatarView,
				App.femaleAvatarOptions);

		holder.nicknameText.setText(message.getMedia().getNickname());
		holder.commentText.setText(message.getCaption());

		// Arrow and background follow the expanded state on every bind, since a recycled row may
		// come from a group in the other state.
		if (isExpanded) {
			holder.arrowView
					.setImageResource(R.drawable.setting_notice_icon_close);
			convertView
					.setBackgroundResource(R.drawable.baishi_bg_press);
		} else {
			holder.arrowView
					.setImageResource(R.drawable.setting_notice_icon_open);
			convertView.setBackgroundResource(R.drawable.baishi_bg);
		}

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

}
