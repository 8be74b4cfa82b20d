/*
 * Drops every event, leaving only a debug log line that names it.
 */
package events;

import android.os.Bundle;

import logging.Logger;

public class NoopEventLogger implements EventLogger {
    @Override
    public void logEvent(String name, Bundle params) {
        Logger.getLogger().d("Skipping logging event " + name + ": analytics is not available.");
    }
}
