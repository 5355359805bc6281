package com.elvavan.cnmeach.newpack.context;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 
 * 异步任务
 */
public abstract class BackgroundTask<Params, Progress, Result> {

    private static final ThreadFactory threadFactory = new NamedThreadFactory();
    /**
     * Queue capacity 10. Tasks queue once 5 core threads are busy. Extra threads, up to 128, start
     * only when the queue is full, and they end after 1 idle second. Beyond that, the oldest
     * queued task is dropped and its callbacks never run.
     */
    private static final BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<Runnable>(10);
    /** 线程池 */
    public static final Executor threadPoolExecutor = new ThreadPoolExecutor(5, 128, 1,
            TimeUnit.SECONDS, taskQueue, threadFactory, new ThreadPoolExecutor.DiscardOldestPolicy());
	private static final int MESSAGE_POST_RESULT = 0x1;
	private static final int MESSAGE_POST_PROGRESS = 0x2;
    /** 普通单线程执行器 */
    public static final Executor serialExecutor = (FeatureSwitch.isEnabled() ?
	        new SerialExecutor() :
            Executors.newSingleThreadExecutor(threadFactory)
    );
    
    // 双线程执行器
    public static final Executor fixedExecutor = Executors
    		.newFixedThreadPool(2, threadFactory);
    
	/**
	 * A no-argument Handler binds to the Looper of the thread that first loads this class; results
	 * and progress are delivered on that thread.
	 */
	private static final TaskHandler handler = new TaskHandler();
	/**
	 * Used by execute(). By default this runs tasks one at a time.
	 */
	private static volatile Executor defaultExecutor = serialExecutor;

	private volatile TaskStatus status = TaskStatus.PENDING;
	
	private final AtomicBoolean cancelled = new AtomicBoolean();
	/**
	 * Set by the worker as soon as call starts, so postResultIfNotInvoked never posts a second
	 * result.
	 */
	final AtomicBoolean taskInvoked = new AtomicBoolean();
	
	private final WorkerTask worker;
    private final FutureTask future;
	
    /**
     * Worker and future are built once per task, so a task can run only once.
     */
    public BackgroundTask(){
	    worker = new WorkerCallable(this);
        future = new ResultFutureTask(this, worker);
    }

	/**
	 * 在结果未由工作任务发送时发送结果
	 */
	void postResultIfNotInvoked(Object result) {
		if (!taskInvoked.get()) {
			postResult(result);
		}
	}

	/**
	 * 把任务结果发送给处理器
	 */
	Object postResult(Object result) {
		// The result is handed to the handler thread, where finish runs.
		handler.obtainMessage(MESSAGE_POST_RESULT,
				new TaskMessage(this, result)).sendToTarget();
		return result;
	}

	/**
	 * 覆盖此回调方法来在异步任务开始之前执行一些预备任务
	 */
	protected void onPreExecute() {
	}
	
	/**
	 * 可以覆盖此回调方法来处理{@link #publishProgress}发布的进度
	 * 
	 * @param values 由{@link #publishProgress}进度更新方法传过来的参数
	 * @see #publishProgress
	 * @see #doInBackground
	 */
	protected void onProgressUpdate(Progress... values) {
	}
	
	/**
	 * 可以覆盖此回调方法处理在异步任务正常执行完之后的操作
	 * 
	 * @param result 任务执行结果
	 * @see #onPreExecute
	 * @see #doInBackground
	 * @see #onCancelled(Object)
	 */
	protected void onPostExecute(Result result) {
	}
	
	/**
	 * 任务被取消后调用,默认调用{@link #onCancelledWithoutResult()}
	 */
	protected void onCancelled(Result result) {
		onCancelledWithoutResult();
	}
	
	/**
	 * 任务被取消后调用,可覆盖此方法做一些清理操作
	 */
	protected void onCancelledWithoutResult(){
	}
	
	/**
	 * 判断任务是否被取消
	 * 
	 * @return true 任务被取消
	 *         false 任务没有取消
	 */
	public final boolean isCancelled() {
		return cancelled.get();
	}
	
	/**
	 * 用默认执行器执行异步任务
	 *
	 * @param params 任务执行所需要的参数
	 *
	 * @return 当前异步任务实例
	 *
	 * @see #executeOnExecutor
	 */
	public final BackgroundTask<Params, Progress, Result> execute(Params... params) {
		return executeOnExecutor(defaultExecutor, params);
	}

	/**
	 * 指定执行器执行异步任务,一个任务只能执行一次
	 * 
	 * @param exec 指定任务执行线程池
	 * @param params 任务执行所需要的参数
	 * 
	 * @return 当前异步任务实例
	 * 
	 * @see #execute(Object[])
	 */
	public final BackgroundTask<Params, Progress, Result> executeOnExecutor(Executor exec, Params... params) {
		// Only a PENDING task may start; RUNNING or FINISHED throws.
		if (status != TaskStatus.PENDING) {
			switch(status){
			case RUNNING: 
				throw new IllegalStateException("Cannot execute task:"
						+ " the task is already running.");	
			case FINISHED: 
				throw new IllegalStateException("Cannot execute task:"
						+ " the task has already been executed "
						+ "(a task can be executed only once)");
			case PENDING:
				break;
			}
		}

		status = TaskStatus.RUNNING;
		// onPreExecute runs on the calling thread, before the task is queued.
		onPreExecute();
		// Params are stored before submission so the worker sees them when call runs.
		worker.params = typedParams(params);
		exec.execute(future);

		return this;
	}


	/**
	 * A caller holding the raw task type passes its arguments as an Object[] (execute("") makes
	 * new Object[]{""}), while the tasks cast their parameters to the array type they expect
	 * ((String[]) params, (ArrayList[]) params): when every argument is of one class, they are
	 * handed on in an array of that class. An empty or mixed Object[] is handed on as it is.
	 */
	@SuppressWarnings("unchecked")
	private static <P> P[] typedParams(P[] params) {
		if (params == null || params.length == 0 || params.getClass() != Object[].class
				|| params[0] == null) {
			return params;
		}
		Class<?> type = params[0].getClass();
		for (Object p : params) {
			if (p == null || p.getClass() != type) {
				return params;
			}
		}
		P[] typed = (P[]) java.lang.reflect.Array.newInstance(type, params.length);
		System.arraycopy(params, 0, typed, 0, params.length);
		return typed;
	}

	/**
	 * 发布任务进度,在{@link #doInBackground(Object[])}
	 * 方法执行的过程中调用
	 * 
	 * @param values 设定的参数
	 * @see #onProgressUpdate
	 * @see #doInBackground
	 */
	public final void publishProgress(Progress... values) {
		// Progress posted after cancellation is dropped.
		if (!isCancelled()) {
			handler.obtainMessage(MESSAGE_POST_PROGRESS,
					new TaskMessage(this, values)).sendToTarget();
		}
	}
	
	/**
	 * Runs on the handler thread and calls exactly one of onCancelled or onPostExecute. Status
	 * becomes FINISHED only after that callback returns.
	 */
	final void finish(Result result) {
		if (this.isCancelled()) {
			onCancelled(result);
		} else {
			onPostExecute(result);
		}
		status = TaskStatus.FINISHED;
	}

	/**
	 * 必须要子类覆盖实现此方法
	 * <p>
	 * 执行异步任务,这个方法在工作线程中执行
	 * 
	 * @param params 任务执行所需要的参数
	 * @return 任务结果
	 * @see #onPreExecute
	 * @see #onPostExecute
	 * @see #publishProgress
	 */
	protected abstract Result doInBackground(Params... params);
}
