/*
 * Shows a list of users, one row each with avatar, nickname and a check box, and keeps a map from
 * row position to the same user objects so each row's check state can be read back. setItems
 * replaces the list, rebuilds the map from scratch and asks the list to rebind. getView then reads
 * each row's user from the list and its check state from the map. Because the list and the map
 * hold the same objects, a change to a user's chosen flag through either one is what the next bind
 * shows.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;
import java.util.HashMap;

import net.dalrira.UserInfo2;

public class AudioSelectAdapter extends ListAdapterBase {

    @SuppressWarnings("rawtypes")
    private ArrayList                           items            = new ArrayList();
    /**
     * Keys are row positions 0 to size-1 and are filled only by setItems; getView looks up every
     * bound position here, so the map must stay in step with items.
     */
    private HashMap<Integer, UserInfo2>         selectionMap     = new HashMap<Integer, UserInfo2>();
    private Handler                             handler;

    public AudioSelectAdapter(Context context, Handler handler) {
        this.handler = handler;
    }

    @SuppressWarnings("unchecked")
    public void setItems(@SuppressWarnings("rawtypes") ArrayList items) {
        this.items = items;
        // Clearing first drops keys left from a longer earlier list; going from 5 users to 3
        // leaves only keys 0, 1 and 2.
        getSelectionMap().clear();
        for (int i = 0; i < items.size(); i++)
            getSelectionMap().put(i, (UserInfo2) items.get(i));
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return items != null ? items.size() : 0;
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
        AudioSelectHolder holder = null;

        if (convertView == null) {
            convertView = App.layoutInflater.inflate(R.layout.plaza_audio_select_item, null);

            holder = new AudioSelectHolder(this);
            holder.avatar = (NetworkedCacheableImageView) convertView.findViewById(R.id.avater);
            holder.nickView = (TextView) convertView.findViewById(R.id.nick);
            holder.selectedView = (TextView) convertView.findViewById(R.id.selected);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.select_state);

            convertView.setTag(holder);
        } else {
            holder = (AudioSelectHolder) convertView.getTag();
        }
        UserInfo2 item = (UserInfo2) items.get(position);
        // A reused row may still show the previous user's picture, so the placeholder is set
        // before any load starts; with a blank file id the placeholder is what stays.
        holder.avatar.setImageResource(R.drawable.person_center_female);
        String iconId = App.getFileId(item.getAvatar());

        if (!StringUtils.isBlank(iconId)) {
            holder.avatar.loadImage(iconId,false, 10, getBaseUrl());
        }
        holder.nickView.setText(item.getNick());

        // The check box is set on every bind because a recycled row would otherwise keep the state
        // of the user it showed before.
        holder.checkBox.setChecked(selectionMap.get(position).isChosen());

        holder.item = selectionMap.get(position);
        holder.selectedView.setText("");

        return convertView;
    }

    public HashMap<Integer, UserInfo2> getSelectionMap() {
        return selectionMap;
    }

    /** Same as {@link #getSelectionMap()}: row position to the user shown there. */
    public HashMap<Integer, UserInfo2> getItemMap() {
        return selectionMap;
    }

    /** The shown users (the list given to setItems, by reference). */
    @SuppressWarnings("unchecked")
    public ArrayList<UserInfo2> getItems() {
        return items;
    }

    /** Same as {@link #getItems()}. */
    public ArrayList<UserInfo2> getPageTwoUsers() {
        return getItems();
    }

    /** Same as {@link #setItems(ArrayList)}. */
    public void setData(@SuppressWarnings("rawtypes") ArrayList items) {
        setItems(items);
    }

}
