package ui;

import androidx.fragment.app.FragmentActivity;

import app.focus.AppSettingsKt;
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
    public void onRate() {
        // About's "Rate the app" row: opens this app's store page, as Settings' row does.
        AppSettingsKt.openStorePage(activity, activity.getPackageName());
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
