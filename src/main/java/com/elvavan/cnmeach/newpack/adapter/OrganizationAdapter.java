/*
 * Backs a ranked list of organizations. setMembers stores a list of OrganizationRankInfo objects
 * and refreshes, and getView fills one recycled organization_item row per entry with a place
 * marker, level badge, avatar, name with member counts, weekly figure and rank number. The three
 * place-marker bitmaps and two rank backgrounds are loaded once in the constructor and shared by
 * every row. release drops the list and recycles those images, so it belongs at the end of the
 * adapter's use. Row widgets are looked up once per inflated view and kept in an
 * OrganizationViewHolder stored as the view's tag.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.view.BitmapRecycler;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.OrganizationRankInfo;

public class OrganizationAdapter extends BaseBitmapAdapter {

    /**
     * OrganizationRankInfo entries in rank order, where index 0 is first place; null until
     * setMembers and again after release.
     */
    private ArrayList members;

    private BaseActivity activity;

    /**
     * Place markers for positions 0, 1 and 2, shared by all rows.
     */
    private Bitmap rankNo1Bitmap;

    private Bitmap rankNo2Bitmap;

    private Bitmap rankNo3Bitmap;

    /**
     * Background behind the rank number: orange for the top three rows, grey for the rest.
     */
    private BitmapDrawable orangeBackground;

    private BitmapDrawable greyBackground;

    public OrganizationAdapter(BaseActivity activity) {
        super();

        this.activity = activity;

        // Runs after activity is assigned, because loadBitmaps passes activity to
        // BitmapLoader.loadDrawable.
        loadBitmaps();
    }

    @Override
    public void release() {
        // Empties and drops the list, then recycles the shared images; a row bound after this
        // would draw recycled bitmaps.
        if (members != null) {
            members.clear();
            members = null;
        }

        recycleBitmaps();
    }

    @Override
    protected void loadBitmaps() {
        super.loadBitmaps();

        rankNo1Bitmap = BitmapLoader.loadBitmap(R.drawable.underworld_list_no1);
        rankNo2Bitmap = BitmapLoader.loadBitmap(R.drawable.underworld_list_no2);
        rankNo3Bitmap = BitmapLoader.loadBitmap(R.drawable.underworld_list_no3);

        orangeBackground = BitmapLoader.loadDrawable(activity, R.drawable.activity_orange);
        greyBackground = BitmapLoader.loadDrawable(activity, R.drawable.activity_grey);
    }

    @Override
    protected void recycleBitmaps() {
        BitmapRecycler.recycleBitmap(rankNo1Bitmap);
        BitmapRecycler.recycleBitmap(rankNo2Bitmap);
        BitmapRecycler.recycleBitmap(rankNo3Bitmap);
        BitmapRecycler.recycleDrawable(orangeBackground);
        BitmapRecycler.recycleDrawable(greyBackground);
    }

    /**
     * Only the reference is kept, so release() clears the caller's list.
     */
    public void setMembers(ArrayList members) {
        this.members = members;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Zero with no list, so the list view asks for no items or rows before setMembers.
        return members != null ? members.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrganizationViewHolder holder;

        // Inflates only when no recycled view is offered; a recycled view brings its holder in the
        // tag set below.
        if (convertView == null) {
            convertView = App.layoutInflater.inflate(R.layout.organization_item, null);

            holder = new OrganizationViewHolder();
            holder.numberText = (TextView) convertView.findViewById(R.id.txt_num);
            holder.avatarImage = (NetworkedCacheableImageView) convertView.findViewById(R.id.image_avatar);
            holder.nameText = (TextView) convertView.findViewById(R.id.name_tv);
            holder.titleText = (TextView) convertView.findViewById(R.id.title_tv);
            holder.rankText = (TextView) convertView.findViewById(R.id.rank_tv);
            holder.rankLayout = (LinearLayout) convertView.findViewById(R.id.rank_ll);
            holder.rankNumberText = (TextView) convertView.findViewById(R.id.title_tv_new);
            holder.levelText = (TextView) convertView.findViewById(R.id.level_num);
            holder.levelLayout = (LinearLayout) convertView.findViewById(R.id.level_layout);
            holder.numberImage = (ImageView) convertView.findViewById(R.id.num);
            holder.levelNewText = (TextView) convertView.findViewById(R.id.level_num_new);

            convertView.setTag(holder);
        } else {
            holder = (OrganizationViewHolder) convertView.getTag();
        }

        OrganizationRankInfo info = (OrganizationRankInfo) members.get(position);

        // Both markers start hidden because a recycled row may still show the previous position's
        // marker; the switch then shows exactly one of them.
        holder.numberImage.setVisibility(View.GONE);
        holder.numberText.setVisibility(View.GONE);
        switch (position) {
            case 0:
                holder.numberImage.setImageBitmap(rankNo1Bitmap);
                holder.numberImage.setVisibility(View.VISIBLE);
                break;

            case 1:
                holder.numberImage.setImageBitmap(rankNo2Bitmap);
                holder.numberImage.setVisibility(View.VISIBLE);
                break;

            case 2:
                holder.numberImage.setImageBitmap(rankNo3Bitmap);
                holder.numberImage.setVisibility(View.VISIBLE);
                break;

            // From the fourth row on, a text label is used, e.g. position 4 shows No.5.
            default:
                holder.numberText.setText("No." + (position + 1));
                holder.numberText.setVisibility(View.VISIBLE);
                break;
        }

        UiHelper.showUnderworldLevel(activity, holder.levelLayout, info.getLevel());

        // The placeholder avatar replaces the previous row's image while the logo loads from the
        // URL built from the logo id.
        holder.avatarImage.setImageResource(R.drawable.person_center_female);
        String url = App.getImageUrl(info.getLogo());
        holder.avatarImage.loadImage(url, false, 10, getBaseUrl());

        // For example, a name A with 8 of 20 members reads A(8/20).
        holder.nameText.setText(info.getName() + "(" + info.getCurNum() + "/" + info.getMaxNum() + ")");
        // A stored color such as ff8800 becomes #ff8800, and Color.parseColor throws on text it
        // cannot read. Black is set otherwise so that a recycled row does not keep the last color.
        if (!StringUtils.isEmpty(info.getNamecolor()))
            holder.nameText.setTextColor(Color.parseColor("#" + info.getNamecolor()));
        else
            holder.nameText.setTextColor(Color.BLACK);
        // The weekly figure fills the format string taken from resources.
        holder.titleText.setText(String.format(activity.getString(R.string.string_organization_weekgp), info.getWeekgp()));

        // One-based rank, e.g. position 0 shows 1.
        holder.rankNumberText.setText("" + (position + 1));
        holder.levelNewText.setText("LV" + info.getLevel());
        // Every branch sets a background, so a recycled row never keeps the colour of its earlier
        // position.
        if (position == 0) {
            holder.rankNumberText.setBackgroundDrawable(orangeBackground);
        } else if (position == 1) {
            holder.rankNumberText.setBackgroundDrawable(orangeBackground);
        } else if (position == 2) {
            holder.rankNumberText.setBackgroundDrawable(orangeBackground);
        } else {
            holder.rankNumberText.setBackgroundDrawable(greyBackground);
        }

        if (!StringUtils.isEmpty(info.getLevelTitle())) {
            holder.levelText.setVisibility(View.VISIBLE);
            holder.levelText.setText(info.getLevelTitle());
        } else {
            holder.levelText.setVisibility(View.GONE);
        }

        // This runs after the branch above, so the level title text ends up hidden in every case.
        holder.levelText.setVisibility(View.GONE);

        return convertView;
    }
}
