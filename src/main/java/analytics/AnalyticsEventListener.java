/*
 * Receives messages from the analytics connector, takes the event name and its "params" bundle,
 * and passes them to one of two receivers chosen by the "_o" origin value in the params. Both
 * receivers stay null until their setters run, and until then events routed to them are dropped.
 */
package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import events.EventDispatcher;

import logging.Logger;

import java.util.Locale;

class AnalyticsEventListener implements AnalyticsConnector.AnalyticsConnectorListener {

    private EventDispatcher defaultListener;
    private EventDispatcher clxListener;

    private static void dispatch(EventDispatcher nullableReceiver, String name, Bundle extras) {
        if (nullableReceiver == null) {
            return;
        }
        nullableReceiver.onEvent(name, extras);
    }

    // Events from the "clx" origin go to the clx receiver, all others to the default one.
    private void routeEvent(String name, Bundle extras) {
        EventDispatcher receiver =
            "clx".equals(extras.getString("_o"))
                ? clxListener
                : defaultListener;
        dispatch(receiver, name, extras);
    }

    @Override
    public void onMessageTriggered(int i, Bundle bundle) {
        Logger.getLogger().v(String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s",
            i, bundle));
        // A message without a bundle or without a "name" is dropped. Missing params become an
        // empty bundle, which has no "_o" value and so routes to the default receiver. For
        // example, params holding "_o" = "clx" go to the clx receiver.
        if (bundle == null) {
            return;
        }
        String name = bundle.getString("name");
        if (name == null) {
            return;
        }
        Bundle params = bundle.getBundle("params");
        if (params == null) {
            params = new Bundle();
        }

        routeEvent(name, params);
    }

    public void setDefaultListener(EventDispatcher listener) {
        this.defaultListener = listener;
    }

    public void setClxListener(EventDispatcher listener) {
        this.clxListener = listener;
    }
}
