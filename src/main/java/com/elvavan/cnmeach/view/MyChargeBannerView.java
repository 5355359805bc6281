/*
 * Shows a banner pager with a dot indicator, two value text fields, and an info icon that opens a
 * notice dialog. Data arrives through the three-argument constructor or through setData. Both
 * build a ChargeBannerAdapter over one inflated view per item, size the indicator, and start
 * auto-scroll when there are two or more items. Auto-scroll is a Runnable on the shared handler
 * that reposts itself every autoScrollDelay milliseconds. handleTouch stops it while a finger is
 * down and schedules it again on release. The runnable, handleTouch and startAutoScroll all read
 * or write currentPosition.
 */
package com.elvavan.cnmeach.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.duimianduixiang.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;

public class MyChargeBannerView extends LinearLayout{
	private TextView goldValue;//金额值
	private TextView silverValue;//银燕值
	private ImageView rechargeIntroduce;//关于银燕币事项
	public ViewPager viewPager;
	private ChargeBannerAdapter adapter;
	public PageIndicator pageIndicator;
	private ArrayList dataList;
	private final String TAG="MyChargeBannerView";
	Handler handler = new Handler();
	/**
	 * Milliseconds between automatic page turns, and also the pause after a touch before scrolling
	 * resumes.
	 */
	private final int autoScrollDelay = 3000;
	/**
	 * Index that the runnable advances from; it must follow the visible page so that a tick after
	 * a manual swipe continues from there.
	 */
	int currentPosition = 0;
	private Context context;
	private OnClickListener introduceClickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch(v.getId()){
				case R.id.recharge_introduce:
					
					showNotice();
					
					break;
			
			}
			
		}
	};
	
	final void showNotice(){
		String message = getResources().getString(R.string.string_yuanbao_notice);
		// The dialog is attached to the activity that ActivityTracker reports as current, not to
		// this view's context.
		CustomDialog dialog = CustomDialog.newGuildDialog(ActivityTracker.instance.getCurrentActivity(), false, false);
		dialog.setMessage(message);
		dialog.onSignal();
	}
	private Runnable autoScrollRunnable = new Runnable() {
		@Override
		public void run() {
			if (dataList != null && dataList.size() > 1) {
				currentPosition++;
				// Wraps past the last item: with 3 items, position 2 becomes 3 % 3 = 0, back to
				// the first page.
				currentPosition = currentPosition % dataList.size();
				viewPager.setCurrentItem(currentPosition, true);
				// Removing before reposting leaves at most one pending tick of this runnable on
				// the handler.
				handler.removeCallbacks(autoScrollRunnable);
				handler.postDelayed(autoScrollRunnable, autoScrollDelay);
			}
		}
	};
	
	public MyChargeBannerView(Context context){
		super(context);
		initView(context);
		this.context = context;
	}
	
	public MyChargeBannerView(Context context,AttributeSet attrs){
		super(context, attrs);
		initView(context);
		this.context = context;
	}
	
	public MyChargeBannerView(Context context,AttributeSet attrs,ArrayList dataList) {
		super(context, attrs);
		// initView must run before setupBanner, which needs the viewPager and pageIndicator found
		// in the inflated layout.
		initView(context);
		this.context = context;
		this.dataList = dataList;
		setupBanner();
	}
	
	private void setupBanner() {
		adapter = new ChargeBannerAdapter(this, createBannerViews(dataList), dataList);
		viewPager.setAdapter(adapter);
		pageIndicator.setPageCount(dataList.size());
		// A single item has nothing to switch to, so its indicator is hidden.
		if(dataList.size() <= 1) {
			pageIndicator.setVisibility(View.GONE);
		}else{
			pageIndicator.setVisibility(View.VISIBLE);
		}

		viewPager.setOnPageChangeListener(pageChangeListener);
		if (dataList != null && dataList.size() > 1) {
			startAutoScroll();
		}else{
			stopAutoScroll();
		}
	}

	/**
	 * Replaces the banner list and rebuilds the adapter from scratch, so each call inflates a new
	 * set of item views.
	 */
	public void setData(ArrayList banner) {
		dataList = banner;
		adapter = new ChargeBannerAdapter(this, createBannerViews(banner), banner);
		viewPager.setAdapter(adapter);
		pageIndicator.setPageCount(banner.size());
		viewPager.setOnPageChangeListener(pageChangeListener);
		
		if(banner.size() <= 1) {
			pageIndicator.setVisibility(View.GONE);
		}else{
			pageIndicator.setVisibility(View.VISIBLE);
		}
		if (banner != null && banner.size() > 1) {
			startAutoScroll();
		}else{
			stopAutoScroll();
		}
	}
	
	private void onPageChanged(int index){
		switch(index){
			case 0:
				break;
		}
	}
	/**
	 * Auto-scroll pauses while a finger is on the pager and resumes when it lifts.
	 */
	final void handleTouch(int action) {
		switch (action) {
		case android.view.MotionEvent.ACTION_DOWN:
		case android.view.MotionEvent.ACTION_MOVE:
			stopAutoScroll();
			break;
		case android.view.MotionEvent.ACTION_UP:
		case android.view.MotionEvent.ACTION_CANCEL:
			if (dataList != null && dataList.size() > 1) {
				// Resynchronises with the page the user swiped to, so the next tick moves one page
				// on from there.
				currentPosition = viewPager.getCurrentItem();
				handler.removeCallbacks(autoScrollRunnable);
				handler.postDelayed(autoScrollRunnable, autoScrollDelay);
			}
			break;
		default:
			break;
		}
	}

	public void startAutoScroll() {
		handler.removeCallbacks(autoScrollRunnable);
		handler.postDelayed(autoScrollRunnable, autoScrollDelay);
		// Restarting returns the pager to the first item, after the first tick has already been
		// scheduled.
		currentPosition = 0;
		viewPager.setCurrentItem(currentPosition, true);
	}

	public void stopAutoScroll() {
		handler.removeCallbacks(autoScrollRunnable);
	}
	
	private ArrayList createBannerViews(ArrayList datalist){
		   ArrayList views = new ArrayList();
	       for (int i=0;i<datalist.size();i++) {
	           // Inflates one item view per data entry without a parent; the adapter gets both the
	           // views and the data that fills them.
	           views.add(App.layoutInflater.inflate(R.layout.normal_banner_item, null));
	       }
	       return views;
	}
	
	private void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.my_charge_value_and_banner, this);
		
		goldValue = (TextView) findViewById(R.id.my_gold_value);
		silverValue = (TextView) findViewById(R.id.my_silver_value);
		rechargeIntroduce = (ImageView) findViewById(R.id.recharge_introduce);
		viewPager = (ViewPager) findViewById(R.id.ad_page_view);
		pageIndicator = (PageIndicator) findViewById(R.id.page_indicator);
		
		pageIndicator.setIndicatorDrawable(getResources().getDrawable(R.drawable.faxian2_ads_point_selector));//添加选项圆点
		pageIndicator.setVisibility(View.GONE);
		rechargeIntroduce.setOnClickListener(introduceClickListener);
		viewPager.setOnTouchListener(new ChargeBannerTouchListener(this)); 
		initImageOptions();
	}
	
	OnClickListener bannerClickListener = new ChargeBannerItemClickListener(this);

	private ViewPager.OnPageChangeListener pageChangeListener = new ChargeBannerPageListener(this);
	DisplayImageOptions imageOptions = null;
	private void initImageOptions() {
		// Images are cached in memory and on disk, decoded with power-of-two subsampling, and
		// stored as RGB_565 at two bytes per pixel. They fade in over 200 ms when loaded from
		// network or disk, but not when taken from memory.
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
		        .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
		        .displayer( new FadeInBitmapDisplayer(200, true, true, false))
		        .bitmapConfig(Bitmap.Config.RGB_565).build();

    }
}
