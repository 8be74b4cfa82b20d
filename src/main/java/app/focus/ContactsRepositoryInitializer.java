package app.focus;

import data.repository.local.ContactsRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs once, on the first getContactsRepository call. It needs the app and main dispatcher, not the
 * database.
 */
final class ContactsRepositoryInitializer extends Lambda<ContactsRepository> implements Function0<ContactsRepository> {
    public static final ContactsRepositoryInitializer instance = new ContactsRepositoryInitializer();

    ContactsRepositoryInitializer() {
        super(0);
    }

    @Override
    public final ContactsRepository invoke() {
        return new ContactsRepository(AppSettingsKt.getApp(), AppSettingsKt.getMainDispatcher());
    }
}
