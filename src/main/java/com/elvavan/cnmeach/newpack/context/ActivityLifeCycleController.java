/*
 * Records the activity most recently created or resumed, and whether one is resumed now. The
 * single instance is made on the first getInstance call, with no locking.
 */
package com.elvavan.cnmeach.newpack.context;

import com.elvavan.cnmeach.activity.BaseActivity;

/**
 * activity生命周期回调处理
 */
public class ActivityLifeCycleController implements ActivityListener {

	private final String tag = ActivityLifeCycleController.class.getSimpleName();
	
	private static ActivityLifeCycleController instance = null;
	
	private boolean resumed = false;
	
	private BaseActivity currentActivity;
	
	
	public static ActivityLifeCycleController getInstance(){
		if(instance==null){
			instance = new ActivityLifeCycleController();
		}
		return instance;
	}
    
	public BaseActivity getCurrentActivity(){
		return currentActivity;
	}
	
	/**
	 * A created activity counts as current even before it resumes.
	 */
	@Override
	public void onCreate(BaseActivity activity) {
		this.currentActivity = activity;
	}

	@Override
	public void onStart(BaseActivity activity) {
		
	}

	@Override
	public void onResume(BaseActivity activity) {
		resumed = true;
		this.currentActivity = activity;
	}

	@Override
	public void onPause(BaseActivity activity) {
		// currentActivity is left as is, so it still names the paused activity until another one
		// is created or resumed.
		resumed = false;
	}

	@Override
	public void onStop(BaseActivity activity) {
		
	}

	@Override
	public void onFinish(BaseActivity activity) {
	}
	
	@Override
	public void onDestroy(BaseActivity activity) {
	}

}
