/*
 * Drives AnalyticsBridge with a fake connector that arrives late. The bridge's logger and listener
 * are created first and an event is logged; then the deferred connector is handed over and another
 * event is logged. The checks cover which origins registration tried, which events reached the
 * connector, and which incoming messages reach listeners.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inject.Deferred;

import events.EventLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies working android.os.Bundle objects on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsBridgeTest {

    /** A connector whose "clx" origin is taken, so the bridge has to fall back to "crash". */
    private static class Connector implements AnalyticsConnector {
        /**
         * Every origin passed to registration, in call order.
         */
        final List<String> origins = new ArrayList<>();
        /**
         * A blocking queue, so the test can wait with a timeout for events the bridge may log
         * asynchronously.
         */
        final BlockingQueue<String> logged = new LinkedBlockingQueue<>();
        AnalyticsConnectorListener listener;

        @Override
        public AnalyticsConnectorHandle registerAnalyticsConnectorListener(String origin,
                AnalyticsConnectorListener listener) {
            origins.add(origin);
            // A null handle for clx is what moves the bridge on to a second origin, as the origins
            // assertion shows.
            if (origin.equals("clx")) {
                return null;
            }
            // Only the accepted registration's listener is kept, so the test can push messages
            // into it.
            this.listener = listener;
            return new AnalyticsConnectorHandle() {
                @Override
                public void unregister() {
                }

                @Override
                public void registerEventNames(Set<String> names) {
                }

                @Override
                public void unregisterEventNames() {
                }
            };
        }

        @Override
        public void logEvent(String origin, String name, Bundle params) {
            logged.add(origin + "/" + name);
        }

        @Override
        public void setUserProperty(String origin, String name, Object value) {
        }

        @Override
        public Map<String, Object> getUserProperties(boolean internal) {
            return Collections.emptyMap();
        }

        @Override
        public void setConditionalUserProperty(ConditionalUserProperty property) {
        }

        @Override
        public void clearConditionalUserProperty(String name, String clearEventName, Bundle clearEventParams) {
        }

        @Override
        public List<ConditionalUserProperty> getConditionalUserProperties(String origin, String prefix) {
            return Collections.emptyList();
        }

        @Override
        public int getMaxUserProperties(String origin) {
            return 0;
        }
    }

    /**
     * Builds an incoming message: the event name plus a params Bundle that holds the origin under
     * "_o".
     */
    private static Bundle message(String name, String origin) {
        Bundle params = new Bundle();
        params.putString("_o", origin);
        Bundle message = new Bundle();
        message.putString("name", name);
        message.putBundle("params", params);
        return message;
    }

    @Test
    public void queuesUntilTheConnectorArrivesThenRoutesThroughIt() throws Exception {
        // callbacks::add serves as the Deferred and collects each handler, so the test decides
        // when the connector becomes available.
        List<Deferred.DeferredHandler<AnalyticsConnector>> callbacks = new ArrayList<>();
        AnalyticsBridge bridge = new AnalyticsBridge(callbacks::add);
        EventLogger logger = bridge.createEventLogger();
        List<String> heard = new ArrayList<>();
        bridge.createConnectorListener().addListener((name, params) -> heard.add(name));
        // Logged while no connector exists yet.
        logger.logEvent("before", new Bundle());

        Connector connector = new Connector();
        // Hands the connector over through the first registered handler.
        callbacks.get(0).handle(() -> connector);
        logger.logEvent("after", new Bundle());

        // Registration tries clx first and moves on to crash once clx is refused.
        assertEquals(Arrays.asList("clx", "crash"), connector.origins);
        assertEquals("clx/after", connector.logged.poll(5, TimeUnit.SECONDS));
        // After the "after" event, nothing else arrives for 700 ms, so the "before" event is not
        // delivered in that window.
        assertNull(connector.logged.poll(700, TimeUnit.MILLISECONDS));

        connector.listener.onMessageTriggered(1, message("screen_view", "app"));
        connector.listener.onMessageTriggered(2, message("_ae", "clx"));
        // The test expects the message whose origin is clx to be filtered out, leaving only
        // screen_view for the listener.
        assertEquals(Arrays.asList("screen_view"), heard);
    }
}
