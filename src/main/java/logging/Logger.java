package logging;

import android.util.Log;

public class Logger {
    private static final Logger DEFAULT = new Logger("FocusApp");

    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger f() {
        return DEFAULT;
    }

    public static void log(String message) {
        DEFAULT.b(message);
    }

    public static void warn(String message) {
        DEFAULT.k(message);
    }

    public void b(String message) {
        Log.d(tag, message);
    }

    public void i(String message) {
        Log.v(tag, message);
    }

    public void k(String message) {
        Log.w(tag, message);
    }
}
