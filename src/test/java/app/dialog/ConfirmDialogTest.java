/*
 * Shows ConfirmDialog in a FragmentActivity and checks its texts, its button visibility and the
 * answer it reports. Each show commits the dialog under the tag "confirm" and idles the main
 * looper so its view exists; each click is followed by another idle so the dismissal is applied.
 * The callback appends to answers, which the tests compare at the end.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.elrero.focusios.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {

    /**
     * JUnit creates a new test instance per test, so this list starts empty in each test.
     */
    private final List<Boolean> answers = new ArrayList<>();

    private View show(FragmentManager manager, String pos, String nav) {
        ConfirmDialog.newInstance("Delete mode", "Remove it?", pos, nav, answer -> {
            answers.add(answer);
            return Unit.INSTANCE;
        }).show(manager, "confirm");
        // Idling the main looper commits the show transaction; without it findFragmentByTag
        // returns null and requireView fails.
        ShadowLooper.idleMainLooper();
        return ((ConfirmDialog) manager.findFragmentByTag("confirm")).requireView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsItsTextsAndReportsTheChoice() {
        FragmentManager manager = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();

        // An empty confirm label falls back to "OK", and a null cancel label hides the cancel
        // button.
        View dialog = show(manager, "", null);
        assertEquals("Delete mode", text(dialog, R.id.tvTitle));
        assertEquals("Remove it?", text(dialog, R.id.tvMessage));
        assertEquals("OK", text(dialog, R.id.btnConfirm));
        assertEquals(View.GONE, dialog.findViewById(R.id.btnCancel).getVisibility());
        dialog.findViewById(R.id.btnConfirm).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(manager.findFragmentByTag("confirm"));

        // A non-empty confirm label is used as given, and an empty cancel label still shows the
        // button with "Cancel".
        dialog = show(manager, "Delete", "");
        assertEquals("Delete", text(dialog, R.id.btnConfirm));
        assertEquals("Cancel", text(dialog, R.id.btnCancel));
        dialog.findViewById(R.id.btnCancel).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(manager.findFragmentByTag("confirm"));
        // Confirm reports true and cancel false, in the order they were clicked.
        assertEquals(List.of(true, false), answers);
    }

    @Test
    public void aDialogRebuiltByARotationClosesWithoutAnswering() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        show(controller.get().getSupportFragmentManager(), "", "");
        // After recreation the dialog is gone and its callback has not been called, so the list
        // stays empty.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("confirm"));
        assertEquals(List.of(), answers);
    }
}
