/*
 * Binds an allowed app row by putting the AppItem's icon into the row's image view; invoke unboxes
 * its three untyped arguments and forwards them to bindItem.
 */
package com.elrero.oneui.presentation.feature.dashboard;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.RowAllowedIconBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import model.AppItem;

final class AllowedAppsBinder extends Lambda implements Function3 {

public static final AllowedAppsBinder INSTANCE = new AllowedAppsBinder();

AllowedAppsBinder() {
super(3);
}

public final void bindItem(ViewBinding binding, AppItem item, int position) {
// Throws ClassCastException if the adapter passes a binding of another layout, so it relies on
// RowAllowedIconInflater producing the row.
RowAllowedIconBinding rowBinding = (RowAllowedIconBinding)binding;
rowBinding.icon.setImageDrawable(item.getIcon());
}

@Override
public Object invoke(Object binding, Object item, Object position) {
this.bindItem((ViewBinding)binding, (AppItem)item, ((Number)position).intValue());
return Unit.INSTANCE;
}
}
