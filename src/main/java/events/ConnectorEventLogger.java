/*
 * Hands each event to the Firebase AnalyticsConnector unchanged, always under the fixed origin
 * string "clx".
 */
package events;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

public class ConnectorEventLogger implements EventLogger {
    private final AnalyticsConnector connector;

    public ConnectorEventLogger(AnalyticsConnector connector) {
        this.connector = connector;
    }

    @Override
    public void logEvent(String name, Bundle params) {
        connector.logEvent("clx", name, params);
    }
}
