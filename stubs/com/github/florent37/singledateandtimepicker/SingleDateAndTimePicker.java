// Stand-in for SingleDateAndTimePicker (com.github.florent37.singledateandtimepicker): picks a time of day with
// an hour and a minute wheel; the date's day is the one last set.
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class SingleDateAndTimePicker extends LinearLayout {
    private final NumberPicker hours;
    private final NumberPicker minutes;
    private Date defaultDate = new Date();

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        hours = new NumberPicker(context);
        hours.setMinValue(0);
        hours.setMaxValue(23);
        minutes = new NumberPicker(context);
        minutes.setMinValue(0);
        minutes.setMaxValue(59);
        addView(hours);
        addView(minutes);
        setDefaultDate(defaultDate);
    }

    public void setDefaultDate(Date date) {
        defaultDate = date;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        hours.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        minutes.setValue(calendar.get(Calendar.MINUTE));
    }

    /** The default date with the picked hour and minute. */
    public Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(defaultDate);
        calendar.set(Calendar.HOUR_OF_DAY, hours.getValue());
        calendar.set(Calendar.MINUTE, minutes.getValue());
        return calendar.getTime();
    }
}
