package app.allowed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class FocusPagerAdapter extends FragmentStateAdapter {

    private final int focusId;

    public FocusPagerAdapter(FragmentManager fm,
                             Lifecycle lifecycle,
                             int focusId) {
        // super runs before the null checks, so a null argument reaches FragmentStateAdapter
        // first.
        super(fm, lifecycle);

        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");

        this.focusId = focusId;
    }

    // Method para crear el fragment correspondiente a cada posición
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;

        // Position 0 is the people tab. Every other position, including out-of-range ones, gives
        // the apps tab for the same focus id.
        if (position == 0) {
            fragment = AllowedPeopleFragment.Companion.newInstance(focusId);
        } else {
            fragment = AllowedAppsFragment.Companion.newInstance(focusId);
        }

        return fragment;
    }

    // Method para obtener el número total de items (siempre 2: People y Apps)
    @Override
    public int getItemCount() {
        // Must stay in step with createFragment, which tells only position 0 apart from the rest.
        return 2;
    }
}
