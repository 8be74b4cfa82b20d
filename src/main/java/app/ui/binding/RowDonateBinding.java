/*
 * Gives typed access to one donate row's buy button and two texts. bind looks up buy, summary and
 * title in that order and throws at the first one not found, so a returned binding never holds a
 * null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrero.focusios.R;

/**
 * Binding for one row_donate item: a product's title and price with its buy button.
 */
public final class RowDonateBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Typed as Button, so a view with this id of another class fails at the assignment in bind.
   */
  public final Button buy;

  public final TextView summary;

  public final TextView title;

  private RowDonateBinding(LinearLayout rootView, Button buy, TextView summary, TextView title) {
    this.rootView = rootView;
    this.buy = buy;
    this.summary = summary;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowDonateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_donate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowDonateBinding bind(View rootView) {
    // Each step stores its id before the lookup, so after a break id names the view not found;
    // with buy missing, the message names buy even if the others are missing too.
    int id;
    missingId: {
      id = R.id.buy;
      Button buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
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

      return new RowDonateBinding((LinearLayout) rootView, buy, summary, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
