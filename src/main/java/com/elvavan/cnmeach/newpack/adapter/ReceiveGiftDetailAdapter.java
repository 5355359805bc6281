/*
 * Shows received gifts as rows with the sender's avatar, name, receive time and a count, read from
 * ItemInfo3 records in the items list. The background uses a bottom-edge style for the last row
 * and a middle style for the others. The avatar is loaded with the tag set through
 * ListAdapterBase's setters. A position past the end yields a null item, which leaves the row's
 * text unbound apart from the cleared count.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.DateUtils2;
import com.elvavan.cnmeach.util.ImageLoader;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.newpack.context.AvatarBitmapProcessor;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.ItemInfo3;

public class ReceiveGiftDetailAdapter extends ListAdapterBase {

    /**
     * The constructor replaces this empty list with its argument, which may be null.
     */
    private ArrayList items = new ArrayList();
    private Context context = null;
    private LayoutInflater inflater = null;

    public ReceiveGiftDetailAdapter(Context context, ArrayList items) {
        super();

        this.context = context;
        this.items = items;

        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public void setImageListener(ImageLoader imageListener) {
        super.setImageListener(imageListener);
    }

    @Override
    public void setBitmapProcessor(AvatarBitmapProcessor imageProcessor) {
        super.setBitmapProcessor(imageProcessor);
    }

    @Override
    public int getCount() {
        return (items != null && items.size() > 0) ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return (items != null && items.size() > position) ? (items.get(position)) : null;
    }

    /**
     * Delegates to ListAdapterBase, which returns 0, so every row has id 0.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReceiveGiftDetailHolder holder = null;
        if (convertView == null) {
            holder = new ReceiveGiftDetailHolder(this);
            convertView = inflater.inflate(R.layout.receive_gift_detail_list_item, null);
            holder.background = convertView.findViewById(R.id.background);
            holder.senderIcon = (NetworkedCacheableImageView) convertView.findViewById(R.id.sender_icon);
            holder.senderName = (TextView) convertView.findViewById(R.id.sender_name);
            holder.senderTime = (TextView) convertView.findViewById(R.id.sender_time);
            holder.receiveCountText = (TextView) convertView.findViewById(R.id.receive_count);
            convertView.setTag(holder);
        } else {
            holder = (ReceiveGiftDetailHolder) convertView.getTag();
        }
        holder.background.setBackgroundDrawable(null);
        // With five items, position 4 gets the bottom style and positions 0 to 3 get the centre
        // style.
        if (position == items.size() - 1) {
            holder.background.setBackgroundResource(R.drawable.setting_bg_3down_selector);
        } else {
            holder.background.setBackgroundResource(R.drawable.setting_bg_2center_selector);
        }
        Object object = getItem(position);
        ItemInfo3 itemObject = (ItemInfo3) object;

        // The count is cleared before the null check so a recycled row never keeps the previous
        // gift's count.
        holder.receiveCountText.setText("");

        if (itemObject != null) {
            // The default avatar is set first and replaced only when getDescription holds a
            // non-blank image id.
            holder.senderIcon.setImageResource(R.drawable.avatar_female);
            if (!StringUtils.isBlank(itemObject.getDescription())) {
                holder.senderIcon.loadImage(App.getImageUrl(itemObject.getDescription()), false, 10,
                        getBaseUrl());
            }
            holder.senderName.setText(itemObject.getName());
            // getPrice is read as a time in seconds here; zero or a negative value gives an empty
            // time.
            String receiveTime = itemObject.getPrice() > 0 ? DateUtils2.formatDateTime(itemObject.getPrice() * 1000L) : "";
            holder.senderTime.setText(receiveTime);
            // getIcon is formatted into the string_receive_gift_unit resource.
            String countText = String.format(context.getString(R.string.string_receive_gift_unit), itemObject.getIcon());
            holder.receiveCountText.setText(countText);
        }
        return convertView;
    }
}
