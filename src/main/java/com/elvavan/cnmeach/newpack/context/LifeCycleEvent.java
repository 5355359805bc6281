/*
 * The lifecycle steps that ActivityTracker.dispatchLifeCycle maps to ActivityListener methods.
 */
package com.elvavan.cnmeach.newpack.context;

/**
 *
 * activity生命周期事件
 */
public enum LifeCycleEvent {
	CREATE,
	
	START,
	
	RESUME,
	
	PAUSE,
	
	STOP,
	
	FINISH,
	
	DESTROY
}
