package app.focus;

import com.elrero.oneui.data.AppDatabase;

import data.repository.local.FocusSyncer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs once, on the first getFocusSyncer call, opening AppDatabase through the app then.
 */
final class FocusSyncerInitializer extends Lambda<FocusSyncer> implements Function0<FocusSyncer> {
    public static final FocusSyncerInitializer instance = new FocusSyncerInitializer();

    FocusSyncerInitializer() {
        super(0);
    }

    @Override
    public final FocusSyncer invoke() {
        return new FocusSyncer(AppDatabase.Companion.getInstance(AppSettingsKt.getApp()).scheduleDao());
    }
}
