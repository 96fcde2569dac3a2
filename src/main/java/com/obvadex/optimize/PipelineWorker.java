/*
 * Consumer loop over a blocking queue of ApiRequest: each request it takes goes to the subclass's
 * handle on the same thread. To stop it, set quit first and then call interrupt(). An interrupt
 * while quit is false is ignored, and the loop goes back to waiting.
 */
package com.obvadex.optimize;

import java.util.concurrent.BlockingQueue;

/**
 * {@link RequestPipeline} 的工人：从自己的队列一个个取请求来办，直到 quit 置位后被 interrupt() 叫醒。
 */
abstract class PipelineWorker implements Runnable {

    public volatile boolean quit;

    private final BlockingQueue<ApiRequest> queue;
    private volatile Thread runner;

    PipelineWorker(BlockingQueue<ApiRequest> queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
        // Remembered so that interrupt() can reach whichever thread runs the loop; before run
        // starts, interrupt() does nothing.
        runner = Thread.currentThread();
        while (true) {
            ApiRequest request;
            try {
                request = queue.take();
            } catch (InterruptedException e) {
                if (quit) {
                    return;
                }
                continue;
            }
            handle(request);
        }
    }

    /** Wakes the thread running this worker, so that it sees quit. */
    public void interrupt() {
        Thread thread = runner;
        if (thread != null) {
            thread.interrupt();
        }
    }

    abstract void handle(ApiRequest request);
}
