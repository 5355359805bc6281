/*
 * List adapter for recently visited rooms, each row built from a RoomInfo2: avatar, nick, room
 * level icon and support count. Rows inflate recent_visit_room_item once and keep their child
 * views in a RecentVisitHolder set as the view tag, which later calls reuse.
 */
package com.elvavan.cnmeach.branch.adapter;

import com.elvavan.cnmeach.util.ArrayUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.adapter.DefaultListAdapter;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.newpack.util.keyboard.SoftInputHelper;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.RoomInfo2;

public class RecentVisitAdapter extends DefaultListAdapter {

    /**
     * RoomInfo2 list shared with the caller; there is no null check, so it must not be null.
     */
    private ArrayList items;

    public RecentVisitAdapter(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override
    public int getKind() {
        // getKind reports the same value as getCount, the number of rooms.
        return items.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        RecentVisitHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(App.appContext, R.layout.recent_visit_room_item, null);
            holder = new RecentVisitHolder(this);
            holder.avatar = (NetworkedCacheableImageView) convertView.findViewById(R.id.avatar);
            holder.nick = (TextView) convertView.findViewById(R.id.nick);
            holder.levelIcon = (ImageView) convertView.findViewById(R.id.roomLevel);
            holder.supportCount = (TextView) convertView.findViewById(R.id.support);
            convertView.setTag(holder);
        } else {
            holder = (RecentVisitHolder) convertView.getTag();
        }
        RoomInfo2 roomInfo = (RoomInfo2) items.get(position);
        loadAvatar(roomInfo.avatar, holder.avatar);
        holder.nick.setText(roomInfo.nick);
        // A level that NumberParser cannot parse falls back to 0 before the level icon is chosen.
        ArrayUtils.setLevelIcon(holder.levelIcon, NumberParser.parseIntOrDefault(roomInfo.level, 0));
        // Concatenating with an empty string turns the support value into text, so setText
        // receives a CharSequence rather than an int resource id.
        holder.supportCount.setText("" + roomInfo.supportValue);
        return convertView;
    }

    private void loadAvatar(String avatar, NetworkedCacheableImageView view) {
        String url = App.getImageUrl(avatar);
        view.loadImage(url, false, 0, null);
    }

}
