/*
 * Lists ranked users as rows with a rank number, avatar, nick, score and badges. getView reuses
 * rows through UserRankViewHolder, gives the first five positions their own rank backgrounds, and
 * hides the number from the sixth on. Tapping an avatar goes to UserRankClickListener, which reads
 * the user back from the avatar's tag.
 */
package com.elvavan.cnmeach.branch.show.rows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.branch.show.model.ShowUser2;
import com.elvavan.cnmeach.newpack.adapter.DefaultListAdapter;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.view.ViewVisibility;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

public class UserRankAdapter extends DefaultListAdapter {

    /**
     * Caller-owned list in rank order; position 0 is shown as rank 1.
     */
    private ArrayList users;
    private LayoutInflater inflater;
    private View.OnClickListener clickListener = new UserRankClickListener(this);

    BaseActivity activity;

    public UserRankAdapter(BaseActivity activity, ArrayList users) {
        this.users = users;
        this.activity = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return users != null ? users.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserRankViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.show_user_item, null);
            holder = new UserRankViewHolder(this);
            holder.avatar = (NetworkedCacheableImageView) convertView
                    .findViewById(R.id.image);
            holder.rankNumber = (TextView) convertView
                    .findViewById(R.id.num);
            holder.nicknameText = (TextView) convertView
                    .findViewById(R.id.title);
            holder.itemCountText = (TextView) convertView
                    .findViewById(R.id.itemCount);

            holder.sexIcon = (ImageView) convertView
                    .findViewById(R.id.sexImg);
            holder.honorIcon = (ImageView) convertView
                    .findViewById(R.id.iv_honor);
            holder.vauthIcon = (ImageView) convertView
                    .findViewById(R.id.iv_vauth);
            holder.vipIcon = (ImageView) convertView
                    .findViewById(R.id.iv_vip);
            holder.goddessIcon = (ImageView) convertView
                    .findViewById(R.id.iv_goddesslevel);
            holder.goddessLevelText = (TextView) convertView
                    .findViewById(R.id.tv_goddesslevel);
            convertView.setTag(holder);
        } else {
            holder = (UserRankViewHolder) convertView.getTag();
        }

        ShowUser2 user = (ShowUser2) users.get(position);

        // The rank text is position plus one, e.g. position 0 shows 1.
        holder.rankNumber.setText((position + 1) + "");
        holder.nicknameText.setText("");
        // Recycled rows keep old values, so text and the honor icon are cleared before binding.
        holder.itemCountText.setText("");
        holder.honorIcon.setBackgroundResource(R.drawable.icon_celebrity_1head);
        ViewVisibility.hideIcon(holder.honorIcon);

        String imgUrl = App.getImageUrl(user.avatar);
        holder.avatar.loadImage(imgUrl, false,
                100.f, null);
        holder.nicknameText.setText(user.nick);

        // Visibility must be restored here because a recycled row from position 5 or later was
        // left INVISIBLE by the switch below.
        holder.rankNumber.setVisibility(View.VISIBLE);
        // The score is formatted into the TxtShowScore string resource.
        holder.itemCountText.setText(activity.getString(R.string.TxtShowScore, user.score));

        UiHelper.setVisibleIfPositive(user.getVauth(), holder.vauthIcon);
        UiHelper.setVipIcon(user.getVip(), holder.vipIcon, false);
        // A missing or non-numeric goddessLevel counts as 0; a positive level shows the deity
        // badge in place of the sex icon, otherwise the deity views are hidden and the sex icon is
        // shown.
        if (NumberParser.parseIntOrDefault(user.goddessLevel, 0) > 0) {
            holder.sexIcon.setVisibility(View.GONE);
            UiHelper.setDeityBadge(activity, holder.goddessIcon, holder.goddessLevelText, user.getGender(), user.goddessLevel);
        } else {
            holder.goddessIcon.setVisibility(View.GONE);
            holder.goddessLevelText.setVisibility(View.GONE);
            UiHelper.setGenderIcon(user.getGender(), holder.sexIcon);
        }
        UiHelper.setCelebrityBadgeSmall(user.getHonor(), holder.honorIcon);

        // Positions 0 to 4 each get their own background; e.g. position 7 has text "8" set above
        // but is made invisible, and its background is left as it was.
        switch (position) {
            case 0:
                holder.rankNumber.setBackgroundResource(R.drawable.show_rank_one);
                break;
            case 1:
                holder.rankNumber.setBackgroundResource(R.drawable.show_rank_two);
                break;
            case 2:
                holder.rankNumber.setBackgroundResource(R.drawable.show_rank_three);
                break;
            case 3:
                holder.rankNumber.setBackgroundResource(R.drawable.show_rank_four);
                break;
            case 4:
                holder.rankNumber.setBackgroundResource(R.drawable.show_rank_five);
                break;
            default:
                holder.rankNumber.setVisibility(View.INVISIBLE);
                break;
        }

        // The tag lets the shared clickListener know which user was tapped.
        holder.avatar.setTag(user);
        holder.avatar.setOnClickListener(clickListener);

        return convertView;
    }


    /**
     * Returns the user count, the same figure getCount gives for a non-null list.
     */
    @Override
    public int getKind() {
        return users.size();
    }

}
