package sinks;

import logging.Logger;

/**
 * The sink used while analytics is not available: it takes listeners and delivers nothing to them.
 */
public class DefaultAnalyticsSink implements AnalyticsSink {
    @Override
    public void addListener(AnalyticsListener listener) {
        Logger.getLogger().d("Analytics is not available; the listener gets no events yet.");
    }
}
