package ui;

import androidx.fragment.app.FragmentActivity;

import baseactivity.BaseBindingActivity;
import timber.log.Timber;

/**
 * One per activity component, shared by the About, Account, Welcome and FocusDetail fragments.
 */
public final class FragmentLifecycle implements FragmentLifecycleListener {
    private final FragmentActivity activity;

    public FragmentLifecycle(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void initialize() {
        Timber.d("initialize %s", activity.getLocalClassName());
    }

    @Override
    public void saveTheme(int theme) {
        ((BaseBindingActivity<?>) activity).applyTheme(theme);
    }

    @Override
    public void onReset() {
        activity.recreate();
    }

    @Override
    public void onReady() {
        Timber.d("onReady %s", activity.getLocalClassName());
    }

    @Override
    public void onOpen() {
        Timber.d("onOpen %s", activity.getLocalClassName());
    }

    @Override
    public void onClose() {
        activity.onBackPressed();
    }
}
