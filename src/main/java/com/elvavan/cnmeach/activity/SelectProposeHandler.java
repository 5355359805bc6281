/*
 * Turns results for the propose-object selection screen into screen actions by message code. Code
 * 1 decides what to do with the chosen user. Code 2 shows the propose failure dialog. Codes 3 and
 * 4 store the user and show a sincerity dialog. Code 5 starts the frame animation of the ImageView
 * in obj.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.StringUtils;

import net.dalrira.UserInfo2;

class SelectProposeHandler extends Handler {
    final SelectProposeObjectActivity activity;

    SelectProposeHandler(SelectProposeObjectActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.marriageInfo = (UserInfo2) msg.obj;
                // The branch depends on the session user's marriage status, not the chosen user's;
                // statuses not listed here do nothing.
                switch (App.Session.getMarriageInfo().getStatus()) {
                    case 0:
                    case 3:
                        // Statuses 0 and 3 show the propose confirm dialog when the chosen user's
                        // marriage url is blank or "0", and otherwise open that url.
                        if (StringUtils.isBlank(activity.marriageInfo.getMarriageInfo().getUrl()) || activity.marriageInfo.getMarriageInfo().getUrl().equals("0")) {
                            activity.showProposeConfirmDialog();
                        } else {
                            activity.openUrl(activity.marriageInfo
                                    .getMarriageInfo().getUrl());
                        }
                        break;
                    case 1:
                    case 2:
                    case 4:
                    case 6:
                        // For statuses 1, 2, 4 and 6, only the session's current partner opens the
                        // propose screen; anyone else gets the proposed-for-other dialog.
                        if (App.Session.getMarriageInfo().getPartnerJid().equals(activity.marriageInfo.getJid())) {
                            activity.openProposeActivity();
                        } else {
                            activity.showProposedForOtherDialog();
                        }
                        break;

                    case 5:
                        // For status 5, the partner opens the marriage home screen and anyone else
                        // gets the marry fail dialog.
                        if (App.Session.getMarriageInfo().getPartnerJid().equals(activity.marriageInfo.getJid())) {
                            Intent myMarry = new Intent(activity,
                                    CheckMyMarryHomeActivity.class);
                            activity.startActivityWithAnim(myMarry);
                        } else {
                            activity.showMarryFailDialog();
                        }
                        break;
                }
                break;
            case 2:
                activity.showProposeFailDialog();
                break;
            case 3:
                activity.marriageInfo = (UserInfo2) msg.obj;
                activity.showSincerityDialog();
                break;
            case 4:
                activity.marriageInfo = (UserInfo2) msg.obj;
                activity.showNotMadeSincerityDialog();
                break;
            case 5:
                ImageView view = (ImageView) msg.obj;
                // The background is cast to AnimationDrawable, so the view must carry one; a null
                // background is skipped.
                AnimationDrawable anim = (AnimationDrawable) view.getBackground();
                if (anim != null) {
                    anim.start();
                }
                break;
        }
    }
}
