/*
 * Combines two value fields, an info icon that opens a notice dialog, and a GamePropsViewPager of
 * banner items with a dot indicator. The three-argument constructor stores the list and calls
 * setupBanner. setupBanner builds a ShowBannerAdapter over one inflated view per item, sets the
 * indicator's page count, and starts auto-scroll when there are two or more items. A Runnable on
 * the shared handler advances the page every autoScrollDelay milliseconds and reposts itself.
 * handleTouch cancels it on down or move and restarts it after release. The other constructors
 * leave dataList null, so no banner is set up.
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
import com.elvavan.cnmeach.newpack.view.GamePropsViewPager;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.duimianduixiang.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;

public class MyShowBannerView extends LinearLayout{
	private TextView goldValue;//金额值
	private TextView silverValue;//银燕值
	private ImageView rechargeIntroduce;//关于银燕币事项
	public GamePropsViewPager viewPager;
	private ShowBannerAdapter adapter;
	public PageIndicator pageIndicator;
	private ArrayList dataList;
	private final String TAG="MyShowBannerView";
	Handler handler = new Handler();
	/**
	 * Delay in milliseconds between page turns, reused as the wait after the user lets go.
	 */
	private final int autoScrollDelay = 3000;
	/**
	 * Page the next tick starts from; it is kept in line with the pager after each touch.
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
		// Built against the activity that ActivityTracker holds as current, not this view's own
		// context.
		CustomDialog dialog = CustomDialog.newGuildDialog(ActivityTracker.instance.getCurrentActivity(), false, false);
		dialog.setMessage(message);
		dialog.onSignal();
	}
	private Runnable autoScrollRunnable = new Runnable() {
		@Override
		public void run() {
			if (dataList != null && dataList.size() > 1) {
				currentPosition++;
				// The modulo loops the banner: with 4 items, position 3 steps to 4 % 4 = 0.
				currentPosition = currentPosition % dataList.size();
				viewPager.setCurrentItem(currentPosition, true);
				// Clearing first keeps a single pending tick, even if the runnable was already
				// scheduled by startAutoScroll or handleTouch.
				handler.removeCallbacks(autoScrollRunnable);
				handler.postDelayed(autoScrollRunnable, autoScrollDelay);
			}
		}
	};
	
	public MyShowBannerView(Context context){
		super(context);
		initView(context);
		this.context = context;
	}
	
	public MyShowBannerView(Context context,AttributeSet attrs){
		super(context, attrs);
		initView(context);
		this.context = context;
	}
	
	public MyShowBannerView(Context context,AttributeSet attrs,ArrayList dataList) {
		super(context, attrs);
		// The layout and its views must exist before setupBanner uses viewPager and pageIndicator.
		initView(context);
		this.context = context;
		this.dataList = dataList;
		setupBanner();
	}
	
	private void setupBanner() {
		adapter = new ShowBannerAdapter(this, createBannerViews(dataList), dataList);
		viewPager.setAdapter(adapter);
		pageIndicator.setPageCount(dataList.size());
		// The indicator only appears when there are at least two pages to show.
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
				// Takes over the page left by the swipe, so auto-scroll continues from it rather
				// than from an older position.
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
		// Each start jumps back to the first item.
		currentPosition = 0;
		viewPager.setCurrentItem(currentPosition, true);
	}

	public void stopAutoScroll() {
		handler.removeCallbacks(autoScrollRunnable);
	}
	
	private ArrayList createBannerViews(ArrayList datalist){
		   ArrayList views = new ArrayList();
	       for (int i=0;i<datalist.size();i++) {
	           // One item view per data entry, inflated with no parent; the adapter pairs each
	           // view with its data.
	           views.add(App.layoutInflater.inflate(R.layout.normal_banner_item, null));
	       }
	       return views;
	}
	
	private void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.my_show_value_and_banner, this);
		
		goldValue = (TextView) findViewById(R.id.my_gold_value);
		silverValue = (TextView) findViewById(R.id.my_silver_value);
		rechargeIntroduce = (ImageView) findViewById(R.id.recharge_introduce);
		viewPager = (GamePropsViewPager) findViewById(R.id.ad_page_view);
		pageIndicator = (PageIndicator) findViewById(R.id.page_indicator);
		
		pageIndicator.setIndicatorDrawable(getResources().getDrawable(R.drawable.faxian2_ads_point_selector));//添加选项圆点
		pageIndicator.setVisibility(View.GONE);
		rechargeIntroduce.setOnClickListener(introduceClickListener);
		viewPager.setOnTouchListener(new ShowBannerTouchListener(this)); 
		initImageOptions();
	}
	
	OnClickListener bannerClickListener = new ShowBannerItemClickListener(this);

	private ViewPager.OnPageChangeListener pageChangeListener = new ShowBannerPageListener(this);
	DisplayImageOptions imageOptions = null;
	private void initImageOptions() {
		// Memory and disk caching, power-of-two subsampling, RGB_565 decoding, and a 200 ms fade
		// for images from network or disk but not from memory.
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
		        .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
		        .displayer( new FadeInBitmapDisplayer(200, true, true, false))
		        .bitmapConfig(Bitmap.Config.RGB_565).build();

    }
}
