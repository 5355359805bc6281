/*
 * Backs a ranked list of organizations by flowers. setFlowers stores OrganizationFlowerRank
 * objects, and getView fills a recycled organization_item row per entry, sharing the place markers
 * and rank backgrounds loaded once at construction. Rows follow the same marker and rank logic as
 * the member ranking. They add a voice icon, whose frame animation is started half a second after
 * binding when the entry's member limit equals 1, and an id text showing the level. release clears
 * the list and recycles the shared images. Widgets are cached per inflated view in a
 * FlowersViewHolder kept in the tag.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.view.BitmapRecycler;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.OrganizationFlowerRank;

public class OrganizationFlowersAdapter extends BaseBitmapAdapter {

    /**
     * Entries in rank order; null before setFlowers and after release, which also empties the list
     * the caller passed in.
     */
    private ArrayList organizationFlowers;

    private BaseActivity activity;

    private Bitmap rankNo1Bitmap;

    private Bitmap rankNo2Bitmap;

    private Bitmap rankNo3Bitmap;

    private BitmapDrawable orangeBackground;

    private BitmapDrawable greyBackground;

    public OrganizationFlowersAdapter(BaseActivity activity) {
        super();

        this.activity = activity;

        // activity must already be set here, since the rank backgrounds are loaded through it.
        loadBitmaps();
    }

    @Override
    public void release() {
        // Drops the list before recycling, so getCount returns 0 afterwards.
        if (organizationFlowers != null) {
            organizationFlowers.clear();
            organizationFlowers = null;
        }

        recycleBitmaps();

    }

    @Override
    protected void loadBitmaps() {
        super.loadBitmaps();

        this.rankNo1Bitmap = BitmapLoader.loadBitmap(R.drawable.underworld_list_no1);
        this.rankNo2Bitmap = BitmapLoader.loadBitmap(R.drawable.underworld_list_no2);
        this.rankNo3Bitmap = BitmapLoader.loadBitmap(R.drawable.underworld_list_no3);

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

    public void setFlowers(ArrayList flowers) {
        this.organizationFlowers = flowers;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With no list there are no rows, so getItem is never reached while the list is null.
        return organizationFlowers != null ? organizationFlowers.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return organizationFlowers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions and are not tied to the entries.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FlowersViewHolder holder;

        // A new row is inflated and its widgets cached only when the list view has no recycled
        // view to offer.
        if (convertView == null) {
            convertView = App.layoutInflater.inflate(R.layout.organization_item, null);

            holder = new FlowersViewHolder();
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
            holder.voiceImage = (ImageView) convertView.findViewById(R.id.voice_img);
            holder.idValueText = (TextView) convertView.findViewById(R.id.id_value_tv);
            convertView.setTag(holder);
        } else {
            holder = (FlowersViewHolder) convertView.getTag();
        }

        OrganizationFlowerRank info = (OrganizationFlowerRank) organizationFlowers.get(position);

        // Resets both markers so that a recycled row cannot show two markers or a stale one.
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

            default:
                // Fourth place and later get text, e.g. position 9 reads No.10.
                holder.numberText.setText("No." + (position + 1));
                holder.numberText.setVisibility(View.VISIBLE);
                break;
        }

        // The level arrives as a string here and is parsed with 0 as the fallback before the badge
        // is drawn.
        UiHelper.showUnderworldLevel(activity, holder.levelLayout, NumberParser.parseIntOrDefault(info.getLevel(), 0));

        String url = App.getImageUrl(info.getFileId());
        holder.avatarImage.loadImage(url, false, 10, getBaseUrl());

        // Shows the rank name followed by expMax and weekGp in parentheses, e.g. R(300/120).
        holder.nameText.setText(info.getRankName() + "(" + info.getExpMax() + "/" + info.getWeekGp() + ")");
        // Here icon holds a hex color without the leading #, e.g. 3366cc becomes #3366cc; an empty
        // value resets the text to black for recycled rows.
        if (!StringUtils.isEmpty(info.getIcon()))
            holder.nameText.setTextColor(Color.parseColor("#" + info.getIcon()));
        else
            holder.nameText.setTextColor(Color.BLACK);
        // The ranking value fills the flowers format string from resources.
        holder.titleText.setText(String.format(activity.getString(R.string.string_organization_flowers), info.getRanking()));

        holder.rankNumberText.setText((position + 1) + "");
        // The badge text takes expCur, e.g. 7 shows LV7.
        holder.levelNewText.setText("LV" + info.getExpCur());
        if (position == 0) {
            holder.rankNumberText.setBackgroundDrawable(orangeBackground);
        } else if (position == 1) {
            holder.rankNumberText.setBackgroundDrawable(orangeBackground);
        } else if (position == 2) {
            holder.rankNumberText.setBackgroundDrawable(orangeBackground);
        } else {
            holder.rankNumberText.setBackgroundDrawable(greyBackground);

        }
        if (!StringUtils.isEmpty(info.getExpCur() + "")) {
            holder.levelText.setVisibility(View.VISIBLE);
            holder.levelText.setText(info.getExpCur() + "");
        } else {
            holder.levelText.setVisibility(View.GONE);
        }
        // Whatever the branch above chose, the level text ends up hidden.
        holder.levelText.setVisibility(View.GONE);
        // A member limit of 1 shows the voice icon. Its background is set from the animation
        // resource and read back as an AnimationDrawable so that it can be started.
        if (info.getMemberLimit() == 1) {
            holder.voiceImage.setVisibility(View.VISIBLE);
            holder.voiceImage.setBackgroundResource(R.anim.organization_rank_voice);
            AnimationDrawable background = (AnimationDrawable) holder.voiceImage.getBackground();
            // The Handler is bound to the thread running getView, so the starter runs there 500 ms
            // later rather than inline.
            android.os.Handler handler = new android.os.Handler();
            handler.postDelayed(new AnimationStarter(background), 500);
        } else {
            // Other entries hide the icon, and clearAnimation stops any view animation left on a
            // recycled icon.
            holder.voiceImage.setVisibility(View.GONE);
            holder.voiceImage.clearAnimation();
        }
        holder.idValueText.setText("");
        // The id text shows the raw level value as a string.
        holder.idValueText.setText(info.getLevel() + "");
        return convertView;
    }

    /**
     * A Runnable that starts one row's frame animation when the posted delay ends, using the
     * drawable captured at bind time.
     */
    private final class AnimationStarter implements Runnable {

        private final AnimationDrawable animation;

        private AnimationStarter(AnimationDrawable animation) {
            this.animation = animation;
        }

        @Override
        public void run() {
            // Does nothing when no drawable was read back from the icon.
            if (this.animation == null)
                return;
            this.animation.start();
        }
    }
}
