package app.allowed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import com.elrero.focusios.R;
import com.elrero.oneui.presentation.feature.OneUIActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ScratchETest {
    static void settle() throws Exception {
        for (int i = 0; i < 20; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(50); }
    }
    static void print(View view, String ind) {
        if (view.getVisibility() != View.VISIBLE) { System.out.println(ind + "(hidden " + name(view) + ")"); return; }
        String t = view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : "";
        System.out.println(ind + name(view) + t);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), ind + " ");
    }
    static String name(View v) {
        String id = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
        return v.getClass().getSimpleName() + "#" + id;
    }
    @Test
    public void explore() throws Exception {
        OneUIActivity a = Robolectric.buildActivity(OneUIActivity.class).setup().get();
        settle();
        NavController nav = a.getNavController();
        Bundle b = new Bundle();
        b.putInt("arg_frag_focus_id", 0);
        b.putInt("arg_frag_type", 1);
        nav.navigate(R.id.allowedNotificationsFragment, b);
        settle();
        Fragment host = a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment cur = host.getChildFragmentManager().getPrimaryNavigationFragment();
        System.out.println("cur=" + cur + " children=" + cur.getChildFragmentManager().getFragments());
        print(a.getWindow().getDecorView(), "");
    }
}
