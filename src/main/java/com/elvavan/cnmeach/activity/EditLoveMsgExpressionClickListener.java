/*
 * Toggles the emoticon picker for the love message editor. The activity's sending and enabled
 * flags hold the toggle state: sending true or enabled false means open, and a click then resets
 * both flags and clears any media views. Otherwise a click builds an EmojiTable panel in a
 * full-width dialog, wires the dismiss listener and emoticon callback, and marks the picker open.
 * EditLoveMsgDismissListener resets the same flags when that dialog goes away.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.cnmeach.util.EmojiTable;
import com.elvavan.duimianduixiang.R;

class EditLoveMsgExpressionClickListener implements View.OnClickListener {

    final EditLoveMsgActivity activity;

    EditLoveMsgExpressionClickListener(EditLoveMsgActivity editlovemsgactivity) {
        activity = editlovemsgactivity;
    }

    public void onClick(View view) {
        // Either flag alone counts as open, so a half-reset state still takes the closing path on
        // the next click.
        if (activity.sending || !activity.enabled) {
            activity.sending = false;
            activity.enabled = true;
            // Only a non-empty mediaLayout is cleared, gets the dialog box icon back and shows the
            // keyboard. With it empty, the click just resets the flags.
            if (activity.mediaLayout.getChildCount() > 0) {
                activity.mediaLayout.removeAllViewsInLayout();
                activity.emojiButton.setBackgroundResource(R.drawable.dialogbox_icon);
                App.inputMethodManager.showSoftInput(activity.contentEditText, 0);
            }

        } else {
            // A fresh EmojiTable and dialog are built on each opening while mediaLayout is empty.
            // The table is kept on the activity as photoHelper.
            if (activity.mediaLayout.getChildCount() <= 0) {
                activity.photoHelper = new EmojiTable();
                LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout linearlayout = new LinearLayout(activity);
                linearlayout.setBackgroundColor(activity.getResources().getColor(R.color.msg_expression_back_color));
                linearlayout.setOrientation(LinearLayout.VERTICAL);
                linearlayout.setLayoutParams(layoutparams);
                linearlayout.addView(activity.photoHelper.header);
                linearlayout.addView(activity.photoHelper.grid);
                CustomDialog customdialog = new CustomDialog(activity, true, false, "", "", linearlayout, false);
                customdialog.show();
                // The window is resized to full width after show. The changed attributes are then
                // passed back through onWindowAttributesChanged so the zero x and y offsets are
                // applied.
                Window win = customdialog.dialog.getWindow();
                win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                WindowManager.LayoutParams winParams = win.getAttributes();
                winParams.x = 0;
                winParams.y = 0;
                customdialog.dialog.onWindowAttributesChanged(winParams);
                customdialog.dialog.setCanceledOnTouchOutside(true);
                customdialog.dialog.setCancelable(true);
                // Cancelling a dialog also dismisses it, so an outside touch or back press reaches
                // this listener and returns the toggle to closed.
                customdialog.dialog.setOnDismissListener(new EditLoveMsgDismissListener(this));
                activity.photoHelper.setCallback(new EditLoveMsgExpressionCallback(this));
            } else {
                activity.mediaLayout.setVisibility(View.VISIBLE);
            }
            // Set in both open branches, so the next click takes the closing path above.
            activity.sending = true;
            activity.enabled = false;
            App.inputMethodManager.showSoftInput(activity.contentEditText, InputMethodManager.SHOW_FORCED);

        }
    }
}
