/*
 * Edits the schedule of one focus: start and end times as minutes of the day, a repeat value and
 * an enabled switch. loadViewModel observes the schedule for the focus id. Each emission copies a
 * non-null entity's fields in, restores the day toggles and refreshes the time labels, and that
 * refresh recomputes the repeat value and the summary text. The time popups, the day toggles and
 * the switch row each change state and then rerun the same recomputation. Done fires the shared
 * save-click event, whose observer writes the fields into the loaded entity and saves it.
 */
package com.elrero.oneui.presentation.feature.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.ToggleButton;

import androidx.fragment.app.FragmentViewModelLazyKt;

import base.BaseBindingFragment;

import app.ui.binding.ScheduleBinding;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.elrero.focusios.R;

import app.entity.ScheduleEntity;

import app.util2.ContextUtils;
import app.focus.ScheduleUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import app.focus.FocusHelper;
import app.util2.TimeUtil;

public final class ScheduleFragment 
   extends BaseBindingFragment<ScheduleBinding> {

   
   /**
    * Resolved on the first getViewModel call; its store comes from this fragment through
    * ScheduleViewModelStoreProvider.
    */
   private final Lazy viewModel;
   
   /**
    * Entity from the latest emission. It is null before one arrives or when the focus has none,
    * and while it is null onSaveClick only shows an error toast.
    */
   private ScheduleEntity schedule;
   
   /**
    * Minutes since midnight, as onTimePicked computes hours * 60 + minutes; the default 420 is
    * 07:00.
    */
   private int startMinutes;
   
   /**
    * Same unit as startMinutes; the default 480 is 08:00.
    */
   private int endMinutes;
   
   // a day bitmask (below 128) or the time of a one-off run in milliseconds
   private long repeatMask;
   
   /**
    * Built on each call from the current binding, which exists only once the view is inflated and
    * is replaced when the view is inflated again. List order gives bit i: Monday is 1, Sunday 64,
    * all seven 127.
    */
   private final Function0<List<ToggleButton>> dayButtons;
   
   /**
    * Taken from the loaded entity and read only in updateSchedule's one-off roll-over test; it
    * stays 0 when no schedule has loaded.
    */
   private int repeatMode;
   
   public final int getFocusId() {
      Bundle bundle = getArguments();
      return bundle == null ? 0 : bundle.getInt("arg_frag_focus_id");
   }
   
   public final ScheduleViewModel getViewModel() {
      return (ScheduleViewModel) viewModel.getValue();
   }
   
   /**
    * Opens a focusable popup below the anchor with a date-time picker preset to the start or end
    * time; the picked value is read only when the popup is dismissed.
    */
   private final void showTimePicker(View anchor) {
      View content = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_schedule_picker, null);
      PopupWindow window = new PopupWindow(content, getResources().getDimensionPixelSize(R.dimen._210dp),
            getResources().getDimensionPixelSize(R.dimen._180dp), true);
      // The x offset lines the popup's right edge up 16dp inside the anchor's right edge.
      window.showAsDropDown(anchor,
            anchor.getWidth() - window.getWidth()
            - getResources().getDimensionPixelSize(R.dimen.content_space_16), 0, Gravity.START);
      SingleDateAndTimePicker picker = content.findViewById(R.id.schedulePicker);
      Date date = new Date();
      int minutes;
      // The from row presets the start time; any other anchor, which here is the to row, presets
      // the end.
      if (anchor.getId() == R.id.fromLayout) {
         minutes = getStartMinutes();
      } else {
         minutes = getEndMinutes();
      }
      ScheduleUtils scheduleUtils = ScheduleUtils.instance;
      date.setHours(scheduleUtils.getHours(minutes));
      date.setMinutes(scheduleUtils.getMinutes(minutes));
      picker.setDefaultDate(date);
      // Any dismissal commits the picker's current time, so there is no cancel path.
      window.setOnDismissListener(() -> onTimePicked(anchor, this, picker));
   }
   
   /**
    * Converts the picked time to minutes of the day, e.g. 14:35 gives 14 * 60 + 35 = 875, then
    * refreshes the labels and the summary.
    */
   private static final void onTimePicked(View anchor, ScheduleFragment fragment, SingleDateAndTimePicker picker) {
      if (anchor.getId() == R.id.fromLayout) {
         fragment.setStartMinutes(picker.getDate().getHours() * 60 + picker.getDate().getMinutes());
      } else {
         fragment.setEndMinutes(picker.getDate().getHours() * 60 + picker.getDate().getMinutes());
      }
      fragment.refreshTimeLabels();
   }
   
   /**
    * Recomputes repeatMask from the day toggles and the start and end times. It then writes into
    * scheduleValue a summary built from a copy of the loaded entity that carries the current
    * values.
    */
   private final void updateSchedule() {
      List<ToggleButton> checkedDays = new ArrayList<>();
      for (ToggleButton button : getDayButtons()) {
         if (button.isChecked()) {
            checkedDays.add(button);
         }
      }
      // With no day checked, repeatMask holds the epoch millis of the start time with seconds
      // zeroed. It stays today when the start is still ahead, or when the switch is on,
      // repeatMode is 1 and the window is still open or ends before it starts. Otherwise it is
      // pushed one day forward.
      if (checkedDays.isEmpty()) {
         // The calendar starts at the current instant, so the date is today and the millisecond
         // field is left as it is; only hour, minute and second are set.
         Calendar calendar = Calendar.getInstance();
         ScheduleUtils scheduleUtils = ScheduleUtils.instance;
         calendar.set(Calendar.HOUR_OF_DAY, scheduleUtils.getHours(getStartMinutes()));
         calendar.set(Calendar.MINUTE, scheduleUtils.getMinutes(getStartMinutes()));
         calendar.set(Calendar.SECOND, 0);
         // a one-off run whose time is already over today moves to tomorrow
         setRepeatMask(scheduleUtils.toMillis(getStartMinutes()) <= System.currentTimeMillis()
               && (!getBinding().scheduleSwitch.isChecked() || getRepeatMode() != 1
               || getEndMinutes() >= getStartMinutes() && scheduleUtils.toMillis(getEndMinutes()) <= System.currentTimeMillis())
               ? calendar.getTimeInMillis() + TimeUtil.INSTANCE.getMillisPerDay() : calendar.getTimeInMillis());
      } else {
         // Starting from 0, every checked toggle at index i ORs in 2^i. Monday and Wednesday give
         // 1 | 4 = 5, and all seven give 127, so the result stays below 128 as restoreDayChecks
         // expects.
         int checkedCount = checkedDays.size();
         int dayCount = getDayButtons().size();
         setRepeatMask(0L);
         if (checkedCount != dayCount) {
            for (int i = 0; i < getDayButtons().size(); i++) {
               if (getDayButtons().get(i).isChecked()) {
                  int mask = (int) getRepeatMask();
                  setRepeatMask(ContextUtils.pow(2, i) | mask);
               }
            }
         } else {
            for (int i = 0; i < getDayButtons().size(); i++) {
               if (getDayButtons().get(i).isChecked()) {
                  int mask = (int) getRepeatMask();
                  setRepeatMask(ContextUtils.pow(2, i) | mask);
               }
            }
         }
      }
      // The setters go to the result of copy(), not to the schedule field; the field itself is
      // written only in onSaveClick.
      ScheduleEntity schedule = this.schedule;
      // With no loaded entity the summary text is left unchanged.
      if (schedule != null) {
         ScheduleEntity preview = schedule.copy();
         preview.setScheduleRepeat(getRepeatMask());
         preview.setScheduleStart(getStartMinutes());
         preview.setScheduleEnd(getEndMinutes());
         preview.setEnabled(getBinding().scheduleSwitch.isChecked() ? 1 : 0);
         Context context = requireContext();
         getBinding().scheduleValue.setText(ScheduleUtils.instance.getScheduleSummary(context, preview));
      }
   }
   
   /**
    * Shows both times as hours:minutes and then recomputes the schedule. When start equals end,
    * the end moves five minutes later, e.g. 420 and 420 become 420 and 425. The start stays, and
    * the sum is not wrapped at 1440.
    */
   private final void refreshTimeLabels() {
      int start = this.startMinutes;
      if (start == endMinutes) {
         start += 5;
         endMinutes = start;
      }
      ScheduleUtils scheduleUtils = ScheduleUtils.instance;
      getBinding().fromValue.setText(scheduleUtils.formatHours(this.startMinutes) + ":" + scheduleUtils.formatMinutes(this.startMinutes));
      getBinding().toValue.setText(scheduleUtils.formatHours(endMinutes) + ":" + scheduleUtils.formatMinutes(endMinutes));
      updateSchedule();
   }
   
   private final List<ToggleButton> getDayButtons() {
      return dayButtons.invoke();
   }
   
   /**
    * Copies a non-null entity's times, repeat value and mode into the fields. A null entity keeps
    * the current field values but unchecks the switch and clears the stored schedule.
    */
   private static final void onScheduleLoaded(ScheduleFragment fragment, ScheduleEntity schedule) {
      if (schedule != null) {
         fragment.setStartMinutes(schedule.getScheduleStart());
         fragment.setEndMinutes(schedule.getScheduleEnd());
         fragment.setRepeatMask(schedule.getScheduleRepeat());
         fragment.setRepeatMode(schedule.getRepeatMode());
      }
      fragment.getBinding().scheduleSwitch.setChecked(schedule != null && schedule.getEnabled() == 1);
      fragment.setSchedule(schedule);
      // Must follow setRepeatMask because it decodes that value onto the toggles;
      // refreshTimeLabels then settles the end time and recomputes the mask.
      fragment.restoreDayChecks();
      fragment.refreshTimeLabels();
   }
   
   /**
    * A true first value means the save succeeded and the screen navigates up. Otherwise the second
    * value is passed to getModeName and that mode is named in the toast.
    */
   private static final void onSaveResult(ScheduleFragment fragment, Pair<Boolean, Integer> result) {
      if (result.getFirst()) {
         fragment.getSharedViewModel().getNavigateUpEvent().call();
      } else {
         Context context = fragment.requireContext();
         ContextUtils.showToast(context, "This interval was set for "
               + FocusHelper.INSTANCE.getModeName(fragment.requireContext(), result.getSecond()));
      }
   }
   
   /**
    * Writes the edited repeat value, times and switch state into the loaded entity and asks the
    * shared view model to save it; without a loaded entity it only shows an error toast.
    */
   private static final void onSaveClick(ScheduleFragment fragment, Void unused) {
      ScheduleEntity schedule = fragment.getSchedule();
      if (schedule != null) {
         schedule.setScheduleRepeat(fragment.getRepeatMask());
         schedule.setScheduleStart(fragment.getStartMinutes());
         schedule.setScheduleEnd(fragment.getEndMinutes());
         schedule.setEnabled(fragment.getBinding().scheduleSwitch.isChecked() ? 1 : 0);
         fragment.getSharedViewModel().saveSchedule(schedule);
      } else {
         Context context = fragment.requireContext();
         ContextUtils.showToast(context, fragment.getString(R.string.an_unexpected_error));
      }
   }
   
   @Override
   public void loadViewModel() {
      // All observers use the view as the lifecycle owner, so a view inflated again observes once.
      getViewModel().getSchedule(getFocusId()).observe(getViewLifecycleOwner(), schedule -> onScheduleLoaded(this, schedule));
      // The save result and save-click events live on the shared view model, so the toolbar Done
      // button reaches onSaveClick only through the observer registered here.
      getSharedViewModel().getSaveResult().observe(getViewLifecycleOwner(), result -> onSaveResult(this, result));
      getSharedViewModel().getSaveClickEvent().observe(getViewLifecycleOwner(), unused -> onSaveClick(this, unused));
   }
   
   @Override
   public void onBindListeners() {
      getBinding().fromValue.setOnClickListener(view -> onFromClick(this, view));
      getBinding().toValue.setOnClickListener(view -> onToClick(this, view));
      for (ToggleButton button : getDayButtons()) {
         button.setOnClickListener(view -> onDayClick(this, view));
      }
      // The whole row flips the switch before recomputing, because the switch state feeds both the
      // one-off roll-over test and the enabled flag in the summary.
      getBinding().scheduleLayout.setOnClickListener(view -> onScheduleRowClick(this, view));
   }
   
   private static final void onFromClick(ScheduleFragment fragment, View view) {
      fragment.showTimePicker(fragment.getBinding().fromLayout);
   }
   
   private static final void onToClick(ScheduleFragment fragment, View view) {
      fragment.showTimePicker(fragment.getBinding().toLayout);
   }
   
   private static final void onDayClick(ScheduleFragment fragment, View view) {
      fragment.updateSchedule();
   }
   
   private static final void onScheduleRowClick(ScheduleFragment fragment, View view) {
      fragment.getBinding().scheduleSwitch.toggle();
      fragment.updateSchedule();
   }
   
   @Override
   public void onSetupToolbar() {
      setupToolbar(getBinding().appBar.toolbar);
      getBinding().appBar.menuDone.setVisibility(View.VISIBLE);
      // Done fires the shared save-click event instead of saving here; the observer in
      // loadViewModel then runs onSaveClick.
      getBinding().appBar.menuDone.setOnClickListener(view -> getSharedViewModel().getSaveClickEvent().call());
   }
   
   /**
    * Checks toggle i when bit i of a day mask is set, e.g. 5 checks Monday and Wednesday. A
    * one-off time of 128 or more leaves the toggles as they are, and updateSchedule then derives a
    * new repeatMask from them.
    */
   private final void restoreDayChecks() {
      // only a day bitmask maps onto the day buttons
      if (repeatMask < 128L) {
         for (int i = 0; i < getDayButtons().size(); i++) {
            boolean checked = ((int) repeatMask & ContextUtils.pow(2, i)) == ContextUtils.pow(2, i);
            getDayButtons().get(i).setChecked(checked);
         }
      }
      updateSchedule();
   }
   
   public ScheduleFragment() {
      super(ScheduleBindingInflater.INSTANCE);
      ScheduleFragmentProvider ownerProducer = new ScheduleFragmentProvider(this);
      viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ScheduleViewModel.class),
            new ScheduleViewModelStoreProvider(ownerProducer), null);
      dayButtons = () -> CollectionsKt.arrayListOf(
            getBinding().monday,
            getBinding().tuesday,
            getBinding().wednesday,
            getBinding().thursday,
            getBinding().friday,
            getBinding().saturday,
            getBinding().sunday);
      startMinutes = 420;
      endMinutes = 480;
      // The current time in milliseconds is far above 127, so the initial value counts as a
      // one-off run rather than a day mask.
      repeatMask = System.currentTimeMillis();
   }
   
   public final ScheduleEntity getSchedule() {
      return schedule;
   }
   
   public final void setSchedule(ScheduleEntity schedule) {
      this.schedule = schedule;
   }
   
   public final long getRepeatMask() {
      return repeatMask;
   }
   
   public final void setRepeatMask(long repeatMask) {
      this.repeatMask = repeatMask;
   }
   
   public final int getEndMinutes() {
      return endMinutes;
   }
   
   public final void setEndMinutes(int endMinutes) {
      this.endMinutes = endMinutes;
   }
   
   public final int getStartMinutes() {
      return startMinutes;
   }
   
   public final void setStartMinutes(int startMinutes) {
      this.startMinutes = startMinutes;
   }
   
   public final int getRepeatMode() {
      return repeatMode;
   }
   
   public final void setRepeatMode(int repeatMode) {
      this.repeatMode = repeatMode;
   }
}
