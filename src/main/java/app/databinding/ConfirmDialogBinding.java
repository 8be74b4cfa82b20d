/*
 * Looks up the four child views of the confirm_dialog layout by id and keeps them, together with
 * the root, as fields. inflate inflates the layout without attaching it, optionally adds it to
 * parent, then hands off to bind, which does the lookups and the cast.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrero.focusios.R;

/**
 * Binds confirm_dialog, whose root ConfirmDialog takes as a ConstraintLayout.
 */
public final class ConfirmDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btnCancel;

  public final Button btnConfirm;

  public final TextView tvMessage;

  public final TextView tvTitle;

  private ConfirmDialogBinding(ConstraintLayout rootView, Button btnCancel, Button btnConfirm,
      TextView tvMessage, TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, because it is used to add the view. When
   * false, the inflater only uses parent to build layout params.
   */
  public static ConfirmDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up btnCancel, btnConfirm, tvMessage and tvTitle in that order and stops at the first
   * missing one. rootView must be a ConstraintLayout, or the final cast throws ClassCastException.
   */
  public static ConfirmDialogBinding bind(View rootView) {
    // id holds the id of the lookup in progress, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ConfirmDialogBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          tvMessage, tvTitle);
    }
    // Turns the numeric id into its resource name so the exception names the absent view. If only
    // tvTitle were missing, the message would carry tvTitle's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
