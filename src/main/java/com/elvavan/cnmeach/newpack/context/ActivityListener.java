/*
 * Receives activity lifecycle steps, each with its BaseActivity. ActivityTracker calls the method
 * matching each LifeCycleEvent.
 */
package com.elvavan.cnmeach.newpack.context;

import com.elvavan.cnmeach.activity.BaseActivity;

/**
 *
 * activity回调事件处理器
 */
public interface ActivityListener {
	public void onCreate(BaseActivity activity);
	public void onStart(BaseActivity activity);
	public void onResume(BaseActivity activity);
	public void onPause(BaseActivity activity);
	public void onStop(BaseActivity activity);
	public void onFinish(BaseActivity activity);
	public void onDestroy(BaseActivity activity);
}
