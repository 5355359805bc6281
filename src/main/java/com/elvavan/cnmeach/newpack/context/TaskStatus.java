/*
 * A task moves from PENDING to RUNNING on execute, then to FINISHED after its result callback.
 */
package com.elvavan.cnmeach.newpack.context;

/**
 * 此枚举表示一个异步任务的生命周期.
 */
public enum TaskStatus {
   PENDING,
   RUNNING,
   FINISHED,
}
