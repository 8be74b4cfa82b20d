/*
 * Holds the views of one row_using_app layout so callers reach them as typed fields instead of by
 * id lookups. inflate builds the layout and hands its root to bind. bind looks up each required
 * child by id and throws on the first one missing; otherwise it wraps the root and the four
 * children in one instance. All fields are final and set once by the private constructor, so an
 * instance never changes after bind returns.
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
 * Binding for one row_using_app item. row and getRoot() return the same LinearLayout.
 */
public final class RowUsingAppBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView icon;

  public final LinearLayout row;

  public final TextView smartStatus;

  public final TextView summary;

  public final TextView title;

  private RowUsingAppBinding(LinearLayout rootView, ImageView icon, LinearLayout row,
      TextView smartStatus, TextView summary, TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.row = row;
    this.smartStatus = smartStatus;
    this.summary = summary;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent is passed to the inflater only for its layout params, and the root is added by hand
   * afterwards, so parent must be non-null whenever attachToParent is true.
   */
  public static RowUsingAppBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_using_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order icon, smartStatus, summary, title, so when several are missing the
   * exception names icon first. A root that is not a LinearLayout fails with ClassCastException
   * instead.
   */
  public static RowUsingAppBinding bind(View rootView) {
    // id holds the id of the lookup in progress, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.smartStatus;
      TextView smartStatus = ViewBindings.findChildViewById(rootView, id);
      if (smartStatus == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is the row itself; a child search cannot return it, so it is cast.
      LinearLayout row = (LinearLayout) rootView;

      return new RowUsingAppBinding((LinearLayout) rootView, icon, row, smartStatus, summary,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
