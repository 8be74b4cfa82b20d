/*
 * Bridges app events and analytics listeners to Firebase Analytics once its connector arrives.
 * Until then, events go to the initial event logger and listeners go to the initial sink;
 * listeners added while that sink is a DefaultAnalyticsSink are also remembered. When the deferred
 * connector becomes available, a listener is registered under the "clx" origin, falling back to
 * "crash". If registration succeeds, the remembered listeners are replayed into a new
 * AnalyticsSinkImpl and events switch to a logger that batches over 500 ms. The forwarders
 * returned by createEventLogger and createConnectorListener read the current fields on every call,
 * so anyone holding them sees the switch without asking again.
 */
package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import events.AnalyticsSinkImpl;
import events.BatchingEventLogger;
import events.ConnectorEventLogger;
import events.EventLogger;
import events.NoopEventLogger;

import logging.Logger;

import sinks.AnalyticsListener;
import sinks.AnalyticsSink;
import sinks.DefaultAnalyticsSink;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AnalyticsBridge {

    private final Deferred<AnalyticsConnector> connectorProvider;

    /**
     * Listeners added while the default sink is still in use; they are handed to the real sink once
     * the connector is available.
     */
    private final List<AnalyticsListener> pendingListeners;
    /**
     * Both fields are replaced at most once, from the connector callback. volatile lets logEvent,
     * which takes no lock, see the new logger.
     */
    private volatile AnalyticsSink analyticsSink;
    private volatile EventLogger eventLogger;

    public AnalyticsBridge(Deferred<AnalyticsConnector> deferredAnalyticsConnectorProvider) {
        this(deferredAnalyticsConnectorProvider, new DefaultAnalyticsSink(), new NoopEventLogger());
    }

    public AnalyticsBridge(
            Deferred<AnalyticsConnector> deferredAnalyticsConnectorProvider,
            AnalyticsSink analyticsSink,
            EventLogger eventLogger) {
        this.connectorProvider = deferredAnalyticsConnectorProvider;
        this.analyticsSink = analyticsSink;
        this.pendingListeners = new ArrayList<>();
        this.eventLogger = eventLogger;
        // Called last, so that every field, including pendingListeners, is set before
        // onConnectorAvailable can run.
        subscribeWhenAvailable();
    }

    private void subscribeWhenAvailable() {
        // Handles the connector once it becomes available.
        connectorProvider.whenAvailable(this::onConnectorAvailable);
    }

    private void logEvent(String name, Bundle params) {
        eventLogger.logEvent(name, params);
    }

    private void addListener(AnalyticsListener listener) {
        synchronized (this) {
            // Only listeners added while the default sink is current are kept for replay. This
            // method shares its lock with the swap in onConnectorAvailable, so a concurrent
            // listener lands either in the list before replay or in the new sink after the swap.
            if (analyticsSink instanceof DefaultAnalyticsSink) {
                pendingListeners.add(listener);
            }
            analyticsSink.addListener(listener);
        }
    }

    private void onConnectorAvailable(Provider<AnalyticsConnector> provider) {
        Logger.getLogger().d("AnalyticsConnector now available.");
        AnalyticsConnector connector = provider.get();
        ConnectorEventLogger connectorLogger = new ConnectorEventLogger(connector);
        AnalyticsEventListener listener = new AnalyticsEventListener();
        // A null handle means both origins were refused; the bridge then keeps its initial sink
        // and logger for good.
        if (registerCrashlyticsListener(connector, listener) != null) {
            Logger.getLogger().d("Registered Firebase Analytics listener.");
            AnalyticsSinkImpl sink = new AnalyticsSinkImpl();
            BatchingEventLogger batchingEventLogger =
                new BatchingEventLogger(connectorLogger, 500, TimeUnit.MILLISECONDS);
            // Replay, listener wiring and the field swap run under one lock, so addListener cannot
            // add a listener between the replay and the swap.
            synchronized (this) {
                for (AnalyticsListener pendingListener : pendingListeners) {
                    sink.addListener(pendingListener);
                }
                listener.setDefaultListener(sink);
                listener.setClxListener(batchingEventLogger);
                analyticsSink = sink;
                eventLogger = batchingEventLogger;
            }
        } else {
            Logger.getLogger().w("Could not register Firebase Analytics listener; "
                + "a listener is already registered.");
        }
    }

    /**
     * Returns the handle from the first origin that accepts the listener, or null when "clx" and
     * "crash" both return null.
     */
    private static AnalyticsConnector.AnalyticsConnectorHandle registerCrashlyticsListener(
        AnalyticsConnector analyticsConnector, AnalyticsEventListener listener) {
        AnalyticsConnector.AnalyticsConnectorHandle handler =
            analyticsConnector.registerAnalyticsConnectorListener("clx", listener);
        if (handler == null) {
            Logger.getLogger().d("Could not register AnalyticsConnectorListener with Crashlytics origin.");
            handler = analyticsConnector.registerAnalyticsConnectorListener("crash", listener);
            if (handler != null) {
                Logger.getLogger().w(
                    "A new version of the Google Analytics for Firebase SDK is now available. For improved "
                        + "performance and compatibility with Crashlytics, please update to the latest "
                        + "version.");
            }
        }
        return handler;
    }

    /**
     * @return an EventLogger that forwards to the current event logger
     */
    public EventLogger createEventLogger() {
        // The method reference goes through logEvent on every call, so events logged before the
        // connector arrives reach the initial logger and later ones reach the batching logger.
        return this::logEvent;
    }

    /**
     * @return an AnalyticsSink that forwards to the current sink
     */
    public AnalyticsSink createConnectorListener() {
        return this::addListener;
    }
}
