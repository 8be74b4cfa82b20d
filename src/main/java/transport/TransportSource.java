package transport;

/**
 * Where a performance monitor gets the transport that sends its reports.
 */
public interface TransportSource {
}
