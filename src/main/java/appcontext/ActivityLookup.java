package appcontext;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import dagger.hilt.android.internal.modules.ActivityModule_ProvideFragmentActivityFactory;

public final class ActivityLookup {
  private ActivityLookup() {
  }

  public static FragmentActivity fragmentActivity(Activity activity) {
    return ActivityModule_ProvideFragmentActivityFactory.provideFragmentActivity(activity);
  }
}
