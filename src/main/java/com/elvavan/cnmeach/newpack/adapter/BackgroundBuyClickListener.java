/*
 * Handles taps on a background row's status bar and, from the item's count, its selected flag and
 * whether it is the current background, opens the share-to-unlock dialog or applies the
 * background.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.text.TextUtils;
import android.view.View;

import com.elvavan.cnmeach.App;

import net.dalrira.SettingItem;

class BackgroundBuyClickListener implements View.OnClickListener {

    final BackgroundAdapter backgroundAdapter;

    BackgroundBuyClickListener(BackgroundAdapter backgroundAdapter) {
        this.backgroundAdapter = backgroundAdapter;
    }

    @Override
    public void onClick(View v) {
        SettingItem item = (SettingItem) v.getTag();
        if(item != null){
            String uid =  App.getFileId(item.getUrl());

            boolean currentBg=backgroundAdapter.selectedId != null && uid != null
                    && backgroundAdapter.selectedId.equals(uid);
            boolean validResource=!TextUtils.isEmpty(App.getFileUrlPath(App.icons2Dir,uid));
            boolean selected=item.isSelected();

            int count=item.getCount();
            // Count 2 and not selected opens the dialog, even for the current background. Count 2,
            // selected and not current applies it, as does count 0 and not current. Any negative
            // count does nothing, and so does the current background with count 0 or with a
            // positive count and the selected flag.
            if(!selected&&count>0)
            {
                    backgroundAdapter.showBuyDialog(item);
            }
            else if((selected&&!currentBg&&count>0)||
                    (count==0&&!currentBg))
            {
                    backgroundAdapter.applyBackground(uid, false);
            }
        }
    }
}
