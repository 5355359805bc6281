/*
 * CallbackTask calls prepare, then run on the worker, then complete with run's result.
 */
package com.elvavan.cnmeach.newpack.context;

/**
 *
 * 异步任务回调
 */
public interface TaskCallback {

	public Object prepare();
	public Object run(Object params);
	public Object complete(Object result);
}
