/*
 * Fills a layout with up to two entries of the static App.listCj list, each shown as an image, a
 * name and a clickable tile. The constructor stores the activity and handler, then initViews
 * inflates the layout, fills the view holder and calls bindData once, so later changes to
 * App.listCj are not shown. Tile clicks go to RecommendItemClickListener, which reads the URL from
 * the tile's tag, and the close control goes to RecommendCloseListener. Both listeners reach back
 * into the package-private activity and handler fields.
 */
package com.elvavan.cnmeach.branch.view;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.duimianduixiang.R;

import net.dalrira.AwardItem;

public class RecommendView extends RelativeLayout {

    private RecommendViewHolder holder;
    BaseActivity activity;
    /**
     * Receives empty message 5 from both listeners, on close and after a tile is opened.
     */
    Handler handler;

    final private int viewType = 1;

    public RecommendView(BaseActivity activity, Handler handler) {
        super(activity);
        this.activity = activity;
        this.handler = handler;
        initViews();
    }

    private void initViews() {
        View.inflate(activity, R.layout.recommend_view, this);
        holder = new RecommendViewHolder(this);
        holder.doubleView = findViewById(R.id.doubleView);
        holder.doubleViewSub1 = findViewById(R.id.doubleViewSub1);
        holder.doubleViewSub2 = findViewById(R.id.doubleViewSub2);
        holder.singleView = findViewById(R.id.singleView);
        holder.close = findViewById(R.id.close);

        holder.doubleImage1 = (ImageView) findViewById(R.id.doubleImage1);
        holder.doubleImage2 = (ImageView) findViewById(R.id.doubleImage2);
        holder.singleImage = (ImageView) findViewById(R.id.singleImage);

        holder.doubleTxt1 = (TextView) findViewById(R.id.doubleTxt1);
        holder.doubleTxt2 = (TextView) findViewById(R.id.doubleTxt2);
        holder.singleTxt = (TextView) findViewById(R.id.singleTxt);

        // closeListener is already non-null here because field initializers run before the
        // constructor body, even though the fields are declared at the end of the class.
        holder.close.setOnClickListener(closeListener);

        bindData();
    }

    private void bindData() {
        // A null or empty list changes nothing, so both containers keep the visibility the layout
        // file gives them.
        if (App.listCj != null) {
            if (App.listCj.size() == 1) {
                holder.singleView.setVisibility(View.VISIBLE);
                holder.doubleView.setVisibility(View.GONE);

                AwardItem item = (AwardItem) App.listCj.get(0);
                if (item != null) {
                    App.displayImage(App.getImageUrl(item.getImage()), holder.singleImage, App.avatarOptions);
                    holder.singleTxt.setText(item.getName());
                    // The URL rides in the tag so RecommendItemClickListener can read it back from
                    // whichever view was clicked.
                    holder.singleView.setTag(item.getUrl());
                    holder.singleView.setOnClickListener(itemClickListener);
                }
            } else if (App.listCj.size() > 1) {
                // With two or more items only the first two show; a list of five fills the slots
                // with items 0 and 1.
                holder.doubleView.setVisibility(View.VISIBLE);
                holder.singleView.setVisibility(View.GONE);

                AwardItem item1 = (AwardItem) App.listCj.get(0);
                AwardItem item2 = (AwardItem) App.listCj.get(1);
                // Each slot is filled on its own; a null item keeps the layout's default image and
                // text and gets no click listener.
                if (item1 != null) {
                    App.displayImage(App.getImageUrl(item1.getImage()), holder.doubleImage1, App.avatarOptions);
                    holder.doubleTxt1.setText(item1.getName());
                    holder.doubleViewSub1.setTag(item1.getUrl());
                    holder.doubleViewSub1.setOnClickListener(itemClickListener);
                }
                if (item2 != null) {
                    App.displayImage(App.getImageUrl(item2.getImage()), holder.doubleImage2, App.avatarOptions);
                    holder.doubleTxt2.setText(item2.getName());
                    holder.doubleViewSub2.setTag(item2.getUrl());
                    holder.doubleViewSub2.setOnClickListener(itemClickListener);
                }
            }
        }
    }

    private OnClickListener closeListener = new RecommendCloseListener(this);

    private OnClickListener itemClickListener = new RecommendItemClickListener(this);

}
