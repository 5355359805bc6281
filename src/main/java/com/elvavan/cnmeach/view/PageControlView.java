/*
 * Draws page dots for a MyGiftScrollLayout, at most pageSize at a time, with the current page's
 * dot lit. bindScrollLayout reads the child count once, draws the dots, and registers a
 * PageControlListener.
 */
package com.elvavan.cnmeach.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elvavan.duimianduixiang.R;

/**代表当前页数的圆点视图*/
public class PageControlView extends LinearLayout{
	private Context context;
	private int pageSize = 8;
	private int pageCount;
	public PageControlView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setContext(context);
	}
	
	/**
	 * 进行指定view的绑定
	 * @param layout
	 */
	public void bindScrollLayout(MyGiftScrollLayout layout){
		pageCount = layout.getChildCount();
		updatePageIndicators(layout.getCurrentScreen());
		layout.setPageListener(new PageControlListener(this));
	}

	/**
	 * 设置单页最多显示的视图
	 *
	 */
	public void setPageSize(int size){
		this.pageSize = size;
	}
    
	public PageControlView(Context context){
		super(context);
		setContext(context);
	}
	private void setContext(Context context) {
		this.context = context;
	}
	
	
	final void updatePageIndicators(int index) {
		removeAllViews();
    	
    	// Pages count from 1 in blocks of pageSize. With 20 pages and pageSize 8, index 9 is page
    	// 10, in the block that starts at 8, so dots 9 to 16 show with the second one lit. Index 7
    	// is page 8, which divides exactly and so stays in the first block.
    	int currentPage = index + 1;
    	int totalSize = pageCount;
    	int currentSize = pageSize;
    	int fill;
    	// With fewer than two pages the view is left empty after removeAllViews.
    	if (totalSize > 1) {
    		int page;
    		if (currentPage % currentSize == 0) {
	        	page = (currentPage / currentSize) - 1;
	        }
	        else {
	        	page = currentPage / currentSize;
	        }
	        page *= currentSize;
	        if (page < 0) {
	        	page = 0;
	        }
	        for (fill = 0; fill < currentSize && page+fill+1 <= totalSize &&totalSize >= 2; fill++) {
	        	ImageView image = new ImageView(context);
	        	image.setPadding(5, 5, 5, 5);
	        	if (page+fill+1 == currentPage) {
		        	image.setImageResource(R.drawable.appointment_expression_point_on);
	        	} else {
	        		image.setImageResource(R.drawable.appointment_expression_point_off);
	        	}
	        	
	        	addView(image);
	        }
    	}
	}

}
