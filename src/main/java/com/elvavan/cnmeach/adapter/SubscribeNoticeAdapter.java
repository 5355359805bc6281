/*
 * Lists subscribed users as UserProfileInfo rows with an avatar, name, expiry date and id. getView
 * reuses a SubscribeNoticeHolder from the row tag. It picks a background by the row's place in the
 * list so the rows draw as one grouped block. It sets a default avatar before loading a remote
 * one, and formats the expiry from epoch seconds. The timeout string goes before the date in
 * English and after it otherwise.
 */
package com.elvavan.cnmeach.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.adapter.BaseImageAdapter;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import net.dalrira.UserProfileInfo;

public class SubscribeNoticeAdapter extends BaseImageAdapter {

    private Context context = null;
    /**
     * Holds the progress bar of the most recently bound row and is overwritten on every getView
     * call.
     */
    private ProgressBar progressBar;
    private ArrayList items = null;
    private LayoutInflater inflater;

    public SubscribeNoticeAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        SubscribeNoticeHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.setting_my_subscribe_notice_listview_item, null);
            holder = new SubscribeNoticeHolder(this);
            holder.container = (RelativeLayout) convertView
                    .findViewById(R.id.my_subscribed_view);
            holder.avatar = (NetworkedCacheableImageView) convertView.findViewById(R.id.my_subscribed_head_icon);
            holder.loadingProgress = (ProgressBar) convertView.findViewById(R.id.my_subscribed_head_progress);
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.my_subscribed_name_text);
            holder.timeText = (TextView) convertView
                    .findViewById(R.id.my_subscribed_time_text);
            holder.idText = (TextView) convertView
                    .findViewById(R.id.my_subscribed_id_text);
            convertView.setTag(holder);
        } else {
            holder = (SubscribeNoticeHolder) convertView.getTag();
        }

        UserProfileInfo item = (UserProfileInfo) getItem(position);

        progressBar = holder.loadingProgress;
        // A one-row list uses the standalone background. Otherwise the first row gets the top
        // shape, the last row the bottom shape and all others the centre shape. With three rows,
        // positions 0, 1 and 2 get top, centre and bottom.
        if (getCount() - 1 == 0) {
            holder.container
                    .setBackgroundResource(R.drawable.setting_bg_4alone_selector);
        } else if (position == 0) {
            holder.container
                    .setBackgroundResource(R.drawable.setting_bg_1up_selector);
        } else if (position == getCount() - 1) {
            holder.container
                    .setBackgroundResource(R.drawable.setting_bg_3down_selector);
        } else {
            holder.container
                    .setBackgroundResource(R.drawable.setting_bg_2center_selector);
        }

        // The default image is set first, so a recycled row does not keep the previous user's
        // avatar when this item has no URL.
        holder.avatar.setImageResource(R.drawable.person_center_female);
        if (item != null && null != item.getAvatarUrl() && !item.getAvatarUrl().equals("")) {
            holder.avatar.loadImage(item.getAvatarUrl(), false,
                    10, getBaseUrl());
        }
        holder.nameText.setText(item.getName());

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        String time = "";
        // The expiry is epoch seconds held as a string and multiplied by 1000 to get milliseconds.
        // An empty value, null or the literal "null" leaves the time text empty. Any other
        // non-numeric text makes Long.parseLong throw.
        if (item != null && item.getExpireTime() != null && !"".equals(item.getExpireTime())
                && !"null".equals(item.getExpireTime())) {
            Date curDate = new Date(
                    Long.parseLong(item.getExpireTime()) * 1000);
            time = formatter.format(curDate);
            if (Locale.getDefault().getLanguage().equals("en")) {
                time = context.getString(R.string.timeout) + time;
            } else {
                time += context.getString(R.string.timeout);
            }
        }
        holder.timeText.setText(time);

        // A non-empty id is shown after the id label, passed through StringUtils.cutAtSign; an
        // empty or null id clears the text.
        if (item.getUserId() != null && item.getUserId().length() > 0) {
            holder.idText.setText(context.getString(R.string.string_id)
                    + StringUtils.cutAtSign(item.getUserId()));
        } else {
            holder.idText.setText("");
        }
        return convertView;
    }
}
