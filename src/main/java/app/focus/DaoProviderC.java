package app.focus;

import com.elrero.oneui.data.AppDatabase;

import data.repository.local.HistoryRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs once, on the first getDaoC call, opening AppDatabase through the app at that point.
 */
final class DaoProviderC extends Lambda<HistoryRepository> implements Function0<HistoryRepository> {
    public static final DaoProviderC instance = new DaoProviderC();

    DaoProviderC() {
        super(0);
    }

    @Override
    public final HistoryRepository invoke() {
        return new HistoryRepository(AppDatabase.Companion.getInstance(AppSettingsKt.getApp()).historyDao());
    }
}
