// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview): a time picker shown as a dialog with
// the system DatePicker limited to the builder's year range (plus a TimePicker when hours or
// minutes are switched on); OK hands the chosen date to OnTimeSelectListener.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Shows an AlertDialog holding the system DatePicker and, when hours or minutes are on, a 24-hour
 * TimePicker, instead of the library's wheel views; OK builds the chosen Date and hands it, with
 * the dialog content view, to the listener.
 */
public class TimePickerView {

    private final Builder builder;
    private AlertDialog dialog;

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /** Opens the dialog, starting at today (clamped into the year range). */
    @SuppressWarnings("deprecation")
    public void show() {
        Context context = builder.context;
        final LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);

        final DatePicker datePicker = new DatePicker(context);
        Calendar min = Calendar.getInstance();
        min.clear();
        min.set(builder.startYear, Calendar.JANUARY, 1);
        Calendar max = Calendar.getInstance();
        max.clear();
        max.set(builder.endYear, Calendar.DECEMBER, 31, 23, 59, 59);
        Calendar now = Calendar.getInstance();
        if (now.before(min)) now = min;
        if (now.after(max)) now = max;
        datePicker.setMinDate(min.getTimeInMillis());
        datePicker.setMaxDate(max.getTimeInMillis());
        datePicker.updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        content.addView(datePicker);

        // Only flags 3 and 4 are read here: the date picker always appears and seconds are never
        // offered, unlike the library, which shows just the wheels whose flag is set.
        final boolean withTime = builder.type[3] || builder.type[4];
        final TimePicker timePicker = withTime ? new TimePicker(context) : null;
        if (timePicker != null) {
            timePicker.setIs24HourView(true);
            timePicker.setCurrentHour(now.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(now.get(Calendar.MINUTE));
            content.addView(timePicker);
        }

        dialog = new AlertDialog.Builder(context)
                .setView(content)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Calendar picked = Calendar.getInstance();
                        picked.clear();
                        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                        if (timePicker != null) {
                            if (builder.type[3]) picked.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
                            if (builder.type[4]) picked.set(Calendar.MINUTE, timePicker.getCurrentMinute());
                        }
                        if (builder.listener != null) builder.listener.onTimeSelect(picked.getTime(), content);
                    }
                })
                .create();
        dialog.show();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private int startYear = 1900;
        private int endYear = 2100;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Six flags: year, month, day, hours, minutes, seconds. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        /** The system pickers draw their own unit labels, so these are not shown. */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            return this;
        }

        public Builder setRange(int startYear, int endYear) {
            this.startYear = startYear;
            this.endYear = endYear;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
