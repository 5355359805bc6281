/*
 * Supplies the pet pager's pages. Each page view is taken from the activity's pageViews and gets
 * its image loaded from the token of the matching TokenInfo in petItems. The view also carries
 * that TokenInfo as its tag and serves as the key object returned to the pager.
 */
package com.elvavan.cnmeach.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

import net.dalrira.TokenInfo;

import java.util.List;

class CutePetPagerAdapter extends PagerAdapter {

    /**
     * Gives the page count and the views removed in destroyItem, while instantiateItem reads
     * activity.pageViews. Both lists and petItems must line up index by index.
     */
    private List pages;
    final CutePetActivity activity;

    public CutePetPagerAdapter(CutePetActivity cutepetactivity, List list) {
        super();
        activity = cutepetactivity;
        pages = list;
    }

    public int getCount() {
        // A null list counts as zero pages.
        if (pages != null)
            return pages.size();
        else
            return 0;
    }

    public boolean isViewFromObject(View view, Object obj) {
        // Holds because instantiateItem returns the page view itself as the key.
        return view == obj;
    }

    public void destroyItem(ViewGroup viewgroup, int i, Object obj) {
        // Removes the view stored at the position in pages rather than the passed key object.
        viewgroup.removeView((View) pages.get(i));
    }

    public Object instantiateItem(ViewGroup viewgroup, int i) {

        View view = (View) activity.pageViews.get(i);

        NetworkedCacheableImageView imageview = (NetworkedCacheableImageView) view
                .findViewById(R.id.image);

        // petItems must hold a TokenInfo at each page index. Its token is turned into the image
        // URL.
        TokenInfo tokeninfo = (TokenInfo) activity.petItems.get(i);

        imageview.loadImage(App.getImageUrl(tokeninfo
                .getToken()), false, 1.0F, "TitleBarActivity");

        view.setTag(tokeninfo);
        viewgroup.addView(view, 0);
        return view;
    }
}
