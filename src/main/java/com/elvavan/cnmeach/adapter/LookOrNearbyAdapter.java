/*
 * Builds rows for a list of OnlineUser entries: avatar, gender and VIP icons, nick, age,
 * constellation, signature and, when enabled at construction, distance. getView reuses a
 * LookOrNearbyHolder stored as the row tag and binds each row from items. It attaches a
 * NearbyItemClickListener that calls back into openUserProfile for that row's user. bindNickStyle
 * picks the nick colour from the gold-nick level and the VIP level.
 */
package com.elvavan.cnmeach.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.newpack.adapter.DefaultListAdapter;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.OnlineUser;
import net.dalrira.UserInfo2;
import net.calnovan.RequestInfo;
import net.calnovan.EventType;

public class LookOrNearbyAdapter extends DefaultListAdapter {
    /**
     * Package-private so NearbyItemClickListener can hand it to openUserProfile.
     */
    BaseActivity activity;
    private ArrayList items;
    private LayoutInflater inflater;
    /**
     * Fixed at construction; when false, getView never writes the distance text.
     */
    private boolean showDistance = false;

    public LookOrNearbyAdapter(ArrayList items, BaseActivity activity,
                               boolean showDistance) {
        this.activity = activity;
        this.items = items;
        this.showDistance = showDistance;
        inflater = LayoutInflater.from(activity);
    }

    public int getCount() {
        return items.size();
    }

    /**
     * Returns the boxed position rather than the user; getView reads the user from items directly.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        LookOrNearbyHolder holder;
        if (convertView == null) {
            holder = new LookOrNearbyHolder(this);
            convertView = inflater.inflate(R.layout.look_or_nearby_list_item,
                    null);
            holder.avatar = (NetworkedCacheableImageView) convertView
                    .findViewById(R.id.iv_avatar);
            holder.sexIcon = (ImageView) convertView.findViewById(R.id.iv_sex);
            holder.vipLevelIcon = (ImageView) convertView
                    .findViewById(R.id.iv_vipLevel);
            holder.nickText = (TextView) convertView.findViewById(R.id.tv_nick);
            holder.ageText = (TextView) convertView.findViewById(R.id.tv_age);
            holder.constellationText = (TextView) convertView
                    .findViewById(R.id.tv_constellation);
            holder.signText = (TextView) convertView.findViewById(R.id.tv_sign);
            holder.distanceText = (TextView) convertView
                    .findViewById(R.id.tv_distance);
            convertView.setTag(holder);
        } else {
            holder = (LookOrNearbyHolder) convertView.getTag();
        }

        // bind

        final OnlineUser vipItem = (OnlineUser) items.get(position);
        // A new listener is created on each bind, so a recycled row opens the user it currently
        // shows.
        convertView.setOnClickListener(new NearbyItemClickListener(this, vipItem));
        bindNickStyle(holder.nickText, vipItem, showDistance);
        UiHelper.setGenderIcon(vipItem.getSex(), holder.sexIcon);
        String userAvatar = vipItem.getAvatar();
        // TextUtils.isEmpty is true for null as well as "". A non-empty path is expanded to a full
        // URL by App.getImageUrl before loading. Otherwise the default drawable is set as the
        // background.
        if (!TextUtils.isEmpty(userAvatar)) {
            userAvatar = App.getImageUrl(userAvatar);
            holder.avatar.loadImage(userAvatar, false,
                    100, getLabel());
        } else {
            holder.avatar
                    .setBackgroundResource(R.drawable.yuanliangwo);
        }
        // A non-empty VIP level must be a decimal integer, because Integer.parseInt throws on any
        // other text. With no level, the icon is hidden.
        if(!TextUtils.isEmpty(vipItem.getVipLevel())){
            UiHelper.setVipIcon(Integer.parseInt(vipItem.getVipLevel()), holder.vipLevelIcon,false);
        } else {
            holder.vipLevelIcon.setVisibility(View.GONE);
        }
        // The localized age suffix is appended to the age, as in "25" followed by that string. An
        // empty age clears the text so a recycled row shows nothing stale.
        if (!TextUtils.isEmpty(vipItem.getAge())) {
            holder.ageText.setText(vipItem.getAge()
                    + activity.getResources().getString(R.string.age));
        } else {
            holder.ageText.setText("");
        }
        holder.constellationText.setText(vipItem.getConstellation());
        holder.signText.setText(vipItem.getSignature());
        if(showDistance){
            holder.distanceText.setText(vipItem.getDistance());
        }
        return convertView;
    }

    @Override
    public int getKind() {
        // we use our count directly
        return getCount();
    }

    /**
     * Sets the nick, then picks its colour. A gold-nick level above 0 gives gold #FFC702 whatever
     * the VIP level is. Otherwise, VIP level 2 or more gives red and lower levels give #352c20.
     * For example, gold "0" with VIP "2" gives red, and gold "3" with VIP "1" gives gold. With no
     * gold nick and an empty VIP level, the colour is not set and stays as the view last had it.
     */
    private void bindNickStyle(TextView nickTextView, final OnlineUser item,
                               boolean showDistance) {

            nickTextView.setText(item.getNick());

        // The gold-nick level is parsed with 0 as the fallback, so only a value above 0 selects
        // gold.
        if (NumberParser.parseIntOrDefault(item.getGoldNickLevel(), 0) > 0) {
            nickTextView.setTextColor(Color.parseColor("#FFC702"));
        } else if (!TextUtils.isEmpty(item.getVipLevel())) {
            int vipLevel = Integer.parseInt(item.getVipLevel());
            if (vipLevel >= 2) {
                nickTextView.setTextColor(Color.RED);
            } else {
                nickTextView.setTextColor(Color.parseColor("#352c20"));
            }
        }
    }

    /**
     * Another user's entry opens NewFriendInfo with a UserInfo2 carrying only the user id. The
     * user's own entry posts GOTO_MY_FRAGMENT (BaseActivity shows the "my" page) and finishes this
     * activity. Both the item's user id and App.Session must be non-null.
     */
    final void openUserProfile(BaseActivity activity, OnlineUser item) {
        Intent intent = new Intent();
        if (!item.getUserId().equals(App.Session.getUserId())) {
            UserInfo2 userInfo2 = new UserInfo2();
            userInfo2.setUserId(item.getUserId());
            intent.setClass(activity, NewFriendInfo.class);
            intent.putExtra("user", userInfo2);
            activity.startActivityWithAnim(intent);
        } else {
            // own entry: post an event to go to the "my" page and close this screen
            // BaseActivity handles GOTO_MY_FRAGMENT (the main screen switches to the "my" tab).
            de.greenrobot.event.EventBus.getDefault().post(new RequestInfo(EventType.GOTO_MY_FRAGMENT));
            activity.finish();
        }

    }

}
