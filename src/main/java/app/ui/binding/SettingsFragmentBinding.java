/*
 * Wraps the settings screen layout, which has a CoordinatorLayout root, in a holder. The holder
 * exposes the toolbar as a nested ToolbarDeleteDoneBinding, plus each settings row and the theme
 * value text. inflate builds the tree and calls bind, which looks up every required view in a
 * fixed order and throws on the first one that is absent. bind also requires the language arrow
 * and value, the scroll view and the theme arrow to be present, so removing any of them from the
 * layout makes binding fail.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrero.common.widget.view.bounce.BounceNestedScrollView;
import com.elrero.focusios.R;

public final class SettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is a nested holder built from the included toolbar view, so the toolbar's own children
   * are reached through this field rather than directly.
   */
  @NonNull
  public final ToolbarDeleteDoneBinding appBarDetail;

  @NonNull
  public final LinearLayout clearStatisticLayout;

  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final LinearLayout languageLayout;

  @NonNull
  public final LinearLayout pageLayout;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final LinearLayout problemLayout;

  @NonNull
  public final LinearLayout resetLayout;

  @NonNull
  public final LinearLayout reviewLayout;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final LinearLayout themeLayout;

  @NonNull
  public final TextView themeValue;

  /**
   * Receives each view in the order bind finds them; only those assigned below become fields of
   * the holder.
   */
  private SettingsFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ToolbarDeleteDoneBinding appBarDetail, @NonNull LinearLayout clearStatisticLayout,
      @NonNull LinearLayout feedbackLayout, @NonNull CoordinatorLayout feedbackPage,
      @NonNull LinearLayout languageLayout, @NonNull ImageView languageNext,
      @NonNull TextView languageValue, @NonNull LinearLayout pageLayout,
      @NonNull LinearLayout privacyLayout, @NonNull LinearLayout problemLayout,
      @NonNull LinearLayout resetLayout, @NonNull LinearLayout reviewLayout,
      @NonNull BounceNestedScrollView settingsNSV, @NonNull LinearLayout shareLayout,
      @NonNull LinearLayout themeLayout, @NonNull ImageView themeNext,
      @NonNull TextView themeValue) {
    this.rootView = rootView;
    this.appBarDetail = appBarDetail;
    this.clearStatisticLayout = clearStatisticLayout;
    this.feedbackLayout = feedbackLayout;
    this.languageLayout = languageLayout;
    this.pageLayout = pageLayout;
    this.privacyLayout = privacyLayout;
    this.problemLayout = problemLayout;
    this.resetLayout = resetLayout;
    this.reviewLayout = reviewLayout;
    this.shareLayout = shareLayout;
    this.themeLayout = themeLayout;
    this.themeValue = themeValue;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the CoordinatorLayout root instead of the parent.
    // When attachToParent is true, the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarDetail;
      // Looked up as a plain View because it is the root of an included layout; the nested bind
      // below turns it into its own holder.
      View appBarDetail = ViewBindings.findChildViewById(rootView, id);
      if (appBarDetail == null) {
        break missingId;
      }
      ToolbarDeleteDoneBinding binding_appBarDetail = ToolbarDeleteDoneBinding.bind(appBarDetail);

      id = R.id.clearStatisticLayout;
      LinearLayout clearStatisticLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearStatisticLayout == null) {
        break missingId;
      }

      id = R.id.feedbackLayout;
      LinearLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      // feedbackPage is the root itself, taken by cast. Because this cast sits between lookups, a
      // root that is not a CoordinatorLayout throws ClassCastException before the later IDs are
      // checked.
      CoordinatorLayout feedbackPage = (CoordinatorLayout) rootView;

      id = R.id.languageLayout;
      LinearLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.languageNext;
      ImageView languageNext = ViewBindings.findChildViewById(rootView, id);
      if (languageNext == null) {
        break missingId;
      }

      id = R.id.languageValue;
      TextView languageValue = ViewBindings.findChildViewById(rootView, id);
      if (languageValue == null) {
        break missingId;
      }

      id = R.id.pageLayout;
      LinearLayout pageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageLayout == null) {
        break missingId;
      }

      id = R.id.privacyLayout;
      LinearLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.problemLayout;
      LinearLayout problemLayout = ViewBindings.findChildViewById(rootView, id);
      if (problemLayout == null) {
        break missingId;
      }

      id = R.id.resetLayout;
      LinearLayout resetLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetLayout == null) {
        break missingId;
      }

      id = R.id.reviewLayout;
      LinearLayout reviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
        break missingId;
      }

      id = R.id.settingsNSV;
      // The view must be a BounceNestedScrollView; a view with this ID of another type fails at
      // this assignment with ClassCastException.
      BounceNestedScrollView settingsNSV = ViewBindings.findChildViewById(rootView, id);
      if (settingsNSV == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.themeLayout;
      LinearLayout themeLayout = ViewBindings.findChildViewById(rootView, id);
      if (themeLayout == null) {
        break missingId;
      }

      id = R.id.themeNext;
      ImageView themeNext = ViewBindings.findChildViewById(rootView, id);
      if (themeNext == null) {
        break missingId;
      }

      id = R.id.themeValue;
      TextView themeValue = ViewBindings.findChildViewById(rootView, id);
      if (themeValue == null) {
        break missingId;
      }

      return new SettingsFragmentBinding((CoordinatorLayout) rootView, binding_appBarDetail,
          clearStatisticLayout, feedbackLayout, feedbackPage, languageLayout, languageNext,
          languageValue, pageLayout, privacyLayout, problemLayout, resetLayout, reviewLayout,
          settingsNSV, shareLayout, themeLayout, themeNext, themeValue);
    }
    // id still holds the last ID tried, so the message names the first missing view. For example,
    // a layout without themeNext but with every earlier view gives a message ending in
    // ":id/themeNext".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
