/*
 * Fans events out: listeners join through the AnalyticsSink side, and events arrive through the
 * EventDispatcher side.
 */
package events;

import android.os.Bundle;

import sinks.AnalyticsListener;
import sinks.AnalyticsSink;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands every event it receives to all listeners added to it.
 */
public class AnalyticsSinkImpl implements AnalyticsSink, EventDispatcher {
    /**
     * The copy-on-write list lets onEvent iterate while listeners are added from another thread; a
     * listener added twice is called twice.
     */
    private final List<AnalyticsListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void addListener(AnalyticsListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onEvent(String name, Bundle extras) {
        for (AnalyticsListener listener : listeners) {
            listener.onEvent(name, extras);
        }
    }
}
