/*
 * Pages a fixed list of prepared show banner views in a ViewPager and pairs each view with the
 * AdInfo at the same index in the banner list. Both lists are only read here, so banners must hold
 * at least as many entries as views. Each page loads its ad image and shares the banner view's
 * click listener.
 */
package com.elvavan.cnmeach.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import net.dalrira.AdInfo;

import java.util.ArrayList;
import java.util.List;

class ShowBannerAdapter extends PagerAdapter {

    public ShowBannerAdapter(MyShowBannerView warp, List views, ArrayList banners ) {
        super();
        showBannerView = warp;
        this.views = views;
        this.banners = banners;
    }

    @Override
    public int getCount() {
        // A null view list yields zero pages rather than failing.
        if ( views != null )
            return views.size();
        else
            return 0;
    }

    @Override
    public boolean isViewFromObject( View view, Object obj ) {
        // Pages are keyed by the view itself, because instantiateItem returns the view as the page
        // object.
        return view == obj;
    }

    @Override
    public void destroyItem( ViewGroup container, int position, Object obj ) {
        // Removes the stored view for this position; the passed page object is not consulted.
        container.removeView( (View) views.get( position ) );
    }

    @Override
    public Object instantiateItem( ViewGroup container, int position ) {
        View view = (View) views.get( position );
        NetworkedCacheableImageView imageView = (NetworkedCacheableImageView) view
                .findViewById( R.id.ad_img );

        // This cast fails unless the banner entry at this index is an AdInfo.
        AdInfo info = (AdInfo) banners.get( position );
        String curImageString = App.getFileId( info
                .getImageId() );
        // The image URL is App's base URL followed by the file id derived from the ad's image id.
        String url = App.getImageBaseUrl( false ) + curImageString;
        ImageLoader.getInstance().displayImage( url, imageView, showBannerView.imageOptions );

        // Storing the AdInfo as the tag lets the shared click listener tell which ad was tapped.
        view.setTag( info );
        view.setOnClickListener( showBannerView.bannerClickListener );

        // The view goes in at child index 0 and is returned as the key for isViewFromObject.
        container.addView( view, 0 );
        return view;
    }

    private List views;
    private ArrayList banners;
    final MyShowBannerView showBannerView;
}
