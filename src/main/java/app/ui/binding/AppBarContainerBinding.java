package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.elrero.focusios.R;

/**
 * app_bar_container has no views referenced by id, so only the root is held.
 */
public final class AppBarContainerBinding implements ViewBinding {
  private final FrameLayout rootView;

  private AppBarContainerBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AppBarContainerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppBarContainerBinding bind(View rootView) {
    // Nothing is looked up, so only the root is checked; the cast requires a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AppBarContainerBinding((FrameLayout) rootView);
  }
}
