package app.focus;

import data.repository.local.ContactsRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs once, on the first getDaoD call. It needs the app and main dispatcher, not the database.
 */
final class DaoProviderD extends Lambda<ContactsRepository> implements Function0<ContactsRepository> {
    public static final DaoProviderD instance = new DaoProviderD();

    DaoProviderD() {
        super(0);
    }

    @Override
    public final ContactsRepository invoke() {
        return new ContactsRepository(AppSettingsKt.getApp(), AppSettingsKt.getMainDispatcher());
    }
}
