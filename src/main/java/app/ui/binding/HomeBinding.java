/*
 * Holds typed references to the views of the home screen layout. They are obtained through
 * inflate, which builds the layout and passes it to bind, or through bind on an existing tree.
 * bind checks each required id in turn and builds the instance only once all of them are found;
 * otherwise it throws, naming the first id it could not find. Two included sections are wrapped in
 * their own binding classes, AppBarContainerBinding and AppTitleContainerBinding. The scrollView
 * field is filled from the id bnsv.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.elrero.common.module.admob.natives.NativeAdContainer;
import com.elrero.common.widget.view.SwitchButton;
import com.elrero.common.widget.view.bounce.BounceNestedScrollView;
import com.elrero.focusios.R;

/**
 * Every public field is final and non-null once bind returns, because the private constructor is
 * reached only after all null checks have passed.
 */
public final class HomeBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final RelativeLayout addFocusMode;

  public final AppBarContainerBinding appBarContainer;

  public final AppTitleContainerBinding appTitleContainer;

  /**
   * Bound from R.id.bnsv, so searching the layout for an id named scrollView finds nothing.
   */
  public final BounceNestedScrollView scrollView;

  public final TextView callsValue;

  public final LinearLayout focusLayout;

  public final LinearLayout incomingCallsLayout;

  public final TextView noValue;

  public final LinearLayout notificationLayout;

  /**
   * bind requires both this chart and its pieChartContainer to exist before it builds an instance.
   */
  public final PieChart pieChart;

  public final RecyclerView rvFocus;

  public final ConstraintLayout statisticLayout;

  public final LinearLayout statisticValueLayout;

  public final TextView totalTime;

  public final LinearLayout turnOnLayout;

  public final SwitchButton turnOnSwitch;

  /**
   * The parameter order must match the call at the end of bind. Several parameters share the
   * LinearLayout or TextView type, so a swapped argument compiles without error.
   */
  private HomeBinding(CoordinatorLayout rootView, RelativeLayout addFocusMode,
      AppBarContainerBinding appBarContainer,
      AppTitleContainerBinding appTitleContainer,
      BounceNestedScrollView scrollView, TextView callsValue,
      LinearLayout focusLayout, CoordinatorLayout rootLayout,
      LinearLayout incomingCallsLayout, NativeAdContainer nativeAdContainer,
      TextView noValue, LinearLayout notificationLayout,
      PieChart pieChart, RelativeLayout pieChartContainer,
      RecyclerView rvFocus, ConstraintLayout statisticLayout,
      LinearLayout statisticValueLayout, TextView totalTime,
      LinearLayout turnOnLayout, SwitchButton turnOnSwitch) {
    this.rootView = rootView;
    this.addFocusMode = addFocusMode;
    this.appBarContainer = appBarContainer;
    this.appTitleContainer = appTitleContainer;
    this.scrollView = scrollView;
    this.callsValue = callsValue;
    this.focusLayout = focusLayout;
    this.incomingCallsLayout = incomingCallsLayout;
    this.noValue = noValue;
    this.notificationLayout = notificationLayout;
    this.pieChart = pieChart;
    this.rvFocus = rvFocus;
    this.statisticLayout = statisticLayout;
    this.statisticValueLayout = statisticValueLayout;
    this.totalTime = totalTime;
    this.turnOnLayout = turnOnLayout;
    this.turnOnSwitch = turnOnSwitch;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so LayoutParams still come from parent, then adds the view only
   * when asked. A null parent with attachToParent true throws on addView.
   */
  public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The check order decides which id is reported when several are absent. For example, a layout
   * lacking both rvFocus and totalTime reports rvFocus, because rvFocus is looked up first.
   */
  public static HomeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.addFocusMode;
      RelativeLayout addFocusMode = ViewBindings.findChildViewById(rootView, id);
      if (addFocusMode == null) {
        break missingId;
      }

      id = R.id.appBarContainer;
      View appBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (appBarContainer == null) {
        break missingId;
      }
      // The nested binding is built from the included view only after that view's null check has
      // passed.
      AppBarContainerBinding binding_appBarContainer = AppBarContainerBinding.bind(appBarContainer);

      id = R.id.appTitleContainer;
      View appTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (appTitleContainer == null) {
        break missingId;
      }
      AppTitleContainerBinding binding_appTitleContainer = AppTitleContainerBinding.bind(appTitleContainer);

      id = R.id.bnsv;
      BounceNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.callsValue;
      TextView callsValue = ViewBindings.findChildViewById(rootView, id);
      if (callsValue == null) {
        break missingId;
      }

      id = R.id.focusLayout;
      LinearLayout focusLayout = ViewBindings.findChildViewById(rootView, id);
      if (focusLayout == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a CoordinatorLayout. In that case the
      // ids checked after this point, starting with incomingCallsLayout, are never looked up.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.incomingCallsLayout;
      LinearLayout incomingCallsLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomingCallsLayout == null) {
        break missingId;
      }

      id = R.id.nativeAdContainer;
      // bind requires this container: a layout without it makes bind throw, naming
      // nativeAdContainer.
      NativeAdContainer nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.noValue;
      TextView noValue = ViewBindings.findChildViewById(rootView, id);
      if (noValue == null) {
        break missingId;
      }

      id = R.id.notificationLayout;
      LinearLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.pieChartContainer;
      RelativeLayout pieChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (pieChartContainer == null) {
        break missingId;
      }

      id = R.id.rvFocus;
      RecyclerView rvFocus = ViewBindings.findChildViewById(rootView, id);
      if (rvFocus == null) {
        break missingId;
      }

      id = R.id.statisticLayout;
      ConstraintLayout statisticLayout = ViewBindings.findChildViewById(rootView, id);
      if (statisticLayout == null) {
        break missingId;
      }

      id = R.id.statisticValueLayout;
      LinearLayout statisticValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (statisticValueLayout == null) {
        break missingId;
      }

      id = R.id.totalTime;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.turnOnLayout;
      LinearLayout turnOnLayout = ViewBindings.findChildViewById(rootView, id);
      if (turnOnLayout == null) {
        break missingId;
      }

      id = R.id.turnOnSwitch;
      SwitchButton turnOnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (turnOnSwitch == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups have returned a view.
      return new HomeBinding((CoordinatorLayout) rootView, addFocusMode, binding_appBarContainer,
          binding_appTitleContainer, scrollView, callsValue, focusLayout, rootLayout,
          incomingCallsLayout, nativeAdContainer, noValue, notificationLayout, pieChart,
          pieChartContainer, rvFocus, statisticLayout, statisticValueLayout, totalTime,
          turnOnLayout, turnOnSwitch);
    }
    // id still holds the value set just before the failed lookup. getResourceName renders it as a
    // readable package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
