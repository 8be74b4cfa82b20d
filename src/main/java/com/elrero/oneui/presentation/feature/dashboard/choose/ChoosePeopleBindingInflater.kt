/*
 * Exposes the generated FragmentChoosePeopleBinding.inflate as a function value, so the base
 * fragment can inflate this screen without knowing its binding class.
 */
package com.elrero.oneui.presentation.feature.dashboard.choose

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FragmentChoosePeopleBinding

object ChoosePeopleBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentChoosePeopleBinding {
    override fun invoke(
        layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean
    ) = FragmentChoosePeopleBinding.inflate(layoutInflater, viewGroup, attachToParent)
}
