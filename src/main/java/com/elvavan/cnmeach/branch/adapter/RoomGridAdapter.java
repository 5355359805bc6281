/*
 * Two-column room grid rendered as a list: each row holds two RoomInfo2 cells, the left from index
 * position*2 and the right from position*2+1. getView reuses a RoomViewHolder kept in the view tag
 * and rebinds the avatar, name, support value, level, rank badge and online animation for each
 * cell, blanking the right cell when the list has an odd count. Clicking an avatar enters the room
 * and then records it as a recent room through a CallbackTask running RoomCallback.
 */
package com.elvavan.cnmeach.branch.adapter;

import com.elvavan.cnmeach.util.ArrayUtils;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.adapter.DefaultListAdapter;
import com.elvavan.cnmeach.newpack.context.CallbackTask;
import com.elvavan.cnmeach.newpack.context.TaskCallback;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.newpack.util.keyboard.SoftInputHelper;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.RoomInfo2;

public class RoomGridAdapter extends DefaultListAdapter {

    private final int columns = 2;
    private ArrayList rooms;
    /**
     * One shared callback serves every openRoom task.
     */
    private TaskCallback callback = new RoomCallback(this);

    public RoomGridAdapter(ArrayList rooms) {
        this.rooms = rooms;
    }

    // Each row shows two rooms.
    @Override
    public int getCount() {
        // Odd counts round up: 5 rooms give 5/2 + 1 = 3 rows, and 4 rooms give 2.
        return rooms.size() % 2 > 0 ? rooms.size() / 2 + 1 : rooms.size() / 2;
    }

    @Override
    public Object getItem(int position) {
        return rooms.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RoomViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(App.appContext, R.layout.gridview_two_item_layout, null);
            holder = new RoomViewHolder(this);
            holder.icon1 = (NetworkedCacheableImageView) convertView.findViewById(R.id.icon1);
            holder.icon2 = (NetworkedCacheableImageView) convertView.findViewById(R.id.icon2);
            holder.nick1 = (TextView) convertView.findViewById(R.id.nick1);
            holder.nick2 = (TextView) convertView.findViewById(R.id.nick2);
            holder.value1 = (TextView) convertView.findViewById(R.id.value1);
            holder.value2 = (TextView) convertView.findViewById(R.id.value2);
            holder.topImage1 = (ImageView) convertView.findViewById(R.id.top_img1);
            holder.topImage2 = (ImageView) convertView.findViewById(R.id.top_img2);
            holder.levelImage1 = (ImageView) convertView.findViewById(R.id.level_img1);
            holder.levelImage2 = (ImageView) convertView.findViewById(R.id.level_img2);
            holder.online1 = (ImageView) convertView.findViewById(R.id.online1);
            holder.online2 = (ImageView) convertView.findViewById(R.id.online2);
            convertView.setTag(holder);
        } else {
            holder = (RoomViewHolder) convertView.getTag();
        }

        // Row 2 shows rooms 4 and 5; the size check leaves the left cell untouched if the list is
        // shorter than that index.
        if (rooms != null && rooms.size() > position * 2) {
            RoomInfo2 room = (RoomInfo2) rooms.get(position * 2);
            loadAvatar(room.avatar, holder.icon1);
            holder.nick1.setText("");
            holder.nick1.setText(room.displayName);
            holder.value1.setText(room.supportValue);
            ArrayUtils.setLevelIcon(holder.levelImage1, NumberParser.parseIntOrDefault(((RoomInfo2) rooms.get(position * 2)).level, 0));
            // VIP level 2 or above colors the nick red, else the fixed default color; both
            // branches set it so that reused rows do not keep a stale color.
            if (room.vipLevel >= 2) {
                holder.nick1.setTextColor(Color.RED);
            } else {
                holder.nick1.setTextColor(Color.parseColor("#352c20"));
            }
            // Applied after the VIP color so its highlight is not overwritten.
            UiHelper.highlightIfFlagString(room.nickFlag, holder.nick1);
            bindRoomClick(holder.icon1, room);

            // Left cells sit at even indices: index 0 gets the no1 badge and index 2 the no3
            // badge, and all others are cleared with resource 0.
            switch (position * 2) {
            case 0:
                holder.topImage1.setImageResource(R.drawable.show_room_no1);
                break;
            case 2:
                holder.topImage1.setImageResource(R.drawable.show_room_no3);
                break;
            default:
                holder.topImage1.setImageResource(0);
                break;
            }
            // Online rooms get the animated background, which is then started; offline ones stop
            // any running animation before the background is cleared, so a recycled row does not
            // keep animating.
            if (room.anchorOnline) {
                holder.online1.setBackgroundResource(R.anim.show_master_online_anim);
                holder.online1.setVisibility(View.VISIBLE);
                startOnlineAnim(holder.online1);
            } else {
                stopOnlineAnim(holder.online1);
                holder.online1.setBackgroundResource(0);
                holder.online1.setVisibility(View.GONE);
            }
        }
        // Right cell at position*2+1, absent for the last row of an odd-sized list, e.g. row 2 of
        // 5 rooms.
        if (rooms != null && rooms.size() > position * 2 + 1) {
            RoomInfo2 room = (RoomInfo2) rooms.get(position * 2 + 1);
            loadAvatar(room.avatar, holder.icon2);
            holder.nick2.setText("");
            holder.nick2.setText(room.displayName);
            holder.value2.setText(room.supportValue);

            ArrayUtils.setLevelIcon(holder.levelImage2, NumberParser.parseIntOrDefault(((RoomInfo2) rooms.get(position * 2 + 1)).level, 0));
            if (room.vipLevel >= 2) {
                holder.nick2.setTextColor(Color.RED);
            } else {
                holder.nick2.setTextColor(Color.parseColor("#352c20"));
            }
            UiHelper.highlightIfFlagString(room.nickFlag, holder.nick2);
            bindRoomClick(holder.icon2, room);

            // This switches on the left index, so only row 0's right cell, room 1, gets the no2
            // badge.
            switch (position * 2) {
            case 0:
                holder.topImage2.setImageResource(R.drawable.show_room_no2);
                break;
            default:
                holder.topImage2.setImageResource(0);
                break;
            }

            if (room.anchorOnline) {
                holder.online2.setBackgroundResource(R.anim.show_master_online_anim);
                holder.online2.setVisibility(View.VISIBLE);
                startOnlineAnim(holder.online2);
            } else {
                stopOnlineAnim(holder.online2);
                holder.online2.setBackgroundResource(0);
                holder.online2.setVisibility(View.GONE);
            }
        } else {
            holder.icon2.setImageDrawable(null);
            holder.icon2.setOnClickListener(null);
            holder.nick2.setText("");
            holder.value2.setText("");
            holder.levelImage2.setImageResource(0);
            holder.topImage2.setImageResource(0);
            stopOnlineAnim(holder.online2);
            holder.online2.setBackgroundResource(0);
            holder.online2.setVisibility(View.GONE);
        }
        return convertView;
    }

    private void loadAvatar(String avatar, NetworkedCacheableImageView view) {
        String url = App.getImageUrl(avatar);
        view.loadImage(url, false, 0, null);
    }

    private void startOnlineAnim(ImageView imageView) {
        // The background is expected to be the AnimationDrawable from show_master_online_anim, set
        // just before this call.
        AnimationDrawable ad = (AnimationDrawable) imageView.getBackground();
        if (ad != null) {
            ad.start();
        }
    }

    private void stopOnlineAnim(ImageView imageView) {
        // Stops only a running animation; a null background, as left by resource 0, is skipped.
        AnimationDrawable ad = (AnimationDrawable) imageView.getBackground();
        if (ad != null && ad.isRunning())
            ad.stop();
    }

    private void bindRoomClick(View view, RoomInfo2 room) {
        // A new listener carrying this room is set on each bind and replaces the one from the
        // row's earlier use.
        view.setOnClickListener(new RoomClickListener(this, room));
    }

    @Override
    public int getKind() {
        // getKind returns the room count, not the row count from getCount.
        return rooms.size();
    }

    void openRoom(RoomInfo2 roomInfo) {
        // A new CallbackTask runs RoomCallback, so the recent-room write happens in its run step.
        new CallbackTask(callback).execute(roomInfo);
    }
}
