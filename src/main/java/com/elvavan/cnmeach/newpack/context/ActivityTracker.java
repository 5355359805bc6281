/*
 * Forwards lifecycle events to one registered listener and remembers the activity last resumed.
 * currentActivity is set only on RESUME, and only once a listener is registered. Until then
 * isCurrentActivity, and isCurrentActivityNamed given a non-null name, dereference a null field.
 */
package com.elvavan.cnmeach.newpack.context;

import com.elvavan.cnmeach.activity.BaseActivity;

/**
 * activity生命周期回调分发
 */
public class ActivityTracker {

	private final String tag = "ActivityManager";
	
	public static ActivityTracker instance = null;
	private BaseActivity currentActivity;
	
	/**
	 * Static, so setListener on any instance replaces the listener for all of them.
	 */
	private static ActivityListener listener;
	
	
	public static ActivityTracker getInstance(){
		if(instance==null){
			instance = new ActivityTracker();
		}
		return instance;
	}
    
	public BaseActivity getCurrentActivity(){
		return currentActivity;
	}
	
	public boolean isCurrentActivity(BaseActivity activity){
		if(activity==null){
			throw new IllegalArgumentException("your activity is null!");
		}
		return currentActivity.equals(activity);
	}
	
	public boolean isCurrentActivityNamed(String name){
		if(name!=null && name.equals(currentActivity.pageTag)) return true;
		return false;
	}
	
	public void setListener(ActivityListener listener){
		ActivityTracker.listener = listener;
	}
	
	public void dispatchLifeCycle(LifeCycleEvent event,BaseActivity activity){
		if(listener==null)return;
		switch(event){
		case CREATE: 
			listener.onCreate(activity); 
			break;
		case START:
			listener.onStart(activity);
			break;
		case RESUME:
			listener.onResume(activity);
			// Set after the callback, so during listener.onResume getCurrentActivity still returns
			// the previous activity.
			this.currentActivity = activity;
			break;
		case PAUSE:
			listener.onPause(activity);
			break;
		case STOP:
			listener.onStop(activity);
			break;
		case FINISH:
			listener.onFinish(activity);
			break;
		case DESTROY:
			listener.onDestroy(activity);
			break;
		default:
			break;
		}
	}
}
