/*
 * Handles a click on a skill: it closes the skill dialog and checks the user's balance against the
 * skill's price. It then either broadcasts a request to use the skill on the tweet's author, or
 * shows an insufficient-funds dialog whose buttons are SweetItemCancelDialogClickListener and
 * SweetItemRechargeDialogClickListener. Skills priced in "jindou" are checked against the combined
 * balance and all others against the primary one.
 */
package com.elvavan.cnmeach.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.caltenor.view.image.AutoBgButton;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import com.elvavan.cnmeach.newpack.model.Tweet;
import com.elvavan.cnmeach.newpack.util.ScoreCalculator;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;
import net.dalrira.SkillInfo;
import net.calnovan.LooveeService;

class SweetItemUseSkillClickListener implements View.OnClickListener {
    final PlazaSweetListItem item;
    final SkillInfo skill;
    final Context context;
    final Tweet tweet;

    SweetItemUseSkillClickListener(PlazaSweetListItem item, SkillInfo skill, Context context, Tweet tweet) {
        this.item = item;
        this.skill = skill;
        this.context = context;
        this.tweet = tweet;
    }

    @Override
    public void onClick(View v) {
        // Closed first so the skill picker is gone whichever path follows.
        item.skillDialog.dismiss();
        int price = skill.getPrice();
        String message = null;
        // message stays null and noMoney stays false when the balance covers the price.
        boolean noMoney = false;
        if ("jindou".equals(skill.getMoneytype())) {
            if (!ScoreCalculator.isCombinedAtLeast(price)) {
                // For example, a shortfall of 20 fills the string_difference_use_skill format with
                // 20 and the string_yuanbao label.
                message = String.format(context.getResources().getString(R.string.string_difference_use_skill), Long.valueOf(ScoreCalculator.getCombinedShortfall(price)), context.getResources().getString(R.string.string_yuanbao));
                noMoney = true;
            }
        } else if (!ScoreCalculator.isPrimaryAtLeast(price)) {
            message = String.format(context.getResources().getString(R.string.string_difference_use_skill), Long.valueOf(ScoreCalculator.getPrimaryShortfall(price)), context.getResources().getString(R.string.exchange_gold_title));
            noMoney = true;
        }
        if (!noMoney) {
            Intent intent = new Intent(NotifyActions.actionRequestToUseSkill);
            intent.putExtra("skid", skill.getSkid());
            intent.putExtra("touser", tweet.getUsername());
            // orgid comes from PlazaFragment.currentOrgId when plazaType is 2 and from the chat
            // room's getReqcnt when it is 1; any other type sends "0".
            if (PlazaFragment.plazaType == 2) {
                intent.putExtra("orgid", PlazaFragment.currentOrgId);
            } else if (PlazaFragment.plazaType == 1) {
                intent.putExtra("orgid", LooveeService.instance.chatRoom.getReqcnt());
            } else {
                intent.putExtra("orgid", "0");
            }
            context.sendBroadcast(intent);
            // Returning here means the dialog below is built only when funds are short.
            return;
        }
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        View view = App.layoutInflater.inflate(R.layout.use_skill_dialog_view, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvDesc = (TextView) view.findViewById(R.id.tv_desc);
        TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
        AutoBgButton btnLeft = (AutoBgButton) view.findViewById(R.id.btn_cancel);
        AutoBgButton btnRight = (AutoBgButton) view.findViewById(R.id.btn_ok);
        tvTitle.setText(context.getResources().getString(R.string.string_no_money_alert));
        tvDesc.setText(message);
        tvPrice.setVisibility(View.GONE);
        btnLeft.setOnClickListener(new SweetItemCancelDialogClickListener(this, alertDialog));
        btnRight.setOnClickListener(new SweetItemRechargeDialogClickListener(this, alertDialog));
        alertDialog.show();
        // setContentView comes after show because AlertDialog installs its own layout when first
        // shown, which would replace a view set earlier.
        alertDialog.getWindow().setContentView(view);
    }
}
