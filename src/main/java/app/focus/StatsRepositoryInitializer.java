/*
 * Builds a StatsRepository over the stats DAO of the app's AppDatabase; invoke makes a new one on
 * every call, so keeping one is up to the caller.
 */
package app.focus;

import com.elrero.oneui.data.AppDatabase;

import data.repository.local.StatsRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs once, when statsRepository is first read, opening AppDatabase through the app then.
 */
final class StatsRepositoryInitializer extends Lambda<StatsRepository> implements Function0<StatsRepository> {
    public static final StatsRepositoryInitializer instance = new StatsRepositoryInitializer();

    StatsRepositoryInitializer() {
        super(0);
    }

    @Override
    public final StatsRepository invoke() {
        // The app is read when invoke runs, not when instance is made.
        return new StatsRepository(AppDatabase.Companion.getInstance(AppSettingsKt.getApp()).statsDao());
    }
}
