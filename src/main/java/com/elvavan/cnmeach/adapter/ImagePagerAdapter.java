/*
 * Pages through a fixed list of prebuilt views in a ViewPager. Each view serves as its own page
 * key, so isViewFromObject is an identity check.
 */
package com.elvavan.cnmeach.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** * 数据绑定与init Item样式 */ 
public class ImagePagerAdapter extends PagerAdapter { 
	private List views = null; 
	
	/** * 构造函数 * @param views */ 
	public ImagePagerAdapter(List views) { 
		this.views = views; 
	} 
	
	@Override 
	public int getCount() { 
		// A null list counts as zero pages.
		return (views != null) ? views.size() : 0; 
	} 
	
	@Override 
	public boolean isViewFromObject(View view, Object object) { 
		return view == object; 
	} 
	@Override 
	public void destroyItem(ViewGroup container, int position, Object object){
		// Skips removal when the position is past the end of the list, which happens if the list
		// shrank before the pager destroyed the page.
		if(getCount() > position){
			((ViewPager) container).removeView((View)views.get(position)); 
		}
	} 
	/**
	 * Removing the view first keeps addView from failing when the view is still attached from an
	 * earlier instantiation, since a view can have only one parent. removeView on a view that is
	 * not a child does nothing.
	 */
	@Override 
	public Object instantiateItem(ViewGroup container, int position)
	{			
	    ((ViewPager) container).removeView((View) views.get(position));
	    ((ViewPager) container).addView((View) views.get(position)); 
	    return views.get(position); 
	} 
	
	@Override 
	public void finishUpdate(View container) { 
		super.finishUpdate(container);
	} 
	
	
	@Override 
	public void finishUpdate(ViewGroup container) { 
		super.finishUpdate(container);
	} 
}
