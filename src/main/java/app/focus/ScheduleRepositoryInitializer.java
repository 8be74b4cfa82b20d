package app.focus;

import com.elrero.oneui.data.AppDatabase;

import data.repository.local.ScheduleRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs once, on the first getScheduleRepository call, opening AppDatabase through the app at that
 * point.
 */
final class ScheduleRepositoryInitializer extends Lambda<ScheduleRepository> implements Function0<ScheduleRepository> {
    public static final ScheduleRepositoryInitializer instance = new ScheduleRepositoryInitializer();

    ScheduleRepositoryInitializer() {
        super(0);
    }

    @Override
    public final ScheduleRepository invoke() {
        return new ScheduleRepository(AppDatabase.Companion.getInstance(AppSettingsKt.getApp()).scheduleDao());
    }
}
