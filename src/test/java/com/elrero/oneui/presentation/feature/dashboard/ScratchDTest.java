package com.elrero.oneui.presentation.feature.dashboard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elrero.focusios.R;
import com.elrero.oneui.presentation.feature.OneUIActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ScratchDTest {
    static void settle() throws Exception {
        for (int i = 0; i < 20; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(50); }
    }
    static void print(View view, String ind) {
        if (view.getVisibility() != View.VISIBLE) { System.out.println(ind + "(hidden " + name(view) + ")"); return; }
        String t = view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : "";
        System.out.println(ind + name(view) + t + (view.isEnabled() ? "" : " [disabled]"));
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), ind + " ");
    }
    static String name(View v) {
        String id = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
        return v.getClass().getSimpleName() + "#" + id;
    }
    @Test
    public void explore() throws Exception {
        ActivityController<OneUIActivity> c = Robolectric.buildActivity(OneUIActivity.class).setup();
        OneUIActivity a = c.get();
        settle();
        NavController nav = a.getNavController();
        Fragment host = a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment home = host.getChildFragmentManager().getPrimaryNavigationFragment();
        System.out.println("home=" + home);
        RecyclerView rv = findRv(home.getView());
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        System.out.println("rows=" + rv.getChildCount());
        rv.getChildAt(0).findViewById(R.id.row).performClick();
        settle();
        Fragment cur = host.getChildFragmentManager().getPrimaryNavigationFragment();
        System.out.println("cur=" + cur + " dest=" + nav.getCurrentDestination());
        print(cur.getView(), "");
    }
    static RecyclerView findRv(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) { RecyclerView r = findRv(((ViewGroup) v).getChildAt(i)); if (r != null) return r; }
        return null;
    }
}
