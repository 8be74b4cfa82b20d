/*
 * Binds the donate screen: a CoordinatorLayout root with a toolbar, a NestedScrollView, a status
 * text and a RecyclerView of donate entries. bind finds the toolbar under the id appBarLayout and
 * wraps it in a nested ToolbarDeleteDoneBinding, then resolves the remaining children and casts
 * the root. It exposes the toolbar, the status text and the list as public fields. inflate creates
 * the tree, optionally attaches it, and hands it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrero.focusios.R;

public final class FragmentDonateBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final ToolbarDeleteDoneBinding appBarDetail;

  public final TextView donateStatus;

  public final RecyclerView rvDonates;

  /**
   * bind passes the same CoordinatorLayout as rootView and as donateLayout. Arguments are matched
   * by position with the call in bind.
   */
  private FragmentDonateBinding(CoordinatorLayout rootView, ToolbarDeleteDoneBinding appBarDetail,
      NestedScrollView donateNSV, TextView donateStatus, CoordinatorLayout donateLayout,
      RecyclerView rvDonates) {
    this.rootView = rootView;
    this.appBarDetail = appBarDetail;
    this.donateStatus = donateStatus;
    this.rvDonates = rvDonates;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentDonateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false returns the inflated root itself; the addView that follows needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_donate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDonateBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // The toolbar is looked up by R.id.appBarLayout but stored in the appBarDetail field.
      // Changing the layout id means editing this lookup, not the field name.
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      ToolbarDeleteDoneBinding binding_appBarDetail = ToolbarDeleteDoneBinding.bind(appBarLayout);

      id = R.id.donateNSV;
      NestedScrollView donateNSV = ViewBindings.findChildViewById(rootView, id);
      if (donateNSV == null) {
        break missingId;
      }

      id = R.id.donateStatus;
      TextView donateStatus = ViewBindings.findChildViewById(rootView, id);
      if (donateStatus == null) {
        break missingId;
      }

      // The cast follows three successful lookups, so a wrong root type is only reported once
      // appBarLayout, donateNSV and donateStatus all exist.
      CoordinatorLayout donateCL = (CoordinatorLayout) rootView;

      id = R.id.rvDonates;
      RecyclerView rvDonates = ViewBindings.findChildViewById(rootView, id);
      if (rvDonates == null) {
        break missingId;
      }

      return new FragmentDonateBinding(donateCL, binding_appBarDetail, donateNSV, donateStatus,
          donateCL, rvDonates);
    }
    // For example, if donateStatus and rvDonates are both absent, id still holds donateStatus and
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
