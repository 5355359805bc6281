/*
 * Routes clicks on plaza screen views to actions on the owning PlazaFragment, choosing the action
 * by the clicked view's id. Most game and action entries first hide hudongLayout and then open
 * their target, so that panel closes whenever one of them is picked. Ids not listed fall to the
 * default case and do nothing.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.newpack.activity.OrganizationActivity;
import com.elvavan.cnmeach.newpack.activity.OrganizationDetailActivity;
import com.elvavan.duimianduixiang.R;

class PlazaClickListener implements View.OnClickListener {
    /**
     * This field is named activity but holds the PlazaFragment; the fragment's own activity field
     * is the hosting activity used to build intents below.
     */
    final PlazaFragment activity;

    PlazaClickListener(PlazaFragment fragment) {
        activity = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.caiquan_layout:
                activity.hudongLayout.setVisibility(View.GONE);
                // This branch passes "2" and dice_layout passes "1"; that string is the only thing
                // openGameGif gets to tell the two apart.
                activity.openGameGif("2");
                break;
            case R.id.zhenxinhua_layout:
                activity.hudongLayout.setVisibility(View.GONE);
                activity.openSendToOrg();
                break;
            case R.id.left_ll:
            // left_ll and ib_back share one branch, so both open the drawer.
            case R.id.ib_back:
                activity.openDrawer();
                break;
            case R.id.dice_layout:
                activity.hudongLayout.setVisibility(View.GONE);
                activity.openGameGif("1");
                break;
            case R.id.plaza_main:
                activity.hudongLayout.setVisibility(View.GONE);
                // Clicking plaza_main hides both hudongLayout and plaza_main itself.
                activity.getViewById(R.id.plaza_main).setVisibility(View.GONE);
                break;
            case R.id.maoxian_layout:
                activity.hudongLayout.setVisibility(View.GONE);
                activity.openMaoxian();
                break;
            case R.id.qiangdao_layout:
                activity.hudongLayout.setVisibility(View.GONE);
                activity.openRobber();
                break;
            case R.id.baoxiang_layout:
                activity.hudongLayout.setVisibility(View.GONE);
                activity.openOrgBox();
                break;
            case R.id.hudong_game_close:
                activity.hudongLayout.setVisibility(View.GONE);
                break;
            case R.id.btn_join_novice_org:
                activity.sendGiftBroadcast();
                break;
            case R.id.btn_novice_org_help:
                OrganizationActivity.showNoviceOrgRule();
                break;
            case R.id.rl_novice_org:
                Intent intent = new Intent(activity.activity, OrganizationDetailActivity.class);
                // Prefixing "" turns the recommended org's id into a string extra. recommendedOrg
                // must be non-null when this row is clicked, or getId throws.
                intent.putExtra("id", "" + activity.recommendedOrg.getId());
                intent.putExtra("isCreate", false);
                // The intent is started through the hosting activity's startActivityWithAnim, not
                // from the fragment.
                activity.activity.startActivityWithAnim(intent);
                break;
            case R.id.tuijian_txt_create_org:
                OrganizationActivity.openCreateOrg();
                break;
            case R.id.tuijian_org_more:
                activity.gotoMeachFragment(5);
                break;
            case R.id.tuijian_orgicon_i_org_img:
                OrganizationActivity.showOrgBenefitDialog();
                break;
            default:
                break;
        }
    }
}
