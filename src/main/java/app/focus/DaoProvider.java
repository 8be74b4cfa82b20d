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

/**
 * Holds one repository per type, each built on first access through a Lazy, so the database is not
 * opened at class load.
 */
public final class DaoProvider {

    /**
     * Kotlin lazy synchronizes by default, so concurrent first calls still create only one
     * instance.
     */
    private static final Lazy daoA = LazyKt.lazy(DaoProviderA.instance);

    private static final Lazy daoB = LazyKt.lazy(DaoProviderB.instance);
    private static final Lazy daoC = LazyKt.lazy(DaoProviderC.instance);
    private static final Lazy daoD = LazyKt.lazy(DaoProviderD.instance);
    private static final Lazy daoE = LazyKt.lazy(DaoProviderE.instance);
    private static final Lazy daoF = LazyKt.lazy(DaoProviderF.instance);
    private static final Lazy daoG = LazyKt.lazy(DaoProviderG.instance);
    private static final Lazy daoH = LazyKt.lazy(DaoProviderH.instance);
    private static final Lazy daoI = LazyKt.lazy(DaoProviderI.instance);
    public static final DaoProvider instance = new DaoProvider();

    private DaoProvider() {
    }

    public final AllowedAppRepository getDaoA() {
        // Lazy is raw here, so the cast is only checked at run time. A provider of another type
        // fails here with ClassCastException.
        return (AllowedAppRepository) daoA.getValue();
    }

    public final AutoAppRepository getDaoB() {
        return (AutoAppRepository) daoB.getValue();
    }

    public final HistoryRepository getDaoC() {
        return (HistoryRepository) daoC.getValue();
    }

    public final ContactsRepository getDaoD() {
        return (ContactsRepository) daoD.getValue();
    }

    public final FocusSyncer getDaoE() {
        return (FocusSyncer) daoE.getValue();
    }

    public final FocusRepository getDaoF() {
        return (FocusRepository) daoF.getValue();
    }

    public final ScheduleRepository getDaoG() {
        return (ScheduleRepository) daoG.getValue();
    }

    public final ModeRepository getDaoH() {
        return (ModeRepository) daoH.getValue();
    }

    public final StatsRepository getDaoI() {
        return (StatsRepository) daoI.getValue();
    }

    public final PeopleDao getPeopleDao() {
        return AppDatabase.Companion.getInstance(AppSettingsKt.getApp()).peopleDao();
    }

    public final FocusSessionDao getFocusSessionDao() {
        return AppDatabase.Companion.getInstance(AppSettingsKt.getApp()).focusSessionDao();
    }
}
