package deferred;

public interface Promise<T> {
    T get();
}
