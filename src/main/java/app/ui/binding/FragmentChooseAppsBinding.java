/*
 * Binds the choose-apps screen: a CoordinatorLayout root holding an included toolbar, a bouncing
 * scroll view, an app list and a framework SearchView. bind checks that each of these children
 * exists in a fixed order, wraps the toolbar in a nested ToolbarDeleteDoneBinding, casts the root,
 * and then constructs the binding. inflate is a thin front for bind that creates the tree and
 * optionally attaches it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrero.common.widget.view.bounce.BounceNestedScrollView;
import com.elrero.focusios.R;

public final class FragmentChooseAppsBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final ToolbarDeleteDoneBinding appBarDetail;

  public final RecyclerView rvChooseApps;

  /**
   * bind passes the same CoordinatorLayout as both rootView and rootLayout. The parameters are
   * positional and must stay in step with the constructor call in bind.
   */
  private FragmentChooseAppsBinding(CoordinatorLayout rootView,
      ToolbarDeleteDoneBinding appBarDetail, BounceNestedScrollView chooseAppsNSV,
      CoordinatorLayout rootLayout, RecyclerView rvChooseApps, SearchView search) {
    this.rootView = rootView;
    this.appBarDetail = appBarDetail;
    this.rvChooseApps = rvChooseApps;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentChooseAppsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentChooseAppsBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.appBarDetail;
      // This child is fetched as a plain View and wrapped only after its null check, so the nested
      // bind never receives null.
      View appBarDetail = ViewBindings.findChildViewById(rootView, id);
      if (appBarDetail == null) {
        break missingId;
      }
      ToolbarDeleteDoneBinding binding_appBarDetail = ToolbarDeleteDoneBinding.bind(appBarDetail);

      id = R.id.chooseAppsNSV;
      BounceNestedScrollView chooseAppsNSV = ViewBindings.findChildViewById(rootView, id);
      if (chooseAppsNSV == null) {
        break missingId;
      }

      // The root is cast after two successful lookups. A non-CoordinatorLayout root therefore only
      // raises ClassCastException if appBarDetail and chooseAppsNSV were both found.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.rvChooseApps;
      RecyclerView rvChooseApps = ViewBindings.findChildViewById(rootView, id);
      if (rvChooseApps == null) {
        break missingId;
      }

      id = R.id.search;
      // The view under this id must be the framework android.widget.SearchView. An androidx
      // SearchView is a different class and would fail the checked cast.
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      return new FragmentChooseAppsBinding(rootLayout, binding_appBarDetail, chooseAppsNSV,
          rootLayout, rvChooseApps, search);
    }
    // id holds the first missing child's id, because each failed check breaks out straight away.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
