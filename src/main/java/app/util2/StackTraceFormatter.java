/*
 * A Timber debug tree that drops DEBUG and WARN messages and adds the caller's line number to each
 * tag.
 */
package app.util2;

import android.util.Log;

public final class StackTraceFormatter extends timber.log.Timber.DebugTree {
    @Override
    protected boolean isLoggable(String tag, int priority) {
        return priority != Log.DEBUG && priority != Log.WARN;
    }

    @Override
    protected String createStackElementTag(StackTraceElement element) {
        return String.format("C:%s:%s", super.createStackElementTag(element), element.getLineNumber());
    }
}
