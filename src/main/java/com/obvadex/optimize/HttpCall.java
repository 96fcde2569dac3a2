/*
 * Pairs an OkHttp Call with the Dispatcher that schedules it. AsyncCall is the runnable form:
 * executeOn submits it to an executor, and execute() then runs the call on that pool thread and
 * reports to the callback. finishAsyncCall is reached both on rejection and after every run. Calls
 * to the same host can share one counter through reuseCallsPerHostFrom.
 */
package com.obvadex.optimize;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;

/** OkHttp 的 RealCall：经 {@link Dispatcher} 排队的一次调用，请求本身交给 OkHttp 的 Call。 */
public class HttpCall {
  public final Dispatcher dispatcher;
  public final Call call;
  /** 独占连接的调用（如 WebSocket）不与同主机的调用共用计数。 */
  public boolean exclusive;

  public HttpCall(Dispatcher dispatcher, Call call) {
    this.dispatcher = dispatcher;
    this.call = call;
  }

  /** 异步执行：在调度器的线程池里跑，结果交给回调，跑完告诉调度器。 */
  public final class AsyncCall extends NamedRunnable {
    public final Callback responseCallback;
    /**
     * Starts at 0. volatile, so a reference swapped in by reuseCallsPerHostFrom is seen by other
     * threads that call callsPerHost().
     */
    public volatile AtomicInteger callsPerHost = new AtomicInteger(0);

    public AsyncCall(Callback responseCallback) {
      // redact() gives a logging-safe form of the URL for the thread name, so credentials in it
      // are kept out.
      super("OkHttp %s", call.request().url().redact());
      this.responseCallback = responseCallback;
    }

    public HttpCall getCall() {
      return HttpCall.this;
    }

    public String host() {
      return call.request().url().host();
    }

    public AtomicInteger callsPerHost() {
      return callsPerHost;
    }

    /** 与同主机的另一个调用共用一个计数。 */
    public void reuseCallsPerHostFrom(AsyncCall other) {
      // From here both calls read and change the same AtomicInteger, so one count covers both.
      this.callsPerHost = other.callsPerHost;
    }

    public void executeOn(ExecutorService executorService) {
      try {
        // If the executor refuses the task, execute() never runs. The catch below is then the only
        // place the callback and the dispatcher hear of the call.
        executorService.execute(this);
      } catch (RejectedExecutionException e) {
        responseCallback.onFailure(call, new IOException("executor rejected", e));
        // Tells the dispatcher the call ended even though it never ran.
        dispatcher.finishAsyncCall(this);
      }
    }

    @Override public void execute() {
      try {
        // call.execute() blocks this pool thread. The Response goes to onResponse, and under
        // OkHttp's Callback contract the callback closes it.
        responseCallback.onResponse(call, call.execute());
      } catch (IOException e) {
        // Only IOException reaches onFailure. A runtime exception propagates after the finally
        // block.
        responseCallback.onFailure(call, e);
      } finally {
        // In finally, so the dispatcher is told even when the callback itself throws.
        dispatcher.finishAsyncCall(this);
      }
    }
  }
}
