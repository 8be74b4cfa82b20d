/*
 * Gives typed access to appTitle; inflate creates the tree and passes its root to bind, which
 * either returns a binding whose view was found or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrero.focusios.R;

/**
 * Binds app_title_container, the large title included in fragment_home.
 */
public final class AppTitleContainerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView appTitle;

  private AppTitleContainerBinding(LinearLayout rootView, TextView appTitle) {
    this.rootView = rootView;
    this.appTitle = appTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppTitleContainerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false keeps inflate returning the layout's own root, which bind casts; with true it would
    // return parent instead, while parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.app_title_container, parent, false);
    // parent must be non-null here, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppTitleContainerBinding bind(View rootView) {
    // id holds the id of the lookup in progress, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.appTitle;
      TextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException.
      return new AppTitleContainerBinding((LinearLayout) rootView, appTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
