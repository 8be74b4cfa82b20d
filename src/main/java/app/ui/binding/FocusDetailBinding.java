/*
 * Exposes the views of the focus detail layout as typed final fields, so callers reach them
 * without their own findViewById calls. A caller gets an instance through inflate, which builds
 * the layout and passes it to bind, or calls bind directly on a view tree that already exists.
 * bind looks up each required id in a fixed order. It either returns a fully populated instance or
 * throws, so a caller never receives an instance with a null field. The toolbar section is wrapped
 * in its own ToolbarDeleteDoneBinding instead of being exposed as raw views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrero.common.widget.view.SwitchButton;
import com.elrero.common.widget.view.bounce.BounceNestedScrollView;
import com.elrero.focusios.R;

/**
 * Instances cannot change: every field is final and set once in the private constructor, and only
 * bind calls that constructor.
 */
public final class FocusDetailBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. bind casts the view it receives to
   * CoordinatorLayout, so the root of the layout must be of that type.
   */
  private final CoordinatorLayout rootView;

  public final RelativeLayout addAutomationLayout;

  /**
   * Wraps the view found under R.id.appBarDetail, so the field name and the layout id differ.
   * Search for appBarDetail when editing the layout.
   */
  public final ToolbarDeleteDoneBinding appBar;

  public final TextView appsLayout;

  public final AppCompatButton btnDataUsage;

  public final TextView conditionalSum;

  public final LinearLayout dataUsageLayout;

  public final LinearLayout focusEnableLayout;

  public final SwitchButton focusEnableSwitch;

  public final TextView noAllowedApp;

  public final TextView noPeopleAllowed;

  public final TextView peopleLayout;

  public final RecyclerView rvAllowedApps;

  public final RecyclerView rvPeople;

  public final RecyclerView rvUsingApps;

  public final RelativeLayout scheduleLayout;

  public final TextView scheduleStatus;

  public final TextView scheduleTitle;

  public final TextView scheduleValue;

  /**
   * Private, so instances come only from bind after every lookup has passed its null check. The
   * argument order must match the call at the end of bind: many parameters share a type, so a swap
   * would still compile and bind the wrong view.
   */
  private FocusDetailBinding(CoordinatorLayout rootView,
      RelativeLayout addAutomationLayout, ImageView addScheduleIcon,
      LinearLayout addScheduleLayout, ToolbarDeleteDoneBinding appBar,
      TextView appsLayout, AppCompatButton btnDataUsage,
      TextView btnDeleteOrSave, TextView conditionalSum,
      ImageView dataUsageIcon, LinearLayout dataUsageLayout,
      TextView dataUsageTitle, BounceNestedScrollView focusDetailNSV,
      LinearLayout focusEnableLayout, SwitchButton focusEnableSwitch,
      CoordinatorLayout rootLayout, ConstraintLayout locationRequest,
      TextView noAllowedApp, TextView noPeopleAllowed,
      TextView peopleLayout, RecyclerView rvAllowedApps,
      RecyclerView rvPeople, RecyclerView rvUsingApps,
      ImageView scheduleIcon, RelativeLayout scheduleLayout,
      ImageView scheduleNext, TextView scheduleStatus,
      TextView scheduleTitle, TextView scheduleValue,
      ImageView usingAppsIcon) {
    this.rootView = rootView;
    this.addAutomationLayout = addAutomationLayout;
    this.appBar = appBar;
    this.appsLayout = appsLayout;
    this.btnDataUsage = btnDataUsage;
    this.conditionalSum = conditionalSum;
    this.dataUsageLayout = dataUsageLayout;
    this.focusEnableLayout = focusEnableLayout;
    this.focusEnableSwitch = focusEnableSwitch;
    this.noAllowedApp = noAllowedApp;
    this.noPeopleAllowed = noPeopleAllowed;
    this.peopleLayout = peopleLayout;
    this.rvAllowedApps = rvAllowedApps;
    this.rvPeople = rvPeople;
    this.rvUsingApps = rvUsingApps;
    this.scheduleLayout = scheduleLayout;
    this.scheduleStatus = scheduleStatus;
    this.scheduleTitle = scheduleTitle;
    this.scheduleValue = scheduleValue;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout through a covariant return, so
   * callers need no cast.
   */
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attaching forced off and adds the view afterwards. Passing parent still lets the
   * inflater build LayoutParams from it, while attachment follows the caller's flag. With
   * attachToParent true, parent must be non-null or addView throws; with it false, parent may be
   * null.
   */
  public static FocusDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_focus_detail, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, so if a lookup fails the exception leaves the view
      // already added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the ids below. Each id is stored in id before its
   * lookup, so after any break out of the labelled block, id names the first view that was not
   * found.
   */
  public static FocusDetailBinding bind(View rootView) {
    int id;
    // The labelled block works as a forward jump. Every null result breaks out to the error path
    // after the block, and only a run in which all lookups pass reaches the return inside it.
    missingId: {
      id = R.id.addAutomationLayout;
      // findChildViewById returns a generic type, so this assignment casts implicitly. A view of a
      // different class under this id throws ClassCastException instead of reaching the null
      // check.
      RelativeLayout addAutomationLayout = ViewBindings.findChildViewById(rootView, id);
      if (addAutomationLayout == null) {
        break missingId;
      }

      id = R.id.addScheduleIcon;
      ImageView addScheduleIcon = ViewBindings.findChildViewById(rootView, id);
      if (addScheduleIcon == null) {
        break missingId;
      }

      id = R.id.addScheduleLayout;
      LinearLayout addScheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (addScheduleLayout == null) {
        break missingId;
      }

      id = R.id.appBarDetail;
      View appBarDetail = ViewBindings.findChildViewById(rootView, id);
      if (appBarDetail == null) {
        break missingId;
      }
      // The included toolbar view is wrapped only after its null check has passed.
      ToolbarDeleteDoneBinding appBar = ToolbarDeleteDoneBinding.bind(appBarDetail);

      id = R.id.appsLayout;
      TextView appsLayout = ViewBindings.findChildViewById(rootView, id);
      if (appsLayout == null) {
        break missingId;
      }

      id = R.id.btnDataUsage;
      AppCompatButton btnDataUsage = ViewBindings.findChildViewById(rootView, id);
      if (btnDataUsage == null) {
        break missingId;
      }

      id = R.id.btnDeleteOrSave;
      TextView btnDeleteOrSave = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteOrSave == null) {
        break missingId;
      }

      id = R.id.conditionalSum;
      TextView conditionalSum = ViewBindings.findChildViewById(rootView, id);
      if (conditionalSum == null) {
        break missingId;
      }

      id = R.id.dataUsageIcon;
      ImageView dataUsageIcon = ViewBindings.findChildViewById(rootView, id);
      if (dataUsageIcon == null) {
        break missingId;
      }

      id = R.id.dataUsageLayout;
      LinearLayout dataUsageLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataUsageLayout == null) {
        break missingId;
      }

      id = R.id.dataUsageTitle;
      TextView dataUsageTitle = ViewBindings.findChildViewById(rootView, id);
      if (dataUsageTitle == null) {
        break missingId;
      }

      id = R.id.focusDetailNSV;
      BounceNestedScrollView focusDetailNSV = ViewBindings.findChildViewById(rootView, id);
      if (focusDetailNSV == null) {
        break missingId;
      }

      id = R.id.focusEnableLayout;
      LinearLayout focusEnableLayout = ViewBindings.findChildViewById(rootView, id);
      if (focusEnableLayout == null) {
        break missingId;
      }

      id = R.id.focusEnableSwitch;
      SwitchButton focusEnableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (focusEnableSwitch == null) {
        break missingId;
      }

      // This cast sits in the middle of the lookup sequence. A root that is not a
      // CoordinatorLayout throws ClassCastException here, before locationRequest and the later ids
      // are checked.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.locationRequest;
      ConstraintLayout locationRequest = ViewBindings.findChildViewById(rootView, id);
      if (locationRequest == null) {
        break missingId;
      }

      id = R.id.noAllowedApp;
      TextView noAllowedApp = ViewBindings.findChildViewById(rootView, id);
      if (noAllowedApp == null) {
        break missingId;
      }

      id = R.id.noPeopleAllowed;
      TextView noPeopleAllowed = ViewBindings.findChildViewById(rootView, id);
      if (noPeopleAllowed == null) {
        break missingId;
      }

      id = R.id.peopleLayout;
      TextView peopleLayout = ViewBindings.findChildViewById(rootView, id);
      if (peopleLayout == null) {
        break missingId;
      }

      id = R.id.rvAllowedApps;
      RecyclerView rvAllowedApps = ViewBindings.findChildViewById(rootView, id);
      if (rvAllowedApps == null) {
        break missingId;
      }

      id = R.id.rvPeople;
      RecyclerView rvPeople = ViewBindings.findChildViewById(rootView, id);
      if (rvPeople == null) {
        break missingId;
      }

      id = R.id.rvUsingApps;
      RecyclerView rvUsingApps = ViewBindings.findChildViewById(rootView, id);
      if (rvUsingApps == null) {
        break missingId;
      }

      id = R.id.scheduleIcon;
      ImageView scheduleIcon = ViewBindings.findChildViewById(rootView, id);
      if (scheduleIcon == null) {
        break missingId;
      }

      id = R.id.scheduleLayout;
      RelativeLayout scheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLayout == null) {
        break missingId;
      }

      id = R.id.scheduleNext;
      ImageView scheduleNext = ViewBindings.findChildViewById(rootView, id);
      if (scheduleNext == null) {
        break missingId;
      }

      id = R.id.scheduleStatus;
      TextView scheduleStatus = ViewBindings.findChildViewById(rootView, id);
      if (scheduleStatus == null) {
        break missingId;
      }

      id = R.id.scheduleTitle;
      TextView scheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTitle == null) {
        break missingId;
      }

      id = R.id.scheduleValue;
      TextView scheduleValue = ViewBindings.findChildViewById(rootView, id);
      if (scheduleValue == null) {
        break missingId;
      }

      id = R.id.usingAppsIcon;
      ImageView usingAppsIcon = ViewBindings.findChildViewById(rootView, id);
      if (usingAppsIcon == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The same root object is passed twice, once
      // as rootView and once as rootLayout.
      return new FocusDetailBinding((CoordinatorLayout) rootView, addAutomationLayout,
          addScheduleIcon, addScheduleLayout, appBar, appsLayout, btnDataUsage, btnDeleteOrSave,
          conditionalSum, dataUsageIcon, dataUsageLayout, dataUsageTitle, focusDetailNSV,
          focusEnableLayout, focusEnableSwitch, rootLayout, locationRequest, noAllowedApp,
          noPeopleAllowed, peopleLayout, rvAllowedApps, rvPeople, rvUsingApps, scheduleIcon,
          scheduleLayout, scheduleNext, scheduleStatus, scheduleTitle, scheduleValue, usingAppsIcon);
    }
    // Example: if the layout has every id up to focusEnableSwitch but lacks locationRequest, id
    // holds R.id.locationRequest here. getResourceName turns it into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that has drifted out of sync with this class shows up here as a
    // NullPointerException naming the view, not as a null field later on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
