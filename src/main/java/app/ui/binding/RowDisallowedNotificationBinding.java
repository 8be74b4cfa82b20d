/*
 * Gives typed access to one disallowed-notification row: its two images, three texts and the row
 * itself. Each inflate makes a fresh tree, and bind returns a binding only after icon, next,
 * summary, time and title are all found, throwing with the first id missing.
 */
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
 * Binding for one row_disallowed_notification item. row and getRoot() return the same LinearLayout.
 */
public final class RowDisallowedNotificationBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView icon;

  public final ImageView next;

  /**
   * Not looked up by id: bind fills it from the root.
   */
  public final LinearLayout row;

  public final TextView summary;

  public final TextView time;

  public final TextView title;

  private RowDisallowedNotificationBinding(LinearLayout rootView, ImageView icon, ImageView next,
      LinearLayout row, TextView summary, TextView time, TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.next = next;
    this.row = row;
    this.summary = summary;
    this.time = time;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowDisallowedNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false the row is left unattached for the caller to place; parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.row_disallowed_notification, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowDisallowedNotificationBinding bind(View rootView) {
    // id holds the id of the lookup in progress, so after a break it names the missing view.
    int id;
    missingId: {
      // Lookups search only inside this row, so ids also used in other layouts, such as summary
      // and title, do not clash.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // If time and title are both missing, id is R.id.time at the break, so time is named in the
      // message.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is the row itself; a child search cannot return it, so it is cast.
      LinearLayout row = (LinearLayout) rootView;

      // rootView and row are the same object, so rootView is cast twice to the same type.
      return new RowDisallowedNotificationBinding((LinearLayout) rootView, icon, next, row,
          summary, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
