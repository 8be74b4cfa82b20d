/*
 * Wraps the row_allowed_icon layout in a holder exposing only its icon ImageView and root
 * LinearLayout. inflate creates the views and delegates to bind, which needs an icon child and
 * throws otherwise.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrero.focusios.R;

public final class RowAllowedIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  private RowAllowedIconBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout rowAllowed) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAllowedIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_allowed_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAllowedIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If no child has this ID, the break leaves id set to it, so the thrown NullPointerException
      // names that resource, with a message ending in ":id/icon".
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is cast here and again for the constructor; both casts refer to the same
      // LinearLayout object.
      LinearLayout rowAllowed = (LinearLayout) rootView;

      return new RowAllowedIconBinding((LinearLayout) rootView, icon, rowAllowed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
