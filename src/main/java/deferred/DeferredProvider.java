package deferred;

public interface DeferredProvider<T> extends Promise<T> {
}
