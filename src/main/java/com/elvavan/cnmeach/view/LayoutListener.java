/*
 * Click handler for a skill picture reached through SkillPopupListener. It makes the highlight
 * image visible and dismisses the list item's flowerPopup. It then opens the use-skill dialog for
 * the tagged skill and the listener's user when the session level is above zero, or shows the
 * level hint toast otherwise.
 */
package com.elvavan.cnmeach.view;

import android.view.View;
import android.widget.ImageView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import net.dalrira.SkillInfo;

class LayoutListener implements View.OnClickListener {
    final SkillPopupListener popupListener;
    final ImageView imageView;

    LayoutListener(SkillPopupListener skillPopupListener, ImageView imageView) {
        this.popupListener = skillPopupListener;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        this.imageView.setVisibility(View.VISIBLE);
        SkillInfo skillInfo = (SkillInfo) v.getTag();
        // The dismissal comes before the level check, so the popup closes whichever branch runs.
        this.popupListener.listener.listItem.flowerPopup.dismiss();
        if (App.Session.getLevel() > 0) {
            this.popupListener.listener.listItem.showUseSkillDialog(this.popupListener.listener.context, skillInfo, this.popupListener.listener.user);
        } else {
            ToastUtil.getInstance().showCenterToast(this.popupListener.listener.context.getResources().getString(R.string.string_use_skill_level_hint));
        }
    }
}
