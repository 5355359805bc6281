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

/**
 * Pages one sworn group per item of the list given to the constructor; items must be SwornInfo2 or
 * getView fails its cast.
 */
class SwornPageAdapter extends PagedAdapter {
    private ArrayList items = new ArrayList();
    final LiTangActivity activity;

    public SwornPageAdapter(LiTangActivity paramLiTangActivity, ArrayList paramArrayList) {
        this.activity = paramLiTangActivity;
        // The caller's list is kept, not copied, so getCount follows whatever that list holds.
        this.items = paramArrayList;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int paramInt) {
        return null;
    }

    @Override
    public long getItemId(int paramInt) {
        return 0L;
    }

    /**
     * Binds one sworn group. Up to five member slots; the first two are filled when there are at
     * least two members, the rest only when there are more.
     */
    @Override
	public View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
        SwornInfo2 localSwornInfo2 = null;
        LiTangViewHolder localLiTangViewHolder;
        // Views are looked up once per inflated page and kept in the tag, so a recycled page skips
        // every findViewById.
        if (paramView == null) {
            localLiTangViewHolder = new LiTangViewHolder(this.activity);
            paramView = App.layoutInflater.inflate(R.layout.jieyi_viewpager_item, null);
            localLiTangViewHolder.textM = ((TextView) paramView.findViewById(R.id.sworn_icon1_text));
            localLiTangViewHolder.textN = ((TextView) paramView.findViewById(R.id.sworn_icon2_text));
            localLiTangViewHolder.textO = ((TextView) paramView.findViewById(R.id.sworn_icon3_text));
            localLiTangViewHolder.textP = ((TextView) paramView.findViewById(R.id.sworn_icon4_text));
            localLiTangViewHolder.textQ = ((TextView) paramView.findViewById(R.id.sworn_icon5_text));
            localLiTangViewHolder.textR = ((TextView) paramView.findViewById(R.id.sworn_level_name));
            localLiTangViewHolder.textS = ((TextView) paramView.findViewById(R.id.experience_num));
            localLiTangViewHolder.textT = ((TextView) paramView.findViewById(R.id.sworn_date_txt));
            localLiTangViewHolder.textU = ((TextView) paramView.findViewById(R.id.sworn_content_txt));
            localLiTangViewHolder.layoutA = ((LinearLayout) paramView.findViewById(R.id.sworn_icon1_layout));
            localLiTangViewHolder.layoutB = ((LinearLayout) paramView.findViewById(R.id.sworn_icon2_layout));
            localLiTangViewHolder.layoutC = ((LinearLayout) paramView.findViewById(R.id.sworn_icon3_layout));
            localLiTangViewHolder.layoutD = ((LinearLayout) paramView.findViewById(R.id.sworn_icon4_layout));
            localLiTangViewHolder.layoutE = ((LinearLayout) paramView.findViewById(R.id.sworn_icon5_layout));
            localLiTangViewHolder.layoutF = ((LinearLayout) paramView.findViewById(R.id.sworn_experience));
            localLiTangViewHolder.photoH = ((NetworkedCacheableImageView) paramView.findViewById(R.id.sworn_icon1));
            localLiTangViewHolder.photoI = ((NetworkedCacheableImageView) paramView.findViewById(R.id.sworn_icon2));
            localLiTangViewHolder.photoJ = ((NetworkedCacheableImageView) paramView.findViewById(R.id.sworn_icon3));
            localLiTangViewHolder.photoK = ((NetworkedCacheableImageView) paramView.findViewById(R.id.sworn_icon4));
            localLiTangViewHolder.photoL = ((NetworkedCacheableImageView) paramView.findViewById(R.id.sworn_icon5));
            localLiTangViewHolder.progressBar = ((ProgressBar) paramView.findViewById(R.id.experience_progressBar));
            localLiTangViewHolder.layoutG = ((LinearLayout) paramView.findViewById(R.id.avart2_layout));
            localLiTangViewHolder.imageX = ((ImageView) paramView.findViewById(R.id.sworn_icon1_renzheng));
            localLiTangViewHolder.imageY = ((ImageView) paramView.findViewById(R.id.sworn_icon2_renzheng));
            localLiTangViewHolder.imageZ = ((ImageView) paramView.findViewById(R.id.sworn_icon3_renzheng));
            localLiTangViewHolder.imageA = ((ImageView) paramView.findViewById(R.id.sworn_icon4_renzheng));
            localLiTangViewHolder.imageB = ((ImageView) paramView.findViewById(R.id.sworn_icon5_renzheng));
            localLiTangViewHolder.listView = ((ListView) paramView.findViewById(R.id.sworn_content_list));
            localLiTangViewHolder.imageC = ((ImageView) paramView.findViewById(R.id.sworn_fame1_img));
            localLiTangViewHolder.imageD = ((ImageView) paramView.findViewById(R.id.sworn_fame2_img));
            localLiTangViewHolder.imageE = ((ImageView) paramView.findViewById(R.id.sworn_fame3_img));
            localLiTangViewHolder.imageF = ((ImageView) paramView.findViewById(R.id.sworn_fame4_img));
            localLiTangViewHolder.imageG = ((ImageView) paramView.findViewById(R.id.sworn_fame5_img));
            localLiTangViewHolder.imageH = ((ImageView) paramView.findViewById(R.id.sex_icon1_img));
            localLiTangViewHolder.imageI = ((ImageView) paramView.findViewById(R.id.sex_icon2_img));
            localLiTangViewHolder.imageJ = ((ImageView) paramView.findViewById(R.id.sex_icon3_img));
            localLiTangViewHolder.imageK = ((ImageView) paramView.findViewById(R.id.sex_icon4_img));
            localLiTangViewHolder.imageL = ((ImageView) paramView.findViewById(R.id.sex_icon5_img));
            paramView.setTag(localLiTangViewHolder);
        } else {
            localLiTangViewHolder = (LiTangViewHolder) paramView.getTag();
        }
        localSwornInfo2 = (SwornInfo2) this.items.get(paramInt);
        // Every optional marker starts hidden because a recycled page may still show the previous
        // group's verified and fame marks; the code below shows only the ones this group needs.
        this.activity.goneView(localLiTangViewHolder.layoutG);
        this.activity.goneView(localLiTangViewHolder.imageX);
        this.activity.goneView(localLiTangViewHolder.imageY);
        this.activity.goneView(localLiTangViewHolder.imageZ);
        this.activity.goneView(localLiTangViewHolder.imageA);
        this.activity.goneView(localLiTangViewHolder.imageB);
        this.activity.goneView(localLiTangViewHolder.imageC);
        this.activity.goneView(localLiTangViewHolder.imageD);
        this.activity.goneView(localLiTangViewHolder.imageE);
        this.activity.goneView(localLiTangViewHolder.imageF);
        this.activity.goneView(localLiTangViewHolder.imageG);
        // Groups with a null list or fewer than two members skip all slot binding, leaving only
        // the date, content and experience below.
        if ((localSwornInfo2.fellows != null) && (localSwornInfo2.fellows.size() >= 2)) {
            System.out.println("  00000item.fellowList.size():"
                    + localSwornInfo2.fellows.size());
            localLiTangViewHolder.photoH.loadImage((localSwornInfo2.fellows
                    .get(0)).getAvatarUrl(), false, 100.0F, "LiTangActivity");
            localLiTangViewHolder.photoI.loadImage((localSwornInfo2.fellows
                    .get(1)).getAvatarUrl(), false, 100.0F, "LiTangActivity");
            localLiTangViewHolder.textM.setText((localSwornInfo2.fellows
                    .get(0)).getNickname());
            localLiTangViewHolder.textN.setText((localSwornInfo2.fellows
                    .get(1)).getNickname());
            if ((localSwornInfo2.fellows.get(0)).verified) {
                this.activity.showView(localLiTangViewHolder.imageX);
            }
            if ((localSwornInfo2.fellows.get(1)).verified) {
                this.activity.showView(localLiTangViewHolder.imageY);
            }
            // A fame level that does not parse as an integer is treated as 0.
            UiHelper.setCelebrityBadgeSmall(
                    NumberParser.parseIntOrDefault(
                            localSwornInfo2.fellows
                                    .get(0).getFameLevel(), 0),
                    localLiTangViewHolder.imageC);
            UiHelper.setCelebrityBadgeSmall(
                    NumberParser.parseIntOrDefault(
                            localSwornInfo2.fellows
                                    .get(1).getFameLevel(), 0),
                    localLiTangViewHolder.imageD);
            // Every slot starts with the boy icon and switches only when gender is exactly
            // "female"; null, empty or any other value keeps the boy icon.
            localLiTangViewHolder.imageH
                    .setBackgroundResource(R.drawable.icon_boy_small);
            if ((!TextUtils.isEmpty((localSwornInfo2.fellows
                    .get(0)).getGender()))
                    && ("female"
                            .equals((localSwornInfo2.fellows.get(0))
                                    .getGender()))) {
                localLiTangViewHolder.imageH
                        .setBackgroundResource(R.drawable.icon_girl_small);
            }
            this.activity.checkOwnJid((localSwornInfo2.fellows.get(0)).getUserFlag());
            localLiTangViewHolder.imageI
                    .setBackgroundResource(R.drawable.icon_boy_small);
            if ((!TextUtils.isEmpty((localSwornInfo2.fellows
                    .get(1)).getGender()))
                    && ("female"
                            .equals((localSwornInfo2.fellows.get(1))
                                    .getGender()))) {
                localLiTangViewHolder.imageI
                        .setBackgroundResource(R.drawable.icon_girl_small);
            }
            this.activity.checkOwnJid((localSwornInfo2.fellows.get(1)).getUserFlag());
            this.activity.showView(localLiTangViewHolder.layoutA);
            this.activity.showView(localLiTangViewHolder.layoutB);
            // Slots three to five hang off layoutG, which was hidden above and is shown only when
            // the group has three or more members.
            if (localSwornInfo2.fellows.size() > 2) {
                this.activity.showView(localLiTangViewHolder.layoutG);
                switch (localSwornInfo2.fellows.size()) {
                // Three members: slot three is filled, slots four and five are set aside with
                // hideUnusedSlot.
                case 3:
                    localLiTangViewHolder.photoJ.loadImage((localSwornInfo2.fellows
                            .get(2)).getAvatarUrl(), false, 100.0F, "LiTangActivity");
                    localLiTangViewHolder.textO.setText((localSwornInfo2.fellows
                            .get(2)).getNickname());

                    this.activity.showView(localLiTangViewHolder.layoutC);
                    this.activity.goneView(localLiTangViewHolder.layoutD);
                    this.activity.goneView(localLiTangViewHolder.layoutE);
                    if (localSwornInfo2.fellows.get(2).verified) {
                        this.activity.showView(localLiTangViewHolder.imageZ);
                    }

                    UiHelper.setCelebrityBadgeSmall(NumberParser.parseIntOrDefault(
                            localSwornInfo2.fellows.get(2).getFameLevel(), 0),
                            localLiTangViewHolder.imageE);

                    localLiTangViewHolder.imageJ
                            .setBackgroundResource(R.drawable.icon_boy_small);
                    if ((!TextUtils.isEmpty((localSwornInfo2.fellows
                            .get(2)).getGender()))
                            && ("female"
                                    .equals((localSwornInfo2.fellows.get(2))
                                            .getGender()))) {
                        localLiTangViewHolder.imageJ
                                .setBackgroundResource(R.drawable.icon_girl_small);
                    }
                    this.activity.checkOwnJid((localSwornInfo2.fellows.get(2)).getUserFlag());
                    break;
                // Four members: slots three and four are filled, slot five is set aside.
                case 4:
                    localLiTangViewHolder.photoJ.loadImage((localSwornInfo2.fellows
                            .get(2)).getAvatarUrl(), false, 100.0F, "LiTangActivity");
                    localLiTangViewHolder.photoK.loadImage((localSwornInfo2.fellows
                            .get(3)).getAvatarUrl(), false, 100.0F, "LiTangActivity");
                    localLiTangViewHolder.textO.setText((localSwornInfo2.fellows
                            .get(2)).getNickname());

                    localLiTangViewHolder.textP.setText((localSwornInfo2.fellows
                            .get(3)).getNickname());
                    this.activity.showView(localLiTangViewHolder.layoutC);
                    this.activity.showView(localLiTangViewHolder.layoutD);
                    this.activity.goneView(localLiTangViewHolder.layoutE);
                    if (localSwornInfo2.fellows.get(2).verified) {
                        this.activity.showView(localLiTangViewHolder.imageZ);
                    }
                    UiHelper.setCelebrityBadgeSmall(NumberParser.parseIntOrDefault(
                            localSwornInfo2.fellows.get(2).getFameLevel(), 0),
                            localLiTangViewHolder.imageE);
                    if (localSwornInfo2.fellows.get(3).verified) {
                        this.activity.showView(localLiTangViewHolder.imageA);
                    }
                    this.activity.checkOwnJid((localSwornInfo2.fellows.get(2)).getUserFlag());
                    UiHelper.setCelebrityBadgeSmall(NumberParser.parseIntOrDefault(
                            localSwornInfo2.fellows.get(3).getFameLevel(), 0),
                            localLiTangViewHolder.imageF);
                    localLiTangViewHolder.imageJ
                            .setBackgroundResource(R.drawable.icon_boy_small);
                    if ((!TextUtils.isEmpty((localSwornInfo2.fellows
                            .get(2)).getGender()))
                            && ("female"
                                    .equals((localSwornInfo2.fellows.get(2))
                                            .getGender()))) {
                        localLiTangViewHolder.imageJ
                                .setBackgroundResource(R.drawable.icon_girl_small);
                    }
                    localLiTangViewHolder.imageK
                            .setBackgroundResource(R.drawable.icon_boy_small);
                    if ((!TextUtils.isEmpty((localSwornInfo2.fellows
                            .get(3)).getGender()))
                            && ("female"
                                    .equals((localSwornInfo2.fellows.get(3))
                                            .getGender()))) {
                        localLiTangViewHolder.imageK
                                .setBackgroundResource(R.drawable.icon_girl_small);
                    }
                    this.activity.checkOwnJid((localSwornInfo2.fellows.get(3)).getUserFlag());

                    break;
                // Reached for five or more members; only the first five are shown and any further
                // members are ignored.
                default:
                    localLiTangViewHolder.photoJ.loadImage((localSwornInfo2.fellows
                            .get(2)).getAvatarUrl(), false, 100.0F, "LiTangActivity");
                    localLiTangViewHolder.photoK.loadImage((localSwornInfo2.fellows
                            .get(3)).getAvatarUrl(), false, 100.0F, "LiTangActivity");
                    localLiTangViewHolder.photoL.loadImage((localSwornInfo2.fellows
                            .get(4)).getAvatarUrl(), false, 100.0F, "LiTangActivity");

                    localLiTangViewHolder.textO.setText((localSwornInfo2.fellows
                            .get(2)).getNickname());

                    localLiTangViewHolder.textP.setText((localSwornInfo2.fellows
                            .get(3)).getNickname());
                    localLiTangViewHolder.textQ.setText((localSwornInfo2.fellows
                            .get(4)).getNickname());

                    this.activity.showView(localLiTangViewHolder.layoutC);
                    this.activity.showView(localLiTangViewHolder.layoutD);
                    this.activity.showView(localLiTangViewHolder.layoutE);
                    if (localSwornInfo2.fellows.get(2).verified) {
                        this.activity.showView(localLiTangViewHolder.imageZ);
                    }
                    UiHelper.setCelebrityBadgeSmall(NumberParser.parseIntOrDefault(localSwornInfo2.fellows.get(2).getFameLevel(), 0),
                            localLiTangViewHolder.imageE);

                    if (localSwornInfo2.fellows.get(3).verified) {
                        this.activity.showView(localLiTangViewHolder.imageA);
                    }
                    this.activity.checkOwnJid((localSwornInfo2.fellows.get(2)).getUserFlag());
                    UiHelper.setCelebrityBadgeSmall(NumberParser.parseIntOrDefault(
                            localSwornInfo2.fellows.get(3).getFameLevel(), 0),
                            localLiTangViewHolder.imageF);
                    if (localSwornInfo2.fellows.get(4).verified) {
                        this.activity.showView(localLiTangViewHolder.imageB);
                    }

                    this.activity.checkOwnJid((localSwornInfo2.fellows.get(3)).getUserFlag());
                    UiHelper.setCelebrityBadgeSmall(NumberParser.parseIntOrDefault(
                            localSwornInfo2.fellows.get(4).getFameLevel(), 0),
                            localLiTangViewHolder.imageG);

                    localLiTangViewHolder.imageJ
                            .setBackgroundResource(R.drawable.icon_boy_small);
                    if ((!TextUtils.isEmpty((localSwornInfo2.fellows
                            .get(2)).getGender()))
                            && ("female"
                                    .equals((localSwornInfo2.fellows.get(2))
                                            .getGender()))) {
                        localLiTangViewHolder.imageJ
                                .setBackgroundResource(R.drawable.icon_girl_small);
                    }
                    localLiTangViewHolder.imageK
                            .setBackgroundResource(R.drawable.icon_boy_small);
                    if ((!TextUtils.isEmpty((localSwornInfo2.fellows
                            .get(3)).getGender()))
                            && ("female"
                                    .equals((localSwornInfo2.fellows.get(3))
                                            .getGender()))) {
                        localLiTangViewHolder.imageK
                                .setBackgroundResource(R.drawable.icon_girl_small);
                    }
                    localLiTangViewHolder.imageL
                            .setBackgroundResource(R.drawable.icon_boy_small);
                    if ((!TextUtils.isEmpty((localSwornInfo2.fellows
                                    .get(4)).getGender()))
                            && ("female"
                                    .equals((localSwornInfo2.fellows.get(4))
                                            .getGender()))) {
                        localLiTangViewHolder.imageL
                                .setBackgroundResource(R.drawable.icon_girl_small);
                    }
                    this.activity.checkOwnJid((localSwornInfo2.fellows.get(4)).getUserFlag());

                    break;
                }
            }

        }
        localLiTangViewHolder.textT.setText(localSwornInfo2.date);
        localLiTangViewHolder.textU.setText(localSwornInfo2.content);
        // Percentage of the level filled, in integer steps. An experience of 30 with a maximum of
        // 120 gives 3000 / 120 = 25. Either string empty gives 0.
        int j = StringUtils.isEmpty(localSwornInfo2.experience)
                || StringUtils.isEmpty(localSwornInfo2.maxExperience) ? 0 : (int) (Long
                .parseLong(localSwornInfo2.experience) * 100L / Long
                .parseLong(localSwornInfo2.maxExperience));

        // The value is a percentage, so the bar's range is fixed at 100 to match.
        localLiTangViewHolder.progressBar.setProgress(j);
        localLiTangViewHolder.progressBar.setMax(100);
        // Raw counts next to the bar, e.g. "30/120".
        String str = localSwornInfo2.experience + "/" + localSwornInfo2.maxExperience;
        localLiTangViewHolder.textS.setText(str);
        // No separator is inserted: level 3 gives "Lv3" directly followed by levelName.
        localLiTangViewHolder.textR.setText("Lv" + localSwornInfo2.level + localSwornInfo2.levelName);

        // A fresh content adapter per bind, so the inner list always shows this page's group even
        // when the page view is recycled.
        SwornContentAdapter swornContentAdapter = new SwornContentAdapter(this.activity, localSwornInfo2);
        localLiTangViewHolder.listView.setAdapter(swornContentAdapter);
        return paramView;

    }
}
