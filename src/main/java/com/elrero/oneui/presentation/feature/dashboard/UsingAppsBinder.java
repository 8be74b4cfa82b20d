/*
 * Binds a row in the using-apps list: the icon, the label, a "while using" summary built from the
 * label, and an on or off status from isEnabled. Tapping the row opens the using-app automation
 * screen for this focus and app.
 */
package com.elrero.oneui.presentation.feature.dashboard;

import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.RowUsingAppBinding;
import com.elrero.focusios.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import model.AppItem;
import navigation.NavigationHelper;

final class UsingAppsBinder extends Lambda implements Function3 {

final FocusDetailFragment fragment;

UsingAppsBinder(FocusDetailFragment fragment) {
super(3);
this.fragment = fragment;
}

private static void openUsingAppAutomation(FocusDetailFragment fragment, AppItem item, View view) {
Bundle bundle = new Bundle();
bundle.putInt("arg_frag_focus_id", fragment.getFocusId());
// The package name and the focus id tell the next screen which app and which focus to edit.
bundle.putString("arg_frag_app_id", item.getPackageName());
bundle.putString("arg_frag_label", item.getLabel());
NavigationHelper.navigate(fragment, R.id.usingAppAutomationFragment, bundle, null);
}

public final void bindItem(ViewBinding binding, AppItem item, int position) {
RowUsingAppBinding rowBinding = (RowUsingAppBinding)binding;
rowBinding.icon.setImageDrawable(item.getIcon());
rowBinding.title.setText(item.getLabel());
rowBinding.summary.setText(this.fragment.getString(R.string.while_using_, item.getLabel()));
rowBinding.smartStatus.setText(this.fragment.getString(item.isEnabled() ? R.string.on : R.string.off));
// Set on every bind, so a recycled row always opens the item it now shows.
rowBinding.row.setOnClickListener(view -> openUsingAppAutomation(this.fragment, item, view));
}

@Override
public Object invoke(Object binding, Object item, Object position) {
this.bindItem((ViewBinding)binding, (AppItem)item, ((Number)position).intValue());
return Unit.INSTANCE;
}
}
