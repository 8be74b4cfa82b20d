package events;

import android.os.Bundle;

import connector.AnalyticsConnector;

public class ConnectorEventLogger implements EventLogger {
    private final AnalyticsConnector connector;

    public ConnectorEventLogger(AnalyticsConnector connector) {
        this.connector = connector;
    }

    @Override
    public void a(String name, Bundle params) {
        connector.logEvent("clx", name, params);
    }
}
