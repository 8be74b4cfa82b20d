/*
 * Uses one tag, "FocusApp", for all output. The private constructor makes DEFAULT the only
 * instance, and log and warn are static shortcuts to its d and w.
 */
package logging;

import android.util.Log;

public class Logger {
    private static final Logger DEFAULT = new Logger("FocusApp");

    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger() {
        return DEFAULT;
    }

    public static void log(String message) {
        DEFAULT.d(message);
    }

    public static void warn(String message) {
        DEFAULT.w(message);
    }

    public void d(String message) {
        Log.d(tag, message);
    }

    public void v(String message) {
        Log.v(tag, message);
    }

    public void w(String message) {
        Log.w(tag, message);
    }
}
