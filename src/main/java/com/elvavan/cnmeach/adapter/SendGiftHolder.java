/*
 * Holds the four views of one send_gift_chooice_user_item row, looked up once by
 * SendGiftAdapter.getView and kept in the row's tag, along with the owning adapter.
 */
package com.elvavan.cnmeach.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class SendGiftHolder {
        public NetworkedCacheableImageView avatar;
        public TextView nick;
        public TextView idText;
        public ImageView checkImage;
        final SendGiftAdapter adapter;

        SendGiftHolder(SendGiftAdapter adapter) {
            this.adapter = adapter;
        }
    }
