/*
 * Lists blocked calls and notifications in one RecyclerView, fed by the view model's flow, with a
 * segmented button whose position is written to the view model's trigger to choose which kind is
 * emitted. A row is bold when it arrived after the last recorded open time for its kind. Tapping a
 * call opens the dialer, and tapping a notification navigates to a details screen for its app.
 * startPosition records which tabs were viewed, so onPause can stamp the matching open times and
 * post that choice on the app's readTimeEvent.
 */
package com.elrero.oneui.presentation.feature.dashboard.disallowed

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import avatar.AvatarConstants
import avatar.AvatarGenerator
import base.BaseBindingFragment
import com.elrero.focusios.R
import app.ui.binding.FragmentDisallowedNotificationBinding
import app.ui.binding.RowDisallowedNotificationBinding
import app.focus.FocusHelper
import app.focus.getApp
import app.focus.timeOpenCalls
import app.focus.timeOpenNotifications
import kotlinx.coroutines.flow.collect
import app.model.DisallowedItem
import recycler.BindingListAdapter
import app.util2.ContextUtils
import app.util2.TimeUtil
import disallowed.viewmodel.DisallowedNotificationsViewModel

class DisallowedNotificationsFragment: BaseBindingFragment<FragmentDisallowedNotificationBinding>(FragmentDisallowedNotificationBinding::inflate) {

    /**
     * Stays -1 until the binding is ready, then becomes 0 (only calls viewed) or 1 (only
     * notifications viewed), and 2 once the user has changed tabs.
     */
    private var startPosition = -1


    val viewModel: DisallowedNotificationsViewModel by viewModels()

    override fun onDataReady() {
        launchWhenStarted {
            viewModel.notifications.collect { notifications ->
                adapter.submitList(notifications)
            }
        }
    }

    override fun onBindingReady() {
        setupToolbar(binding.appBarDetail.toolbar)
        binding.groupButton.setPosition(fragmentType(), false)
        binding.rvStatistic.setAdapter(adapter)
        // The trigger is set before resolvePosition runs, while startPosition is still -1, so the
        // initial tab is recorded as 0 or 1.
        viewModel.trigger.value = fragmentType()
        startPosition = resolvePosition(fragmentType())
        binding.groupButton.setOnPositionChangedListener {
            onPositionChanged(it)
        }
    }

    /**
     * Missing arguments give 0, the calls tab.
     */
    fun fragmentType() = arguments?.getInt("arg_frag_type") ?: 0

    /**
     * Starting on type 1 gives 1. After that, any change yields 2 whatever the new position,
     * because startPosition is no longer negative.
     */
    private fun resolvePosition(position: Int): Int = if (position == 1) {
        if (startPosition < 0) 1 else 2
    } else {
        if (startPosition < 0) 0 else 2
    }

    private fun onPositionChanged(position: Int) {
        viewModel.trigger.value = position
        startPosition = resolvePosition(position)
    }

    private val adapter by lazy {
        // One row layout is supplied and the selector returns index 0 for every item. Items are
        // compared by plain equality for both checks.
        BindingListAdapter<DisallowedItem>(
            listOf(RowDisallowedNotificationBinding::inflate),
            current = { 0 },
            compare = {a, b -> (a == b) to (a == b)},
            bind = { binding, item, _ ->
                with(binding as RowDisallowedNotificationBinding) {
                    if (item is DisallowedItem.Call) {
                        title.setText(item.name)
                        // Bold only when the call is newer than the last calls open time. A call
                        // whose time equals that open time shows as normal.
                        title.setTypeface(null, if (timeOpenCalls < item.time) Typeface.BOLD else Typeface.NORMAL)
                        summary.setText(item.number)
                        // Falls back to the number for the avatar text when the caller's name is
                        // empty.
                        icon.setImageDrawable(AvatarGenerator.createAvatar(requireContext(), 100, AvatarConstants.shape, if (item.name.isNotEmpty()) item.name else item.number, AvatarConstants.color))
                        next.setImageResource(FocusHelper.getModeIcon(item.mode))
                        time.setText(TimeUtil.INSTANCE.formatClock(item.time))
                        row.setOnClickListener { dial(item, this@DisallowedNotificationsFragment, it) }
                    } else if (item is DisallowedItem.Notification) {
                        // Strictly greater, so a notification stamped exactly at the open time
                        // still counts as unread and bold.
                        val opened = timeOpenNotifications > item.time
                        title.setText(item.title)
                        title.setTypeface(null, if (opened) Typeface.NORMAL else Typeface.BOLD)
                        summary.setText(item.text)
                        icon.setImageDrawable(ContextUtils.getAppIcon(requireContext(), item.packageName))
                        next.setImageResource(FocusHelper.getModeIcon(item.mode))
                        time.setText(TimeUtil.INSTANCE.formatClock(item.time))
                        row.setOnClickListener { openDetails(this@DisallowedNotificationsFragment, item, opened, it) }
                    }
                }
            }
        )
    }

    private fun dial(item: DisallowedItem, fragment: DisallowedNotificationsFragment, view: View) {
        Intent(Intent.ACTION_DIAL).apply {
            // The cast holds because dial is only attached to Call rows.
            data = Uri.parse("tel:${(item as DisallowedItem.Call).number}")
        }.let { fragment.startActivity(it) }
    }

    private fun openDetails(fragment: DisallowedNotificationsFragment, item: DisallowedItem, opened: Boolean, view: View) {
        Bundle().apply {
            putString("arg_frag_label", ContextUtils.getAppName(fragment.requireContext(), (item as DisallowedItem.Notification).packageName))
            putString("arg_frag_app_id", item.packageName)
            // The read time is sent only for unread notifications.
            if (!opened) putLong("notification_read_time", item.time)
        }.let { fragment.navigate(R.id.disallowedDetailsFragment, it) }
    }

    override fun onPause() {
        // 0 stamps calls, 1 stamps notifications, and 2 stamps both, so only the tabs actually
        // viewed are marked read.
        val position = when {
            startPosition == 0 -> {
                timeOpenCalls = System.currentTimeMillis()
                0
            }
            startPosition == 1 -> {
                timeOpenNotifications = System.currentTimeMillis()
                1
            }
            else -> {
                timeOpenCalls = System.currentTimeMillis()
                timeOpenNotifications = System.currentTimeMillis()
                2
            }
        }
        // postValue delivers the position to readTimeEvent observers on the main thread, after the
        // open times above are set.
        getApp().readTimeEvent.postValue(position)
        super.onPause()
    }
}
