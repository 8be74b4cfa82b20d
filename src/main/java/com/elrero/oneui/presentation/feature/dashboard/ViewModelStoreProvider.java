/*
 * Supplies a ViewModelStore to createViewModelLazy: invoke calls the producer and asks the
 * returned owner for its store. The producer must return a ViewModelStoreOwner, or the cast throws
 * ClassCastException.
 */
package com.elrero.oneui.presentation.feature.dashboard;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

final Function0 producer;

public ViewModelStoreProvider(Function0 producer) {
super(0);
this.producer = producer;
}

@Override
public final ViewModelStore invoke() {
ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.producer.invoke()).getViewModelStore();
return viewModelStore;
}
}
