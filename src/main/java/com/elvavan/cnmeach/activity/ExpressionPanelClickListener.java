/*
 * Toggles the emoji picker for the intro editor, using the activity's sending and enabled flags as
 * a shared pair that ExpressionPanelDismissListener also resets. While the panel is closed, a
 * click builds an EmojiTable, shows its header and grid in a full-width dialog, and hooks up the
 * dismiss and pick callbacks. While it is open, a click clears the media layout and brings back
 * the text keyboard.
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

class ExpressionPanelClickListener implements View.OnClickListener {
    final EditPersonIntroActivity activity;

    ExpressionPanelClickListener(EditPersonIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        // Either flag alone counts as "panel open", so a half-updated pair still takes this branch
        // and is reset to sending false, enabled true.
        if (activity.sending || !activity.enabled) {
            activity.sending = false;
            activity.enabled = true;
            if (activity.mediaLayout.getChildCount() > 0) {
                activity.mediaLayout.removeAllViewsInLayout();
                activity.emojiButton
                        .setBackgroundResource(R.drawable.dialogbox_icon);
                App.inputMethodManager.showSoftInput(activity.contentEditText, 0);
            }
        } else {
            // A new EmojiTable is built each time mediaLayout is empty. When mediaLayout already
            // has children it is only made visible.
            if (activity.mediaLayout.getChildCount() <= 0) {
                activity.photoHelper = new EmojiTable();
                LinearLayout.LayoutParams mParam = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout popupContainer = new LinearLayout(activity);
                popupContainer.setBackgroundColor(activity.getResources().getColor(
                        R.color.msg_expression_back_color));
                popupContainer.setOrientation(LinearLayout.VERTICAL);
                popupContainer.setLayoutParams(mParam);
                popupContainer.addView(activity.photoHelper.header);
                popupContainer.addView(activity.photoHelper.grid);
                CustomDialog dialog = new CustomDialog(activity, true, false, "",
                        "", popupContainer, false);
                dialog.show();
                // Stretches the dialog window to full width with wrapped height and places it at
                // offset 0,0.
                Window dialogWindow = dialog.dialog.getWindow();
                dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.x = 0;
                lp.y = 0;
                dialog.dialog.onWindowAttributesChanged(lp);
                dialog.dialog.setCanceledOnTouchOutside(true);
                dialog.dialog.setCancelable(true);
                // Closing by back or by an outside touch runs the dismiss listener, which resets
                // both flags so the next click opens the panel again.
                dialog.dialog
                        .setOnDismissListener(new ExpressionPanelDismissListener(this));

                activity.photoHelper.setCallback(new ExpressionPanelCallback(this));

            } else {
                activity.mediaLayout.setVisibility(View.VISIBLE);
            }
            activity.sending = true;
            activity.enabled = false;
            App.inputMethodManager.showSoftInput(activity.contentEditText,
                    InputMethodManager.SHOW_FORCED);
        }
    }
}
