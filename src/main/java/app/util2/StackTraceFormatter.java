package app.util2;

import java.util.Arrays;

public final class StackTraceFormatter extends timber.log.Timber.DebugTree {
    @Override
    protected boolean isLoggable(String line, int lineNum) {
        return lineNum != 3 && lineNum != 5;
    }

    @Override
    protected String createStackElementTag(StackTraceElement element) {
        // Yields "C:", then the base result, a colon and the element's line number.
        String format = String.format("C:%s:%s", Arrays.copyOf(new Object[]{super.createStackElementTag(element), element.getLineNumber()}, 2));
        return format;
    }
}
