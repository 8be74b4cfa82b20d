package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrero.focusios.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binds activity_one_ui. The nav host is a <fragment> tag and is reached by its id, not held here.
 */
public final class ActivityOneUiBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final BottomNavigationView navView;

  private ActivityOneUiBinding(LinearLayout rootView, BottomNavigationView navView) {
    this.rootView = rootView;
    this.navView = navView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The activity passes this one-argument form as its binding inflater.
   */
  public static ActivityOneUiBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOneUiBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_one_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityOneUiBinding bind(View rootView) {
    // id holds the id of the lookup in progress, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.navView;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityOneUiBinding((LinearLayout) rootView, navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
