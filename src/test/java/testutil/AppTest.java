package testutil;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.elrero.focusios.R;
import com.elrero.oneui.data.AppDatabase;
import com.elrero.oneui.presentation.feature.OneUIActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Starts the app as Android does (the launcher activity) on an empty database. The database is a process-wide
 * singleton that outlives each test's application, so every test begins by emptying its tables. Robolectric starts
 * no content provider of the manifest, so WorkManager is set up here as its start-up provider would.
 */
public abstract class AppTest {

    private static final ExecutorService IO = Executors.newSingleThreadExecutor();

    protected OneUIActivity activity;

    private final List<ActivityController<OneUIActivity>> started = new ArrayList<>();

    @Before
    public void startWorkManagerAndEmptyDatabase() {
        Context context = ApplicationProvider.getApplicationContext();
        try {
            WorkManager.getInstance(context);
        } catch (IllegalStateException notInitialized) {
            WorkManager.initialize(context, new Configuration.Builder().build());
        }
        io(() -> {
            AppDatabase.Companion.getInstance(context).clearAllTables();
            return null;
        });
    }

    /** An activity left running would go on observing the shared database during the next test. */
    @After
    public void closeApp() {
        for (ActivityController<OneUIActivity> controller : started) {
            controller.pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected OneUIActivity startApp() {
        ActivityController<OneUIActivity> controller = Robolectric.buildActivity(OneUIActivity.class).setup();
        started.add(controller);
        activity = controller.get();
        settle();
        return activity;
    }

    /** Lets the database threads and the main looper run until the screen has caught up. */
    protected void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper's clock run on (delayed posts, frames) and the database threads work until cond holds. */
    protected static void waitFor(String what, BooleanSupplier cond) {
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (cond.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    protected NavController navController() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    protected void navigate(int destination, Bundle args) {
        navController().navigate(destination, args);
        settle();
    }

    /** Runs a suspending DAO call, or any blocking call, off the main thread and returns its result. */
    protected static <T> T io(Callable<T> call) {
        try {
            return IO.submit(call).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
