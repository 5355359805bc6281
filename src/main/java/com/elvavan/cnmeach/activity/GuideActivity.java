/*
 * Shows a swipeable series of guide images in a paged view with a dot indicator. An intent extra
 * "forHelp" selects help mode, which shows one image. Normal mode shows two images and also saves
 * the first-run flag as false. The constructor builds the page, enter and checked listeners.
 * initViews then loads one drawable per resource id and hands the page listener to the paged view.
 * That listener reaches updateIndicator through the static access$1000 bridge. On destroy, every
 * loaded drawable is queued for recycling before the lists are dropped.
 */
package com.elvavan.cnmeach.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.caltenor.view.library.PageChangeListener;
import com.caltenor.view.library.PagedView;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.view.ImageRecycler;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.cnmeach.view.PageIndicator;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity {
	private PageChangeListener pageListener;
	private PageIndicator pageIndicator;
	private final String logTag = "GuideActivity";
	
	/**
	 * Starts at 7, but initViews overwrites it with guideResIds.length before the indicator reads
	 * it: 2 in normal mode, 1 in help mode.
	 */
	int pageCount = 7;
	boolean helpMode = false;
	
	private int[] guideResIds = {
			R.drawable.guide2,
			R.drawable.guide1
	};
	
	/**
	 * Holds one drawable per entry of guideResIds, in the same order. It is filled in initViews
	 * and walked by onReleaseResources.
	 */
	ArrayList guideBitmaps = new ArrayList();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, logTag);
		initViews();
		setSwipeEnabled(false);
	}
	
	View.OnClickListener clickListener;
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Must run before the list is cleared below, because onReleaseResources walks guideBitmaps to
		// queue each drawable for recycling.
		onReleaseResources();
		guideBitmaps.clear();
		guideBitmaps = null;
		guideResIds = null;
	}

	@Override
	public void finish() {
		super.finish();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	/**
	 * The listeners are created here so they exist before onCreate runs initViews, which passes
	 * pageListener to the paged view.
	 */
	public GuideActivity() {
		pageListener = new GuidePageListener(this);
		
		clickListener = new GuideEnterClickListener(this);
		checkedChangeListener = new GuideCheckedListener(this);
	}

	/**
	 * Static bridge that lets the page-change listener call the package-private updateIndicator.
	 */
	static void access$1000(GuideActivity activity, int i) {
		activity.updateIndicator(i);
	}
	
	private CompoundButton.OnCheckedChangeListener checkedChangeListener;
	private void initViews() {
		setContentLayout(R.layout.guide_layout);
	
		helpMode = getIntent().getBooleanExtra("forHelp", false);
		
		if(helpMode) {
			// Help mode replaces the two-image array with a single image and skips the first-run
			// preference write.
			guideResIds = new int[] {
					R.drawable.guide1,
			};
		}else {
			// save app first run flag beforehand.
			App.firstRunFlag = false;
			App.preferences.edit().putBoolean("first", App.firstRunFlag).commit();
		}
		
		for(int i = 0; i < guideResIds.length; i ++) {
			guideBitmaps.add(BitmapLoader.loadDrawable(guideResIds[i]));
		}
		
		App.preferences.edit().putBoolean(getString(R.string.string_sp_plaza_fragment), true).commit();
		
		pageCount = guideResIds.length;
		
		PagedView pagedView = (PagedView) findViewById(R.id.pageView);
		pagedView.setPageChangeListener(pageListener);
		pagedView.setAdapter(new GuidePagerAdapter(this));
		
		pageIndicator = (PageIndicator) findViewById(R.id.page_indicator);
		pageIndicator.setPageCount(pageCount);
		pageIndicator.setIndicatorDrawable(getResources().getDrawable(R.drawable.help_dot_selector));
		// The dots start hidden. In normal mode only updateIndicator makes them visible, on a
		// later page change.
		pageIndicator.setVisibility(View.GONE);
	}

	@Override
	public void onReleaseResources() {
		
		super.onReleaseResources();
		for(BitmapDrawable dr : (ArrayList<BitmapDrawable>) guideBitmaps) {
			ImageRecycler.recycleDrawableLater(dr);
		}
	}
	
	/**
	 * Outside help mode the dots are hidden on the last page and shown on the others. With 2
	 * pages, position 1 hides them and position 0 shows them. In help mode only the current page
	 * is updated, so the dots stay hidden as initViews left them.
	 */
	void updateIndicator(final int position) {
		if(!helpMode) {
			if(position == pageCount - 1){
				pageIndicator.setVisibility(View.GONE);
			}else {
				pageIndicator.setVisibility(View.VISIBLE);
			}
			pageIndicator.setCurrentPage(position);
		} else{
			pageIndicator.setCurrentPage(position);
		}
	}
}
