package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import connector.AnalyticsConnector;

import deferred.Provider;

import events.EventLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsBridgeTest {

    /** A connector whose "clx" origin is taken, so the bridge has to fall back to "crash". */
    private static class Connector implements AnalyticsConnector {
        final List<String> origins = new ArrayList<>();
        final BlockingQueue<String> logged = new LinkedBlockingQueue<>();
        Listener listener;

        @Override
        public Registration d(String origin, Listener listener) {
            origins.add(origin);
            if (origin.equals("clx")) {
                return null;
            }
            this.listener = listener;
            return new Registration() {};
        }

        @Override
        public void logEvent(String origin, String name, Bundle params) {
            logged.add(origin + "/" + name);
        }
    }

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
        List<Provider.Callback<AnalyticsConnector>> callbacks = new ArrayList<>();
        AnalyticsBridge bridge = new AnalyticsBridge(callbacks::add);
        EventLogger logger = bridge.createEventLogger();
        List<String> heard = new ArrayList<>();
        bridge.createConnectorListener().a((name, params) -> heard.add(name));
        logger.a("before", new Bundle());

        Connector connector = new Connector();
        callbacks.get(0).a(() -> connector);
        logger.a("after", new Bundle());

        assertEquals(Arrays.asList("clx", "crash"), connector.origins);
        assertEquals("clx/after", connector.logged.poll(5, TimeUnit.SECONDS));
        assertNull(connector.logged.poll(700, TimeUnit.MILLISECONDS));

        connector.listener.a(1, message("screen_view", "app"));
        connector.listener.a(2, message("_ae", "clx"));
        assertEquals(Arrays.asList("screen_view"), heard);
    }
}
