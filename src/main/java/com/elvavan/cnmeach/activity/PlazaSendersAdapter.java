/*
 * Shows the sender records of a PlazaSenders screen, one SenderItemView per UserInfo2 with nick,
 * formatted send time, flower count and avatar. getView reuses recycled views and tags each icon
 * with its UserInfo2, so PlazaSenderClickListener can open that sender. recycle clears and
 * releases the list, so the adapter must not be queried after it.
 */
package com.elvavan.cnmeach.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.view.SenderItemView;
import net.dalrira.UserInfo2;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
class PlazaSendersAdapter extends BaseAdapter {

    final PlazaSenders senders;
    /**
     * The constructor replaces this with the caller's list by reference, without a copy, so
     * changes to that list show up here.
     */
    private ArrayList items = new ArrayList();

    private Context context;

    public PlazaSendersAdapter(PlazaSenders senders, Context context, ArrayList list) {
        this.senders = senders;
        this.context = context;
        this.items = list;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id does not follow its item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SenderItemView senderItem;
        if (convertView == null) {
            senderItem = new SenderItemView(this.context);
        } else {
            senderItem = (SenderItemView) convertView;
        }
        // Clearing the three texts first keeps a recycled view from carrying the previous row's
        // values.
        senderItem.usernameText.setText("");
        senderItem.timeText.setText("");
        senderItem.flowerCountText.setText("");
        senderItem.usernameText.setText(((UserInfo2) this.items.get(position)).getNick());
        // The send time is stored as a string and parsed as a long before formatting; a
        // non-numeric value throws NumberFormatException.
        String timeString = this.senders.formatTime(Long.parseLong(((UserInfo2) this.items.get(position)).getSendTime()));
        senderItem.timeText.setText(timeString);
        // The count gets an X prefix, so 5 flowers reads "X5".
        senderItem.flowerCountText.setText("X" + ((UserInfo2) this.items.get(position)).getFlowerCount());
        senderItem.avatarImage.loadImage(App.getImageUrl(((UserInfo2) this.items.get(position)).getAvatar()), false, 0.0F, "PlazaSenders");
        senderItem.iconLayout.setTag(this.items.get(position));
        // A new listener is attached on each bind; it finds its sender through the tag set just
        // above, not through the position.
        senderItem.iconLayout.setOnClickListener(new PlazaSenderClickListener(this));
        return senderItem;
    }

    public void recycle() {
        // The null check makes a second call to recycle do nothing.
        if (this.items != null) {
            this.items.clear();
            this.items = null;
        }
    }

}
