package common;

/**
 * Screen callbacks a fragment hands to its activity.
 */
public interface AboutListener {
    void initialize();

    void saveTheme(int theme);

    void onRate();

    void onReady();

    void onOpen();

    void onClose();
}
