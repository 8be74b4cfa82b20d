/*
 * Wraps the inflated allowed-apps layout, whose root must be a LinearLayout, and holds direct
 * references to its divider, remove-all text, app list and add-app text. inflate builds the view
 * tree and passes it to bind. bind resolves each child by id and stops at the first one that is
 * absent, reporting it by resource name. Callers read the public fields after either factory
 * returns, and no lookup runs again after that.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrero.focusios.R;

public final class FragmentAllowedAppsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View divider;

  public final TextView removeAllAllow;

  public final RecyclerView rvAllowedApps;

  public final AppCompatTextView tvAddApp;

  private FragmentAllowedAppsBinding(LinearLayout rootView, View divider, TextView removeAllAllow,
      RecyclerView rvAllowedApps, AppCompatTextView tvAddApp) {
    this.rootView = rootView;
    this.divider = divider;
    this.removeAllAllow = removeAllAllow;
    this.rvAllowedApps = rvAllowedApps;
    this.tvAddApp = tvAddApp;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentAllowedAppsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of the parent, while
    // the parent still supplies layout params. Attaching is then done by hand, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_allowed_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAllowedAppsBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.removeAllAllow;
      TextView removeAllAllow = ViewBindings.findChildViewById(rootView, id);
      if (removeAllAllow == null) {
        break missingId;
      }

      id = R.id.rvAllowedApps;
      RecyclerView rvAllowedApps = ViewBindings.findChildViewById(rootView, id);
      if (rvAllowedApps == null) {
        break missingId;
      }

      id = R.id.tvAddApp;
      AppCompatTextView tvAddApp = ViewBindings.findChildViewById(rootView, id);
      if (tvAddApp == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A root of another type therefore
      // throws ClassCastException only when all four children are present.
      return new FragmentAllowedAppsBinding((LinearLayout) rootView, divider, removeAllAllow,
          rvAllowedApps, tvAddApp);
    }
    // The checks run top to bottom, which decides the message. For example, with both divider and
    // tvAddApp absent, id still holds R.id.divider here, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
