/*
 * Binds a people row by drawing an avatar generated from the contact's name into the icon view;
 * invoke unboxes its untyped arguments and forwards them to bindItem.
 */
package com.elrero.oneui.presentation.feature.dashboard;

import android.content.Context;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.RowAllowedIconBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import model.ContactItem;

final class PeopleBinder extends Lambda implements Function3 {

/**
 * Kept so that requireContext can be called at bind time; that call throws if the fragment is
 * detached.
 */
final FocusDetailFragment fragment;

PeopleBinder(FocusDetailFragment fragment) {
super(3);
this.fragment = fragment;
}

public final void bindItem(ViewBinding binding, ContactItem item, int position) {
RowAllowedIconBinding rowBinding = (RowAllowedIconBinding)binding;
// Only a non-empty name replaces the icon; an empty one leaves the row's current drawable in place.
if (item.getName().length() > 0) {
ImageView iconImageView = rowBinding.icon;
Context context = this.fragment.requireContext();
// Passes 100 as the size argument together with the AvatarConstants shape and color; the contact's
// name is the avatar's source text.
iconImageView.setImageDrawable(avatar.AvatarGenerator.createAvatar(context, 100, avatar.AvatarConstants.shape, item.getName(), avatar.AvatarConstants.color));
}
}

@Override
public Object invoke(Object binding, Object item, Object position) {
this.bindItem((ViewBinding)binding, (ContactItem)item, ((Number)position).intValue());
return Unit.INSTANCE;
}
}
