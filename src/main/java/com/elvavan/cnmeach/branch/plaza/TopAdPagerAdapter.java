/*
 * Pager adapter for the top ad strip. The page count comes from the list passed in, but each
 * page's view and ad are read from the fragment's topAdViews and topItems at the same position.
 * Building a page loads its ad image, tags the view with its ad and attaches the fragment's
 * mainClickListener.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;
import net.dalrira.AdInfo;

import java.util.List;

class TopAdPagerAdapter extends PagerAdapter {
    private List items;
    final DiscoverFragment fragment;

    public TopAdPagerAdapter(DiscoverFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null items list yields 0 pages, so no page is built or destroyed.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view held in items, so items must hold the same View objects that
        // instantiateItem adds.
        container.removeView((View) items.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // topAdViews and topItems must each hold at least getCount() entries, or a page position
        // reads past their end.
        View layout = (View) fragment.topAdViews.get(position);
        NetworkedCacheableImageView image = (NetworkedCacheableImageView) layout.findViewById(R.id.image);
        AdInfo ai = (AdInfo) fragment.topItems.get(position);

        image.loadImage(App.getFileId(ai.getImageId()), false, 1f, "FaXianFragment");
        // Storing the ad on the view lets one shared listener serve every page.
        layout.setTag(ai);
        layout.setOnClickListener(fragment.mainClickListener);
        container.addView(layout, 0);
        return layout;
    }

}
