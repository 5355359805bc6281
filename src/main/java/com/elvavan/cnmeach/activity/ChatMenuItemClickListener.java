/*
 * Handles taps in the chat's add-item grid by the type of the ChatAddItem at the tapped position,
 * calling into ChatMain for gifts, photos, scenes, do-not-disturb settings, props, praise, the
 * partner profile and the extra menu. Types 1 and 2 repeat the photo pick and capture paths of
 * ChatInputClickListener. Types outside 0 to 8 are ignored.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.PageAdapter;
import com.elvavan.cnmeach.util.PhotoPicker;
import com.elvavan.cnmeach.util.ToastHandler;
import com.elvavan.duimianduixiang.R;

import net.dalrira.ChatAddItem;

class ChatMenuItemClickListener implements AdapterView.OnItemClickListener {
    final ChatMain chatMain;
    final PageAdapter adapter;

    ChatMenuItemClickListener(final ChatMain chatMain, final PageAdapter pageAdapter) {
        this.chatMain = chatMain;
        this.adapter = pageAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read from the PageAdapter held here, so position must index that adapter's
        // data.
        ChatAddItem item = (ChatAddItem) this.adapter.getItem(position);
        switch (item.getType()) {
            case 0: {
                this.chatMain.sendGift();
                break;
            }
            case 1: {
                // photoPending is reset before the SD card check, so it is cleared even when only
                // the no-card toast appears. The same holds for type 2.
                this.chatMain.photoPending = false;
                if (PhotoPicker.isSdCardMounted()) {
                    PhotoPicker.pickPhoto(this.chatMain, 3);
                    break;
                }
                ToastHandler.showToast(App.appContext.getString(R.string.string_no_sd_memory_card));
                break;
            }
            case 2: {
                this.chatMain.photoPending = false;
                if (PhotoPicker.isSdCardMounted()) {
                    PhotoPicker.takePhoto(this.chatMain, 2);
                    break;
                }
                ToastHandler.showToast(App.appContext.getString(R.string.string_no_sd_memory_card));
                break;
            }
            case 3: {
                this.chatMain.changeScene();
                break;
            }
            case 4: {
                final Intent intent = new Intent(this.chatMain, SettingMyDnd.class);
                // SettingMyDnd is opened through chatMain.launchPage, like the dnd icon in
                // ChatInputClickListener.
                this.chatMain.launchPage(intent);
                break;
            }
            case 5: {
                this.chatMain.showDatingProps();
                break;
            }
            case 6: {
                this.chatMain.showPraisePanel();
                break;
            }
            case 7: {
                // The current partner field is passed as-is, with no null check here.
                ChatMain.openPartnerProfile(this.chatMain, this.chatMain.partner);
                break;
            }
            case 8: {
                this.chatMain.openExtraMenu();
                break;
            }
        }
    }
}
