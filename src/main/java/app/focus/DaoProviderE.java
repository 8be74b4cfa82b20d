package app.focus;

import com.elrero.oneui.data.AppDatabase;

import data.repository.local.FocusSyncer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs once, on the first getDaoE call, opening AppDatabase through the app then.
 */
final class DaoProviderE extends Lambda<FocusSyncer> implements Function0<FocusSyncer> {
    public static final DaoProviderE instance = new DaoProviderE();

    DaoProviderE() {
        super(0);
    }

    @Override
    public final FocusSyncer invoke() {
        return new FocusSyncer(AppDatabase.Companion.getInstance(AppSettingsKt.getApp()).scheduleDao());
    }
}
