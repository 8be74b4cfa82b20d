/*
 * Binds a layout whose whole content is one RecyclerView at the root. bind needs no child lookups:
 * it casts the root and exposes the same object both as the root and as list.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrero.focusios.R;

public final class FragmentDisallowedDetailsBinding implements ViewBinding {
  private final RecyclerView rootView;

  public final RecyclerView list;

  private FragmentDisallowedDetailsBinding(RecyclerView rootView, RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  public static FragmentDisallowedDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the RecyclerView itself is returned, and the optional addView then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_disallowed_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDisallowedDetailsBinding bind(View rootView) {
    // There are no child lookups here that could fail first, so a null root is rejected explicitly
    // with its own message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // list and rootView are the same instance. A root that is not a RecyclerView throws
    // ClassCastException at this cast.
    RecyclerView list = (RecyclerView) rootView;

    return new FragmentDisallowedDetailsBinding((RecyclerView) rootView, list);
  }
}
