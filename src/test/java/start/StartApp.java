/*
 * Boots the launcher activity under Robolectric's native graphics mode, navigates if asked, and
 * then reports the screen two ways: the visible texts on standard output and a 1080 × 1920 PNG.
 * The target destination is resolved from a system property at run time, so any id can be opened
 * without changing code.
 */
package start;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.elrero.focusios.R;
import com.elrero.oneui.presentation.feature.OneUIActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * The app's start in its host, Robolectric: starts the launcher activity, opens the destination named by
 * -Dstart.destination (an id of res/xml/nav_graph.xml) if any, prints the texts on screen and saves
 * target/start.png. Run by the README's start command; left out of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ActivityController<OneUIActivity> controller = Robolectric.buildActivity(OneUIActivity.class).setup();
        OneUIActivity activity = controller.get();
        String destination = System.getProperty("start.destination", "");
        if (!destination.isEmpty()) {
            // getIdentifier returns 0 when no id has that name.
            int id = activity.getResources().getIdentifier(destination, "id", activity.getPackageName());
            NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment);
            navController.navigate(id);
        }
        // Idling lets the navigation and any posted work finish before the views are read.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        print(root);
        // Measured and laid out at exactly the bitmap's size, so the drawing fills it.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and opening the file fails if the target
        // directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start.png");
    }

    /**
     * Walks the view tree depth first. A view that is not VISIBLE cuts off its whole subtree, and
     * empty texts are skipped.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
