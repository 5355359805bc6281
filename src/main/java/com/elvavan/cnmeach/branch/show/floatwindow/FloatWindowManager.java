/*
 * Keeps at most one floating show-room window above other apps and decides when it may appear.
 * scheduleUpdate posts a FloatWindowUpdateTask, which uses isOnBlockedPage, isShowing and
 * isAppForeground to choose between addFloatView and removeFloatView. The singleton keeps the
 * WindowManager and one LayoutParams object across add and remove cycles, so a re-added window
 * reuses the last dragged position. A non-null floatView is the only record that the window is
 * showing. Taps on the view come back through openShowPage to ShowRoomManager.
 */
package com.elvavan.cnmeach.branch.show.floatwindow;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.WindowManager;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.branch.show.ShowRoomManager;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;

import java.util.ArrayList;
import java.util.List;

public class FloatWindowManager {
	/**
	 * Lazily creates the shared instance, so every caller sees the same floatView, handler and
	 * layout parameters.
	 */
	public static FloatWindowManager getInstance() {
		if (instance == null) {
			instance = new FloatWindowManager();
		}

		return instance;
	}

	/**
	 * Bound to the looper of the thread that first builds the singleton; every update task runs
	 * there.
	 */
	private Handler handler = new Handler();

	/**
	 * Does nothing while a window exists, so repeated update passes never stack windows.
	 */
	final void addFloatView(Context context) {
		WindowManager wm = getWindowManager(context);
		int screenWidth = wm.getDefaultDisplay().getWidth();
		int screenHeight = wm.getDefaultDisplay().getHeight();
		if (floatView == null) {
			floatView = new FloatWindowView(context);
			// Built only once, so later adds keep the x and y that FloatWindowView wrote while
			// being dragged.
			if (layoutParams == null) {
				layoutParams = new WindowManager.LayoutParams();
				// A system overlay type, so the window can float over other apps rather than
				// living inside one activity.
				layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
				layoutParams.format = PixelFormat.RGBA_8888;
				// Not focusable keeps key input with whatever is behind; not touch modal lets
				// touches outside the bubble pass through.
				layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
				layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
				layoutParams.width = FloatWindowView.width;
				layoutParams.height = FloatWindowView.height;
				// Starts at the right edge, halfway down: a 1080 x 1920 screen gives x = 1080, y =
				// 960.
				layoutParams.x = screenWidth;
				layoutParams.y = screenHeight / 2;
			}
			// Shares this exact params object with the view, whose drag code mutates it in place.
			floatView.setLayoutParams(layoutParams);
			// A failed addView is only logged; floatView stays set, so isShowing still returns
			// true.
			try {
				wm.addView(floatView, layoutParams);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Stops the animator first so the view's handler stops reposting frames; floatView is cleared
	 * even if removeView throws.
	 */
	public void removeFloatView(Context context) {
		if (floatView != null) {
			floatView.setAnimationRunning(false);
			WindowManager wm = getWindowManager(context);
			try {
				wm.removeView(floatView);
			} catch (Exception e) {
				e.printStackTrace();
			}
			floatView = null;
		}
	}
	/**
	 * The user was kicked out of the show room: its float window goes away.
	 */
	public void onKickedOut(BaseActivity activity) {
		// A null activity is ignored and the window stays.
		if (activity != null) {
			removeFloatView(activity);
		}
	}

	public boolean isShowing(){
		return floatView != null;
	}
	
	public void scheduleUpdate(Context context){
		handler.post(new FloatWindowUpdateTask(this, context));
	}

	public void openShowPage() {
		ShowRoomManager.getInstance().openShowActivity();
	}

	FloatWindowView floatView = null;
	private static FloatWindowManager instance;
	/**
	 * 用于更新小悬浮窗的位置
	 */
	private WindowManager windowManager;

	/**
	 * No-op when no window exists; otherwise sets the animation state and reloads the icon.
	 */
	public void showFloat(boolean running, String icon) {
		if(floatView != null){
			floatView.setAnimationRunning(running);
			floatView.loadIcon(icon);
		}
	}

	/**
	 * Caches the WindowManager from the first context passed in and reuses it for every later
	 * call.
	 */
	private WindowManager getWindowManager(Context context) {
		if (windowManager == null) {
			windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		}
		return windowManager;
	}

	private WindowManager.LayoutParams layoutParams;

	/**
	 * True when the package of the most recent task's top activity is one of the packages that
	 * answer the home intent.
	 */
	private boolean isLauncherTopActivity(Context context) {
		ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> taskInfo = mActivityManager.getRunningTasks(1);
		List homeActivities = getHomePackages(context);
		String topPackage = taskInfo.get(0).topActivity.getPackageName();
		return homeActivities.contains(topPackage);
	}

	/**
	 * Blocks the window when a home screen is on top, when the tracked page's tag is listed below,
	 * or when the show room has floating disabled. With no tracked activity it returns false
	 * without checking isFloatEnabled.
	 */
	final boolean isOnBlockedPage(Context context) {
		boolean isLauncher = isLauncherTopActivity(context);
		BaseActivity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
		if (isLauncher) {
			return true;
		}
		if (currentActivity == null) {
			return false;
		}
		String activityName = currentActivity.pageTag;
		// Some tags match case-insensitively and others exactly; any match blocks the window.
		if ("NewAnimationActivity".equalsIgnoreCase(activityName) 
				|| "LooveeShowTimeActivity".equalsIgnoreCase(activityName) 
				|| "WelcomeActivity".equals(activityName)
				|| "GetAccountActivity".equals(activityName)
				|| "PageLogin".equals(activityName)
				|| "NewPageLonin".equals(activityName)
				|| "EnterPersonInfoActivity".equals(activityName)
				|| "FindPhonePasswordActivity".equals(activityName)
				|| "PhoneRegisterActivity".equals(activityName)
				|| "EnterIntroductorActivity".equals(activityName)
				|| "WebViewActivity".equals(activityName)
				|| "ForgotPassActivity".equals(activityName)
				|| "UpgradeDataActivity".equalsIgnoreCase(activityName)
				|| "ShowSetPhotosWallActivity".equalsIgnoreCase(activityName)
				|| "GuideActivity".equalsIgnoreCase(activityName) 
				|| "NewPageLoginHaiWai".equalsIgnoreCase(activityName)
				|| "SelectCountryAndNumActivity".equalsIgnoreCase(activityName)) {
			return true;
		}
		boolean enabled = ShowRoomManager.getInstance().isFloatEnabled();
		if (!enabled) {
			return true;
		}
		return false;
	}

	/**
	 * Collects the package of every activity resolving MAIN plus HOME; duplicates do not affect
	 * the contains check.
	 */
	private List getHomePackages(Context context) {
		List names = new ArrayList();
		PackageManager packageManager = context.getPackageManager();
		Intent intent = new Intent("android.intent.action.MAIN");
		intent.addCategory("android.intent.category.HOME");
		List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		for (ResolveInfo ri : resolveInfo) {
			names.add(ri.activityInfo.packageName);
		}

		return names;
	}

	/**
	 * True only when the base activity of the most recent task belongs to this app's package; any
	 * exception while reading it yields false.
	 */
	final boolean isAppForeground(Context context) {
		ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> task = mActivityManager.getRunningTasks(1);
		if (task == null)
			return false;
		if (task != null && task.size() > 0) {
			String packageName = context.getPackageName();
			try {
				if (packageName.equals(task.get(0).baseActivity.getPackageName())) {
					return true;
				}
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}
		return false;
	}

}
