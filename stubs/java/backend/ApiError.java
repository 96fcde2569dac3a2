package backend;

/**
 * A failed call: the stand-in answers {"code": code, "msg": msg, "data": null} with HTTP 200, the way
 * the app's callbacks expect a refused request (they read the code and show the message); a path that
 * names no endpoint or file gets HTTP 404 instead.
 */
public class ApiError extends RuntimeException {
    /** a parameter is missing or malformed */
    public static final int BAD_REQUEST = 400;
    /** the token names no user */
    public static final int UNAUTHORIZED = 401;
    /** no such endpoint, rule, file or item */
    public static final int NOT_FOUND = 404;
    /** a one-time thing (newcomer award, reward, sign-in) was already taken */
    public static final int ALREADY_DONE = 1001;
    /** the verification code does not match */
    public static final int WRONG_CODE = 1002;
    /** the phone or WeChat account is bound to another user */
    public static final int TAKEN = 1003;
    /** not enough coins, diamonds or active points (the blind-box atlas checks 4003) */
    public static final int NOT_ENOUGH = 4003;
    /** past the daily or total draw limit (the atlas lottery checks 99) */
    public static final int DRAW_LIMIT = 99;

    public final int code;
    /** the HTTP status of the answer */
    public final int status;

    public ApiError(int code, String msg) {
        this(code, msg, 200);
    }

    public ApiError(int code, String msg, int status) {
        super(msg);
        this.code = code;
        this.status = status;
    }
}
