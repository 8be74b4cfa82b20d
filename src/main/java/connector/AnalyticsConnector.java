package connector;

import android.os.Bundle;

/**
 * The analytics service: sends events for an origin and delivers its messages to a registered listener.
 */
public interface AnalyticsConnector {

    /**
     * Registers the listener for the origin; null when the origin can't take a listener.
     */
    Registration d(String origin, Listener listener);

    void logEvent(String origin, String name, Bundle params);

    interface Registration {
    }

    interface Listener {
        void a(int id, Bundle extras);
    }
}
