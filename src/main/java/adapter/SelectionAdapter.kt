/*
 * Thin subclass of ItemAdapter that hands its four constructor arguments on in order, so
 * defaultSelected becomes the view-type selector, and submitItems passes a list to submitList for
 * diffing.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

class SelectionAdapter<T : Any>(
    inflater: List<(LayoutInflater, ViewGroup?, Boolean) -> ViewBinding>,
    defaultSelected: (T) -> Int,
    getSelectionState: (T, T) -> Pair<@JvmWildcard Boolean, @JvmWildcard Boolean>,
    onBindView: (ViewBinding, T, Int) -> Unit
) : ItemAdapter<T>(inflater, defaultSelected, getSelectionState, onBindView) {

    fun submitItems(items: List<T>) = submitList(items)
}
