package com.elrero.oneui.presentation.feature.dashboard;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.RowAllowedIconBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import model.AppItem;

/**
 * Shows only the app icon and ignores the position. invoke unboxes the position from any Number.
 */
final class AllowedAppsBinder extends Lambda implements Function3 {

public static final AllowedAppsBinder INSTANCE;

static {
AllowedAppsBinder allowedAppsBinder = new AllowedAppsBinder();
INSTANCE = allowedAppsBinder;
}

AllowedAppsBinder() {
super(3);
}

public final void bindItem(ViewBinding binding, AppItem item, int position) {
RowAllowedIconBinding balding = (RowAllowedIconBinding)binding;
balding.icon.setImageDrawable(item.getIcon());
}

@Override
public Object invoke(Object arg1, Object arg2, Object arg3) {
this.bindItem((ViewBinding)arg1, (AppItem)arg2, ((Number)arg3).intValue());
return Unit.INSTANCE;
}
}
