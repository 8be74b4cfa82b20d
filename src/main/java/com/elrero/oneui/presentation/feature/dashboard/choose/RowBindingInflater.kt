/*
 * Exposes RowChooseAppOrPeopleBinding.inflate as a function value for the adapter to create rows,
 * and the row binder casts bindings back to this type.
 */
package com.elrero.oneui.presentation.feature.dashboard.choose

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.RowChooseAppOrPeopleBinding

object ChoosePeopleRowInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> RowChooseAppOrPeopleBinding {
    override fun invoke(
        layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean,
    ) = RowChooseAppOrPeopleBinding.inflate(layoutInflater, viewGroup, attachToParent)
}
