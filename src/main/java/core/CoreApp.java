package core;

/**
 * The app a performance monitor reports for.
 */
public interface CoreApp {
}
