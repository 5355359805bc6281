/*
 * Holds the views of one search_result_item row. SearchResultAdapter.getView looks them up once
 * and keeps them in the row's tag so recycled rows skip findViewById. The holder also keeps a
 * reference to the adapter that created it.
 */
package com.elvavan.cnmeach.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class SearchResultHolder {
        public NetworkedCacheableImageView avatar;
        public ProgressBar progressBar;
        public ImageView stateIcon;
        public TextView username;
        public ImageView sexIcon;
        public TextView userInfo;
        public TextView summary;
        public ImageView vipIcon;
        public ImageView authIcon;
        public TextView goddessLevelText;
        public ImageView goddessLevelIcon;
        public ImageView hallOfFameIcon;
        final SearchResultAdapter adapter;

        SearchResultHolder(SearchResultAdapter adapter) {
            this.adapter = adapter;
        }

    }
