package navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

public final class NavigationHelper {
    private NavigationHelper() {
    }

    /**
     * Navigates with the NavController of the nav host that holds the fragment.
     */
    public static void navigate(Fragment fragment, int id, Bundle bundle, NavOptions navOptions) {
        NavHostFragment.findNavController(fragment).navigate(id, bundle, navOptions);
    }
}
