/*
 * Turns a tap on the chat bar's add-message grid into an action chosen by the item's type: pick a
 * photo, take a photo, start darts, start dice, or open the red-packet send page for this bar. The
 * interact panel is hidden first, whatever the type.
 */
package com.elvavan.cnmeach.liaoba;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.PageAdapter;
import com.elvavan.cnmeach.util.PhotoPicker;
import com.elvavan.cnmeach.util.ToastHandler;
import com.elvavan.duimianduixiang.R;

import net.dalrira.ChatAddItem;

/**
 * Handles clicks on the items of the chat bar's add-message grid, dispatching on the item type.
 */
class ChatBarItemClickListener implements AdapterView.OnItemClickListener {
    final ChatBarActivity activity;
    final PageAdapter adapter;

    ChatBarItemClickListener(ChatBarActivity activity, PageAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        activity.hideInteractPanel();
        // The tapped position indexes the adapter passed in at construction, and the item there
        // must be a ChatAddItem or the cast fails.
        ChatAddItem item = (ChatAddItem) adapter.getItem(arg2);
        switch (item.getType()) {
            case 0: {
                // Both photo types clear the pending-photo flag before launching. Without a
                // mounted SD card they only show a toast.
                activity.photoPending = false;
                if (PhotoPicker.isSdCardMounted()) {
                    // 3 is the request code passed for picking, and 2 below for taking a photo.
                    PhotoPicker.pickPhoto(activity, 3);
                } else {
                    ToastHandler.showToast(App.appContext.getString(R.string.string_no_sd_memory_card));
                }
                break;
            }
            case 1: {
                activity.photoPending = false;
                if (PhotoPicker.isSdCardMounted()) {
                    PhotoPicker.takePhoto(activity, 2);
                } else {
                    ToastHandler.showToast(App.appContext.getString(R.string.string_no_sd_memory_card));
                }
                break;
            }
            case 2: {
                activity.startDart();
                break;
            }
            case 3: {
                activity.startDice();
                break;
            }
            case 4: {
                // The bar id travels to the send page as the barId extra.
                Intent intentHb = new Intent(activity, SendHongBaoActivity.class);
                intentHb.putExtra("barId", activity.chatBar.getBarId());
                activity.openPage(intentHb);
                break;
            }
            // Any other type does nothing beyond hiding the interact panel.
            default:
                break;
        }
    }
}
