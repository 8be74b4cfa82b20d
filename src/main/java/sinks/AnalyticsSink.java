package sinks;

public interface AnalyticsSink {
    void a(AnalyticsListener listener);
}
