/*
 * Names each thread "AsyncTask #n", with n counting from 1 across every executor sharing one
 * factory instance.
 */
package com.elvavan.cnmeach.newpack.context;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 自定义线程工厂,用于构建命名的异步线程
 */
final class NamedThreadFactory implements ThreadFactory {
    private final AtomicInteger threadCount = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "AsyncTask #" + threadCount.getAndIncrement());
    }
}
