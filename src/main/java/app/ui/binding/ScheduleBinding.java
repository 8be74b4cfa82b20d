/*
 * Binds the schedule editing layout: a toolbar wrapped in ToolbarDeleteDoneBinding, a switch, from
 * and to rows with their value texts, and seven day ToggleButtons. inflate builds the layout and
 * hands the root to bind. bind resolves every id in a fixed order and either returns an instance
 * with all fields set or throws a NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrero.common.widget.view.SwitchButton;
import com.elrero.common.widget.view.bounce.BounceNestedScrollView;
import com.elrero.focusios.R;

/**
 * Fields are final and assigned once. getRoot is the only way to reach the CoordinatorLayout root.
 */
public final class ScheduleBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final ToolbarDeleteDoneBinding appBar;

  /**
   * The day fields have full names while their ids are short: friday comes from R.id.fri, monday
   * from R.id.mon, and so on. Renaming an id in the layout means changing the matching line in
   * bind.
   */
  public final ToggleButton friday;

  public final LinearLayout fromLayout;

  public final TextView fromValue;

  public final ToggleButton monday;

  public final ToggleButton saturday;

  public final LinearLayout scheduleLayout;

  public final SwitchButton scheduleSwitch;

  public final TextView scheduleValue;

  public final ToggleButton sunday;

  public final ToggleButton thursday;

  public final LinearLayout toLayout;

  public final TextView toValue;

  public final ToggleButton tuesday;

  public final ToggleButton wednesday;

  /**
   * The seven ToggleButton parameters come in the order friday, monday, saturday, sunday,
   * thursday, tuesday, wednesday, not weekday order. The call in bind must follow this exact
   * sequence, because a swap compiles and binds the wrong day.
   */
  private ScheduleBinding(CoordinatorLayout rootView,
      ToolbarDeleteDoneBinding appBar, ToggleButton friday,
      LinearLayout fromLayout, TextView fromValue,
      ToggleButton monday, ToggleButton saturday,
      LinearLayout scheduleLayout, BounceNestedScrollView scheduleNSV,
      SwitchButton scheduleSwitch, TextView scheduleValue,
      ToggleButton sunday, ToggleButton thursday,
      LinearLayout toLayout, TextView toValue, ToggleButton tuesday,
      ToggleButton wednesday) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.friday = friday;
    this.fromLayout = fromLayout;
    this.fromValue = fromValue;
    this.monday = monday;
    this.saturday = saturday;
    this.scheduleLayout = scheduleLayout;
    this.scheduleSwitch = scheduleSwitch;
    this.scheduleValue = scheduleValue;
    this.sunday = sunday;
    this.thursday = thursday;
    this.toLayout = toLayout;
    this.toValue = toValue;
    this.tuesday = tuesday;
    this.wednesday = wednesday;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes parent to the inflater only for LayoutParams, then attaches by hand when attachToParent
   * is true. In that case parent must be non-null.
   */
  public static ScheduleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is not cast until the final return. A root that is not a CoordinatorLayout therefore
   * passes every lookup and then fails with ClassCastException at the constructor call.
   */
  public static ScheduleBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.appBarDetail;
      View appBarDetail = ViewBindings.findChildViewById(rootView, id);
      if (appBarDetail == null) {
        break missingId;
      }
      // Built only after the null check, from the view found under appBarDetail, the same id
      // FocusDetailBinding uses for its toolbar.
      ToolbarDeleteDoneBinding appBar = ToolbarDeleteDoneBinding.bind(appBarDetail);

      id = R.id.fri;
      ToggleButton friday = ViewBindings.findChildViewById(rootView, id);
      if (friday == null) {
        break missingId;
      }

      id = R.id.fromLayout;
      LinearLayout fromLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromLayout == null) {
        break missingId;
      }

      id = R.id.fromValue;
      TextView fromValue = ViewBindings.findChildViewById(rootView, id);
      if (fromValue == null) {
        break missingId;
      }

      id = R.id.mon;
      ToggleButton monday = ViewBindings.findChildViewById(rootView, id);
      if (monday == null) {
        break missingId;
      }

      id = R.id.sat;
      ToggleButton saturday = ViewBindings.findChildViewById(rootView, id);
      if (saturday == null) {
        break missingId;
      }

      id = R.id.scheduleLayout;
      LinearLayout scheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLayout == null) {
        break missingId;
      }

      id = R.id.scheduleNSV;
      BounceNestedScrollView scheduleNSV = ViewBindings.findChildViewById(rootView, id);
      if (scheduleNSV == null) {
        break missingId;
      }

      id = R.id.scheduleSwitch;
      SwitchButton scheduleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSwitch == null) {
        break missingId;
      }

      id = R.id.scheduleValue;
      TextView scheduleValue = ViewBindings.findChildViewById(rootView, id);
      if (scheduleValue == null) {
        break missingId;
      }

      id = R.id.sun;
      ToggleButton sunday = ViewBindings.findChildViewById(rootView, id);
      if (sunday == null) {
        break missingId;
      }

      id = R.id.thu;
      ToggleButton thursday = ViewBindings.findChildViewById(rootView, id);
      if (thursday == null) {
        break missingId;
      }

      id = R.id.toLayout;
      LinearLayout toLayout = ViewBindings.findChildViewById(rootView, id);
      if (toLayout == null) {
        break missingId;
      }

      id = R.id.toValue;
      TextView toValue = ViewBindings.findChildViewById(rootView, id);
      if (toValue == null) {
        break missingId;
      }

      id = R.id.tue;
      ToggleButton tuesday = ViewBindings.findChildViewById(rootView, id);
      if (tuesday == null) {
        break missingId;
      }

      id = R.id.wed;
      ToggleButton wednesday = ViewBindings.findChildViewById(rootView, id);
      if (wednesday == null) {
        break missingId;
      }

      return new ScheduleBinding((CoordinatorLayout) rootView, appBar, friday, fromLayout,
          fromValue, monday, saturday, scheduleLayout, scheduleNSV, scheduleSwitch, scheduleValue,
          sunday, thursday, toLayout, toValue, tuesday, wednesday);
    }
    // Example: a layout that has every view except wed fails on the last lookup. id then equals
    // R.id.wed, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
