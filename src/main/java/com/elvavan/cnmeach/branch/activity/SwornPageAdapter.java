/*
 * Fills each page of LiTangActivity's paged view with one sworn group from items. A page holds up
 * to five member slots, each with an avatar, nickname, verified mark, fame badge and gender icon,
 * followed by the group's date, content, experience bar and level, and a nested one-row list from
 * SwornContentAdapter. Views are looked up once and kept in a LiTangViewHolder stored as the tag.
 * Each bind first sets aside the extra-slot block and every verified and fame image, then shows
 * only what the members call for. Slots are filled by index, so the order of fellows decides the
 * slot order.
 */
package com.elvavan.cnmeach.branch.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.caltenor.view.library.PagedAdapter;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import net.dalrira.SwornInfo2;

import java.util.ArrayList;

class SwornPageAdapter extends PagedAdapter {
    /**
     * Holds SwornInfo2 groups, one per page, which getView casts back. The constructor replaces
     * this empty list with the caller's list, so its size is the page count.
     */
    private ArrayList items = new ArrayList();
    /**
     * Passed to every LiTangViewHolder and SwornContentAdapter, and supplies the showView,
     * goneView and checkOwnJid helpers used on each bind.
     */
    final LiTangActivity activity;

    public SwornPageAdapter(LiTangActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        // One page per group; an empty list gives a pager with no pages.
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns null and getItemId returns 0 for every position; getView reads items
        // directly instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
	public View getView(int position, View convertView,
			ViewGroup parent) {
        SwornInfo2 group = null;
        LiTangViewHolder holder;
        // Only a fresh page inflates jieyi_viewpager_item and resolves its views. The fields
        // numbered 1 to 5 belong to member slots one to five, which take fellows at indexes 0 to
        // 4.
        if (convertView == null) {
            holder = new LiTangViewHolder(this.activity);
            convertView = App.layoutInflater.inflate(R.layout.jieyi_viewpager_item, null);
            holder.nameText1 = ((TextView) convertView.findViewById(R.id.sworn_icon1_text));
            holder.nameText2 = ((TextView) convertView.findViewById(R.id.sworn_icon2_text));
            holder.nameText3 = ((TextView) convertView.findViewById(R.id.sworn_icon3_text));
            holder.nameText4 = ((TextView) convertView.findViewById(R.id.sworn_icon4_text));
            holder.nameText5 = ((TextView) convertView.findViewById(R.id.sworn_icon5_text));
            holder.levelText = ((TextView) convertView.findViewById(R.id.sworn_level_name));
            holder.experienceText = ((TextView) convertView.findViewById(R.id.experience_num));
            holder.dateText = ((TextView) convertView.findViewById(R.id.sworn_date_txt));
            holder.contentText = ((TextView) convertView.findViewById(R.id.sworn_content_txt));
            holder.slotLayout1 = ((LinearLayout) convertView.findViewById(R.id.sworn_icon1_layout));
            holder.slotLayout2 = ((LinearLayout) convertView.findViewById(R.id.sworn_icon2_layout));
            holder.slotLayout3 = ((LinearLayout) convertView.findViewById(R.id.sworn_icon3_layout));
            holder.slotLayout4 = ((LinearLayout) convertView.findViewById(R.id.sworn_icon4_layout));
            holder.slotLayout5 = ((LinearLayout) convertView.findViewById(R.id.sworn_icon5_layout));
            holder.experienceLayout = ((LinearLayout) convertView.findViewById(R.id.sworn_experience));
            holder.avatar1 = ((NetworkedCacheableImageView) convertView.findViewById(R.id.sworn_icon1));
            holder.avatar2 = ((NetworkedCacheableImageView) convertView.findViewById(R.id.sworn_icon2));
            holder.avatar3 = ((NetworkedCacheableImageView) convertView.findViewById(R.id.sworn_icon3));
            holder.avatar4 = ((NetworkedCacheableImageView) convertView.findViewById(R.id.sworn_icon4));
            holder.avatar5 = ((NetworkedCacheableImageView) convertView.findViewById(R.id.sworn_icon5));
            holder.progressBar = ((ProgressBar) convertView.findViewById(R.id.experience_progressBar));
            holder.moreSlotsLayout = ((LinearLayout) convertView.findViewById(R.id.avart2_layout));
            holder.certImage1 = ((ImageView) convertView.findViewById(R.id.sworn_icon1_renzheng));
            holder.certImage2 = ((ImageView) convertView.findViewById(R.id.sworn_icon2_renzheng));
            holder.certImage3 = ((ImageView) convertView.findViewById(R.id.sworn_icon3_renzheng));
            holder.certImage4 = ((ImageView) convertView.findViewById(R.id.sworn_icon4_renzheng));
            holder.certImage5 = ((ImageView) convertView.findViewById(R.id.sworn_icon5_renzheng));
            // Nested list that shows the group's content through the SwornContentAdapter set near
            // the end of each bind.
            holder.listView = ((ListView) convertView.findViewById(R.id.sworn_content_list));
            holder.fameImage1 = ((ImageView) convertView.findViewById(R.id.sworn_fame1_img));
            holder.fameImage2 = ((ImageView) convertView.findViewById(R.id.sworn_fame2_img));
            holder.fameImage3 = ((ImageView) convertView.findViewById(R.id.sworn_fame3_img));
            holder.fameImage4 = ((ImageView) convertView.findViewById(R.id.sworn_fame4_img));
            holder.fameImage5 = ((ImageView) convertView.findViewById(R.id.sworn_fame5_img));
            holder.genderImage1 = ((ImageView) convertView.findViewById(R.id.sex_icon1_img));
            holder.genderImage2 = ((ImageView) convertView.findViewById(R.id.sex_icon2_img));
            holder.genderImage3 = ((ImageView) convertView.findViewById(R.id.sex_icon3_img));
            holder.genderImage4 = ((ImageView) convertView.findViewById(R.id.sex_icon4_img));
            holder.genderImage5 = ((ImageView) convertView.findViewById(R.id.sex_icon5_img));
            // Storing the holder as the tag lets a recycled page skip every findViewById call. The
            // cast in the else branch relies on that tag being a LiTangViewHolder.
            convertView.setTag(holder);
        } else {
            holder = (LiTangViewHolder) convertView.getTag();
        }
        // Position must lie within items, since ArrayList.get throws IndexOutOfBoundsException
        // otherwise, and each element must be a SwornInfo2 for the cast to succeed.
        group = (SwornInfo2) this.items.get(position);
        // Reset before filling: the extra-slot block and all five verified and fame images are set
        // aside, and the code below shows again only those the current members need. Doing this on
        // every bind keeps a recycled page from showing a verified mark left by its earlier group.
        this.activity.goneView(holder.moreSlotsLayout);
        this.activity.goneView(holder.certImage1);
        this.activity.goneView(holder.certImage2);
        this.activity.goneView(holder.certImage3);
        this.activity.goneView(holder.certImage4);
        this.activity.goneView(holder.certImage5);
        this.activity.goneView(holder.fameImage1);
        this.activity.goneView(holder.fameImage2);
        this.activity.goneView(holder.fameImage3);
        this.activity.goneView(holder.fameImage4);
        this.activity.goneView(holder.fameImage5);
        // Member data is written only when fellows is non-null and holds at least two entries. For
        // a null list, or one with a single member, this block is skipped, while the date,
        // content, experience and level below are still written.
        if ((group.fellows != null) && (group.fellows.size() >= 2)) {
            // Writes the member count to standard output on every bind that reaches this block.
            System.out.println("  00000item.fellowList.size():"
                    + group.fellows.size());
            // Slots one and two always take the fellows at indexes 0 and 1. Every avatar in this
            // adapter is loaded with the same false, 100.0F and "LiTangActivity" arguments.
            holder.avatar1.loadImage((group.fellows
                    .get(0)).getAvatarUrl(), false, 100.0F, "LiTangActivity");
            holder.avatar2.loadImage((group.fellows
                    .get(1)).getAvatarUrl(), false, 100.0F, "LiTangActivity");
            holder.nameText1.setText((group.fellows
                    .get(0)).getNickname());
            holder.nameText2.setText((group.fellows
                    .get(1)).getNickname());
            // A verified member turns its mark back on; an unverified one leaves the mark set
            // aside by the reset above.
            if ((group.fellows.get(0)).verified) {
                this.activity.showView(holder.certImage1);
            }
            if ((group.fellows.get(1)).verified) {
                this.activity.showView(holder.certImage2);
            }
            // The fame level arrives as a string and is turned into an int by
            // NumberParser.parseIntOrDefault, with 0 passed as the default.
            // UiHelper.setCelebrityBadgeSmall then sets the badge on fameImage1 from that number,
            // and the same pattern repeats for every slot.
            UiHelper.setCelebrityBadgeSmall(
                    NumberParser.parseIntOrDefault(
                            group.fellows
                                    .get(0).getFameLevel(), 0),
                    holder.fameImage1);
            UiHelper.setCelebrityBadgeSmall(
                    NumberParser.parseIntOrDefault(
                            group.fellows
                                    .get(1).getFameLevel(), 0),
                    holder.fameImage2);
            // The gender icon is set to the boy drawable first and replaced by the girl drawable
            // only when getGender returns exactly "female". An empty value, "Female" or any other
            // string keeps the boy icon, since equals is case sensitive. Setting the default on
            // every bind also overwrites whatever icon a recycled page held.
            holder.genderImage1
                    .setBackgroundResource(R.drawable.icon_boy_small);
            if ((!TextUtils.isEmpty((group.fellows
                    .get(0)).getGender()))
                    && ("female"
                            .equals((group.fellows.get(0))
                                    .getGender()))) {
                holder.genderImage1
                        .setBackgroundResource(R.drawable.icon_girl_small);
            }
            // Each member's user flag goes to activity.checkOwnJid once that member's slot is
            // filled. This block covers indexes 0 and 1, and the size branches below add indexes 2
            // to 4 as their slots exist.
            this.activity.checkOwnJid((group.fellows.get(0)).getUserFlag());
            holder.genderImage2
                    .setBackgroundResource(R.drawable.icon_boy_small);
            if ((!TextUtils.isEmpty((group.fellows
                    .get(1)).getGender()))
                    && ("female"
                            .equals((group.fellows.get(1))
                                    .getGender()))) {
                holder.genderImage2
                        .setBackgroundResource(R.drawable.icon_girl_small);
            }
            this.activity.checkOwnJid((group.fellows.get(1)).getUserFlag());
            this.activity.showView(holder.slotLayout1);
            this.activity.showView(holder.slotLayout2);
            // Slots three to five hang off moreSlotsLayout, which was hidden above and is shown only
            // when the group has three or more members.
            if (group.fellows.size() > 2) {
                this.activity.showView(holder.moreSlotsLayout);
                // Branches on the exact member count: 3 and 4 fill that many slots and set aside
                // the rest, and every larger count falls to default.
                switch (group.fellows.size()) {
                // Three members: slot three is filled, slots four and five are set aside with
                // goneView.
                case 3:
                    holder.avatar3.loadImage((group.fellows
                            .get(2)).getAvatarUrl(), false, 100.0F, "LiTangActivity");
                    holder.nameText3.setText((group.fellows
                            .get(2)).getNickname());

                    this.activity.showView(holder.slotLayout3);
                    this.activity.goneView(holder.slotLayout4);
                    this.activity.goneView(holder.slotLayout5);
                    if (group.fellows.get(2).verified) {
                        this.activity.showView(holder.certImage3);
                    }

                    UiHelper.setCelebrityBadgeSmall(NumberParser.parseIntOrDefault(
                            group.fellows.get(2).getFameLevel(), 0),
                            holder.fameImage3);

                    holder.genderImage3
                            .setBackgroundResource(R.drawable.icon_boy_small);
                    if ((!TextUtils.isEmpty((group.fellows
                            .get(2)).getGender()))
                            && ("female"
                                    .equals((group.fellows.get(2))
                                            .getGender()))) {
                        holder.genderImage3
                                .setBackgroundResource(R.drawable.icon_girl_small);
                    }
                    this.activity.checkOwnJid((group.fellows.get(2)).getUserFlag());
                    break;
                // Four members: slots three and four take indexes 2 and 3, and slot five is set
                // aside. checkOwnJid runs for index 2 before the badge of index 3 is set, then for
                // index 3 at the end.
                case 4:
                    holder.avatar3.loadImage((group.fellows
                            .get(2)).getAvatarUrl(), false, 100.0F, "LiTangActivity");
                    holder.avatar4.loadImage((group.fellows
                            .get(3)).getAvatarUrl(), false, 100.0F, "LiTangActivity");
                    holder.nameText3.setText((group.fellows
                            .get(2)).getNickname());

                    holder.nameText4.setText((group.fellows
                            .get(3)).getNickname());
                    this.activity.showView(holder.slotLayout3);
                    this.activity.showView(holder.slotLayout4);
                    this.activity.goneView(holder.slotLayout5);
                    if (group.fellows.get(2).verified) {
                        this.activity.showView(holder.certImage3);
                    }
                    UiHelper.setCelebrityBadgeSmall(NumberParser.parseIntOrDefault(
                            group.fellows.get(2).getFameLevel(), 0),
                            holder.fameImage3);
                    if (group.fellows.get(3).verified) {
                        this.activity.showView(holder.certImage4);
                    }
                    this.activity.checkOwnJid((group.fellows.get(2)).getUserFlag());
                    UiHelper.setCelebrityBadgeSmall(NumberParser.parseIntOrDefault(
                            group.fellows.get(3).getFameLevel(), 0),
                            holder.fameImage4);
                    holder.genderImage3
                            .setBackgroundResource(R.drawable.icon_boy_small);
                    if ((!TextUtils.isEmpty((group.fellows
                            .get(2)).getGender()))
                            && ("female"
                                    .equals((group.fellows.get(2))
                                            .getGender()))) {
                        holder.genderImage3
                                .setBackgroundResource(R.drawable.icon_girl_small);
                    }
                    holder.genderImage4
                            .setBackgroundResource(R.drawable.icon_boy_small);
                    if ((!TextUtils.isEmpty((group.fellows
                            .get(3)).getGender()))
                            && ("female"
                                    .equals((group.fellows.get(3))
                                            .getGender()))) {
                        holder.genderImage4
                                .setBackgroundResource(R.drawable.icon_girl_small);
                    }
                    this.activity.checkOwnJid((group.fellows.get(3)).getUserFlag());

                    break;
                // Five or more members: slots three to five take indexes 2 to 4, and all three
                // slots are shown. Members from index 5 on get no slot, so a group of seven shows
                // only its first five.
                default:
                    holder.avatar3.loadImage((group.fellows
                            .get(2)).getAvatarUrl(), false, 100.0F, "LiTangActivity");
                    holder.avatar4.loadImage((group.fellows
                            .get(3)).getAvatarUrl(), false, 100.0F, "LiTangActivity");
                    holder.avatar5.loadImage((group.fellows
                            .get(4)).getAvatarUrl(), false, 100.0F, "LiTangActivity");

                    holder.nameText3.setText((group.fellows
                            .get(2)).getNickname());

                    holder.nameText4.setText((group.fellows
                            .get(3)).getNickname());
                    holder.nameText5.setText((group.fellows
                            .get(4)).getNickname());

                    this.activity.showView(holder.slotLayout3);
                    this.activity.showView(holder.slotLayout4);
                    this.activity.showView(holder.slotLayout5);
                    if (group.fellows.get(2).verified) {
                        this.activity.showView(holder.certImage3);
                    }
                    UiHelper.setCelebrityBadgeSmall(NumberParser.parseIntOrDefault(group.fellows.get(2).getFameLevel(), 0),
                            holder.fameImage3);

                    if (group.fellows.get(3).verified) {
                        this.activity.showView(holder.certImage4);
                    }
                    this.activity.checkOwnJid((group.fellows.get(2)).getUserFlag());
                    UiHelper.setCelebrityBadgeSmall(NumberParser.parseIntOrDefault(
                            group.fellows.get(3).getFameLevel(), 0),
                            holder.fameImage4);
                    if (group.fellows.get(4).verified) {
                        this.activity.showView(holder.certImage5);
                    }

                    // Here checkOwnJid runs for indexes 2, 3 and 4 in that order, between the
                    // badge calls.
                    this.activity.checkOwnJid((group.fellows.get(3)).getUserFlag());
                    UiHelper.setCelebrityBadgeSmall(NumberParser.parseIntOrDefault(
                            group.fellows.get(4).getFameLevel(), 0),
                            holder.fameImage5);

                    holder.genderImage3
                            .setBackgroundResource(R.drawable.icon_boy_small);
                    if ((!TextUtils.isEmpty((group.fellows
                            .get(2)).getGender()))
                            && ("female"
                                    .equals((group.fellows.get(2))
                                            .getGender()))) {
                        holder.genderImage3
                                .setBackgroundResource(R.drawable.icon_girl_small);
                    }
                    holder.genderImage4
                            .setBackgroundResource(R.drawable.icon_boy_small);
                    if ((!TextUtils.isEmpty((group.fellows
                            .get(3)).getGender()))
                            && ("female"
                                    .equals((group.fellows.get(3))
                                            .getGender()))) {
                        holder.genderImage4
                                .setBackgroundResource(R.drawable.icon_girl_small);
                    }
                    holder.genderImage5
                            .setBackgroundResource(R.drawable.icon_boy_small);
                    if ((!TextUtils.isEmpty((group.fellows
                                    .get(4)).getGender()))
                            && ("female"
                                    .equals((group.fellows.get(4))
                                            .getGender()))) {
                        holder.genderImage5
                                .setBackgroundResource(R.drawable.icon_girl_small);
                    }
                    this.activity.checkOwnJid((group.fellows.get(4)).getUserFlag());

                    break;
                }
            }

        }
        // Date and content are written outside the member block, so every page shows them whatever
        // its member count.
        holder.dateText.setText(group.date);
        holder.contentText.setText(group.content);
        // Experience becomes a whole percent of maxExperience, parsed and multiplied as long. For
        // "30" and "120" this is 30 * 100 / 120 = 25, and integer division truncates, so 119 of
        // 120 gives 99. If either string is empty by StringUtils.isEmpty, the bar shows 0.
        int percent = StringUtils.isEmpty(group.experience)
                || StringUtils.isEmpty(group.maxExperience) ? 0 : (int) (Long
                .parseLong(group.experience) * 100L / Long
                .parseLong(group.maxExperience));

        holder.progressBar.setProgress(percent);
        holder.progressBar.setMax(100);
        // The raw counts sit beside the bar, e.g. "30/120" for the values above.
        String counts = group.experience + "/" + group.maxExperience;
        holder.experienceText.setText(counts);
        // The level text joins "Lv", level and levelName with no separator, so level "3" gives
        // "Lv3" followed directly by levelName.
        holder.levelText.setText("Lv" + group.level + group.levelName);

        // A new SwornContentAdapter for the current group is set on the nested list on every bind,
        // so a recycled page never lists its earlier group's content.
        SwornContentAdapter swornContentAdapter = new SwornContentAdapter(this.activity, group);
        holder.listView.setAdapter(swornContentAdapter);
        return convertView;

    }
}
