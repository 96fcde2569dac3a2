package backend;

/**
 * One endpoint: computes the answer's data from the call and the state. Returning a {@link Call.Raw}
 * sends bytes as they are; anything else goes into the {"code":0,"msg":"ok","data":...} envelope.
 * Throwing {@link ApiError} answers with its code and message.
 */
public interface Endpoint {
    Object handle(Call call) throws Exception;
}
