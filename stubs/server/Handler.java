// Stand-in for the app's server, written for this project: one API endpoint.
package server;

/**
 * One endpoint: returns the reply's {@code data} (a Gson tree, or any value {@link Json#of(Object)} takes);
 * throws {@link ApiError} for a failure reply. Called with the server lock held, so state needs no extra locking.
 */
public interface Handler {
    Object handle(Req req) throws Exception;
}
