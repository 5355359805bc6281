/*
 * View cache for one recent-visit row, filled once in RecentVisitAdapter.getView and read back
 * from the view tag on reuse.
 */
package com.elvavan.cnmeach.branch.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class RecentVisitHolder {
    
    public NetworkedCacheableImageView avatar;
    public TextView nick;
    public ImageView levelIcon;
    public TextView supportCount;
    final RecentVisitAdapter adapter;

    RecentVisitHolder(RecentVisitAdapter adapter) {
        this.adapter = adapter;
    }
    
}
