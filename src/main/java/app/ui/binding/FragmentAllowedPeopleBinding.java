/*
 * Binds the allowed-people layout, whose root is itself a NestedScrollView. Inside it are a
 * calls-from row with its value text, a divider, a remove-all text, the people list and an
 * add-person text. inflate creates the tree and passes it to bind. bind casts the root first, then
 * resolves each child in order and builds the binding only when all six are present. Callers use
 * the public fields; the root is reachable only through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrero.focusios.R;

public final class FragmentAllowedPeopleBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final TextView callFromValue;

  public final LinearLayout callsFromLayout;

  public final View divider;

  public final TextView removeAllAllow;

  public final RecyclerView rvAllowedPeople;

  public final AppCompatTextView tvAddPerson;

  /**
   * bind passes the root scroll view twice, as rootView and as allowedPeopleNSV. Arguments are
   * positional, so this list and the call in bind must change together.
   */
  private FragmentAllowedPeopleBinding(NestedScrollView rootView,
      NestedScrollView allowedPeopleNSV, TextView callFromValue, LinearLayout callsFromLayout,
      View divider, TextView removeAllAllow, RecyclerView rvAllowedPeople,
      AppCompatTextView tvAddPerson) {
    this.rootView = rootView;
    this.callFromValue = callFromValue;
    this.callsFromLayout = callsFromLayout;
    this.divider = divider;
    this.removeAllAllow = removeAllAllow;
    this.rvAllowedPeople = rvAllowedPeople;
    this.tvAddPerson = tvAddPerson;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static FragmentAllowedPeopleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, and the optional addView
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_allowed_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAllowedPeopleBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The scroll view is the root itself, so it is taken by cast instead of by a child lookup. A
      // root of another type throws ClassCastException before any child is checked.
      NestedScrollView allowedPeopleNSV = (NestedScrollView) rootView;

      id = R.id.callFromValue;
      TextView callFromValue = ViewBindings.findChildViewById(rootView, id);
      if (callFromValue == null) {
        break missingId;
      }

      id = R.id.callsFromLayout;
      LinearLayout callsFromLayout = ViewBindings.findChildViewById(rootView, id);
      if (callsFromLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.removeAllAllow;
      TextView removeAllAllow = ViewBindings.findChildViewById(rootView, id);
      if (removeAllAllow == null) {
        break missingId;
      }

      id = R.id.rvAllowedPeople;
      RecyclerView rvAllowedPeople = ViewBindings.findChildViewById(rootView, id);
      if (rvAllowedPeople == null) {
        break missingId;
      }

      id = R.id.tvAddPerson;
      // The generic lookup result is cast to AppCompatTextView on assignment. A plain TextView
      // under this id would throw ClassCastException instead of being reported as missing.
      AppCompatTextView tvAddPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPerson == null) {
        break missingId;
      }

      return new FragmentAllowedPeopleBinding(allowedPeopleNSV, allowedPeopleNSV, callFromValue,
          callsFromLayout, divider, removeAllAllow, rvAllowedPeople, tvAddPerson);
    }
    // The checks run in order, so the first absent id wins. For example, if callFromValue and
    // tvAddPerson are both missing, only callFromValue is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
