package app.focus;

import com.elrero.oneui.data.AppDatabase;

import data.repository.local.AutoAppRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs once, on the first getAutoAppRepository call, opening AppDatabase through the app at that
 * point.
 */
final class AutoAppRepositoryInitializer extends Lambda<AutoAppRepository> implements Function0<AutoAppRepository> {
    public static final AutoAppRepositoryInitializer instance = new AutoAppRepositoryInitializer();

    AutoAppRepositoryInitializer() {
        super(0);
    }

    @Override
    public final AutoAppRepository invoke() {
        return new AutoAppRepository(AppDatabase.Companion.getInstance(AppSettingsKt.getApp()).autoAppDao());
    }
}
