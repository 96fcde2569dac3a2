/*
 * Caps how many asynchronous HTTP calls run at once, both overall and per host, and tracks
 * synchronous calls that are running. enqueue adds a call to the ready queue. promoteAndExecute
 * then moves every ready call that fits under maxRequests and maxRequestsPerHost into the running
 * queue, and it submits those calls to the executor after leaving the lock. When a call ends,
 * finish removes it, promotes waiting calls and runs idleCallback if nothing is left running. The
 * three queues are read and changed only while the Dispatcher's own monitor is held.
 */
package com.obvadex.optimize;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 调度队列（管理着一些子线程）
 */
public final class Dispatcher {

    //通过传入的executorService，或者自己创建一个线程池
    public ExecutorService executorService;
    //最大值为64，它的意思是在任何情况下，最大同时的请求数为64个，也就是说在64以内的请求会立即执行，
    // 超过64个就会被扔进准备队列，等到有可用的访问时，就会提升到执行队列
    public int maxRequests = 64;

    /**
     * 默认值为5个
     * 根据主机名来规范的，如果你的所有的请求都是同一个主机（最常见的），那么限制的效果就会和maxRequests完全一样
     */
    public int maxRequestsPerHost = 5;


    /**
     * 当一个请求结束且没有正在执行的请求时，会主动的去调用该runnable
     */
    public Runnable idleCallback;

    /**
     * 用来存放那些，由于超过maxRequests或者maxRequestsPerHost而打到执行条件的线程
     */
    public final Deque<HttpCall.AsyncCall> readyAsyncCalls = new ArrayDeque<>();

    /**
     * 存储着正在执行的异步线程，每当一个请求结束，会主动判断是否有再请求，
     * 如果存在，则会从readyAsyncCalls队列中移出到runningQueue中，这时候readyAsyncCalls在减一，runningQueue中加一
     */
    public final Deque<HttpCall.AsyncCall> runningAsyncCalls = new ArrayDeque<>();

    /**
     * 存储正在执行的同步线程
     */
    public final Deque<HttpCall> runningSyncCalls = new ArrayDeque<>();

    public synchronized ExecutorService getExecutorService() {
        // The pool is created lazily on first use. The method is synchronized, so two threads
        // calling it for the first time at once still share one pool.
        if (executorService == null) {
            //最大线程数为Integer的最大值
            //空闲线程保留60秒
            //SynchronousQueue 不缓存任务，提交的任务直接交给线程执行
            executorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>(), ThreadUtils.threadFactory("OkHttp Dispatcher", false));
        }
        return executorService;
    }

    public Dispatcher(ExecutorService executorService) {
        this.executorService = executorService;
    }

    public Dispatcher() {
    }


    //当找出符合条件的子线程，在等待队列中取出后，放入runningAsyncCalls，并执行
    //使用synchronized修饰，防止两个同时执行出错
    public void enqueue(HttpCall.AsyncCall call) {
        //添加队列
        synchronized (this) {
            readyAsyncCalls.add(call);
            // 查看这个任务所属的host是否已有任务
            if (!call.getCall().exclusive) {
                HttpCall.AsyncCall existingCall = findExistingCall(call.host());
                if (existingCall != null) {
                    call.reuseCallsPerHostFrom(existingCall);
                }
            }
        }
        // 将准备队列中符合条件的任务移入执行队列并执行
        promoteAndExecute();
    }

    /**
     * 在执行中和准备中的队列里查找host相同的任务
     */
    public final HttpCall.AsyncCall findExistingCall(String host) {
        // Running calls are searched before ready ones, and the first call with an equal host
        // wins.
        for (HttpCall.AsyncCall existingCall : runningAsyncCalls) {
            if (existingCall.host().equals(host)) return existingCall;
        }
        for (HttpCall.AsyncCall existingCall : readyAsyncCalls) {
            if (existingCall.host().equals(host)) return existingCall;
        }
        return null;
    }

    public final boolean promoteAndExecute() {
        //符合执行条件的任务，放入executableCalls中，进行执行
        List<HttpCall.AsyncCall> executableCalls = new ArrayList<>();
        boolean isRunning;
        synchronized (this) {
            //遍历整个等待队列
            for (Iterator<HttpCall.AsyncCall> i = readyAsyncCalls.iterator(); i.hasNext(); ) {
                HttpCall.AsyncCall call = i.next();
                //如果当前丰富运行的子线程大于运行子线程的最大值则退出
                if (runningAsyncCalls.size() >= maxRequests) break; // Max capacity.

                //如果某个等待队列中的子线程，有对应的相同的host的子线程正在执行的数量大于了maxRequestsPerHost则跳过该任务
                if (call.callsPerHost().get() >= maxRequestsPerHost) continue; // Host max capacity.

                //该线程符合可以进入执行队列的状态，则将其从原等待队列除移出来，并放入准备执行池中
                i.remove();
                //将该任务对应的host可重复利用运行的线程数量+1
                call.callsPerHost().incrementAndGet();
                executableCalls.add(call);
                runningAsyncCalls.add(call);
            }
            //查看当前执行队列中小线程的数量
            isRunning = runningCallsCount() > 0;
        }

        //执行准备子队列
        for (int i = 0, size = executableCalls.size(); i < size; i++) {
            HttpCall.AsyncCall asyncCall = executableCalls.get(i);
            asyncCall.executeOn(getExecutorService());
        }

        return isRunning;
    }

    //获得当前的正在执行的线程数
    public synchronized int runningCallsCount() {
        return runningAsyncCalls.size() + runningSyncCalls.size();
    }

    public void finishAsyncCall(HttpCall.AsyncCall call) {
        //该任务对应host的执行数减一
        call.callsPerHost().decrementAndGet();
        finish(runningAsyncCalls, call);
    }

    //将线程从执行队列中移除，并执行行任务
    public final <T> void finish(Deque<T> calls, T call) {
        Runnable idleCallback;
        synchronized (this) {
            // A call finished twice, or never added, fails here with an AssertionError.
            if (!calls.remove(call)) throw new AssertionError("Call wasn't in-flight!");
            // The callback is copied under the lock and run later outside it, so a concurrent
            // reassignment does not affect this finish.
            idleCallback = this.idleCallback;
        }

        boolean isRunning = promoteAndExecute();

        if (!isRunning && idleCallback != null) {
            idleCallback.run();
        }
    }

    public void finishSyncCall(HttpCall call) {
        finish(runningSyncCalls, call);
    }

    //添加一个同步任务
    public synchronized void addRunningSyncCall(HttpCall call) {
        // Synchronous calls skip both caps; they only keep runningCallsCount above zero.
        runningSyncCalls.add(call);
    }
}
