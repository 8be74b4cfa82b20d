/*
 * Binds the choose-people screen, a CoordinatorLayout root holding an included toolbar, a bouncing
 * scroll view, a people list and a framework SearchView. bind resolves the children in a fixed
 * order and wraps the toolbar in a nested ToolbarDeleteDoneBinding. It then casts the root and
 * builds the binding, whose public fields give callers the toolbar, the list and the search view.
 * inflate only adds creation and optional attachment in front of bind.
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

public final class FragmentChoosePeopleBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final ToolbarDeleteDoneBinding appBarDetail;

  public final RecyclerView rvChoosePeople;

  public final SearchView search;

  /**
   * bind passes one CoordinatorLayout as both rootView and rootLayout. The parameter order is
   * positional and must match the call in bind.
   */
  private FragmentChoosePeopleBinding(CoordinatorLayout rootView,
      ToolbarDeleteDoneBinding appBarDetail, BounceNestedScrollView choosePeopleNSV,
      CoordinatorLayout rootLayout, RecyclerView rvChoosePeople, SearchView search) {
    this.rootView = rootView;
    this.appBarDetail = appBarDetail;
    this.rvChoosePeople = rvChoosePeople;
    this.search = search;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentChoosePeopleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false hands back the layout root itself. Because attachment is
    // done by hand, parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_choose_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentChoosePeopleBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.appBarDetail;
      // This view is fetched as a plain View so that the nested toolbar binding is only created
      // once the view is known to exist.
      View appBarDetail = ViewBindings.findChildViewById(rootView, id);
      if (appBarDetail == null) {
        break missingId;
      }
      ToolbarDeleteDoneBinding binding_appBarDetail = ToolbarDeleteDoneBinding.bind(appBarDetail);

      id = R.id.choosePeopleNSV;
      BounceNestedScrollView choosePeopleNSV = ViewBindings.findChildViewById(rootView, id);
      if (choosePeopleNSV == null) {
        break missingId;
      }

      // The cast comes after two lookups, so a root of the wrong type is only seen as
      // ClassCastException once appBarDetail and choosePeopleNSV have both been found.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.rvChoosePeople;
      RecyclerView rvChoosePeople = ViewBindings.findChildViewById(rootView, id);
      if (rvChoosePeople == null) {
        break missingId;
      }

      id = R.id.search;
      // The checked cast requires android.widget.SearchView specifically. A view of another
      // SearchView class under this id throws ClassCastException.
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      return new FragmentChoosePeopleBinding(rootLayout, binding_appBarDetail, choosePeopleNSV,
          rootLayout, rvChoosePeople, search);
    }
    // For example, with choosePeopleNSV and search both missing, the break happens at
    // choosePeopleNSV and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
