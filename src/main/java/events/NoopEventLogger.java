package events;

import android.os.Bundle;

import logging.Logger;

public class NoopEventLogger implements EventLogger {
    @Override
    public void a(String name, Bundle params) {
        Logger.f().b("Skipping logging event " + name + ": analytics is not available.");
    }
}
