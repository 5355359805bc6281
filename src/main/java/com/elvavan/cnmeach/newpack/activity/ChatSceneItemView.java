/*
 * Builds one scene grid cell by inflating the chat_scene_item layout into itself and caching its
 * child views in package-private fields, which ChatSceneAdapter sets directly while binding.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

class ChatSceneItemView extends RelativeLayout {

    final ChatSceneActivity chatActivity;
    NetworkedCacheableImageView thumbnail;
    TextView nameView;
    TextView priceView;
    ImageView typeIcon;
    RelativeLayout downloadLayout;
    private FrameLayout topLayout;
    ImageView choiceIcon;
    ProgressBar progressBar;
    ImageView downloadIcon;

    /**
     * The context supplies the view's resources, and the activity is only stored. Each cast below
     * assumes the view with that id has the matching type, or construction throws
     * ClassCastException.
     */
    public ChatSceneItemView(ChatSceneActivity activity, Context context) {
        super(context);
        chatActivity = activity;

        // The two-argument inflate with this as root attaches the layout's views as children of
        // this cell, which is why findViewById below can find them.
        App.layoutInflater.inflate(R.layout.chat_scene_item, this);
        thumbnail = (NetworkedCacheableImageView) findViewById(R.id.niv_thumbnail);
        nameView = (TextView) findViewById(R.id.tv_name);
        priceView = (TextView) findViewById(R.id.tv_price);
        typeIcon = (ImageView) findViewById(R.id.iv_scenetype);
        downloadLayout = (RelativeLayout) findViewById(R.id.rl_download);
        topLayout = (FrameLayout) findViewById(R.id.fl_top);
        choiceIcon = (ImageView) findViewById(R.id.iv_choice);
        progressBar = (ProgressBar) findViewById(R.id.pb_download);
        downloadIcon = (ImageView) findViewById(R.id.iv_download);
    }
}
