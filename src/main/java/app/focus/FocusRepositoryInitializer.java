/*
 * Builds a FocusRepository over the schedule DAO of the app's AppDatabase; invoke makes a new one
 * on every call, so running it only once is up to the caller.
 */
package app.focus;

import com.elrero.oneui.data.AppDatabase;

import data.repository.local.FocusRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs once, on the first getFocusRepository call, opening AppDatabase through the app then.
 */
final class FocusRepositoryInitializer extends Lambda<FocusRepository> implements Function0<FocusRepository> {
    public static final FocusRepositoryInitializer instance = new FocusRepositoryInitializer();

    FocusRepositoryInitializer() {
        // Zero is the arity, matching Function0.
        super(0);
    }

    @Override
    public final FocusRepository invoke() {
        return new FocusRepository(AppDatabase.Companion.getInstance(AppSettingsKt.getApp()).scheduleDao());
    }
}
