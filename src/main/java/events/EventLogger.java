package events;

import android.os.Bundle;

public interface EventLogger {
    void a(String name, Bundle params);
}
