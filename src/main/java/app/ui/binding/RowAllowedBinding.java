/*
 * Wraps the row_allowed layout in a typed holder whose fields give direct access to its icon
 * image, name text and root LinearLayout. inflate builds the view tree and passes it to bind,
 * which looks up each required child by ID. bind throws rather than return a partly filled holder.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrero.focusios.R;

public final class RowAllowedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout rowAllowed;

  private RowAllowedBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView name, @NonNull LinearLayout rowAllowed) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.rowAllowed = rowAllowed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAllowedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the row itself, which bind needs, while the parent
    // still supplies layout params; attaching then happens through addView, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.row_allowed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAllowedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // rowAllowed is the root itself, taken by cast rather than by lookup; a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout rowAllowed = (LinearLayout) rootView;

      return new RowAllowedBinding((LinearLayout) rootView, icon, name, rowAllowed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
