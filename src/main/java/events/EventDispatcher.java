package events;

import android.os.Bundle;

/**
 * Receives an event that came in from the analytics connector.
 */
public interface EventDispatcher {
    void onEvent(String name, Bundle extras);
}
