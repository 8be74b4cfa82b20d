/*
 * Lazily creates and hands out the app's repositories from a single shared instance. Each
 * repository is built by its initializer the first time its getter is called, and that same object
 * is returned afterwards. Kotlin's default lazy mode is synchronized, so concurrent first calls
 * still create just one instance. The two DAO getters are not cached here; they ask AppDatabase
 * for its instance on every call.
 */
package app.focus;

import app.data.FocusSessionDao;
import app.data.PeopleDao;

import com.elrero.oneui.data.AppDatabase;

import data.repository.local.AllowedAppRepository;
import data.repository.local.AutoAppRepository;
import data.repository.local.ContactsRepository;
import data.repository.local.FocusRepository;
import data.repository.local.FocusSyncer;
import data.repository.local.HistoryRepository;
import data.repository.local.ModeRepository;
import data.repository.local.ScheduleRepository;
import data.repository.local.StatsRepository;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DaoProvider {

    /**
     * The Lazy fields are raw types, so each getter casts the value back to the repository type
     * its initializer builds.
     */
    private static final Lazy allowedAppRepository = LazyKt.lazy(AllowedAppRepositoryInitializer.instance);

    private static final Lazy autoAppRepository = LazyKt.lazy(AutoAppRepositoryInitializer.instance);
    private static final Lazy historyRepository = LazyKt.lazy(HistoryRepositoryInitializer.instance);
    private static final Lazy contactsRepository = LazyKt.lazy(ContactsRepositoryInitializer.instance);
    /**
     * The focus syncer, the schedule repository and the mode repository are all built on the
     * schedule DAO.
     */
    private static final Lazy focusSyncer = LazyKt.lazy(FocusSyncerInitializer.instance);
    private static final Lazy focusRepository = LazyKt.lazy(FocusRepositoryInitializer.instance);
    private static final Lazy scheduleRepository = LazyKt.lazy(ScheduleRepositoryInitializer.instance);
    private static final Lazy modeRepository = LazyKt.lazy(ModeRepositoryInitializer.instance);
    private static final Lazy statsRepository = LazyKt.lazy(StatsRepositoryInitializer.instance);
    public static final DaoProvider instance = new DaoProvider();

    private DaoProvider() {
    }

    public final AllowedAppRepository getAllowedAppRepository() {
        return (AllowedAppRepository) allowedAppRepository.getValue();
    }

    public final AutoAppRepository getAutoAppRepository() {
        return (AutoAppRepository) autoAppRepository.getValue();
    }

    public final HistoryRepository getHistoryRepository() {
        return (HistoryRepository) historyRepository.getValue();
    }

    public final ContactsRepository getContactsRepository() {
        return (ContactsRepository) contactsRepository.getValue();
    }

    public final FocusSyncer getFocusSyncer() {
        return (FocusSyncer) focusSyncer.getValue();
    }

    public final FocusRepository getFocusRepository() {
        return (FocusRepository) focusRepository.getValue();
    }

    public final ScheduleRepository getScheduleRepository() {
        return (ScheduleRepository) scheduleRepository.getValue();
    }

    public final ModeRepository getModeRepository() {
        return (ModeRepository) modeRepository.getValue();
    }

    public final StatsRepository getStatsRepository() {
        return (StatsRepository) statsRepository.getValue();
    }

    /**
     * Fetched through AppDatabase.getInstance on each call rather than held in a Lazy field.
     */
    public final PeopleDao getPeopleDao() {
        return AppDatabase.Companion.getInstance(AppSettingsKt.getApp()).peopleDao();
    }

    public final FocusSessionDao getFocusSessionDao() {
        return AppDatabase.Companion.getInstance(AppSettingsKt.getApp()).focusSessionDao();
    }
}
