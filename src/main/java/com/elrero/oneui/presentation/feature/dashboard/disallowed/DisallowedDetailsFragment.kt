/*
 * Shows one app's withheld notifications as a list. The screen title and the app id come from the
 * fragment arguments, the view model's LiveData for that id feeds the adapter, and each row shows
 * title, text and clock time. Rows whose time is at or after the read time are drawn bold.
 */
package com.elrero.oneui.presentation.feature.dashboard.disallowed

import android.graphics.Typeface
import androidx.fragment.app.viewModels
import app.model.DisallowedItem
import app.ui.binding.FragmentDisallowedDetailsBinding
import app.ui.binding.RowDisallowedNotificationBinding
import app.util2.TimeUtil
import base.BaseBindingFragment
import disallowed.viewmodel.DisallowedDetailsViewModel
import recycler.BindingListAdapter

class DisallowedDetailsFragment: BaseBindingFragment<FragmentDisallowedDetailsBinding>(FragmentDisallowedDetailsBinding::inflate) {

    val viewModel: DisallowedDetailsViewModel by viewModels()

    /**
     * Passed only when the row was unread; rows from that time on show as unread.
     */
    private val readTime by lazy { arguments?.getLong("notification_read_time", Long.MAX_VALUE) ?: Long.MAX_VALUE }

    override fun onBindingReady() {
        requireActivity().title = arguments?.getString("arg_frag_label")
        binding.list.adapter = adapter
    }

    override fun onDataReady() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, even while
        // the fragment itself lives on.
        viewModel.getNotificationStatistic(arguments?.getString("arg_frag_app_id") ?: "").observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

    private val adapter by lazy {
        BindingListAdapter<DisallowedItem.Notification>(
            listOf(RowDisallowedNotificationBinding::inflate),
            current = { 0 },
            compare = { a, b -> (a == b) to (a == b) },
            bind = { binding, item, _ ->
                with(binding as RowDisallowedNotificationBinding) {
                    title.setText(item.title)
                    // Example: readTime 1000 makes rows at 1000 or 1500 bold and a row at 900
                    // normal. With the Long.MAX_VALUE default, a row is bold only if its time
                    // equals that maximum.
                    title.setTypeface(null, if (item.time >= readTime) Typeface.BOLD else Typeface.NORMAL)
                    summary.setText(item.text)
                    time.setText(TimeUtil.INSTANCE.formatClock(item.time))
                }
            }
        )
    }
}
