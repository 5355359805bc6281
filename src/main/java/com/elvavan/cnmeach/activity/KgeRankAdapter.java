/*
 * Binds each OrganizationKgeRankItem of rankList to a reused row showing avatar, nick,
 * organization name, total score and rank, for OrganizationRankDetailsActivity. The three medal
 * bitmaps are loaded once in the constructor through loadBitmaps and recycled by release. Release
 * also clears the list and drops it, so getCount, getItem and getView must not run after release,
 * because rankList is then null.
 */
package com.elvavan.cnmeach.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.adapter.BaseImageAdapter;
import com.elvavan.cnmeach.newpack.view.ImageRecycler;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.duimianduixiang.R;

import net.dalrira.OrganizationKgeRankItem;

import java.util.ArrayList;

class KgeRankAdapter extends BaseImageAdapter {
    /**
     * The caller's list is kept by reference, not copied, so clearing it in release also empties
     * the caller's list.
     */
    private ArrayList rankList;
    /**
     * Medal images for ranks 1 to 3, shown for positions 0 to 2 in getView.
     */
    private Bitmap bitmapNo1;
    private Bitmap bitmapNo2;
    private Bitmap bitmapNo3;
    final OrganizationRankDetailsActivity rankActivity;

    public KgeRankAdapter(OrganizationRankDetailsActivity activity, ArrayList list) {
        this.rankActivity = activity;
        this.rankList = list;
        // Loading the medals here means they exist before the first getView call.
        loadBitmaps();
    }

    @Override
    public int getCount() {
        return rankList.size();
    }

    @Override
    public Object getItem(int position) {
        return rankList.get(position);
    }

    @Override
    public void release() {
        // The null check makes a second release skip the list step; the bitmaps are still passed
        // to recycleBitmaps each time.
        if (rankList != null) {
            rankList.clear();
            rankList = null;
        }

        recycleBitmaps();
    }

    @Override
    protected void loadBitmaps() {
        // Runs the base class loader before loading the three medal images.
        super.loadBitmaps();
        bitmapNo1 = BitmapLoader.loadBitmap(R.drawable.underworld_list_no1);
        bitmapNo2 = BitmapLoader.loadBitmap(R.drawable.underworld_list_no2);
        bitmapNo3 = BitmapLoader.loadBitmap(R.drawable.underworld_list_no3);
    }

    @Override
    protected void recycleBitmaps() {
        ImageRecycler.recycleBitmap(bitmapNo1);
        ImageRecycler.recycleBitmap(bitmapNo2);
        ImageRecycler.recycleBitmap(bitmapNo3);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        RankItemViewHolder holder = null;

        // On first use a row inflates the layout and caches its views in a RankItemViewHolder
        // stored as the tag. Recycled rows reuse that holder, so every field below is set again
        // for each position.
        if (convertView == null) {
            convertView = App.layoutInflater.inflate(R.layout.organization_kge_item2, null);
            holder = new RankItemViewHolder(rankActivity);
            holder.avatarView = (NetworkedCacheableImageView) convertView.findViewById(R.id.image_avatar);
            holder.nickView = (TextView) convertView.findViewById(R.id.nick_txt);
            holder.orgNameView = (TextView) convertView.findViewById(R.id.org_name_txt);
            holder.scoreView = (TextView) convertView.findViewById(R.id.score_txt);
            holder.numView = (TextView) convertView.findViewById(R.id.num_txt);
            holder.numImage = (ImageView) convertView.findViewById(R.id.num_img);
            holder.vipImage = (ImageView) convertView.findViewById(R.id.my_vip);
            holder.authImage = (ImageView) convertView.findViewById(R.id.my_vauthed);
            holder.hallOfFameImage = (ImageView) convertView.findViewById(R.id.my_halloffame);

            convertView.setTag(holder);
        } else {
            holder = (RankItemViewHolder) convertView.getTag();
        }

        OrganizationKgeRankItem item = (OrganizationKgeRankItem) rankList.get(position);

        holder.avatarView.loadImage(App.getImageUrl(item.getAvatarPath()), false, 100f, "OrganizationRankDetailsActivity");
        // Texts, visibility and colors are set on every call, because a recycled row still shows
        // the previous item's values.
        holder.nickView.setText("");
        holder.nickView.setText(item.getNick());

        holder.orgNameView.setText("");

        String tempString = rankActivity.getString(R.string.string_org_name_maohao) + item.getOrgName();
        holder.orgNameView.setText(tempString);

        holder.scoreView.setText("");
        tempString = String.format(rankActivity.getString(R.string.string_total_score), item.getScore());
        holder.scoreView.setText(tempString);

        // Both rank views are hidden first, so on a reused row only the one chosen by the switch
        // ends up visible.
        holder.numView.setVisibility(View.GONE);
        holder.numImage.setVisibility(View.GONE);

        // The rank comes from the list position, not from the item. Positions 0, 1 and 2 get the
        // medal images and every other position gets a text label; for example, position 9 shows
        // "No.10".
        switch (position) {
            case 0:
                holder.numImage.setImageBitmap(bitmapNo1);
                holder.numImage.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.numImage.setImageBitmap(bitmapNo2);
                holder.numImage.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.numImage.setImageBitmap(bitmapNo3);
                holder.numImage.setVisibility(View.VISIBLE);
                break;
            default:
                holder.numView.setText("No." + (position + 1));
                holder.numView.setVisibility(View.VISIBLE);
                break;
        }

        // A new listener is attached on each bind, so a tap on the avatar refers to the item now
        // in this row, not to an earlier one.
        holder.avatarView.setOnClickListener(new RankItemClickListener(this, item));

        UiHelper.setCelebrityBadgeSmall(item.getHallOfFame(), holder.hallOfFameImage);
        // The auth icon is shown only when getAuthStatus is exactly 1; any other value leaves it
        // hidden.
        holder.authImage.setVisibility(View.GONE);
        if (item.getAuthStatus() == 1) {
            holder.authImage.setVisibility(View.VISIBLE);
        }
        // VIP level 2 or higher gives a red nick and lower levels the dark default color.
        // highlightIfPositive runs after the color is set.
        if (item.getVipLevel() >= 2) {
            holder.nickView.setTextColor(Color.RED);
        } else {
            holder.nickView.setTextColor(Color.parseColor("#4c4946"));
        }
        UiHelper.highlightIfPositive(item.getHallOfFame(), holder.nickView);
        UiHelper.setVipIcon(item.getVipLevel(), holder.vipImage, false);

        return convertView;
    }
}
