/*
 * Caches the three text views of one luck-heart row so reused rows skip findViewById lookups.
 */
package com.elvavan.cnmeach.branch.new_xiehou;

import android.widget.TextView;

class LuckHeartViewHolder {
    final XieHouActivity activity;
    public TextView timesText;
    public TextView coinText;
    public TextView buttonText;

    LuckHeartViewHolder (XieHouActivity activity) {
        this.activity = activity;
    }
}
