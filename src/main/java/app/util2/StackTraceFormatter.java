package app.util2;

import java.util.Arrays;

public final class StackTraceFormatter extends ab.a_2.a_3 {
    @Override
    protected boolean h(String line, int lineNum) {
        return lineNum != 3 && lineNum != 5;
    }

    @Override
    protected String l(StackTraceElement element) {
        // Yields "C:", then the base result, a colon and the element's line number.
        String format = String.format("C:%s:%s", Arrays.copyOf(new Object[]{super.l(element), element.getLineNumber()}, 2));
        return format;
    }
}
