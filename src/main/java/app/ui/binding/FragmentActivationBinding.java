/*
 * Gives typed access to the activation row, its summary text and its SwitchButton. bind looks them
 * up in that order and returns a binding only when all three are found; otherwise it throws with
 * the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrero.common.widget.view.SwitchButton;
import com.elrero.focusios.R;

/**
 * Binds fragment_activation. Every id looked up in bind is required.
 */
public final class FragmentActivationBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout activation;

  public final TextView summary;

  /**
   * The view with this id must be a SwitchButton or a subclass, or the assignment in bind fails.
   */
  public final SwitchButton switchButton;

  private FragmentActivationBinding(LinearLayout rootView, LinearLayout activation,
      TextView summary, SwitchButton switchButton) {
    this.rootView = rootView;
    this.activation = activation;
    this.summary = summary;
    this.switchButton = switchButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentActivationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false keeps bind receiving the layout root instead of parent.
    View root = inflater.inflate(R.layout.fragment_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentActivationBinding bind(View rootView) {
    // id holds the id of the lookup in progress, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.activation;
      LinearLayout activation = ViewBindings.findChildViewById(rootView, id);
      if (activation == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.switchButton;
      // findChildViewById is generic, so the type comes from this assignment; a view of another
      // class here throws ClassCastException instead of the missing-view error.
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new FragmentActivationBinding((LinearLayout) rootView, activation, summary,
          switchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
