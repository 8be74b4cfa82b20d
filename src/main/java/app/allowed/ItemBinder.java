/*
 * Binds one allowed contact to a RowAllowedBinding row. It sets the name text, draws a generated
 * avatar when the name is non-empty, and makes a tap on the whole row remove that contact through
 * the fragment's view model. The untyped invoke casts its three arguments, calls bind and returns
 * Unit.
 */
package app.allowed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import avatar.AvatarConstants;
import avatar.AvatarGenerator;

import app.ui.binding.RowAllowedBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import model.ContactItem;

final class ItemBinder extends Lambda
        implements Function3 {

    /**
     * Used for requireContext and getViewModel, so binding must happen while the fragment is
     * attached to a context.
     */
    final AllowedPeopleFragment fragment;

    ItemBinder(AllowedPeopleFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    // Method para bind del item
    public void bind(ViewBinding binding,
                                     ContactItem item,
                                     int position) {

        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");

        // The cast relies on the adapter inflating only RowAllowedBinding rows, as its single
        // inflater does.
        RowAllowedBinding rowBinding = (RowAllowedBinding) binding;

        // Solo mostrar el ícono del avatar si hay nombre
        if (item.getName().length() > 0) {
            ImageView icon = rowBinding.icon;
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

            icon.setImageDrawable(
                    AvatarGenerator.createAvatar(context,
                            100,
                            AvatarConstants.shape,
                            item.getName(),
                            AvatarConstants.color));
        }

        rowBinding.name.setText(item.getName());

        // Each bind replaces the previous listener, so a recycled row removes the contact it now
        // shows.
        rowBinding.rowAllowed.setOnClickListener(
                view -> onRemoveClick(fragment, item, view));
    }

    // Method para click de eliminar
    private static final void onRemoveClick(AllowedPeopleFragment fragment,
                                            ContactItem item,
                                            View view) {

        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(item, "item");

        fragment.getViewModel().removePerson(item.getId());
    }

    @Override
    public Object invoke(Object binding,
                                          Object item,
                                          Object position) {
        bind((ViewBinding) binding,
                (ContactItem) item,
                ((Number) position).intValue());
        return Unit.INSTANCE;
    }
}
