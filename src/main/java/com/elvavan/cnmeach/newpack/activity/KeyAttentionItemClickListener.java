/*
 * Flips the checked state of the tapped AttentionUser in KeyAttentionActivity's attentionList,
 * then redraws the list and lets the activity update its button state.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.widget.AdapterView;

import net.dalrira.AttentionUser;

class KeyAttentionItemClickListener implements AdapterView.OnItemClickListener {
    final KeyAttentionActivity activity;

    KeyAttentionItemClickListener(KeyAttentionActivity keyAttentionActivity) {
        this.activity = keyAttentionActivity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // A click at a position at or beyond attentionList's size does nothing.
        if (position < this.activity.attentionList.size()) {
            AttentionUser user = (AttentionUser) this.activity.attentionList.get(position);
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
