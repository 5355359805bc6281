/*
 * Shows a list of UserInfo2 users to pick one from. Each row has an avatar, nickname, a formatted
 * id, and a check mark for the selected user. Every bind attaches a UserClickListener2, which
 * moves the selection and updates the public position, selectMode and selectionChanged fields. The
 * listener then refreshes the list and posts the chosen user to the handler. These fields and the
 * users list are read and written directly by the listener.
 */
package com.elvavan.cnmeach.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.adapter.BaseImageAdapter;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.UserInfo2;

public class SendGiftAdapter extends BaseImageAdapter {
    /**
     * Receives a message with what 0 and the clicked user as obj on every row click.
     */
    Handler handler;

    private Context context = null;
    private LayoutInflater inflater;

    public SendGiftAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Package-private so UserClickListener2 can clear the previous selection in it; setUsers
     * replaces the reference.
     */
    ArrayList users = new ArrayList();
    // index of the currently checked user
    public int position = 0;
    /** True once a user has been checked in this list (the host clears it when resetting). */
    public boolean selectMode = false;
    /**
     * Set to true by every click and not cleared in this adapter.
     */
    public boolean selectionChanged = false;

    /**
     * position is not reset here, so it must still be a valid index in the new list before
     * the next click reads it.
     */
    public void setUsers(ArrayList users) {
        this.users = users;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem and getView still expect a non-null list.
        return users != null ? users.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SendGiftHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.send_gift_chooice_user_item, null);
            viewHolder = new SendGiftHolder(this);
            viewHolder.avatar = (NetworkedCacheableImageView) convertView.findViewById(R.id.avater);
            viewHolder.nick = (TextView) convertView.findViewById(R.id.nick);
            viewHolder.idText = (TextView) convertView.findViewById(R.id.id_txt);
            viewHolder.checkImage = (ImageView) convertView.findViewById(R.id.check_img);

            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (SendGiftHolder) convertView.getTag();
        }

        final UserInfo2 user = (UserInfo2) users.get(position);
        // Default image first, so a recycled row does not keep the previous user's avatar.
        viewHolder.avatar.setImageResource(R.drawable.person_center_female);
        String avUrl = user.getAvatarUrl();
        avUrl = App.getImageUrl(avUrl);

        if (!StringUtils.isBlank(avUrl))
            viewHolder.avatar.loadImage(avUrl, false, 10, getBaseUrl());

        viewHolder.nick.setText(user.getNickname());
        String idStr = context.getString(R.string.string_id_txt);
        // The resource string is a format pattern that receives the user id.
        String idWithChar = String.format(idStr, user.getUserId());
        viewHolder.idText.setText(idWithChar);
        // Hidden first and shown only for a selected user, so a recycled row drops an old check
        // mark.
        viewHolder.checkImage.setVisibility(View.GONE);
        if (user.selected) {
            viewHolder.checkImage.setVisibility(View.VISIBLE);
        }
        // A new listener per bind captures this row's user and position, so a recycled view acts
        // for the item it now shows.
        convertView.setOnClickListener(new UserClickListener2(this, user, position));
        return convertView;
    }
}
