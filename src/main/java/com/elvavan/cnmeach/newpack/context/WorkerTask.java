/*
 * A Callable holding the parameters that executeOnExecutor sets before submitting the task.
 */
package com.elvavan.cnmeach.newpack.context;

import java.util.concurrent.Callable;

abstract class WorkerTask implements Callable {
	Object[] params;
}
