/*
 * Binds the choose-focus dialog layout, whose root is a RelativeLayout holding a cancel image, a
 * title text and a RecyclerView. bind requires all three children in that order and then casts the
 * root when it builds the object. inflate creates the tree, attaches it to a parent if asked, and
 * delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrero.focusios.R;

public final class FragmentChooseFocusDialogBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView modeSelectionCancel;

  public final RecyclerView recyclerView;

  /**
   * The title view is passed in here after bind has confirmed that it exists. Arguments are
   * matched by position with the call in bind.
   */
  private FragmentChooseFocusDialogBinding(RelativeLayout rootView,
      ImageView modeSelectionCancel, TextView modeSelectionTitle, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.modeSelectionCancel = modeSelectionCancel;
    this.recyclerView = recyclerView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentChooseFocusDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is what reaches bind. The manual
    // addView that follows requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_choose_focus_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentChooseFocusDialogBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.modeSelectionCancel;
      ImageView modeSelectionCancel = ViewBindings.findChildViewById(rootView, id);
      if (modeSelectionCancel == null) {
        break missingId;
      }

      id = R.id.modeSelectionTitle;
      // Each lookup's generic result is cast to the declared type on assignment, so a view of
      // another class here throws ClassCastException instead of counting as missing.
      TextView modeSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (modeSelectionTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every child is found, so a wrong root type
      // surfaces last.
      return new FragmentChooseFocusDialogBinding((RelativeLayout) rootView, modeSelectionCancel,
          modeSelectionTitle, recyclerView);
    }
    // For example, if both modeSelectionTitle and recyclerView are absent, id still holds
    // modeSelectionTitle here and that name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
