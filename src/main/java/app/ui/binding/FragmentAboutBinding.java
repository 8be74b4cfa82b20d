/*
 * Gives typed access to fragment_about's settings rows, their value texts and the included
 * toolbar. inflate hands the new root to bind, which looks up each id in field order and stops at
 * the first one not found; the toolbar is wrapped in its own binding before any row is looked up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrero.focusios.R;

/**
 * Binds fragment_about. Every id looked up in bind is required.
 */
public final class FragmentAboutBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  /**
   * Held as the included layout's binding, not as a View.
   */
  public final ToolbarDeleteDoneBinding appBarLayout;

  public final LinearLayout clearStatistic;

  public final LinearLayout feedback;

  public final LinearLayout page;

  public final LinearLayout privacy;

  public final LinearLayout problem;

  public final LinearLayout reset;

  public final LinearLayout review;

  public final LinearLayout share;

  public final LinearLayout theme;

  /**
   * themeValue and versionValue are TextViews apart from the theme and version rows, each looked
   * up right after its row.
   */
  public final TextView themeValue;

  public final LinearLayout version;

  public final TextView versionValue;

  private FragmentAboutBinding(CoordinatorLayout rootView, ToolbarDeleteDoneBinding appBarLayout,
      LinearLayout clearStatistic, LinearLayout feedback, LinearLayout page, LinearLayout privacy,
      LinearLayout problem, LinearLayout reset, LinearLayout review, LinearLayout share,
      LinearLayout theme, TextView themeValue, LinearLayout version, TextView versionValue) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clearStatistic = clearStatistic;
    this.feedback = feedback;
    this.page = page;
    this.privacy = privacy;
    this.problem = problem;
    this.reset = reset;
    this.review = review;
    this.share = share;
    this.theme = theme;
    this.themeValue = themeValue;
    this.version = version;
    this.versionValue = versionValue;
  }

  /**
   * Returns the CoordinatorLayout type, so callers need no cast.
   */
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentAboutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the returned View is this layout's root; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAboutBinding bind(View rootView) {
    // id holds the id of the lookup in progress, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // Found as a plain View because it is passed on to ToolbarDeleteDoneBinding.bind rather than
      // used directly.
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // This runs before clearStatistic is looked up, so anything it throws comes ahead of a
      // missing-row error.
      ToolbarDeleteDoneBinding binding_appBarLayout = ToolbarDeleteDoneBinding.bind(appBarLayout);

      id = R.id.clearStatistic;
      LinearLayout clearStatistic = ViewBindings.findChildViewById(rootView, id);
      if (clearStatistic == null) {
        break missingId;
      }

      id = R.id.feedback;
      LinearLayout feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      // The order of lookups decides the message: if page and share are both missing, id is
      // R.id.page at the break, so page is the one reported.
      id = R.id.page;
      LinearLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.privacy;
      LinearLayout privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.problem;
      LinearLayout problem = ViewBindings.findChildViewById(rootView, id);
      if (problem == null) {
        break missingId;
      }

      id = R.id.reset;
      LinearLayout reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.review;
      LinearLayout review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.theme;
      LinearLayout theme = ViewBindings.findChildViewById(rootView, id);
      if (theme == null) {
        break missingId;
      }

      id = R.id.themeValue;
      // findChildViewById takes its type from this assignment, so a view with this id of another
      // class fails with ClassCastException, not the missing-view error.
      TextView themeValue = ViewBindings.findChildViewById(rootView, id);
      if (themeValue == null) {
        break missingId;
      }

      id = R.id.version;
      LinearLayout version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.versionValue;
      TextView versionValue = ViewBindings.findChildViewById(rootView, id);
      if (versionValue == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here, after all thirteen
      // lookups have succeeded.
      return new FragmentAboutBinding((CoordinatorLayout) rootView, binding_appBarLayout,
          clearStatistic, feedback, page, privacy, problem, reset, review, share, theme,
          themeValue, version, versionValue);
    }
    // getResourceName gives the package:type/entry form, so a missing page ends the message with
    // :id/page.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
