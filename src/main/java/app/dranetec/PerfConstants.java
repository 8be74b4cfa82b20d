/*
 * Holds a fixed library name and version string, set in a static block, and a flag that defaults
 * to off.
 */
package app.dranetec;

public final class PerfConstants {
    public static final String SDK_VERSION;
    public static final String SDK_NAME;
    public static final Boolean ENABLED_BY_DEFAULT = false;

    static {
        SDK_VERSION = "20.0.3";
        SDK_NAME = "FIREPERF";
    }
}
