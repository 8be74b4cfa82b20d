/*
 * A MutableLiveData that hands each value set through setValue to at most one observer call.
 * setValue raises the pending flag, and every observer is wrapped so that it clears the flag
 * atomically before receiving the value. With several observers, only the first one to run gets
 * the value. Values seen again later are skipped, because the flag is already cleared.
 */
package livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each value set through setValue reaches at most one observer call.
 */
public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    // Delivers the value only if it has not been delivered yet.
    private static final void dispatchIfPending(SingleLiveEvent event, Observer observer, Object value) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // compareAndSet lets exactly one observer win the flag for each setValue.
        if (event.pending.compareAndSet(true, false)) {
            observer.onChanged(value);
        }
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        super.observe(owner, value -> dispatchIfPending(this, observer, value));
    }

    @Override
    public void setValue(T value) {
        // The flag is raised before super.setValue dispatches, so the wrapped observers find it
        // set.
        this.pending.set(true);
        super.setValue(value);
    }

    public final void clearValue() {
        postValue(null);
    }

    public final void call() {
        // Fires an event with no payload; the observer that wins the flag receives null.
        setValue(null);
    }
}
