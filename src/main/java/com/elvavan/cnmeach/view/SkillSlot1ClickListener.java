/*
 * Handles a tap on the first skill slot of the skill popup. It reveals the slot's overlay image
 * and reads the SkillInfo that SkillPopupListener stored as the slot's tag. It then closes the
 * skill popup kept in the list item's flowerPopup and either opens the list item's use-skill
 * dialog for the tweet or shows a centred hint toast.
 */
package com.elvavan.cnmeach.view;

import android.view.View;
import android.widget.ImageView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import net.dalrira.SkillInfo;

class SkillSlot1ClickListener implements View.OnClickListener {

    @Override
    public void onClick( View view ) {
        overlay.setVisibility( View.VISIBLE );
        SkillInfo info = (SkillInfo) view
                .getTag();
        // The skill popup is dismissed before the dialog or toast appears, whichever outcome
        // follows.
        listener.listener.listItem.flowerPopup.dismiss();
        long globle_score = 0;
        globle_score = App.Session.getLevel();
        // Only a session level above 0 opens the dialog; a level of 0 or below shows the hint
        // string instead. A slot left without a tag passes a null skill to the dialog.
        if ( globle_score > 0 ){
            listener.listener.listItem.showUseSkillDialog(listener.listener.context,info , listener.listener.user);
        }else {
            ToastUtil.getInstance().showCenterToast( listener.listener.context.getResources().getString(R.string.string_use_skill_level_hint) );
        }
    }

    SkillSlot1ClickListener(SkillPopupListener ci1, ImageView imagevew) {
                                                                                 listener = ci1;
                                                                                 overlay = imagevew;
                                                                             }

    final SkillPopupListener listener;
    final ImageView overlay;
}
