/*
 * Sink for one named event and its Bundle of parameters.
 */
package events;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String name, Bundle params);
}
