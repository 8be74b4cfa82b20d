/*
 * Wraps the welcome screen layout, a FrameLayout with no child views referenced, in a holder that
 * exposes only the root. inflate creates the view and passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrero.focusios.R;

import java.util.Objects;

public final class WelcomeFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private WelcomeFragmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeFragmentBinding bind(@NonNull View rootView) {
    // With no children to look up, bind makes only two checks. One is this null test, which throws
    // NullPointerException with the message "rootView", and the other is the FrameLayout cast
    // below.
    Objects.requireNonNull(rootView, "rootView");
    return new WelcomeFragmentBinding((FrameLayout) rootView);
  }
}
