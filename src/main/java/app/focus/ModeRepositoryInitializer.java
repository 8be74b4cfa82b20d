package app.focus;

import com.elrero.oneui.data.AppDatabase;

import data.repository.local.ModeRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs once, on the first getModeRepository call, opening AppDatabase through the app then.
 */
final class ModeRepositoryInitializer extends Lambda<ModeRepository> implements Function0<ModeRepository> {
    public static final ModeRepositoryInitializer instance = new ModeRepositoryInitializer();

    ModeRepositoryInitializer() {
        super(0);
    }

    @Override
    public final ModeRepository invoke() {
        return new ModeRepository(AppDatabase.Companion.getInstance(AppSettingsKt.getApp()).scheduleDao());
    }
}
