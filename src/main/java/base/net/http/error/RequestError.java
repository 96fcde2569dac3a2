/*
 * Checked exception carrying either a message or an underlying cause; Utils.request hands it to
 * error listeners, for example when an answer is not JSON.
 */
package base.net.http.error;

/**
 * 请求失败（网络、HTTP 状态或回应格式）。
 */
public class RequestError extends Exception {

    public RequestError(String message) {
        super(message);
    }

    public RequestError(Throwable cause) {
        super(cause);
    }
}
