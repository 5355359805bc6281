/*
 * Flips the checked state of the tapped AttentionUser in KeySayHelloActivity's greetList, then
 * redraws the list and lets the activity update its button state.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.widget.AdapterView;

import net.dalrira.AttentionUser;

class KeySayHelloItemClickListener implements AdapterView.OnItemClickListener {
    final KeySayHelloActivity activity;

    KeySayHelloItemClickListener(KeySayHelloActivity keySayHelloActivity) {
        this.activity = keySayHelloActivity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // A click at a position at or beyond greetList's size does nothing.
        if (position < this.activity.greetList.size()) {
            AttentionUser user = (AttentionUser) this.activity.greetList.get(position);
            if (user.isChecked()) {
                user.setChecked(false);
            } else {
                user.setChecked(true);
            }
            // The list is redrawn first so the row shows the flipped state, then the activity
            // updates its button from the new checked states.
            this.activity.adapter.notifyDataSetChanged();
            this.activity.updateButtonState();
        }
    }
}
