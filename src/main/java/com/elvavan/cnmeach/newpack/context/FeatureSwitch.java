package com.elvavan.cnmeach.newpack.context;

public class FeatureSwitch {

	/**
	 * 异步执行器功能切换开关
	 *
	 * @return true 启用
	 *         false 不启用
	 */
	public static boolean isEnabled(){
		// While this returns false, BackgroundTask.serialExecutor is a plain single-thread
		// executor rather than SerialExecutor on the shared pool.
		return false;
	}
}
