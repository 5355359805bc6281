/*
 * Text watcher on the activity's bet field that clamps the typed amount to the activity's maxBet;
 * only afterTextChanged acts.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.elvavan.cnmeach.newpack.util.NumberParser;

class BetAmountWatcher implements TextWatcher {
    final RacetrackActivity activity;

    BetAmountWatcher(RacetrackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    // Caps the entered amount at the maximum bet.
    @Override
    public void afterTextChanged(Editable s) {
        // Reads the field from the activity rather than from s; text the parser cannot read takes
        // the given default of 0, which is never above maxBet, so it stays as typed.
        long input = NumberParser.parseLongOrDefault(activity.betInput.getText().toString(), 0);
        if (input > activity.maxBet) {
            // E.g. maxBet 500 and input 800 rewrite the field to "500"; setText fires this watcher
            // again, but 500 is not above 500, so it stops there.
            activity.betInput.setText("" + activity.maxBet);
            activity.betInput.setSelection(activity.betInput.getText().length());
        }
    }
}
