/*
 * Enables or disables the send button of SendHongBaoActivity after each edit of the watched field.
 * It reads both the count and amount inputs and checks them against the rule for the selected
 * money type.
 */
package com.elvavan.cnmeach.liaoba;

import android.text.Editable;
import android.text.TextWatcher;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.duimianduixiang.R;

class AmountInputWatcher implements TextWatcher {
    private final SendHongBaoActivity activity;

    AmountInputWatcher(SendHongBaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Blank or non-numeric text parses to 0, which falls through to the disabled branch at the
        // end.
        int count = NumberParser.parseIntOrDefault(activity.countInput.getText().toString(), 0);
        int amount = NumberParser.parseIntOrDefault(activity.amountInput.getText().toString(), 0);
        if (count > 0 && amount > 0) {

            // For "jindou" at least 5 packets are needed and the amount must exceed the count, so
            // count 5 with amount 6 enables the button and count 4 with amount 100 does not. For
            // "gold" only amount greater than count is needed, so count 3 with amount 3 stays
            // disabled.
            if ((activity.moneyType.equals("jindou") && count >= 5 && amount > count)
                    || (activity.moneyType.equals("gold") && amount > count)) {
                activity.sendButton.setEnabled(true);
                activity.sendButton.setBackgroundResource(R.drawable.chat_red_packet_send_icon);
            } else {
                activity.sendButton.setEnabled(false);
                activity
                        .sendButton
                        .setBackgroundResource(R.drawable.chat_red_packet_send_unstated_icon);
            }

        } else {
            activity.sendButton.setEnabled(false);
            activity.sendButton.setBackgroundResource(R.drawable.chat_red_packet_send_unstated_icon);
        }
    }
};
