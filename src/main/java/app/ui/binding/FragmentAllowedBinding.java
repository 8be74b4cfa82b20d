/*
 * Binds a CoordinatorLayout screen made of an included toolbar, a segmented button group with two
 * buttons, a ViewPager2 and a bouncing scroll view. bind resolves every child before it builds the
 * object. It wraps the included toolbar in a nested ToolbarDeleteDoneBinding, so callers reach
 * toolbar views through appBarDetail instead of by id. inflate only creates the view tree and
 * attaches it if asked, then delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.elrero.common.widget.view.bounce.BounceNestedScrollView;
import com.elrero.focusios.R;

public final class FragmentAllowedBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final ToolbarDeleteDoneBinding appBarDetail;

  public final SegmentedButtonGroup groupButton;

  public final ViewPager2 viewpager;

  /**
   * bind passes the same CoordinatorLayout instance as both rootView and rootLayout. Arguments are
   * matched by position, so adding a view means changing this parameter list and the call in bind
   * together.
   */
  private FragmentAllowedBinding(CoordinatorLayout rootView, CoordinatorLayout rootLayout,
      BounceNestedScrollView allowedNSV, ToolbarDeleteDoneBinding appBarDetail,
      SegmentedButton btnApps, SegmentedButton btnPeople, SegmentedButtonGroup groupButton,
      ViewPager2 viewpager) {
    this.rootView = rootView;
    this.appBarDetail = appBarDetail;
    this.groupButton = groupButton;
    this.viewpager = viewpager;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentAllowedBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflated root itself comes back, not the parent. Attachment
    // happens on the next lines, which is why parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_allowed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAllowedBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a CoordinatorLayout throws
      // ClassCastException even if every child exists.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.allowedNSV;
      BounceNestedScrollView allowedNSV = ViewBindings.findChildViewById(rootView, id);
      if (allowedNSV == null) {
        break missingId;
      }

      id = R.id.appBarDetail;
      // This view is fetched as a plain View and is only wrapped once it is known to be non-null,
      // so the nested bind never receives null.
      View appBarDetail = ViewBindings.findChildViewById(rootView, id);
      if (appBarDetail == null) {
        break missingId;
      }
      ToolbarDeleteDoneBinding binding_appBarDetail = ToolbarDeleteDoneBinding.bind(appBarDetail);

      id = R.id.btnApps;
      SegmentedButton btnApps = ViewBindings.findChildViewById(rootView, id);
      if (btnApps == null) {
        break missingId;
      }

      id = R.id.btnPeople;
      SegmentedButton btnPeople = ViewBindings.findChildViewById(rootView, id);
      if (btnPeople == null) {
        break missingId;
      }

      id = R.id.groupButton;
      // The generic result is cast to the declared type on assignment. A view of another class
      // under this id throws ClassCastException instead of being counted as missing.
      SegmentedButtonGroup groupButton = ViewBindings.findChildViewById(rootView, id);
      if (groupButton == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentAllowedBinding(rootLayout, rootLayout, allowedNSV, binding_appBarDetail,
          btnApps, btnPeople, groupButton, viewpager);
    }
    // id holds the last id assigned before the break. For example, if btnApps and viewpager are
    // both absent, the message names btnApps because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
