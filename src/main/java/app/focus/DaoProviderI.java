package app.focus;

import com.elrero.oneui.data.AppDatabase;

import data.repository.local.StatsRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs once, when daoI is first read, opening AppDatabase through the app then.
 */
final class DaoProviderI extends Lambda<StatsRepository> implements Function0<StatsRepository> {
    public static final DaoProviderI instance = new DaoProviderI();

    DaoProviderI() {
        super(0);
    }

    @Override
    public final StatsRepository invoke() {
        return new StatsRepository(AppDatabase.Companion.getInstance(AppSettingsKt.getApp()).statsDao());
    }
}
