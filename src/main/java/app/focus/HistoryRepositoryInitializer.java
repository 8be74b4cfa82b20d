package app.focus;

import com.elrero.oneui.data.AppDatabase;

import data.repository.local.HistoryRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs once, on the first getHistoryRepository call, opening AppDatabase through the app at that
 * point.
 */
final class HistoryRepositoryInitializer extends Lambda<HistoryRepository> implements Function0<HistoryRepository> {
    public static final HistoryRepositoryInitializer instance = new HistoryRepositoryInitializer();

    HistoryRepositoryInitializer() {
        super(0);
    }

    @Override
    public final HistoryRepository invoke() {
        return new HistoryRepository(AppDatabase.Companion.getInstance(AppSettingsKt.getApp()).historyDao());
    }
}
