/*
 * Pager adapter for the chat-bar ad strip. The page count comes from the list passed in, but each
 * page's view and ad are read from the fragment's chatbarAdViews and chatbarAdItems at the same
 * position. Building a page loads its ad image, tags the view with its ad and attaches the
 * fragment's shared click listener.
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

class ChatbarAdPagerAdapter extends PagerAdapter {
    private List items;
    final DiscoverFragment fragment;

    public ChatbarAdPagerAdapter(DiscoverFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public int getCount() {
        // There is no null check, so items must be set, and its size must not exceed either
        // fragment list or instantiateItem reads past their end.
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The page key returned by instantiateItem is the view itself, so an identity check is
        // enough.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view held in items, so items must hold the same View objects that
        // instantiateItem adds.
        container.removeView((View) items.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View layout = (View) fragment.chatbarAdViews.get(position);
        NetworkedCacheableImageView image = (NetworkedCacheableImageView) layout.findViewById(R.id.image);
        AdInfo ai = (AdInfo) fragment.chatbarAdItems.get(position);

        image.loadImage(App.getFileId(ai.getImageId()), false, 1f, "FaXianFragment");
        // Storing the ad on the view lets one shared listener serve every page.
        layout.setTag(ai);
        layout.setOnClickListener(fragment.chatbarClickListener);
        container.addView(layout, 0);
        return layout;
    }

}
