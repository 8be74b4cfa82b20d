package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrero.focusios.R;

/**
 * Binding for one row_mode_selection item. modeSelection and getRoot() return the same
 * LinearLayout.
 */
public final class RowModeSelectionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView icon;

  public final LinearLayout modeSelection;

  public final TextView title;

  private RowModeSelectionBinding(LinearLayout rootView, ImageView icon,
      LinearLayout modeSelection, TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.modeSelection = modeSelection;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowModeSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_mode_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowModeSelectionBinding bind(View rootView) {
    // id holds the id of the lookup in progress, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is the modeSelection itself; a child search cannot return it, so it is cast.
      LinearLayout modeSelection = (LinearLayout) rootView;

      return new RowModeSelectionBinding((LinearLayout) rootView, icon, modeSelection, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
