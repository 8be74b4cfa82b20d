/*
 * Builds the adapter for the allowed apps list from one allowed-icon row inflater, a selector that
 * returns view type 0, a package-name diff and a binder that sets only the icon.
 */
package com.elrero.oneui.presentation.feature.dashboard;

import adapter.ItemAdapter;
import model.AppItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AllowedAppsAdapterFactory extends Lambda<ItemAdapter<AppItem>> implements Function0<ItemAdapter<AppItem>> {

/**
 * Holds no state, so this one instance can serve as the lazy initializer.
 */
public static final AllowedAppsAdapterFactory INSTANCE = new AllowedAppsAdapterFactory();

AllowedAppsAdapterFactory() {
super(0);
}

@Override
public final ItemAdapter<AppItem> invoke() {
return new ItemAdapter<>((java.util.List) kotlin.collections.CollectionsKt.listOf(RowAllowedIconInflater.INSTANCE), AllowedAppsViewTypeSelector.INSTANCE, AllowedAppsDiffCallback.INSTANCE, AllowedAppsBinder.INSTANCE);
}
}
