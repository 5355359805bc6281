/*
 * Keeps a sliding window of adapter item views inside the LinearLayout that is this scroll view's
 * only child. Dragging to scrollLimit or beyond drops the first child and appends the next adapter
 * item. Dragging to scrollX 0 drops the last child and prepends an earlier item. currentIndex and
 * loadedCount move with the window. viewPositions maps each child on screen to its adapter index,
 * so taps can be reported by position. contentLayout is read in onMeasure, so loading only works
 * after the first measure pass.
 */
package com.elvavan.cnmeach.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.elvavan.cnmeach.adapter.GalleryAdapter;

import java.util.HashMap;
import java.util.Map;

public class MyHorizontalScrollView extends HorizontalScrollView implements View.OnClickListener {
	private GalleryAdapter adapter;
	/**
	 * 屏幕宽度
	 */
	private int screenWidth;
	/**
	 * 记录当前最后一个View在adapter中的位置
	 */
	private int currentIndex;
	/**
	 * 每个页面的View数量
	 */
	private int headOffset;
	/**
	 * 当前已加载View数量
	 */
	private int loadedCount;

	/**
	 * Kept in step with contentLayout: every removeViewAt is matched by a remove here, and every
	 * addView by a put.
	 */
	private Map viewPositions = new HashMap();

	/**
	 * HorizontalListView中的LinearLayout
	 */
	private LinearLayout contentLayout;

	/**
	 * 当ListView左右滚动时的偏移量
	 */
	private int scrollLimit;

	private ItemClickCallback stateListener;
	private ItemSelectCallback itemClickListener;

	public MyHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);

		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);

		screenWidth = outMetrics.widthPixels;
	}

	/**
	 * 加载下一张图片
	 */
	protected void loadNextItem() {

		// currentIndex is the adapter index of the last shown child. Loading stops at the
		// adapter's last item, and without an adapter there is nothing to load.
		if (adapter == null || currentIndex == adapter.size() - 1) {
			return;
		}
		scrollTo(0, 0);
		viewPositions.remove(contentLayout.getChildAt(0));
		contentLayout.removeViewAt(0);
		View view = adapter.getView(++currentIndex, null, contentLayout);
		view.setOnClickListener(this);
		contentLayout.addView(view);
		viewPositions.put(view, currentIndex);
		loadedCount++;

		if (stateListener != null) {
			updateSelection();
		}
	}

	/**
	 * 加载前一张图片
	 */
	protected void loadPreviousItem() {
		if (loadedCount == 0) {
			return;
		}

		// 获得当前应该显示为第一张图片的下标
		int index = currentIndex - headOffset;
		if (index >= 0) {
			// 移除之前位于最后图片
			int last = contentLayout.getChildCount() - 1;
			viewPositions.remove(contentLayout.getChildAt(last));
			contentLayout.removeViewAt(last);
			// 获取当前应该显示为第一张图片
			View view = adapter.getView(index, null, contentLayout);
			viewPositions.put(view, index);
			// 添加至第一个
			contentLayout.addView(view, 0);
			view.setOnClickListener(this);
			// 适配LinearLayout的偏移量
			scrollTo(scrollLimit, 0);
			currentIndex--;
			loadedCount--;

			if (stateListener != null) {
				updateSelection();
			}
		}
	}

	public void updateSelection() {
		for (int i = 0; i < contentLayout.getChildCount(); i++) {
			View child = contentLayout.getChildAt(i);
			// Resets every child to opaque white, then passes loadedCount and the first child to
			// the callback.
			child.setBackgroundColor(0xffffffff);
		}

		stateListener.onItemClick(loadedCount, contentLayout.getChildAt(0));
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			int scrollX = getScrollX();

			// Loading happens only on ACTION_MOVE, and the event still goes on to
			// HorizontalScrollView so the scroll itself continues.
			if (scrollX >= scrollLimit) {
				loadNextItem();
			}
			if (scrollX == 0) {
				loadPreviousItem();
			}
			break;
		}

		return super.onTouchEvent(ev);
	}

	@Override
	public void onClick(View view) {
		// Without an item-select callback, a tap does nothing, not even the background reset.
		if (itemClickListener != null) {
			for (int i = 0; i < contentLayout.getChildCount(); i++) {
				View v = contentLayout.getChildAt(i);
				v.setBackgroundColor(0xffffffff);
			}
			itemClickListener.onItemSelected(view, (Integer) viewPositions.get(view));
		}

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		/**
		 * 获得HorizontalListView中的LinearLayout
		 */
		contentLayout = (LinearLayout) getChildAt(0);
	}

}
