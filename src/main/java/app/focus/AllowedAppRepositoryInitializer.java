package app.focus;

import com.elrero.oneui.data.AppDatabase;

import data.repository.local.AllowedAppRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs once, on the first getAllowedAppRepository call, opening AppDatabase through the app at that
 * point.
 */
final class AllowedAppRepositoryInitializer extends Lambda<AllowedAppRepository> implements Function0<AllowedAppRepository> {
    public static final AllowedAppRepositoryInitializer instance = new AllowedAppRepositoryInitializer();

    AllowedAppRepositoryInitializer() {
        super(0);
    }

    @Override
    public final AllowedAppRepository invoke() {
        return new AllowedAppRepository(AppDatabase.Companion.getInstance(AppSettingsKt.getApp()).allowedAppDao());
    }
}
