/*
 * Gives typed access to the app bar in toolbar_delete_done: its toolbar and its delete and done
 * text views. bind searches below the given root for each id and throws naming the first one
 * missing. Otherwise it keeps the root, cast to AppBarLayout, alongside the three views. inflate
 * only creates that root before handing it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrero.focusios.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binds toolbar_delete_done, the app bar that screens include; bind is given the include itself.
 */
public final class ToolbarDeleteDoneBinding implements ViewBinding {
  private final AppBarLayout rootView;

  public final TextView menuDelete;

  public final TextView menuDone;

  public final MaterialToolbar toolbar;

  private ToolbarDeleteDoneBinding(AppBarLayout rootView, TextView menuDelete, TextView menuDone,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.menuDelete = menuDelete;
    this.menuDone = menuDone;
    this.toolbar = toolbar;
  }

  @Override
  public AppBarLayout getRoot() {
    return rootView;
  }

  /**
   * Attaching is done by addView after inflating, so parent has to be non-null only when
   * attachToParent is true.
   */
  public static ToolbarDeleteDoneBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_delete_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child search descends through nested views, so menuDelete and menuDone are found even
   * when they sit inside the toolbar. The root itself must be an AppBarLayout, or the final cast
   * throws.
   */
  public static ToolbarDeleteDoneBinding bind(View rootView) {
    // id holds the id of the lookup in progress, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.menuDelete;
      TextView menuDelete = ViewBindings.findChildViewById(rootView, id);
      if (menuDelete == null) {
        break missingId;
      }

      id = R.id.menuDone;
      TextView menuDone = ViewBindings.findChildViewById(rootView, id);
      if (menuDone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ToolbarDeleteDoneBinding((AppBarLayout) rootView, menuDelete, menuDone, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
