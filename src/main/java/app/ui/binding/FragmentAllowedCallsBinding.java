/*
 * Binds the allowed-calls screen, whose root is a CoordinatorLayout. The screen holds four rows,
 * each a LinearLayout with an ImageView, plus a repeat row with a switch, a summary text, an
 * included toolbar and a bouncing scroll view. bind looks up all thirteen children in a fixed
 * order and wraps the toolbar in a nested ToolbarDeleteDoneBinding. It casts the root partway
 * through and builds the binding only when every lookup succeeds. inflate creates the tree,
 * optionally attaches it to a parent, and hands it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrero.common.widget.view.SwitchButton;
import com.elrero.common.widget.view.bounce.BounceNestedScrollView;
import com.elrero.focusios.R;

public final class FragmentAllowedCallsBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  /**
   * The binding holds plain references and sets no listeners, text or state on these views. Any
   * behaviour comes from the code that owns the binding.
   */
  public final ImageView allContactsCheck;

  public final LinearLayout allContactsLayout;

  public final TextView allowCallSum;

  public final ToolbarDeleteDoneBinding appBarDetail;

  public final ImageView everyoneCheck;

  public final LinearLayout everyoneLayout;

  public final ImageView favoriteCheck;

  public final LinearLayout favoriteLayout;

  public final ImageView noOneCheck;

  public final LinearLayout noOneLayout;

  public final LinearLayout repeatLayout;

  public final SwitchButton repeatSwitch;

  /**
   * bind passes the same CoordinatorLayout as both rootView and rootLayout. The fifteen parameters
   * are matched by position, so this list and the call at the end of bind must change together.
   */
  private FragmentAllowedCallsBinding(CoordinatorLayout rootView, ImageView allContactsCheck,
      LinearLayout allContactsLayout, TextView allowCallSum,
      BounceNestedScrollView allowedCallsNSV, ToolbarDeleteDoneBinding appBarDetail,
      ImageView everyoneCheck, LinearLayout everyoneLayout, ImageView favoriteCheck,
      LinearLayout favoriteLayout, CoordinatorLayout rootLayout, ImageView noOneCheck,
      LinearLayout noOneLayout, LinearLayout repeatLayout, SwitchButton repeatSwitch) {
    this.rootView = rootView;
    this.allContactsCheck = allContactsCheck;
    this.allContactsLayout = allContactsLayout;
    this.allowCallSum = allowCallSum;
    this.appBarDetail = appBarDetail;
    this.everyoneCheck = everyoneCheck;
    this.everyoneLayout = everyoneLayout;
    this.favoriteCheck = favoriteCheck;
    this.favoriteLayout = favoriteLayout;
    this.noOneCheck = noOneCheck;
    this.noOneLayout = noOneLayout;
    this.repeatLayout = repeatLayout;
    this.repeatSwitch = repeatSwitch;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentAllowedCallsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root instead of the parent. The manual
    // addView below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_allowed_calls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAllowedCallsBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The lookups follow the field names in alphabetical order. That order decides which id a
      // failure reports when several views are absent.
      id = R.id.allContactsCheck;
      ImageView allContactsCheck = ViewBindings.findChildViewById(rootView, id);
      if (allContactsCheck == null) {
        break missingId;
      }

      id = R.id.allContactsLayout;
      LinearLayout allContactsLayout = ViewBindings.findChildViewById(rootView, id);
      if (allContactsLayout == null) {
        break missingId;
      }

      id = R.id.allowCallSum;
      TextView allowCallSum = ViewBindings.findChildViewById(rootView, id);
      if (allowCallSum == null) {
        break missingId;
      }

      id = R.id.allowedCallsNSV;
      BounceNestedScrollView allowedCallsNSV = ViewBindings.findChildViewById(rootView, id);
      if (allowedCallsNSV == null) {
        break missingId;
      }

      id = R.id.appBarDetail;
      // This child is fetched as a plain View and wrapped only after the null check, so
      // ToolbarDeleteDoneBinding.bind is never handed null.
      View appBarDetail = ViewBindings.findChildViewById(rootView, id);
      if (appBarDetail == null) {
        break missingId;
      }
      ToolbarDeleteDoneBinding binding_appBarDetail = ToolbarDeleteDoneBinding.bind(appBarDetail);

      id = R.id.everyoneCheck;
      ImageView everyoneCheck = ViewBindings.findChildViewById(rootView, id);
      if (everyoneCheck == null) {
        break missingId;
      }

      id = R.id.everyoneLayout;
      LinearLayout everyoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (everyoneLayout == null) {
        break missingId;
      }

      id = R.id.favoriteCheck;
      ImageView favoriteCheck = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCheck == null) {
        break missingId;
      }

      id = R.id.favoriteLayout;
      LinearLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayout == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root that is not a CoordinatorLayout is only
      // reported as ClassCastException if the eight lookups above all succeed; otherwise the
      // missing-id error is thrown first.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.noOneCheck;
      ImageView noOneCheck = ViewBindings.findChildViewById(rootView, id);
      if (noOneCheck == null) {
        break missingId;
      }

      id = R.id.noOneLayout;
      LinearLayout noOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (noOneLayout == null) {
        break missingId;
      }

      id = R.id.repeatLayout;
      LinearLayout repeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatLayout == null) {
        break missingId;
      }

      id = R.id.repeatSwitch;
      // Assigning to SwitchButton casts the generic result. A view of another class under this id
      // throws ClassCastException instead of reaching the missing-id path.
      SwitchButton repeatSwitch = ViewBindings.findChildViewById(rootView, id);
      if (repeatSwitch == null) {
        break missingId;
      }

      return new FragmentAllowedCallsBinding(rootLayout, allContactsCheck, allContactsLayout,
          allowCallSum, allowedCallsNSV, binding_appBarDetail, everyoneCheck, everyoneLayout,
          favoriteCheck, favoriteLayout, rootLayout, noOneCheck, noOneLayout, repeatLayout,
          repeatSwitch);
    }
    // id still holds the failing lookup's id. For example, with noOneCheck and repeatSwitch both
    // absent, the loop stops at noOneCheck, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
