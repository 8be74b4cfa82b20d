/*
 * Supplies a ViewModelStore on demand: each invoke calls the owner producer, casts its result to
 * ViewModelStoreOwner and returns that owner's store, so the lookup waits until the lazy view
 * model is first read.
 */
package com.elrero.oneui.presentation.feature.dashboard;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScheduleViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    
    final Function0 ownerProducer;
    
    public ScheduleViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
    
    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
    }
}
