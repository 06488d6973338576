// Stand-in for the app's server, written for this project: a failure reply (envelope code != 1 with a message).
package server;

/** Thrown by a handler to reply {@code {"code": code, "status": code, "msg": msg, "data": null}}. */
public class ApiError extends RuntimeException {

    /** Envelope code of an ordinary failure. */
    public static final int FAIL = 0;
    /** Envelope code when the call needs a known member and none was given. */
    public static final int NOT_LOGGED_IN = -1;

    private static final long serialVersionUID = 1L;

    private final int code;

    public ApiError(String msg) {
        this(FAIL, msg);
    }

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int code() {
        return code;
    }
}
