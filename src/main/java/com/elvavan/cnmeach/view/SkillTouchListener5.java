/*
 * Touch handler for the fifth skill slot. Pressing shows the slot's highlight image. Releasing
 * dismisses the skill popup and opens the use-skill dialog for the tagged skill and the parent's
 * tweet when the session level exceeds zero, or shows the level hint toast when it does not.
 */
package com.elvavan.cnmeach.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import net.dalrira.SkillInfo;

class SkillTouchListener5 implements View.OnTouchListener {
    final CategoryItemClickListener listener;
    final ImageView imageView;

    SkillTouchListener5(CategoryItemClickListener listener, ImageView imageView) {
        this.listener = listener;
        this.imageView = imageView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            imageView.setVisibility(View.VISIBLE);
            imageView.postInvalidate();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // The tag is only present when the skill list had at least five entries while the grid
            // was being filled.
            SkillInfo skillInfo = (SkillInfo) v.getTag();
            this.listener.parent.item.flowerPopup.dismiss();
            if (App.Session.getLevel() > 0) {
                listener.parent.item.showUseSkillDialog(listener.parent.context, skillInfo, listener.parent.tweet);
            } else {
                ToastUtil.getInstance().showCenterToast(listener.parent.context.getResources().getString(R.string.string_use_skill_level_hint));
            }
        }
        // Consuming every event stops the picture from receiving a click, and moves or cancels
        // change nothing.
        return true;
    }
}
