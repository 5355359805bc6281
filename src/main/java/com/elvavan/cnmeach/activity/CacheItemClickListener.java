/*
 * Reacts to a cache entry picked in the delete dialog. Entries still being sized, or holding zero
 * or fewer bytes, only produce a long toast. Any other entry hands its path to the activity's
 * onGrabSuccess.
 */
package com.elvavan.cnmeach.activity;

import android.widget.Toast;

import com.elvavan.cnmeach.newpack.view.dialog.OnDeleteItemListener;
import com.elvavan.duimianduixiang.R;
import net.dalrira.CacheInfo;

class CacheItemClickListener implements OnDeleteItemListener {
    final SystemSetting activity;

    CacheItemClickListener(SystemSetting activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(CacheInfo item) {
        long size = item.getSize();
        // The counting check comes first, so an item still being measured is refused even if a
        // size is already stored on it.
        if (item.isCounting()) {
            Toast.makeText(activity, activity.getString(R.string.string_cache_is_count_cannot_del), Toast.LENGTH_LONG).show();
        } else if (size <= 0) {
            Toast.makeText(activity, activity.getString(R.string.string_no_cache), Toast.LENGTH_LONG).show();
        } else {
            String cachePath = item.getPath();
            activity.onGrabSuccess(cachePath);
        }
    }
}
