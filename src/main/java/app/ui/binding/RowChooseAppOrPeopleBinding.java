/*
 * Wraps the row_choose_app_or_people layout, a RelativeLayout row holding a checkbox, a name text
 * and a photo image, in a holder with one field per view. inflate builds the views and calls bind.
 * bind checks the three children in the order checkbox, name, photo and stops at the first one
 * that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrero.focusios.R;

public final class RowChooseAppOrPeopleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final RelativeLayout row;

  private RowChooseAppOrPeopleBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView name, @NonNull ImageView photo,
      @NonNull RelativeLayout row) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.name = name;
    this.photo = photo;
    this.row = row;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChooseAppOrPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_choose_app_or_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChooseAppOrPeopleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox;
      // findChildViewById infers its return type from the assignment, so a view with this ID that
      // is not a CheckBox fails here with ClassCastException instead of returning null.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      RelativeLayout row = (RelativeLayout) rootView;

      return new RowChooseAppOrPeopleBinding((RelativeLayout) rootView, checkbox, name, photo, row);
    }
    // Reached only through a break. For example, with checkbox and name present but photo absent,
    // id is still R.id.photo and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
