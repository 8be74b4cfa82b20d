/*
 * Buffers events under the object's lock, and a single-thread executor delivers each batch to the
 * wrapped logger once the delay ends. onEvent only writes a debug line.
 */
package events;

import android.os.Bundle;
import android.util.Pair;

import logging.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Collects the events logged within one delay and hands them to the logger together when it ends.
 */
public class BatchingEventLogger implements EventLogger, EventDispatcher {
    private final EventLogger logger;
    private final long delay;
    private final TimeUnit unit;
    private final List<Pair<String, Bundle>> pending = new ArrayList<>();
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "analytics-batch");
        // Daemon, so the timer thread does not keep the JVM from exiting.
        thread.setDaemon(true);
        return thread;
    });

    public BatchingEventLogger(EventLogger logger, long delay, TimeUnit unit) {
        this.logger = logger;
        this.delay = delay;
        this.unit = unit;
    }

    @Override
    public synchronized void logEvent(String name, Bundle params) {
        pending.add(new Pair<>(name, params));
        // Only the event that makes the buffer non-empty schedules a flush, so one timer covers
        // the whole batch. Example: with a 500 ms delay, events at 0 and 100 ms go out together at
        // 500 ms, and an event at 600 ms starts a new timer.
        if (pending.size() == 1) {
            executor.schedule(this::flush, delay, unit);
        }
    }

    private void flush() {
        List<Pair<String, Bundle>> batch;
        synchronized (this) {
            // The copy and clear happen under the lock while delivery runs outside it, so a slow
            // logger does not hold up logEvent.
            batch = new ArrayList<>(pending);
            pending.clear();
        }
        for (Pair<String, Bundle> event : batch) {
            logger.logEvent(event.first, event.second);
        }
    }

    @Override
    public void onEvent(String name, Bundle extras) {
        Logger.getLogger().d("Logged event came back from analytics: " + name);
    }
}
