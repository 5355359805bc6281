/*
 * Click listener shared by the skill buttons. The clicked view's tag holds its SkillInfo, which is
 * passed to onSkillSelected for the six known button ids. The listener then closes the skill panel
 * and sends the skill to the chat bar helper's current target.
 */
package com.elvavan.cnmeach.liaoba;

import android.view.View;

import com.elvavan.duimianduixiang.R;

import net.dalrira.SkillInfo;

class RoseGiftClickListener implements View.OnClickListener {

    final ChatBarActivity activity;

    RoseGiftClickListener(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tag must be a SkillInfo or null; a tag of any other type makes the cast fail.
        SkillInfo skillInfo = (SkillInfo) v.getTag();
        switch (v.getId()) {
            case R.id.ll_say_hi:
                activity.onSkillSelected(skillInfo);
                break;
            case R.id.ll_send_rose:
                activity.onSkillSelected(skillInfo);
                break;
            case R.id.ll_throw_egg:
                activity.onSkillSelected(skillInfo);
                break;
            case R.id.ll_send_kiss:
                activity.onSkillSelected(skillInfo);
                break;
            case R.id.ll_metror_shower:
                activity.onSkillSelected(skillInfo);
                break;
            case R.id.ll_fireworks_display:
                activity.onSkillSelected(skillInfo);
                break;
            default:
                break;
        }
        // These two calls run for every id, including unknown ids that skip onSkillSelected.
        activity.closeSkillPanel();
        activity.sendSkill(skillInfo, activity.chatBarHelper.getCurrentTarget());
    }

}
