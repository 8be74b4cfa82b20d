/*
 * Opens the lists of held-back calls (type 0) and notifications (type 1) and checks their rows,
 * what a tap starts and how leaving marks them read. Each test starts with both read times at 0,
 * so every inserted row counts as unread unless the test moves a read time; a row is unread when
 * its title is bold. Rows are inserted by calling the suspending repository insert from Java
 * through run. rows() waits for the adapter to reach a count, then lays the list out so its
 * children can be bound and read.
 */
package com.elrero.oneui.presentation.feature.dashboard.disallowed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.entity.CallsStatisticEntity;
import app.entity.NotificationStatisticEntity;
import app.focus.AppSettingsKt;
import app.focus.DaoProvider;
import app.ui.binding.RowDisallowedNotificationBinding;
import app.util2.ContextUtils;

import com.elrero.focusios.R;
import com.elrero.oneui.presentation.worker.service.FocusService;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

import testutil.AppTest;

@RunWith(RobolectricTestRunner.class)
public class DisallowedListsTest extends AppTest {

    @Before
    public void start() {
        startApp();
        AppSettingsKt.setTimeOpenCalls(0L);
        AppSettingsKt.setTimeOpenNotifications(0L);
    }

    @Test
    public void listsShowHeldBackCallsAndOneRowPerAppWithNewRowsUnread() {
        long now = System.currentTimeMillis();
        insertCall("Anna", "5550101", now - 60_000);
        insertCall("", "5550102", now - 3_600_000);
        // Calls were read ten minutes ago: the call one minute old is unread, the one an hour old
        // is read.
        AppSettingsKt.setTimeOpenCalls(now - 600_000);
        insertNotification(activity.getPackageName(), "Old", "older text", now - 120_000);
        insertNotification(activity.getPackageName(), "New", "newest text", now - 30_000);
        // Notifications of this package collapse into one row showing the newest; the package that
        // is not installed gives no row, so there is one row in all.
        insertNotification("no.such.app", "Gone", "not installed", now - 10_000);

        openList(0);
        // Calls are listed newest first.
        List<RowDisallowedNotificationBinding> calls = rows(2);
        assertEquals("Anna", calls.get(0).title.getText().toString());
        assertEquals("5550101", calls.get(0).summary.getText().toString());
        assertTrue(bold(calls.get(0).title));
        assertFalse(bold(calls.get(1).title));
        // The call with an empty name still gets an icon.
        assertNotNull(calls.get(1).icon.getDrawable());
        assertNotNull(calls.get(0).next.getDrawable());

        activity.findViewById(R.id.btnApps).performClick();
        settle();
        List<RowDisallowedNotificationBinding> apps = rows(1);
        assertEquals("New", apps.get(0).title.getText().toString());
        assertEquals("newest text", apps.get(0).summary.getText().toString());
        assertTrue(bold(apps.get(0).title));
    }

    @Test
    public void tappingACallDialsItsNumber() {
        insertCall("Anna", "5550101", System.currentTimeMillis());
        openList(0);

        // The tap opens the dialer with the number filled in, as ACTION_DIAL with a tel: URI.
        rows(1).get(0).row.performClick();

        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550101", dial.getDataString());
    }

    @Test
    public void leavingTheCallsListMarksItReadAndDropsTheBadge() {
        // The service is created so its ongoing notification, which carries the badges, is posted.
        ServiceController<FocusService> service = Robolectric.buildService(FocusService.class).create();
        insertCall("Anna", "5550101", System.currentTimeMillis() - 1_000);
        settle();
        // One unread call shows as badge 1.
        assertEquals("1", badgeText(R.id.callBadge));
        openList(0);
        assertTrue(bold(rows(1).get(0).title));

        navController().navigateUp();
        settle();

        // Leaving stores a read time from within the last minute, which drops the badge to 0 and
        // unbolds the row.
        assertTrue(AppSettingsKt.getTimeOpenCalls() >= System.currentTimeMillis() - 60_000);
        assertEquals("0", badgeText(R.id.callBadge));
        openList(0);
        assertFalse(bold(rows(1).get(0).title));
        service.destroy();
    }

    @Test
    public void tappingANotificationOpensThatAppsNotifications() {
        long now = System.currentTimeMillis();
        String app = activity.getPackageName();
        insertNotification(app, "First", "first text", now - 20_000);
        insertNotification(app, "Second", "second text", now - 10_000);
        insertNotification("other.app", "Other", "other text", now);
        openList(1);

        // The single row belongs to this package; other.app is not installed and gets none.
        rows(1).get(0).row.performClick();
        settle();

        assertEquals(R.id.disallowedDetailsFragment, navController().getCurrentDestination().getId());
        Bundle args = currentFragment().getArguments();
        assertEquals(app, args.getString("arg_frag_app_id"));
        assertEquals(ContextUtils.getAppName(activity, app), activity.getTitle().toString());
        // The read time handed to the details equals the newest notification's time; with it,
        // Second shows bold and First does not.
        assertEquals(now - 10_000, args.getLong("notification_read_time"));
        List<RowDisallowedNotificationBinding> details = rows(2);
        assertEquals("Second", details.get(0).title.getText().toString());
        assertEquals("second text", details.get(0).summary.getText().toString());
        assertTrue(bold(details.get(0).title));
        assertEquals("First", details.get(1).title.getText().toString());
        assertFalse(bold(details.get(1).title));
    }

    @Test
    public void leavingAfterSwitchingTabsMarksBothReadAndReadRowsOpenWithoutUnread() {
        long now = System.currentTimeMillis();
        insertCall("Anna", "5550101", now - 2_000);
        insertNotification(activity.getPackageName(), "Held", "held text", now - 1_000);
        openList(0);
        // Switching to the apps tab before leaving makes leaving mark both lists read.
        activity.findViewById(R.id.btnApps).performClick();
        settle();

        navController().navigateUp();
        settle();

        assertTrue(AppSettingsKt.getTimeOpenCalls() >= now);
        assertTrue(AppSettingsKt.getTimeOpenNotifications() >= now);
        // The app's read-time event holds 2 after both lists were marked.
        assertEquals(Integer.valueOf(2), AppSettingsKt.getApp().getReadTimeEvent().getValue());
        openList(1);
        RowDisallowedNotificationBinding row = rows(1).get(0);
        assertFalse(bold(row.title));
        row.row.performClick();
        settle();
        // A read row opens the details without a read time, and nothing there is bold.
        assertFalse(currentFragment().getArguments().containsKey("notification_read_time"));
        assertFalse(bold(rows(1).get(0).title));
    }

    private void openList(int type) {
        Bundle args = new Bundle();
        args.putInt("arg_frag_type", type);
        navigate(R.id.disallowedNotificationsFragment, args);
    }

    private Fragment currentFragment() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Waits for the list to hold count rows and returns them laid out, top first. */
    private List<RowDisallowedNotificationBinding> rows(int count) {
        // Up to 100 settles wait for the count; the root may itself be the list or hold it as
        // rvStatistic.
        RecyclerView list = null;
        for (int i = 0; i < 100; i++) {
            View root = currentFragment().getView();
            list = root instanceof RecyclerView ? (RecyclerView) root : root.findViewById(R.id.rvStatistic);
            if (list.getAdapter().getItemCount() == count) {
                break;
            }
            settle();
        }
        assertEquals(count, list.getAdapter().getItemCount());
        // Children exist only after layout, so the list is measured and laid out at 1080 by 1920
        // before binding.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<RowDisallowedNotificationBinding> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(RowDisallowedNotificationBinding.bind(list.getChildAt(i)));
        }
        return rows;
    }

    /** The text of one badge of the service's ongoing notification. */
    private String badgeText(int id) {
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1202);
        // The notification's RemoteViews content is inflated into a view so the badge text can be
        // read.
        View badges = notification.contentView.apply(activity, null);
        return ((TextView) badges.findViewById(id)).getText().toString();
    }

    private static boolean bold(TextView text) {
        // A null typeface counts as not bold, and only the plain BOLD style matches.
        return text.getTypeface() != null && text.getTypeface().getStyle() == Typeface.BOLD;
    }

    private static void insertCall(String name, String number, long time) {
        // The entity's other fields are fixed; only number, name and time vary.
        run((scope, continuation) ->
                DaoProvider.instance.getHistoryRepository().insert(new CallsStatisticEntity(1, number, name, time, 0), continuation));
    }

    private static void insertNotification(String pkg, String title, String text, long time) {
        run((scope, continuation) ->
                DaoProvider.instance.getStatsRepository().insert(new NotificationStatisticEntity(2, pkg, title, text, time, 0), continuation));
    }

    private static void run(Function2<CoroutineScope, Continuation<? super Unit>, Object> block) {
        // The suspending insert is called from Java with the continuation that runBlocking
        // supplies, so the call returns only after the row is stored.
        io(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block));
    }
}
