/*
 * Builds an AlertDialog from the state newInstance stores in fields: the labels become the rows,
 * and the row whose value equals selectedValue starts checked.
 */
package radio

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import model.ThemeOption

/**
 * A single-choice list; picking a row closes the dialog and hands the row to [onSelected].
 */
class RadioDialog : DialogFragment() {
    private var title = ""
    private var items: List<ThemeOption> = emptyList()
    private var selectedValue = 0
    private var onSelected: (ThemeOption) -> Unit = {}

    /**
     * indexOfFirst gives -1 when no value matches, which leaves every row unchecked. For values
     * [0,1,2] and selectedValue 1, row 1 starts checked.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setSingleChoiceItems(
                items.map { it.label }.toTypedArray(),
                items.indexOfFirst { it.value == selectedValue }
            ) { _, which ->
                dismiss()
                // which indexes items directly, because the labels were mapped from items in the
                // same order.
                onSelected(items[which])
            }
            .create()

    companion object {
        fun newInstance(
            title: String,
            items: List<ThemeOption>,
            selectedValue: Int,
            onSelected: (ThemeOption) -> Unit
        ) = RadioDialog().also {
            it.title = title
            it.items = items
            it.selectedValue = selectedValue
            it.onSelected = onSelected
        }
    }
}
