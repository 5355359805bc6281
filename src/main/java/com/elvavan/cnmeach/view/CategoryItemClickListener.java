/*
 * Opens the skill picker from the avatar options popup. It closes that popup, inflates a grid of
 * six skill slots, fills the first slots from the session's skill list, and shows the grid as a
 * new popup. Each slot picture gets its own touch listener that holds this object and the slot's
 * highlight image. When the user releases a slot, that listener reads the skill from the picture's
 * tag and dismisses the popup stored in parent.item.flowerPopup, so the popup must be stored there
 * before any slot is touched.
 */
package com.elvavan.cnmeach.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.callback.PopupConfig;
import com.elvavan.cnmeach.newpack.util.callback.PopupFactory;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;
import net.dalrira.SkillInfo;

import java.util.List;

/**
 * Created by GiftLoadCallback for the use-skill entry. The parent supplies the context, the tweet
 * and the list item, and window is the options popup.
 */
class CategoryItemClickListener implements View.OnClickListener {
    final GiftLoadCallback parent;
    final PopupWindow window;

    CategoryItemClickListener(GiftLoadCallback parent, PopupWindow window) {
        this.parent = parent;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        // The options popup is closed first, so only the skill popup stays on screen.
        this.window.dismiss();
        // The list may be null or hold fewer than six skills, and the slot checks below handle
        // both cases.
        List<SkillInfo> skillInfos = App.sessionStore.getSkillList();
        final PopupConfig tipConfig = new PopupConfig(this.parent.context);

        LayoutInflater popLayoutInflater = (LayoutInflater) this.parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View pageView = popLayoutInflater.inflate(R.layout.page_login, null);
        View plazaOnclickAvaterSkill = popLayoutInflater.inflate(R.layout.skill_list_view, null);
        // The layout ids number the slots 1 to 6, and slot n shows list index n-1.
        NetworkedCacheableImageView iv1 = (NetworkedCacheableImageView) plazaOnclickAvaterSkill.findViewById(R.id.iv_pic1);
        NetworkedCacheableImageView iv2 = (NetworkedCacheableImageView) plazaOnclickAvaterSkill.findViewById(R.id.iv_pic2);
        NetworkedCacheableImageView iv3 = (NetworkedCacheableImageView) plazaOnclickAvaterSkill.findViewById(R.id.iv_pic3);
        NetworkedCacheableImageView iv4 = (NetworkedCacheableImageView) plazaOnclickAvaterSkill.findViewById(R.id.iv_pic4);
        NetworkedCacheableImageView iv5 = (NetworkedCacheableImageView) plazaOnclickAvaterSkill.findViewById(R.id.iv_pic5);
        NetworkedCacheableImageView iv6 = (NetworkedCacheableImageView) plazaOnclickAvaterSkill.findViewById(R.id.iv_pic6);
        TextView tv1 = (TextView) plazaOnclickAvaterSkill.findViewById(R.id.tv_name1);
        TextView tv2 = (TextView) plazaOnclickAvaterSkill.findViewById(R.id.tv_name2);
        TextView tv3 = (TextView) plazaOnclickAvaterSkill.findViewById(R.id.tv_name3);
        TextView tv4 = (TextView) plazaOnclickAvaterSkill.findViewById(R.id.tv_name4);
        TextView tv5 = (TextView) plazaOnclickAvaterSkill.findViewById(R.id.tv_name5);
        TextView tv6 = (TextView) plazaOnclickAvaterSkill.findViewById(R.id.tv_name6);
        ImageView iv_bg1 = (ImageView) plazaOnclickAvaterSkill.findViewById(R.id.iv_bg1);
        ImageView iv_bg2 = (ImageView) plazaOnclickAvaterSkill.findViewById(R.id.iv_bg2);
        ImageView iv_bg3 = (ImageView) plazaOnclickAvaterSkill.findViewById(R.id.iv_bg3);
        ImageView iv_bg4 = (ImageView) plazaOnclickAvaterSkill.findViewById(R.id.iv_bg4);
        ImageView iv_bg5 = (ImageView) plazaOnclickAvaterSkill.findViewById(R.id.iv_bg5);
        ImageView iv_bg6 = (ImageView) plazaOnclickAvaterSkill.findViewById(R.id.iv_bg6);
        RelativeLayout rl1 = (RelativeLayout) plazaOnclickAvaterSkill.findViewById(R.id.rl_skill1);
        RelativeLayout rl2 = (RelativeLayout) plazaOnclickAvaterSkill.findViewById(R.id.rl_skill2);
        RelativeLayout rl3 = (RelativeLayout) plazaOnclickAvaterSkill.findViewById(R.id.rl_skill3);
        RelativeLayout rl4 = (RelativeLayout) plazaOnclickAvaterSkill.findViewById(R.id.rl_skill4);
        RelativeLayout rl5 = (RelativeLayout) plazaOnclickAvaterSkill.findViewById(R.id.rl_skill5);
        RelativeLayout rl6 = (RelativeLayout) plazaOnclickAvaterSkill.findViewById(R.id.rl_skill6);
        // Each block fills one slot only when the list reaches that index. With four skills, slots
        // 1 to 4 get a tag, a picture and a name, while slots 5 and 6 keep the layout's defaults
        // and get no tag.
        if (skillInfos != null && skillInfos.size() > 0) {
            // The touch listener casts this tag back to SkillInfo on release, so it must be the
            // same object whose picture is shown.
            iv1.setTag(skillInfos.get(0));
            iv1.loadImage(skillInfos.get(0).getPic(), false, 0.0F, "PlazaSweetListItem");
            tv1.setText(skillInfos.get(0).getName());
        }
        if (skillInfos != null && skillInfos.size() > 1) {
            iv2.setTag(skillInfos.get(1));
            iv2.loadImage(skillInfos.get(1).getPic(), false, 0.0F, "PlazaSweetListItem");
            tv2.setText(skillInfos.get(1).getName());
        }
        if (skillInfos != null && skillInfos.size() > 2) {
            iv3.setTag(skillInfos.get(2));
            iv3.loadImage(skillInfos.get(2).getPic(), false, 0.0F, "PlazaSweetListItem");
            tv3.setText(skillInfos.get(2).getName());
        }
        if (skillInfos != null && skillInfos.size() > 3) {
            iv4.setTag(skillInfos.get(3));
            iv4.loadImage(skillInfos.get(3).getPic(), false, 0.0F, "PlazaSweetListItem");
            tv4.setText(skillInfos.get(3).getName());
        }
        if (skillInfos != null && skillInfos.size() > 4) {
            iv5.setTag(skillInfos.get(4));
            iv5.loadImage(skillInfos.get(4).getPic(), false, 0.0F, "PlazaSweetListItem");
            tv5.setText(skillInfos.get(4).getName());
        }
        if (skillInfos != null && skillInfos.size() > 5) {
            iv6.setTag(skillInfos.get(5));
            iv6.loadImage(skillInfos.get(5).getPic(), false, 0.0F, "PlazaSweetListItem");
            tv6.setText(skillInfos.get(5).getName());
        }
        // Listeners are attached to all six pictures whether or not a skill filled them. Each one
        // is paired with the matching iv_bg image, which it makes visible on press.
        iv1.setOnTouchListener(new ListAdapterBase(this, iv_bg1));
        iv2.setOnTouchListener(new OrderQueryTask(this, iv_bg2));
        iv3.setOnTouchListener(new CategoryQueryTask(this, iv_bg3));
        iv4.setOnTouchListener(new GiftCategoryGridAdapter(this, iv_bg4));
        iv5.setOnTouchListener(new SkillTouchListener5(this, iv_bg5));
        iv6.setOnTouchListener(new SkillTouchListener6(this, iv_bg6));

        // Kept on the list item so the slot listeners can dismiss it once a skill is chosen.
        this.parent.item.flowerPopup = PopupFactory.showBasePopup(pageView, plazaOnclickAvaterSkill, tipConfig);
    }
}
