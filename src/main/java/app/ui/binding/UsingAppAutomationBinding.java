/*
 * Wraps the automation screen layout, whose root is a NestedScrollView, in a holder. The holder
 * exposes the automation block along with its title, summary, SwitchButton, delete text and icon.
 * inflate builds the tree and hands it to bind. bind checks each required child in turn and throws
 * on the first one that is absent, naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrero.common.widget.view.SwitchButton;
import com.elrero.focusios.R;

public final class UsingAppAutomationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout automationLayout;

  @NonNull
  public final TextView automationSum;

  @NonNull
  public final SwitchButton automationSwitch;

  @NonNull
  public final TextView automationTitle;

  @NonNull
  public final TextView deleteAutomation;

  @NonNull
  public final ImageView smartIcon;

  /**
   * Receives the views in bind's lookup order; the root is passed twice, once as rootView and once
   * as firstBoot.
   */
  private UsingAppAutomationBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout activationLayout, @NonNull LinearLayout automationLayout,
      @NonNull TextView automationSum, @NonNull SwitchButton automationSwitch,
      @NonNull TextView automationTitle, @NonNull TextView deleteAutomation,
      @NonNull NestedScrollView firstBoot, @NonNull ImageView smartIcon) {
    this.rootView = rootView;
    this.automationLayout = automationLayout;
    this.automationSum = automationSum;
    this.automationSwitch = automationSwitch;
    this.automationTitle = automationTitle;
    this.deleteAutomation = deleteAutomation;
    this.smartIcon = smartIcon;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UsingAppAutomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_using_app_automation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsingAppAutomationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activationLayout;
      // The lookup order decides which ID an error names. activationLayout is checked first, so a
      // layout missing both it and smartIcon reports activationLayout.
      RelativeLayout activationLayout = ViewBindings.findChildViewById(rootView, id);
      if (activationLayout == null) {
        break missingId;
      }

      id = R.id.automationLayout;
      LinearLayout automationLayout = ViewBindings.findChildViewById(rootView, id);
      if (automationLayout == null) {
        break missingId;
      }

      id = R.id.automationSum;
      TextView automationSum = ViewBindings.findChildViewById(rootView, id);
      if (automationSum == null) {
        break missingId;
      }

      id = R.id.automationSwitch;
      // SwitchButton is a custom view type, and the assignment casts the found view, so a view of
      // another class throws ClassCastException here.
      SwitchButton automationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (automationSwitch == null) {
        break missingId;
      }

      id = R.id.automationTitle;
      TextView automationTitle = ViewBindings.findChildViewById(rootView, id);
      if (automationTitle == null) {
        break missingId;
      }

      id = R.id.deleteAutomation;
      TextView deleteAutomation = ViewBindings.findChildViewById(rootView, id);
      if (deleteAutomation == null) {
        break missingId;
      }

      // firstBoot is the root, taken by cast between lookups; a root that is not a
      // NestedScrollView throws ClassCastException before smartIcon is checked.
      NestedScrollView firstBoot = (NestedScrollView) rootView;

      id = R.id.smartIcon;
      ImageView smartIcon = ViewBindings.findChildViewById(rootView, id);
      if (smartIcon == null) {
        break missingId;
      }

      // The root is cast once more for the constructor; it is the same object as firstBoot.
      return new UsingAppAutomationBinding((NestedScrollView) rootView, activationLayout,
          automationLayout, automationSum, automationSwitch, automationTitle, deleteAutomation,
          firstBoot, smartIcon);
    }
    // getResourceName turns the numeric ID into a "package:type/entry" name, so the message reads,
    // for example, "...:id/smartIcon" rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
