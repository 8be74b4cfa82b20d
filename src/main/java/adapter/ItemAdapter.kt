package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * List adapter over view bindings: [viewType] picks the inflater of an item's row, [diffPredicates]
 * answers (same item, same contents) and [onBind] fills a row with its item and position.
 */
open class ItemAdapter<T : Any>(
    private val bindingInflater: List<(LayoutInflater, ViewGroup?, Boolean) -> ViewBinding>,
    private val viewType: (T) -> Int,
    diffPredicates: (T, T) -> Pair<@JvmWildcard Boolean, @JvmWildcard Boolean>,
    private val onBind: (ViewBinding, T, Int) -> Unit
) : ListAdapter<T, ItemAdapter.BindingHolder>(object : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) = diffPredicates(oldItem, newItem).first

    override fun areContentsTheSame(oldItem: T, newItem: T) = diffPredicates(oldItem, newItem).second
}) {

    class BindingHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int) = viewType(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingHolder(bindingInflater[viewType](LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BindingHolder, position: Int) =
        onBind(holder.binding, getItem(position), position)

    /**
     * Rebinds every row, for changes made on the items themselves.
     */
    fun refresh() = notifyDataSetChanged()
}

typealias BindingListAdapter<T> = ItemAdapter<T>

typealias BaseListAdapter<T> = ItemAdapter<T>
