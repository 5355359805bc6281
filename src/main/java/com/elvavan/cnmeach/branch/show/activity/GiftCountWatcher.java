/*
 * Keeps the gift quantity field, the send, minus and plus buttons, and the activity's
 * giftCountCallback consistent after every edit. The text is parsed to an int with a fallback of 0
 * and capped at 99, and each button's state follows from that number.
 */
package com.elvavan.cnmeach.branch.show.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.duimianduixiang.R;

class GiftCountWatcher implements TextWatcher {
    final LooveeShowTimeActivity activity;

    GiftCountWatcher(LooveeShowTimeActivity activity) {
        this.activity = activity;
    }

    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    public void beforeTextChanged(CharSequence text, int start, int count,
                                  int after) {
    }

    public void afterTextChanged(Editable editable) {
        // The send button is enabled first and disabled again below if the count turns out to be
        // invalid.
        activity.sendButton.setClickable(true);
        activity.sendButton
                .setBackgroundResource(R.drawable.show_push_ok);
        int count = NumberParser.parseIntOrDefault(
                activity.countInput.getText().toString()
                        .trim(), 0);
        // Typing 150 rewrites the field to 99. The setText call re-enters this watcher, which
        // parses 99 and runs the same checks again.
        if (count > 99) {
            activity.countInput.setText("99");
            count = 99;
        }

        // An empty field or text that can't be parsed gives 0, so send becomes unclickable and
        // shows its other background. The 0 is still passed to the callback.
        if (count < 1
                || TextUtils.isEmpty(activity.countInput.getText()
                .toString().trim())) {
            activity.sendButton.setClickable(false);
            activity.sendButton
                    .setBackgroundResource(R.drawable.show_push_ok_click);
        }

        // The minus button shows its disabled image at 1 or below, and the plus button shows its
        // disabled image at 99. For example, a count of 1 disables minus and leaves plus active.
        if (count <= 1)
            activity.minusButton
                    .setBackgroundResource(R.drawable.show_gift_push_jian_no);
        else
            activity.minusButton.setBackgroundResource(R.drawable.show_gift_plus_selector);
        if (count >= 99)
            activity.plusButton.setBackgroundResource(R.drawable.show_gift_push_jia_no);
        else
            activity.plusButton.setBackgroundResource(R.drawable.show_gift_add_selector);
        // This moves the cursor to the end, which matters after the cap has replaced the text.
        activity.countInput.setSelection(activity.countInput.getText()
                .length());
        if (activity.giftCountCallback != null) {
            activity.giftCountCallback.setQuantity(count);
        }
    }
}
