/*
 * ListView adapter for a gift ranking, where each row shows a UserInfo2's avatar, nick, gift cost,
 * badges and rank number. getView inflates rank_gift_item once per recycled view and caches its
 * child views in a holder stored as the view tag, then rebinds every field for the current item.
 * Each visual state is therefore set on both branches of each condition, so a reused row does not
 * show values from the item it held before.
 */
package com.elvavan.cnmeach.branch.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.UserInfo2;

public class GiftRankAdapter extends BaseAdapter {

    /**
     * Backing list of UserInfo2 shared with the caller; a null list yields zero rows.
     */
    private ArrayList items;
    private Context context;

    public GiftRankAdapter(Context context, ArrayList arrayList) {
        this.items = arrayList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatSceneViewHolder holder;
        // Inflated with a null parent, so the parent's layout params are not applied to the row
        // root.
        if (convertView == null) {
            convertView = App.layoutInflater.inflate(R.layout.rank_gift_item, null);
            holder = new ChatSceneViewHolder(this);
            holder.image = (NetworkedCacheableImageView) convertView.findViewById(R.id.image);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.subtitle = (TextView) convertView.findViewById(R.id.subtitle);
            holder.itemCount = (TextView) convertView.findViewById(R.id.itemCount);
            holder.hallOfFameState = (ImageView) convertView.findViewById(R.id.image_hall_of_fame_state);
            holder.vipState = (ImageView) convertView.findViewById(R.id.image_vip_state);
            holder.vauth = (ImageView) convertView.findViewById(R.id.image_vauth);
            holder.itemCount = (TextView) convertView.findViewById(R.id.itemCount);
            holder.sexIcon = (ImageView) convertView.findViewById(R.id.iv_sex);
            holder.goddessLevelIcon = (ImageView) convertView.findViewById(R.id.iv_goddesslevel);
            holder.goddessLevelText = (TextView) convertView.findViewById(R.id.tv_goddesslevel);
            convertView.setTag(holder);
        } else {
            holder = (ChatSceneViewHolder) convertView.getTag();
        }
        // Reached only when getCount was positive, so items is non-null here.
        UserInfo2 info = (UserInfo2) items.get(position);
        // A blank avatar clears the image so that a recycled row does not keep a previous user's
        // picture.
        if (!StringUtils.isBlank(info.getAvatar())) {
            holder.image.loadImage(App.getImageUrl(info.getAvatar()), false, 100, null);
        } else {
            holder.image.setImageDrawable(null);
        }
        holder.title.setText("");
        holder.subtitle.setText("");

        UiHelper.setMaxWidthByScreen(holder.title, 0);
        holder.title.setText(info.getNick());
        holder.subtitle.setText(App.appContext.getString(R.string.TxtGiftRankCost, info.giftCost));
        // Both badges are hidden first, and the UiHelper calls below then set them from the fame
        // and VIP levels, so a reused row starts from a hidden state.
        holder.hallOfFameState.setVisibility(View.GONE);
        holder.vipState.setVisibility(View.GONE);
        UiHelper.setCelebrityBadgeSmall(info.getFameLevel(), holder.hallOfFameState);

        // Same reset for the verification icon before the auth-state helper runs.
        holder.vauth.setVisibility(View.GONE);

        UiHelper.setVisibleIfPositive(info.getAuthState(), holder.vauth);

        // An unparsable goddessLevel counts as 0. Above 0, the sex icon is shown and the deity
        // badge is set. Otherwise the badge is hidden and the gender helper sets the sex icon.
        if (info.goddessLevel > 0) {
            holder.sexIcon.setVisibility(View.VISIBLE);
            UiHelper.setDeityBadge(context, holder.goddessLevelIcon, holder.goddessLevelText, info.getGender(), String.valueOf(info.goddessLevel));
        } else {
            holder.goddessLevelIcon.setVisibility(View.GONE);
            holder.goddessLevelText.setVisibility(View.GONE);
            UiHelper.setGenderIcon(info.getGender(), holder.sexIcon);
        }

        int level = info.getVipLevel();
        // Set VIP nick color to red when level of VIP is higher or equal to 2.
        if (level >= 2) {
            holder.title.setTextColor(Color.RED);
        } else {
            holder.title.setTextColor(Color.parseColor("#352c20"));
        }

        // Applied after the VIP color, so any highlight it sets is not overwritten by that color.
        UiHelper.highlightIfFlagString(info.getNickFlag(), holder.title);

        UiHelper.setVipIcon(info.getVipLevel(), holder.vipState, false);

        // The rank label is 1-based: position 0 shows "No.1".
        holder.itemCount.setText("No." + (position + 1));
        // The top three positions, 0, 1 and 2, get their own colors; every later row uses the grey
        // default, which also resets a recycled row.
        String color = "#b4b4b4";
        switch (position) {
            case 0:
                color = "#ea4141";
                break;
            case 1:
                color = "#ff8400";
                break;
            case 2:
                color = "#ffcc00";
                break;
            default:
                break;
        }
        holder.itemCount.setTextColor(Color.parseColor(color));
        return convertView;
    }

}
