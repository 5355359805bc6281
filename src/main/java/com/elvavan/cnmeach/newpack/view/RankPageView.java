/*
 * Builds the rows of one ranking page from a raw list of OrganizationRankInfo. A caller fills the
 * list from getList(), sets the type and the page, then calls refresh, which throws away the old
 * rows and inflates one new row per entry. Nothing redraws by itself when the list changes.
 */
package com.elvavan.cnmeach.newpack.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.OrganizationRankInfo;

/**
 * One page of an organization ranking (a page of the ranking's pager): the first page holds
 * places 1 to 5, the other page the places after them. The type picks the value shown: 0 the
 * prestige (member count), 1 the activity (experience), 2 the popularity (member count).
 */
public class RankPageView extends LinearLayout {
    private static final int FIRST_PAGE_SIZE = 5;
    private static final String IMAGE_TAG = "OrganizationActivity";

    /**
     * Raw list: every element must be an OrganizationRankInfo, or refresh throws
     * ClassCastException.
     */
    private final ArrayList list = new ArrayList();
    private boolean firstPage = true;
    private int type;

    public RankPageView(Context context) {
        this(context, true);
    }

    public RankPageView(Context context, boolean firstPage) {
        super(context);
        setOrientation(VERTICAL);
        this.firstPage = firstPage;
    }

    public ArrayList getList() {
        return list;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setFirstPage(boolean firstPage) {
        this.firstPage = firstPage;
    }

    /**
     * Rebuilds the rows from the list.
     */
    public void refresh() {
        removeAllViews();
        // Rank numbers continue across pages: the first page counts from 1, any other from 6, so
        // the third entry of the second page shows 8 (6 + 2).
        int first = firstPage ? 1 : FIRST_PAGE_SIZE + 1;
        for (int i = 0; i < list.size(); i++) {
            OrganizationRankInfo info = (OrganizationRankInfo) list.get(i);
            View row = View.inflate(getContext(), R.layout.rank_list_item2, null);
            TextView rankView = (TextView) row.findViewById(R.id.number);
            NetworkedCacheableImageView avatarView = (NetworkedCacheableImageView) row.findViewById(R.id.avatar);
            TextView levelView = (TextView) row.findViewById(R.id.level_num);
            TextView nickView = (TextView) row.findViewById(R.id.tv_nick);
            TextView pointsView = (TextView) row.findViewById(R.id.tv_points);
            // ViewVisibility.setText skips a row that lacks the view, and otherwise also makes it
            // visible.
            ViewVisibility.setText(rankView, String.valueOf(first + i));
            if (nickView != null) {
                nickView.setText(info.getLogo());
                // A weekGp above 1 turns the name red: weekGp 1 stays black, 2 is red.
                nickView.setTextColor(info.getWeekGp() > 1 ? 0xffFF0000 : Color.BLACK);
            }
            ViewVisibility.setText(levelView, "Lv" + info.getWeekGp());
            // Type 1 shows the experience limit; any other value, including 0 and 2, shows the
            // member count.
            ViewVisibility.setText(pointsView, String.valueOf(type == 1 ? info.getExpLimit() : info.getMemberCount()));
            if (avatarView != null) {
                // Loading under IMAGE_TAG lets the image cache release these avatars together with
                // that screen's other images.
                avatarView.loadImage(App.getImageUrl(info.getName()), false, 100, IMAGE_TAG);
            }
            addView(row);
        }
    }
}
