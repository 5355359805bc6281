/*
 * Wraps a TaskCallback as a BackgroundTask. prepare runs in onPreExecute on the thread calling
 * execute, run gets the first execute argument on a worker thread, and complete gets run's result
 * in onPostExecute.
 */
package com.elvavan.cnmeach.newpack.context;

/**
 *
 * 该类用于把普通的回调函数形式的任务转换为异步任务,这更有利于统一处理异步任务
 */
public class CallbackTask extends BackgroundTask {

	private TaskCallback callback;
	
	@Override
	protected Object doInBackground(Object... params) {
		// Only the first argument is passed on; execute with no arguments fails here.
		return callback.run(params[0]);
	}

	public CallbackTask(TaskCallback callback){
		this.callback = callback;
		if(callback==null){
			throw new IllegalArgumentException("异步任务回调函数不能为空");
		}
	}
	
	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		callback.complete(result);
	}

	@Override
	protected void onCancelledWithoutResult() {
		super.onCancelledWithoutResult();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		callback.prepare();
	}
	
}
