/*
 * Registration point where AnalyticsListener callbacks are added.
 */
package sinks;

public interface AnalyticsSink {
    void addListener(AnalyticsListener listener);
}
