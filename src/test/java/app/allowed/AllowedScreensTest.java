/*
 * Drives the focus app's allowed-people, allowed-apps, allowed-calls and choose screens through
 * Robolectric, seeding and reading the database through DaoProvider's DAOs and repositories. Each
 * test reaches the allowed screen by tapping a row of the Personal focus detail, then checks the
 * pager's pages, the lists' laid-out rows and the stored rows for that focus. Writes and reads go
 * through call, which blocks until a suspend DAO call or the first flow emission returns. Rows
 * stored for focus 0 act as a control: removing or adding for Personal must leave them as they
 * were.
 */
package app.allowed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import com.elrero.common.widget.view.SwitchButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.entity.AllowAppEntity;
import app.entity.PersonEntity;
import app.entity.ScheduleEntity;
import app.focus.DaoProvider;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.elrero.focusios.R;
import com.elrero.oneui.presentation.feature.dashboard.FocusDetailFragment;
import com.elrero.oneui.presentation.feature.dashboard.allowed.AllowedCallsFragment;
import com.elrero.oneui.presentation.feature.dashboard.allowed.AllowedFragment;
import com.elrero.oneui.presentation.feature.dashboard.choose.ChooseAppsFragment;
import com.elrero.oneui.presentation.feature.dashboard.choose.ChoosePeopleFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowRoleManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

import testutil.AppTest;

@RunWith(RobolectricTestRunner.class)
public class AllowedScreensTest extends AppTest {

    /**
     * Focus id the tests use as the Personal mode; startOnDetail waits until the app's own seeding
     * has created a mode with this id before opening its detail.
     */
    private static final int PERSONAL = 5;

    /** The system's contacts as the app reads them: id, display name, has a phone number; by name. */
    public static class Contacts extends ContentProvider {
        /**
         * Rows are columns id, display name and has-phone flag, already in name order; Eve's flag
         * is "0", which the choose-people test expects the app to leave out.
         */
        static final Object[][] ROWS = {
                {"1", "Anna", "1"}, {"2", "Bob", "1"}, {"3", "Dan", "1"}, {"4", "Eve", "0"}, {"5", "Zed", "1"}};

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Ignores the uri, projection, selection and sort order, so every query returns all five
         * rows; any filtering or search seen on screen must come from the app itself.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
            for (Object[] row : ROWS) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * One shared DaoProvider instance, so what the tests insert is what the app's screens read,
     * and the reverse.
     */
    private final DaoProvider db = DaoProvider.instance;

    @Before
    public void contactsAndTheirAccess() {
        Application app = ApplicationProvider.getApplicationContext();
        // Registering the stub under the contacts authority sends the app's contacts queries to
        // the fixed rows above.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // Grants READ_CONTACTS up front, so the app's permission checks pass without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Makes the app the call-screening role holder for the current user, so role checks in the
        // calls screens see it as held.
        ShadowRoleManager.addRoleHolder("android.app.role.CALL_SCREENING", app.getPackageName(), Process.myUserHandle());
    }

    // ---- helpers ----

    private static <T> T call(Function2<CoroutineScope, Continuation<? super T>, Object> call) {
        // Runs the suspend lambda to completion with runBlocking and hands that blocking run to
        // io; s is the coroutine scope and c the continuation to pass to the DAO call.
        return io(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call));
    }

    private List<String> people(int focus) {
        // Takes only the first emission of the people flow, then sorts the names so the result can
        // be compared without depending on storage order.
        List<PersonEntity> list = call((s, c) -> FlowKt.first(db.getPeopleDao().observePeople(focus), c));
        return list.stream().map(PersonEntity::getName).sorted().collect(Collectors.toList());
    }

    private List<String> apps(int focus) {
        // Package ids are sorted so the result can be compared as a list; for example the
        // choose-apps test expects com.chat, com.maps, com.notes.
        List<AllowAppEntity> list = call((s, c) -> db.getAllowedAppRepository().getFocusApps(focus, c));
        return list.stream().map(AllowAppEntity::getPkID).sorted().collect(Collectors.toList());
    }

    private ScheduleEntity mode(int focus) {
        // The first emission can be null before the app has seeded its modes, which startOnDetail
        // waits out.
        return call((s, c) -> FlowKt.first(db.getModeRepository().observeFocus(focus), c));
    }

    /**
     * The nav host's primary navigation fragment is the screen currently shown, so each call
     * reflects the latest navigation.
     */
    private Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private Fragment page(int position) {
        // Looks up a pager page by the tag "f" plus its position, the form FragmentStateAdapter
        // gives pages with default item ids; it is null until that page has been created.
        return screen().getChildFragmentManager().findFragmentByTag("f" + position);
    }

    private static List<View> rows(View root, int id) {
        // Collects only the RecyclerView's laid-out child views, not every adapter item, so sizes
        // and names reflect what is on screen.
        RecyclerView rv = root.findViewById(id);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) rows.add(rv.getChildAt(i));
        return rows;
    }

    private static List<String> names(View root, int id) {
        // Reads each row's name view in on-screen order; callers sort when the order does not
        // matter.
        return rows(root, id).stream().map(r -> ((TextView) r.findViewById(R.id.name)).getText().toString())
                .collect(Collectors.toList());
    }

    private static View row(View root, int id, String name) {
        // Returns the first row whose name matches exactly; if none matches, get() throws
        // NoSuchElementException and the test fails there.
        return rows(root, id).stream()
                .filter(r -> name.equals(((TextView) r.findViewById(R.id.name)).getText().toString())).findFirst().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void click(View view) {
        // settle follows every click, so the click's effects are applied before the next lookup or
        // assertion.
        view.performClick();
        settle();
    }

    private void installApp(String packageName, String label, int color) {
        Application app = ApplicationProvider.getApplicationContext();
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = packageName;
        info.nonLocalizedLabel = label;
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = packageName;
        pkg.applicationInfo = info;
        // The label set here is what the lists are expected to show, e.g. "Chat" for com.chat.
        shadowOf(app.getPackageManager()).installPackage(pkg);
        // A plain color icon lets a test identify which app's icon a row shows by comparing
        // getColor, e.g. 0xff0000ff for Maps.
        shadowOf(app.getPackageManager()).setApplicationIcon(packageName, new ColorDrawable(color));
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = packageName;
        launcher.activityInfo.name = packageName + ".Main";
        launcher.activityInfo.applicationInfo = info;
        // Registers the package as having a launcher activity for a MAIN/LAUNCHER intent limited
        // to that package, so launcher queries for that package resolve to it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName), launcher);
    }

    /** Starts the app (which seeds its modes) and opens the detail of the Personal focus as home does. */
    private void startOnDetail() {
        startApp();
        // mode(PERSONAL) is null until the app's seeding has stored the Personal mode, so
        // navigation waits for it.
        waitFor("the seeded modes", () -> mode(PERSONAL) != null);
        Bundle args = new Bundle();
        // These argument keys carry the focus id, its label and a flag to the focus detail screen.
        args.putInt("arg_frag_focus_id", PERSONAL);
        args.putString("arg_frag_label", "Personal");
        args.putBoolean("arg_frag_avoid_remove", true);
        navigate(R.id.focusDetailFragment, args);
    }

    /** Taps the People or Apps row of the focus detail. */
    private AllowedFragment openAllowed(int detailRow) {
        // Starts the app only on the first call; after a back press a second call reuses the
        // running activity and taps from the detail that is shown again.
        if (activity == null) startOnDetail();
        assertTrue(screen() instanceof FocusDetailFragment);
        // detailRow is the People or Apps row; which one chooses the page the allowed screen
        // starts on, 0 or 1.
        click(screen().requireView().findViewById(detailRow));
        waitFor("the allowed screen", () -> screen() instanceof AllowedFragment && screen().getView() != null);
        return (AllowedFragment) screen();
    }

    private View openPage(int detailRow, int position) {
        openAllowed(detailRow);
        // Waits for both the page fragment and its view, since requireView would throw while the
        // view is not yet created.
        waitFor("page " + position, () -> page(position) != null && page(position).getView() != null);
        return page(position).requireView();
    }

    @Test
    public void allowedScreenStartsOnTheRowsPageAndSwitchesByButtons() {
        // Opening through the People row must start the pager and the segmented buttons on
        // position 0, with a people page for focus 5.
        AllowedFragment allowed = openAllowed(R.id.peopleLayout);
        ViewPager2 pager = allowed.requireView().findViewById(R.id.viewpager);
        SegmentedButtonGroup buttons = allowed.requireView().findViewById(R.id.groupButton);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0, buttons.getPosition());
        waitFor("the people page", () -> page(0) instanceof AllowedPeopleFragment);
        assertEquals(PERSONAL, ((AllowedPeopleFragment) page(0)).getFocusId());

        // Back returns to the focus detail, so openAllowed can tap the Apps row, which must start
        // both on position 1.
        activity.onBackPressed();
        settle();
        allowed = openAllowed(R.id.appsLayout);
        pager = allowed.requireView().findViewById(R.id.viewpager);
        buttons = allowed.requireView().findViewById(R.id.groupButton);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, buttons.getPosition());
        waitFor("the apps page", () -> page(1) instanceof AllowedAppsFragment);
        assertEquals(PERSONAL, ((AllowedAppsFragment) page(1)).getFocusId());

        // The segmented buttons drive the pager: btnPeople selects item 0 and btnApps item 1.
        click(allowed.requireView().findViewById(R.id.btnPeople));
        assertEquals(0, pager.getCurrentItem());
        click(allowed.requireView().findViewById(R.id.btnApps));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void buttonsMatchThePageAfterChooseAppsAndBack() {
        // Switches to the apps page by its button before leaving, so the state to restore after
        // back is position 1.
        AllowedFragment allowed = openAllowed(R.id.peopleLayout);
        click(allowed.requireView().findViewById(R.id.btnApps));
        waitFor("the apps page", () -> page(1) != null && page(1).getView() != null);
        click(page(1).requireView().findViewById(R.id.tvAddApp));
        waitFor("choose apps", () -> screen() instanceof ChooseAppsFragment);

        activity.onBackPressed();
        waitFor("back on the allowed screen", () -> screen() instanceof AllowedFragment && screen().getView() != null);
        View back = screen().requireView();
        ViewPager2 pager = back.findViewById(R.id.viewpager);
        SegmentedButtonGroup buttons = back.findViewById(R.id.groupButton);
        // After back from choose apps, the pager and the buttons must both be back at 1, not only
        // one of them.
        assertEquals(Arrays.asList(1, 1), Arrays.asList(pager.getCurrentItem(), buttons.getPosition()));
        click(back.findViewById(R.id.btnPeople));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void allowedPeopleListsRemovesAndShowsCallsFrom() {
        // Dan is stored for focus 0 only, so he must not appear on Personal's list and must
        // survive Personal's remove-all.
        call((s, c) -> db.getPeopleDao().insertPeople(Arrays.asList(
                new PersonEntity("1", "Anna", PERSONAL), new PersonEntity("2", "Bob", PERSONAL),
                new PersonEntity("3", "Dan", 0)), c));
        startOnDetail();
        // Stored ring mode 2 must show as "Favorites" in the calls-from value on the people page.
        call((s, c) -> db.getModeRepository().updateRingMode(PERSONAL, 2, c));
        View people = openPage(R.id.peopleLayout, 0);
        waitFor("two people", () -> rows(people, R.id.rvAllowedPeople).size() == 2);
        assertEquals(Arrays.asList("Anna", "Bob"), names(people, R.id.rvAllowedPeople).stream().sorted().collect(Collectors.toList()));
        for (View row : rows(people, R.id.rvAllowedPeople)) {
            assertNotNull(((ImageView) row.findViewById(R.id.icon)).getDrawable());
        }
        assertEquals("Remove all (2)", text(people, R.id.removeAllAllow));
        assertEquals("Favorites", text(people, R.id.callFromValue));

        // Tapping a person's row removes that person from Personal's list and from the database,
        // and the remove-all count drops from 2 to 1.
        click(row(people, R.id.rvAllowedPeople, "Bob"));
        waitFor("Bob removed", () -> names(people, R.id.rvAllowedPeople).equals(Arrays.asList("Anna")));
        assertEquals(Arrays.asList("Anna"), people(PERSONAL));
        assertEquals("Remove all (1)", text(people, R.id.removeAllAllow));

        // Remove all clears Personal's people, leaving the count at 0, while Dan's row for focus 0
        // stays.
        click(people.findViewById(R.id.removeAllAllow));
        waitFor("list emptied", () -> rows(people, R.id.rvAllowedPeople).isEmpty());
        assertEquals("Remove all (0)", text(people, R.id.removeAllAllow));
        assertTrue(people(PERSONAL).isEmpty());
        assertEquals(Arrays.asList("Dan"), people(0));

        // The calls-from row opens the allowed-calls screen for the same focus id.
        click(people.findViewById(R.id.callsFromLayout));
        waitFor("allowed calls", () -> screen() instanceof AllowedCallsFragment);
        assertEquals(PERSONAL, ((AllowedCallsFragment) screen()).getFocusId());
    }

    @Test
    public void allowedAppsListsAddsAndRemovesAll() {
        // Two installed apps with distinct icon colors; com.maps is also stored for focus 0 as the
        // control row.
        installApp("com.chat", "Chat", 0xff00ff00);
        installApp("com.maps", "Maps", 0xff0000ff);
        call((s, c) -> db.getAllowedAppRepository().insertApps(Arrays.asList(new AllowAppEntity("com.chat", PERSONAL),
                new AllowAppEntity("com.maps", PERSONAL), new AllowAppEntity("com.maps", 0)), c));
        View apps = openPage(R.id.appsLayout, 1);
        waitFor("two apps", () -> rows(apps, R.id.rvAllowedApps).size() == 2);
        assertEquals(Arrays.asList("Chat", "Maps"), names(apps, R.id.rvAllowedApps).stream().sorted().collect(Collectors.toList()));
        // The Maps row must show Maps' own icon, blue 0xff0000ff, not Chat's green.
        assertEquals(0xff0000ff, ((ColorDrawable) ((ImageView) row(apps, R.id.rvAllowedApps, "Maps").findViewById(R.id.icon)).getDrawable()).getColor());

        click(apps.findViewById(R.id.tvAddApp));
        waitFor("choose apps", () -> screen() instanceof ChooseAppsFragment);
        // Add app opens choose apps with type 0 and Personal's focus id.
        assertEquals(0, ((ChooseAppsFragment) screen()).getChooseAppType());
        assertEquals(PERSONAL, ((ChooseAppsFragment) screen()).getFocusId());

        activity.onBackPressed();
        waitFor("back on the apps page", () -> screen() instanceof AllowedFragment && page(1) != null && page(1).getView() != null);
        View again = page(1).requireView();
        waitFor("two apps again", () -> rows(again, R.id.rvAllowedApps).size() == 2);
        // After back, remove all empties Personal's app list, and com.maps stays stored for focus
        // 0.
        click(again.findViewById(R.id.removeAllAllow));
        waitFor("list emptied", () -> rows(again, R.id.rvAllowedApps).isEmpty());
        assertTrue(apps(PERSONAL).isEmpty());
        assertEquals(Arrays.asList("com.maps"), apps(0));
    }

    @Test
    public void allowedCallsStoresRingModeAndRepeatedCalls() {
        openPage(R.id.peopleLayout, 0);
        click(page(0).requireView().findViewById(R.id.callsFromLayout));
        waitFor("allowed calls", () -> screen() instanceof AllowedCallsFragment && screen().getView() != null);
        View calls = screen().requireView();
        // The four arrays share an index, which is the ring mode value: 0 everyone, 1 no one, 2
        // favorites, 3 all contacts.
        int[] layouts = {R.id.everyoneLayout, R.id.noOneLayout, R.id.favoriteLayout, R.id.allContactsLayout};
        int[] checks = {R.id.everyoneCheck, R.id.noOneCheck, R.id.favoriteCheck, R.id.allContactsCheck};
        String[] whom = {"Everyone", "only the contacts you added", "only the contacts you added and favorites", "your contacts"};
        // Visiting 1, 2 and 3 before 0 makes each click pick a different option from the one
        // before it.
        for (int option : new int[]{1, 2, 3, 0}) {
            click(calls.findViewById(layouts[option]));
            waitFor("ring mode " + option, () -> mode(PERSONAL).getRingMode() == option
                    && calls.findViewById(checks[option]).getVisibility() == View.VISIBLE);
            for (int other = 0; other < 4; other++) {
                // Unselected checks must be INVISIBLE rather than GONE, so exactly one check shows
                // at a time.
                if (other != option) assertEquals(View.INVISIBLE, calls.findViewById(checks[other]).getVisibility());
            }
            assertEquals("Allow incoming calls from " + whom[option], text(calls, R.id.allowCallSum));
        }

        SwitchButton repeat = calls.findViewById(R.id.repeatSwitch);
        // The repeat row toggles the stored vibrateMode between 1 and 0 and keeps the switch's
        // checked state matching it.
        click(calls.findViewById(R.id.repeatLayout));
        waitFor("repeated calls on", () -> mode(PERSONAL).getVibrateMode() == 1 && repeat.isChecked());
        click(calls.findViewById(R.id.repeatLayout));
        waitFor("repeated calls off", () -> mode(PERSONAL).getVibrateMode() == 0 && !repeat.isChecked());
    }

    @Test
    public void chooseAppsStoresTheTickedAppsForTheFocus() {
        installApp("com.chat", "Chat", 0xff00ff00);
        installApp("com.maps", "Maps", 0xff0000ff);
        installApp("com.notes", "Notes", 0xffff0000);
        installApp("com.clock", "clock", 0xff000000);
        // Chat is already allowed for Personal and Maps only for focus 0, so choose apps must
        // offer Maps but not Chat.
        call((s, c) -> db.getAllowedAppRepository().insertApps(Arrays.asList(new AllowAppEntity("com.chat", PERSONAL),
                new AllowAppEntity("com.maps", 0)), c));
        click(openPage(R.id.appsLayout, 1).findViewById(R.id.tvAddApp));
        waitFor("choose apps", () -> screen() instanceof ChooseAppsFragment && screen().getView() != null);
        View choose = screen().requireView();
        // Expects lowercase "clock" before "Maps", which a case-sensitive sort would place last,
        // so the list is expected in case-insensitive order.
        waitFor("the apps not yet allowed", () -> names(choose, R.id.rvChooseApps).equals(Arrays.asList("clock", "Maps", "Notes")));
        assertEquals(0xffff0000, ((ColorDrawable) ((ImageView) row(choose, R.id.rvChooseApps, "Notes").findViewById(R.id.photo)).getDrawable()).getColor());

        // Ticks Maps and Notes; Done adds them to Chat, giving com.chat, com.maps and com.notes
        // for Personal.
        click(row(choose, R.id.rvChooseApps, "Maps"));
        click(row(choose, R.id.rvChooseApps, "Notes"));
        click(choose.findViewById(R.id.menuDone));
        waitFor("back on the allowed screen", () -> screen() instanceof AllowedFragment && page(1) != null && page(1).getView() != null);
        assertEquals(Arrays.asList("com.chat", "com.maps", "com.notes"), apps(PERSONAL));
        View apps = page(1).requireView();
        waitFor("three allowed apps", () -> names(apps, R.id.rvAllowedApps).stream().sorted().collect(Collectors.toList())
                .equals(Arrays.asList("Chat", "Maps", "Notes")));
        assertTrue(screen() instanceof AllowedFragment);
    }

    @Test
    public void choosePeopleSearchesAndStoresTheTickedContactsForTheFocus() {
        call((s, c) -> db.getPeopleDao().insertPeople(Arrays.asList(
                new PersonEntity("2", "Bob", PERSONAL), new PersonEntity("3", "Dan", 0)), c));
        click(openPage(R.id.peopleLayout, 0).findViewById(R.id.tvAddPerson));
        waitFor("choose people", () -> screen() instanceof ChoosePeopleFragment && screen().getView() != null);
        View choose = screen().requireView();
        // Eve has no phone number, Bob is allowed already; Dan is allowed only for another focus.
        waitFor("the contacts not yet allowed", () -> names(choose, R.id.rvChoosePeople).equals(Arrays.asList("Anna", "Dan", "Zed")));

        ((SearchView) choose.findViewById(R.id.search)).setQuery("AN", false);
        // "AN" keeps Anna and Dan, whose names contain "an" ignoring case, and drops Zed.
        waitFor("the search narrowing the list", () -> names(choose, R.id.rvChoosePeople).equals(Arrays.asList("Anna", "Dan")));

        click(row(choose, R.id.rvChoosePeople, "Anna"));
        click(row(choose, R.id.rvChoosePeople, "Dan"));
        click(choose.findViewById(R.id.menuDone));
        waitFor("back on the allowed screen", () -> screen() instanceof AllowedFragment);
        // Dan becomes stored for Personal as well as focus 0, and Bob stays, so the people page
        // lists three rows.
        waitFor("stored for the focus", () -> people(PERSONAL).equals(Arrays.asList("Anna", "Bob", "Dan")));
        assertEquals(Arrays.asList("Dan"), people(0));
        waitFor("the people page", () -> page(0) != null && page(0).getView() != null
                && rows(page(0).requireView(), R.id.rvAllowedPeople).size() == 3);
        assertTrue(screen() instanceof AllowedFragment);
    }
}
