/*
 * Binds a list of UserDetail objects to rank_list_item rows, each showing a rank number, avatar,
 * nickname, level, badges and one or two ranking values. For a new row, getView creates a
 * DelayedLoadTask as the view holder; for a recycled row, it reads the holder back from the row's
 * tag. It then rebinds every view from the user at that position. The mode fixed in the
 * constructor picks which user fields fill the points and gifts texts and which icons go beside
 * them.
 */
package com.elvavan.cnmeach.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.adapter.DefaultListAdapter;
import com.elvavan.cnmeach.newpack.util.BadgeHelper;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.view.ViewVisibility;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.UserDetail;

public class RankListAdapter2 extends DefaultListAdapter {
    
    /**
     * Serves as the Context for inflating rows and for setting the ranking icons.
     */
    private BaseActivity activity;
    /**
     * Set once in the constructor and read by the switch in getView. Values 0 to 4 each fill
     * different texts; any other value leaves them as the layout left them.
     */
    private int mode;
    private ArrayList items;

    /**
     * Leaves items null, so getCount and getView need an adapter built through the other
     * constructor.
     */
    public RankListAdapter2() {
    }

    public RankListAdapter2(BaseActivity activity, ArrayList items, int mode) {
        this.activity = activity;
        this.items = items;
        this.mode = mode;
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

    /**
     * Both calls pass getLabel() as the last argument. The second builds the avatar URL from the
     * user's getBirthday() value through App.getImageUrl.
     */
    private void loadAvatar(NetworkedCacheableImageView avatar,
            UserDetail user) {

        avatar.loadImage("", false, 100, getLabel());
        avatar.loadImage(App.getImageUrl(user.getBirthday()), false, 100, getLabel());
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        DelayedLoadTask holder;
        if (convertView == null) {
            // For new rows only, the views are looked up once and stored in the holder. The holder
            // goes into the row's tag, so recycled rows skip findViewById.
            holder = new DelayedLoadTask(this);
            convertView = View.inflate(activity, R.layout.rank_list_item, null);

            //set findViewById
            holder.numberText = (TextView) convertView.findViewById(R.id.number);
            holder.avatar = (NetworkedCacheableImageView) convertView.findViewById(R.id.avatar);
            holder.vauthIcon= (ImageView) convertView.findViewById(R.id.iv_vauth);
            holder.sexIcon = (ImageView) convertView.findViewById(R.id.iv_sex);
            holder.vipIcon = (ImageView) convertView.findViewById(R.id.iv_vip);
            holder.levelText = (TextView) convertView.findViewById(R.id.tv_level);
            holder.nickText = (TextView) convertView.findViewById(R.id.tv_nick);
            holder.pointsText = (TextView) convertView.findViewById(R.id.tv_points);
            holder.giftsText = (TextView) convertView.findViewById(R.id.tv_gifts);
            holder.godText = (TextView) convertView.findViewById(R.id.tv_god);
            holder.godHeartIcon= (ImageView) convertView.findViewById(R.id.iv_god_heart);
            holder.famousLevelIcon = (ImageView) convertView.findViewById(R.id.iv_famouslevel);
            holder.carLogoIcon= (ImageView) convertView.findViewById(R.id.iv_car_logo);

            convertView.setTag(holder);
        }
        else {
            holder = (DelayedLoadTask) convertView.getTag();
        }

        UserDetail user = (UserDetail) items.get(position);
        // The int sum is formed before the string append, so the shown number is the position plus
        // four: position 0 shows 4 and position 2 shows 6.
        holder.numberText.setText(position + 4 + "");
        UiHelper.setMaxWidthByScreen(holder.nickText, 0);
        UiHelper.setLevelTextColor(holder.nickText, user.getNick(), user.getFollowers());

        loadAvatar(holder.avatar, user);
        UiHelper.setVipIcon(user.getFollowers(), holder.vipIcon, false);
        ViewVisibility.setTextValue(holder.levelText, "Lv" + user.getVisits());
        UiHelper.setVisibleIfPositive(user.getFans(), holder.vauthIcon);
        UiHelper.setCelebrityBadgeSmall(user.getLikes(), holder.famousLevelIcon);

        // the mode selects which ranking values and icons are shown
        switch (mode) {
            case 0:
                ViewVisibility.setTextValue(holder.giftsText, user.getSchool());
                ViewVisibility.setTextValue(holder.pointsText, user.getJob());
                ViewVisibility.setTextWithIcon((Context) activity, holder.giftsText, R.drawable.list_icon_gift_purple);
                ViewVisibility.setTextWithIcon((Context) activity, holder.pointsText, R.drawable.list_icon_points_blue);
                break;
            // Modes 1 to 3 write only pointsText; giftsText is not set in these modes and keeps
            // what the layout gives it.
            case 1:
                ViewVisibility.setTextValue(holder.pointsText, user.getSignature());
                ViewVisibility.setTextWithIcon((Context) activity, holder.pointsText, R.drawable.icon_gold_small);
                break;
            case 2:
                ViewVisibility.setTextValue(holder.pointsText, user.getRemark());
                ViewVisibility.setTextWithIcon((Context) activity, holder.pointsText, R.drawable.duim_icon_meili);
                break;
            case 3:
                ViewVisibility.setTextValue(holder.pointsText, user.getHobby());
                ViewVisibility.setTextWithIcon((Context) activity, holder.pointsText, R.drawable.duim_icon_meili);
                break;
            case 4:
                ViewVisibility.setTextValue(holder.giftsText, user.description);
                ViewVisibility.setTextWithIcon((Context) activity, holder.giftsText, R.drawable.list_icon_praise);
                ViewVisibility.setTextValue(holder.pointsText, user.cover);
                ViewVisibility.setTextWithIcon((Context) activity, holder.pointsText, R.drawable.list_icon_flower);
                break;

            default:
                break;
        }


        // A positive comment count hides the gender icon and shows the deity badge. Otherwise the
        // badge is hidden and the gender icon is set.
        if (user.getComments() > 0) {
            // Each branch hides the views the other branch fills, so a recycled row does not keep
            // badge or gender views from the user bound before.
            holder.sexIcon.setVisibility(View.GONE);
            BadgeHelper.showDeityLevel(activity, holder.godText, holder.godHeartIcon, user);

        } else {
            holder.godText.setVisibility(View.GONE);
            holder.godHeartIcon.setVisibility(View.GONE);
            UiHelper.setGenderIcon(user.getGender(), holder.sexIcon);
        }

        // The car logo is only shown when the user has a coordinate.
        if (user.getCoordinate() != null) {
            // coordinate holds the name of the user's car.
            holder.carLogoIcon.setVisibility(View.VISIBLE);
            UiHelper.setCarLogoByName(holder.carLogoIcon, user.getCoordinate());
        } else {
            // Hidden explicitly because a recycled row may have shown a logo for an earlier user.
            holder.carLogoIcon.setVisibility(View.GONE);
        }


        return convertView;
    }

    /**
     * Returns the item count, the same value as getCount.
     */
    @Override
    public int getKind() {
        return items.size();
    }

}
