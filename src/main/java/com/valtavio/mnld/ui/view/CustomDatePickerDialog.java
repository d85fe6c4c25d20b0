/*
 * Wraps an AlertDialog holding a date picker and a 24-hour time picker, both set from the starting
 * millis. Callers configure buttons, title and cancelability on the builder and then call show,
 * which creates the dialog; settings made after show do not reach the shown dialog. On confirm,
 * the picked fields are read into a fresh Calendar. They are reported both as split fields to the
 * button listener and as epoch millis to the date-set listener.
 */
package com.valtavio.mnld.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.valtavio.mnld.R;

import java.util.Calendar;

/**
 * Picks a date and a time of day (seconds are 0), starting from the given moment.
 */
public class CustomDatePickerDialog {

    /**
     * Receives the dialog and the picked moment as epoch millis, with seconds and milliseconds 0.
     */
    public interface OnDateSetListener {
        void OnDateSet(AlertDialog dialog, long date);
    }

    public interface DatePickerDialogClickListener {
        /**
         * month is 1-12 here, unlike Calendar.MONTH, and second is always 0.
         */
        void onClick(View view, Calendar c, int year, int month, int day, int hourOfDay, int minute, int second);
    }

    private final AlertDialog.Builder builder;
    private final View root;
    private final DatePicker datePicker;
    private final TimePicker timePicker;
    private OnDateSetListener onDateSetListener;
    private AlertDialog dialog;

    public CustomDatePickerDialog(Context context, long initialMillis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(initialMillis);
        root = LayoutInflater.from(context).inflate(R.layout.custom_datepicker_dialog, null, false);
        datePicker = root.findViewById(R.id.date_picker);
        timePicker = root.findViewById(R.id.time_picker);
        // Blocks focus inside both pickers, so their inner text fields cannot take focus and
        // values are changed only by scrolling.
        datePicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        timePicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(c.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(c.get(Calendar.MINUTE));
        builder = new AlertDialog.Builder(context).setView(root);
    }

    public void setOnDateSetListener(OnDateSetListener listener) {
        onDateSetListener = listener;
    }

    public void setPositiveButton(String text, DatePickerDialogClickListener listener) {
        builder.setPositiveButton(text, (d, which) -> {
            Calendar c = chosen();
            if (listener != null) {
                listener.onClick(root, c, c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                        c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), 0);
            }
            if (onDateSetListener != null) {
                // dialog was set by show, which has to run before the button can be pressed.
                onDateSetListener.OnDateSet(dialog, c.getTimeInMillis());
            }
        });
    }

    public void setNegativeButton(String text, DatePickerDialogClickListener listener) {
        // With a null listener no click callback is set, so the button only closes the dialog.
        builder.setNegativeButton(text, listener == null ? null : (d, which) -> {
            Calendar c = chosen();
            listener.onClick(root, c, c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                    c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), 0);
        });
    }

    public void setTitle(String title) {
        builder.setTitle(title);
    }

    public void setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
    }

    public void show() {
        dialog = builder.create();
        dialog.show();
    }

    private Calendar chosen() {
        Calendar c = Calendar.getInstance();
        // clear() zeroes every field, so the result carries no leftover seconds or milliseconds
        // from the current time that getInstance starts with.
        c.clear();
        // Uses the default time zone; the month is the picker's 0-based value, which is what
        // Calendar expects.
        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
        return c;
    }
}
