package app.focus;

import com.elrero.oneui.data.AppDatabase;

import data.repository.local.ScheduleRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs once, on the first getDaoG call, opening AppDatabase through the app at that point.
 */
final class DaoProviderG extends Lambda<ScheduleRepository> implements Function0<ScheduleRepository> {
    public static final DaoProviderG instance = new DaoProviderG();

    DaoProviderG() {
        super(0);
    }

    @Override
    public final ScheduleRepository invoke() {
        return new ScheduleRepository(AppDatabase.Companion.getInstance(AppSettingsKt.getApp()).scheduleDao());
    }
}
