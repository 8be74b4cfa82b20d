/*
 * Subclass of ItemAdapter that passes its four arguments through unchanged; @JvmWildcard keeps
 * wildcard Boolean types in the Pair's Java signature.
 */
package recycler

import adapter.ItemAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

class BindingListAdapter<T : Any>(
    inflaters: List<(LayoutInflater, ViewGroup?, Boolean) -> ViewBinding>,
    current: (T) -> Int,
    compare: (T, T) -> Pair<@JvmWildcard Boolean, @JvmWildcard Boolean>,
    bind: (ViewBinding, T, Int) -> Unit
) : ItemAdapter<T>(inflaters, current, compare, bind)
