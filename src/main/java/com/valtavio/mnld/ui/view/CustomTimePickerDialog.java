/*
 * Wraps an AlertDialog with two number pickers: minutes 0-59 and an index into the caller's second
 * labels. The button listeners get the minute and the second index. The date-set listener instead
 * gets a future moment: now plus the picked minutes and seconds. As with the date dialog, buttons
 * and title go on the builder and show creates the dialog.
 */
package com.valtavio.mnld.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.valtavio.mnld.R;
import com.valtavio.mnld.databinding.CustomTimepickerDialogAntBinding;

/**
 * Picks a delay of minutes (0-59) and one of the given second values; the second value is
 * reported as its index.
 */
public class CustomTimePickerDialog {

    public interface OnDateSetListener {
        void OnDateSet(AlertDialog dialog, long date);
    }

    public interface DatePickerDialogClickListener {
        /**
         * secondIndex is the position in the second values array, not a number of seconds.
         */
        void onClick(View view, int minuteValue, int secondIndex);
    }

    private final AlertDialog.Builder builder;
    private final CustomTimepickerDialogAntBinding binding;
    private final String[] secondValues;
    private OnDateSetListener onDateSetListener;
    private AlertDialog dialog;

    /**
     * minute is expected in 0-59 and secondIndex to be a valid index of secondValues, which the
     * second picker shows as its labels.
     */
    public CustomTimePickerDialog(Context context, int minute, int secondIndex, String[] secondValues) {
        this.secondValues = secondValues;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_timepicker_dialog_ant, null, false);
        binding.minutePicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        binding.minutePicker.setMinValue(0);
        binding.minutePicker.setMaxValue(59);
        binding.minutePicker.setValue(minute);
        binding.secondPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        binding.secondPicker.setMinValue(0);
        // Indices run from 0 to length-1; e.g. values {"0","15","30","45"} give indices 0-3.
        binding.secondPicker.setMaxValue(secondValues.length - 1);
        binding.secondPicker.setDisplayedValues(secondValues);
        binding.secondPicker.setValue(secondIndex);
        builder = new AlertDialog.Builder(context).setView(binding.getRoot());
    }

    public void setOnDateSetListener(OnDateSetListener listener) {
        onDateSetListener = listener;
    }

    public void setPositiveButton(String text, DatePickerDialogClickListener listener) {
        builder.setPositiveButton(text, (d, which) -> {
            int minute = binding.minutePicker.getValue();
            int secondIndex = binding.secondPicker.getValue();
            if (listener != null) {
                listener.onClick(binding.getRoot(), minute, secondIndex);
            }
            if (onDateSetListener != null) {
                // Each second label must parse as an integer, or parseInt throws. With minute 2
                // and label "30" the delay is 2×60 000 + 30×1000 = 150 000 ms, so the listener
                // gets now plus 150 seconds; the 1000L keeps the arithmetic in long.
                long delay = minute * 60 * 1000L + Integer.parseInt(secondValues[secondIndex]) * 1000L;
                // The delay is measured from the button press, not from when the dialog opened.
                onDateSetListener.OnDateSet(dialog, System.currentTimeMillis() + delay);
            }
        });
    }

    public void setNegativeButton(String text, DatePickerDialogClickListener listener) {
        // Without a listener no click callback is set, so the button only closes the dialog.
        builder.setNegativeButton(text, listener == null ? null : (d, which) ->
                listener.onClick(binding.getRoot(), binding.minutePicker.getValue(), binding.secondPicker.getValue()));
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
}
