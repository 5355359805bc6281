/*
 * Floating show-room bubble that inflates float_window and shows a show icon plus three animated
 * music indicators. Dragging moves the window by writing into the LayoutParams the manager
 * supplied and calling updateViewLayout. A touch with under 3 px of travel opens the show page.
 * setAnimationRunning starts or stops a FloatIconAnimator on this view's handler; the animator
 * reads and advances animIndex and the frame arrays held here.
 */
package com.elvavan.cnmeach.branch.show.floatwindow;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.duimianduixiang.R;

import java.lang.reflect.Field;

public class FloatWindowView extends LinearLayout {
	/**
	 * 记录小悬浮窗的宽度
	 */
	public static int width;

	/**
	 * 记录小悬浮窗的高度
	 */
	public static int height;
	
	/**
	 * Static cache; 0 means the height is not known yet.
	 */
	private static int statusBarHeight;

	/**
	 * 用于更新小悬浮窗的位置
	 */
	private WindowManager windowManager;

	/**
	 * 小悬浮窗的参数
	 */
	private WindowManager.LayoutParams layoutParams;

	/**
	 * 记录当前手指位置在屏幕上的横坐标值
	 */
	private float rawX;

	/**
	 * 记录当前手指位置在屏幕上的纵坐标值
	 */
	private float rawY;

	/**
	 * 记录手指按下时在屏幕上的横坐标的值
	 */
	private float downRawX;
	/**
	 * 记录手指按下时在屏幕上的纵坐标的值
	 */
	private float downRawY;

	/**
	 * 记录手指按下时在小悬浮窗的View上的横坐标的值
	 */
	private float touchOffsetX;

	/**
	 * 记录手指按下时在小悬浮窗的View上的纵坐标的值
	 */
	private float touchOffsetY;

	private ImageView iconView;
	ImageView plusView1;
	ImageView plusView2;
	ImageView plusView3;
	
	/**
	 * Current frame, kept in 0..2 by FloatIconAnimator.
	 */
	int animIndex = 0;
	Handler handler = new Handler();
	
	/**
	 * One animator instance, so removeCallbacks can always cancel the pending frame.
	 */
	private Runnable animRunnable = new FloatIconAnimator(this);
	
	/**
	 * Each view reads its own array at the shared index: index 0 gives music_0, music_1, music_2
	 * across the three views; index 1 gives 1, 2, 1; index 2 gives 2, 0, 0.
	 */
	int[] musicIconsA = new int[]{
			R.drawable.show_icon_music_0,
			R.drawable.show_icon_music_1,
			R.drawable.show_icon_music_2,
	};
	
	int[] musicIconsB = new int[]{
			R.drawable.show_icon_music_1,
			R.drawable.show_icon_music_2,
			R.drawable.show_icon_music_0,
	};
	
	int[] musicIconsC = new int[]{
			R.drawable.show_icon_music_2,
			R.drawable.show_icon_music_1,
			R.drawable.show_icon_music_0,
	};

	public FloatWindowView(Context context) {
		super(context);
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		LayoutInflater.from(context).inflate(R.layout.float_window, this);
		View view = findViewById(R.id.float_layout);
		// Static size taken from float_layout's declared layout params; the manager reads it after
		// construction to size the window.
		width = view.getLayoutParams().width;
		height = view.getLayoutParams().height;
		findViewById(R.id.show_close).setOnClickListener(new FloatWindowCloseListener(this));
		iconView = (ImageView) findViewById(R.id.icon);
		plusView1 = (ImageView) findViewById(R.id.plus1);
		plusView2 = (ImageView) findViewById(R.id.plus2);
		plusView3 = (ImageView) findViewById(R.id.plus3);
		
		// Indicators stay hidden until setAnimationRunning(true).
		plusView1.setVisibility(View.GONE);
		plusView2.setVisibility(View.GONE);
		plusView3.setVisibility(View.GONE);
	}

	/**
	 * Returns true for every event so MOVE and UP keep arriving after DOWN.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The offset of the finger inside the view keeps the touched point under the finger
			// while dragging.
			touchOffsetX = event.getX();
			touchOffsetY = event.getY();
			downRawX = event.getRawX();
			// Raw Y has the status bar height removed, so finger and window y share one origin
			// below the status bar.
			downRawY = event.getRawY() - getStatusBarHeight();
			rawX = event.getRawX();
			rawY = event.getRawY() - getStatusBarHeight();
			break;
		case MotionEvent.ACTION_MOVE:
			rawX = event.getRawX();
			rawY = event.getRawY() - getStatusBarHeight();
			updatePosition();
			break;
		case MotionEvent.ACTION_UP:
			LogUtil.trace(" xDownInScreen" + downRawX);
			LogUtil.trace(" xInScreen" + rawX);
			LogUtil.trace(" yDownInScreen" + downRawY);
			LogUtil.trace(" yInScreen" + rawY);
			// Under 3 px of travel on both axes counts as a tap: down at 100 and up at 102 opens
			// the page, while 100 to 104 is a drag.
			if (Math.abs(downRawX - rawX) < 3 && Math.abs(downRawY - rawY) < 3) {
				dismissWindow();
			}
			break;
		}
		return true;
	}

	/**
	 * Overloads View.setLayoutParams with a narrower type; a WindowManager.LayoutParams argument
	 * lands here, which only stores the reference for updatePosition.
	 */
	public void setLayoutParams(WindowManager.LayoutParams layoutParams) {
		this.layoutParams = layoutParams;
	}

	/**
	 * 更新小悬浮窗在屏幕中的位置。
	 */
	private void updatePosition() {
		// Example: finger at raw (600, 900), status bar 60, offset (40, 30) gives x = 560 and y =
		// 810.
		layoutParams.x = (int) (rawX - touchOffsetX);
		layoutParams.y = (int) (rawY - touchOffsetY);
		try {
			windowManager.updateViewLayout(this, layoutParams);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 点击小悬浮时, 跳转!
	 */
	private void dismissWindow() {
		FloatWindowManager.getInstance().openShowPage();
	}
	
	/**
	 * 用于获取状态栏的高度。
	 * 
	 * @return 返回状态栏高度的像素值。
	 */
	private int getStatusBarHeight() {
		// Retried on every call until a non-zero value is found; if lookup fails, 0 is returned
		// and raw Y stays unadjusted.
		if (statusBarHeight == 0) {
			try {
				// Reads the platform's internal status_bar_height dimension id by reflection, then
				// resolves it to pixels.
				Class<?> c = Class.forName("com.android.internal.R$dimen");
				Object o = c.newInstance();
				Field field = c.getField("status_bar_height");
				int x = (Integer) field.get(o);
				statusBarHeight = getResources().getDimensionPixelSize(x);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return statusBarHeight;
	}

	public void loadIcon(String url) {
		App.displayImage(url, iconView, App.avatarOptions);
	}
	
	/**
	 * Removing callbacks before posting stops repeated true calls from running two animators;
	 * false also blanks the images and hides them.
	 */
	public void setAnimationRunning(boolean playing) {
		if (playing) {
			plusView1.setVisibility(View.VISIBLE);
			plusView2.setVisibility(View.VISIBLE);
			plusView3.setVisibility(View.VISIBLE);
			handler.removeCallbacks(animRunnable);
			// Draws the first frame at once; the animator then reposts itself every 200 ms.
			handler.post(animRunnable);
		} else {
			handler.removeCallbacks(animRunnable);
			plusView1.setImageResource(0);
			plusView2.setImageResource(0);
			plusView3.setImageResource(0);
			plusView1.setVisibility(View.GONE);
			plusView2.setVisibility(View.GONE);
			plusView3.setVisibility(View.GONE);
		}
		
	}
 
}
