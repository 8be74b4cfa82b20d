/*
 * Binds the disallowed-notifications screen: a CoordinatorLayout root with an included toolbar,
 * two segmented buttons in a group, a bouncing scroll view and a statistics RecyclerView. bind
 * resolves the children in a fixed order, wraps the toolbar in a nested ToolbarDeleteDoneBinding,
 * and casts the root midway. It builds the binding only when every lookup succeeds. inflate
 * creates the tree, optionally attaches it, and delegates to bind, after which callers use the
 * public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.elrero.common.widget.view.bounce.BounceNestedScrollView;
import com.elrero.focusios.R;

public final class FragmentDisallowedNotificationBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final ToolbarDeleteDoneBinding appBarDetail;

  public final SegmentedButtonGroup groupButton;

  public final RecyclerView rvStatistic;

  /**
   * bind passes the same CoordinatorLayout as rootView and as rootLayout. The eight parameters are
   * positional, so this list and the call in bind change together.
   */
  private FragmentDisallowedNotificationBinding(CoordinatorLayout rootView,
      ToolbarDeleteDoneBinding appBarDetail, SegmentedButton btnApps, SegmentedButton btnPeople,
      CoordinatorLayout rootLayout, BounceNestedScrollView disallowedNotificationsNSV,
      SegmentedButtonGroup groupButton, RecyclerView rvStatistic) {
    this.rootView = rootView;
    this.appBarDetail = appBarDetail;
    this.groupButton = groupButton;
    this.rvStatistic = rvStatistic;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentDisallowedNotificationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root, not the parent, and the manual
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_disallowed_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDisallowedNotificationBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.appBarDetail;
      // This view is taken as a plain View and only wrapped after the null check, so the nested
      // bind is never called with null.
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

      // The root cast follows three successful lookups. A non-CoordinatorLayout root raises
      // ClassCastException only if appBarDetail, btnApps and btnPeople were all found.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.disallowedNotificationsNSV;
      BounceNestedScrollView disallowedNotificationsNSV =
          ViewBindings.findChildViewById(rootView, id);
      if (disallowedNotificationsNSV == null) {
        break missingId;
      }

      id = R.id.groupButton;
      SegmentedButtonGroup groupButton = ViewBindings.findChildViewById(rootView, id);
      if (groupButton == null) {
        break missingId;
      }

      id = R.id.rvStatistic;
      // The generic result is cast to RecyclerView on assignment, so a view of another class here
      // throws ClassCastException instead of taking the missing-id path.
      RecyclerView rvStatistic = ViewBindings.findChildViewById(rootView, id);
      if (rvStatistic == null) {
        break missingId;
      }

      return new FragmentDisallowedNotificationBinding(rootLayout, binding_appBarDetail, btnApps,
          btnPeople, rootLayout, disallowedNotificationsNSV, groupButton, rvStatistic);
    }
    // id names the first absent child in lookup order. For example, if btnPeople and rvStatistic
    // are both missing, btnPeople is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
