/*
 * Callback that receives each analytics event's name and parameters.
 */
package sinks;

import android.os.Bundle;

public interface AnalyticsListener {
    void onEvent(String name, Bundle params);
}
