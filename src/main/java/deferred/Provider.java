package deferred;

/**
 * A value that becomes available later; the callback runs once it is.
 */
public interface Provider<T> {
    void a(Callback<T> callback);

    interface Callback<T> {
        void a(Promise<T> promise);
    }
}
