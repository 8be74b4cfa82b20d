/*
 * Fills a contact row with its name, its checkbox state and a generated avatar, and lets a tap on
 * the row toggle the selection. The fragment supplies the context needed to draw the avatar.
 */
package com.elrero.oneui.presentation.feature.dashboard.choose

import androidx.viewbinding.ViewBinding
import avatar.AvatarGenerator
import avatar.AvatarConstants
import app.ui.binding.RowChooseAppOrPeopleBinding
import model.ContactItem as Contact

class ChoosePeopleRowBinder(private val fragment: ChoosePeopleFragment) : (ViewBinding, Contact, Int) -> Unit {
    override fun invoke(binding: ViewBinding, item: Contact, position: Int) {
        // Throws ClassCastException unless the row came from ChoosePeopleRowInflater.
        with(binding as RowChooseAppOrPeopleBinding) {
            name.text = item.name
            checkbox.isChecked = item.checked
            // Avatars are drawn only for non-empty names. Otherwise the image is cleared, so a
            // recycled row keeps no old avatar.
            if (item.name.isNotEmpty()) {
                photo.setImageDrawable(
                    AvatarGenerator.createAvatar(
                        fragment.requireContext(),
                        100,
                        AvatarConstants.shape,
                        item.name,
                        AvatarConstants.color
                    )
                )
            } else {
                photo.setImageDrawable(null)
            }

            row.setOnClickListener {
                // Changes the contact object held in the list, so the done handler sees the new
                // state through the adapter's current list.
                item.checked = !item.checked
                checkbox.isChecked = item.checked
            }
        }
    }
}
