/*
 * Adapter that turns a list of RankUserItem entries into rank rows, holding the list by reference
 * and casting each element as it is drawn. getView reuses the RankItemViewHolder kept in a row's
 * tag, or builds one when it inflates a new row. It then fills in the rank, avatar, name and a
 * formatted value, and calls back into the activity to show or hide views.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;
import net.dalrira.RankUserItem;

import java.util.ArrayList;

class RankListAdapter extends BaseAdapter {

    final NewThrowBallIndexActivity1 activity;
    /**
     * Raw list whose elements getView casts to RankUserItem, so any other element type throws
     * ClassCastException.
     */
    private ArrayList items;

    public RankListAdapter(NewThrowBallIndexActivity1 newthrowballindexactivity1, ArrayList arraylist) {
        activity = newthrowballindexactivity1;
        items = arraylist;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        RankItemViewHolder rankitemviewholder;
        // A null convertView means a fresh row: inflate it, look up its children once and tag it
        // with the holder; otherwise the holder set here is read back from the tag.
        if (view == null) {
            rankitemviewholder = new RankItemViewHolder(activity);
            view = App.layoutInflater.inflate(R.layout.xiuqiu_rank_list_item, null);
            rankitemviewholder.rankText = (TextView) view.findViewById(R.id.uere_rank_txt);
            rankitemviewholder.nameText = (TextView) view.findViewById(R.id.user_name_txt);
            rankitemviewholder.valueText = (TextView) view.findViewById(R.id.user_qiu_value);
            rankitemviewholder.avatarImage = (NetworkedCacheableImageView) view.findViewById(R.id.user_avatar);
            rankitemviewholder.rankImage = (ImageView) view.findViewById(R.id.user_rank_img);
            rankitemviewholder.itemLayout = (RelativeLayout) view.findViewById(R.id.user_rank_item_layout);
            view.setTag(rankitemviewholder);
        } else {
            rankitemviewholder = (RankItemViewHolder) view.getTag();
        }
        // Clears the text left over from a recycled row before it is refilled.
        rankitemviewholder.rankText.setText("");
        rankitemviewholder.nameText.setText("");
        rankitemviewholder.valueText.setText("");
        RankUserItem rankuseritem = (RankUserItem) items.get(i);
        // the first three places get a medal icon instead of the rank number
        int j = R.drawable.duimian_xiuqiu_rankicon01;
        // Positions 0, 1 and 2 show the medal image and hide the number, and any later position
        // does the reverse, so both visibilities are set on every call for recycled rows.
        switch (i) {
            case 0:
                activity.showView(rankitemviewholder.rankImage);
                activity.goneView(rankitemviewholder.rankText);
                break;

            case 1:
                activity.showView(rankitemviewholder.rankImage);
                activity.goneView(rankitemviewholder.rankText);
                j = R.drawable.duimian_xiuqiu_rankicon02;
                break;

            case 2:
                activity.showView(rankitemviewholder.rankImage);
                activity.goneView(rankitemviewholder.rankText);
                j = R.drawable.duimian_xiuqiu_rankicon03;
                break;

            default:
                activity.goneView(rankitemviewholder.rankImage);
                activity.showView((View) rankitemviewholder.rankText);
                break;

        }
        // The icon and the number are always set, even on the hidden view; position 4, for
        // example, gets the text "5" and icon rankicon01 on a gone image.
        rankitemviewholder.rankImage.setImageResource(j);
        rankitemviewholder.rankText.setText((new StringBuilder()).append("").append(i + 1).toString());
        rankitemviewholder.avatarImage.loadImage(App.getImageUrl(rankuseritem.getAvatar()), false, 10F, "NewThrowBallIndexActivity1");
        rankitemviewholder.nameText.setText(rankuseritem.getNickname());

        String s = "";

        // Count rankings put the ball count into the count template, and other rankings put the
        // gold value into the gold template; both templates come from the activity's string
        // resources.
        if (rankuseritem.isCountRanking()) {
            s = String.format(activity.getString(R.string.string_flowerball_ranking_count_info), new Object[]{Integer.valueOf(rankuseritem.getBallCount())});
        } else {
            s = String.format(activity.getString(R.string.string_flowerball_ranking_gold_info), new Object[]{rankuseritem.getGold()});
        }


        rankitemviewholder.valueText.setText(s);
        return view;
    }

}
