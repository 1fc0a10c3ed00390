/*
 * Builds the dialog in code: an optional date title, three NumberPicker wheels each followed by a
 * hidden unit label, and a row of two equal buttons. Range changes and year or month moves go
 * through updateBounds. It narrows the month range for the chosen year and the day range for the
 * chosen year and month, then refreshes the title. Both buttons dismiss first and then call the
 * pick listener if one is set.
 */
package com.elrazo.bosszy.presentation.widget.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * Year, month and day wheels between a start and an end date, with a "长期" (long term) button and
 * a confirm button. Months count from 1. The picked date goes to the listener as yyyy, MM, dd
 * strings; the optional title shows the date on the wheels.
 */
public class DatePickerDialog extends Dialog {

    /**
     * An abstract class rather than an interface, so callers may skip the long-term case, whose
     * default does nothing.
     */
    public abstract static class OnDatePickListenerAdapter {
        public abstract void onDatePicked(String year, String month, String day);

        public void onLongTermSelected() {
        }
    }

    /**
     * Month and day indexes count from the wheel's current minimum, so month 3 on a wheel starting
     * at 2 has index 1. Year indexes count from the range start year.
     */
    public interface OnWheelChangeListener {
        void onYearChanged(int index, String year);

        void onMonthChanged(int index, String month);

        void onDayChanged(int index, String day);
    }

    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private final LinearLayout wheels;
    private final TextView titleView;
    private final TextView[] labels = new TextView[3];
    /**
     * Year, month (1 to 12) and day of each range end; by default 1900-01-01 to 2099-12-31.
     */
    private int[] start = {1900, 1, 1};
    private int[] end = {2099, 12, 31};
    private OnDatePickListenerAdapter pickListener;
    private OnWheelChangeListener wheelListener;

    public DatePickerDialog(Activity activity) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        titleView.setVisibility(View.GONE);
        root.addView(titleView);
        wheels = new LinearLayout(activity);
        wheels.setGravity(Gravity.CENTER);
        yearWheel = addWheel(activity, 0, "年");
        monthWheel = addWheel(activity, 1, "月");
        dayWheel = addWheel(activity, 2, "日");
        root.addView(wheels);
        LinearLayout buttons = new LinearLayout(activity);
        addButton(buttons, "长期", v -> {
            dismiss();
            if (pickListener != null) {
                pickListener.onLongTermSelected();
            }
        });
        addButton(buttons, "确定", v -> {
            dismiss();
            if (pickListener != null) {
                // The year is sent unpadded and the month and day padded, e.g. 2024, 03, 07.
                pickListener.onDatePicked(String.valueOf(yearWheel.getValue()),
                        twoDigits(monthWheel.getValue()), twoDigits(dayWheel.getValue()));
            }
        });
        root.addView(buttons);
        setContentView(root);
        // A year move can change the month range, which can change the day range, so bounds are
        // recomputed before the listener hears the change.
        yearWheel.setOnValueChangedListener((picker, oldValue, value) -> {
            updateBounds();
            if (wheelListener != null) {
                // Index is value minus start year, e.g. 2024 with start 1900 gives 124.
                wheelListener.onYearChanged(value - start[0], String.valueOf(value));
            }
        });
        monthWheel.setOnValueChangedListener((picker, oldValue, value) -> {
            updateBounds();
            if (wheelListener != null) {
                wheelListener.onMonthChanged(value - picker.getMinValue(), twoDigits(value));
            }
        });
        dayWheel.setOnValueChangedListener((picker, oldValue, value) -> {
            // The day wheel bounds nothing below it, so only the title needs refreshing.
            updateTitle();
            if (wheelListener != null) {
                wheelListener.onDayChanged(value - picker.getMinValue(), twoDigits(value));
            }
        });
    }

    /**
     * Each label is added right after its wheel, so the row reads year, 年, month, 月, day, 日.
     */
    private NumberPicker addWheel(Activity activity, int index, String label) {
        NumberPicker wheel = new NumberPicker(activity);
        wheels.addView(wheel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        labels[index] = new TextView(activity);
        labels[index].setText(label);
        labels[index].setVisibility(View.GONE);
        wheels.addView(labels[index]);
        return wheel;
    }

    private static void addButton(LinearLayout row, String text, View.OnClickListener listener) {
        Button button = new Button(row.getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
    }

    /**
     * Locale.US keeps ASCII digits whatever the device locale; 3 becomes 03, 12 stays 12.
     */
    private static String twoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    public void setCyclic(boolean cyclic) {
        yearWheel.setWrapSelectorWheel(cyclic);
        monthWheel.setWrapSelectorWheel(cyclic);
        dayWheel.setWrapSelectorWheel(cyclic);
    }

    /** With weights the wheels share the width equally; without, each takes its own width. */
    public void setUseWeight(boolean useWeight) {
        // Weight 1 with zero width splits the row's width equally among the three wheels.
        for (NumberPicker wheel : new NumberPicker[]{yearWheel, monthWheel, dayWheel}) {
            wheel.setLayoutParams(useWeight
                    ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Bounds follow at once, so NumberPicker pulls a current value below a new minimum up to it.
     */
    public void setRangeStart(int year, int month, int day) {
        start = new int[]{year, month, day};
        updateBounds();
    }

    public void setRangeEnd(int year, int month, int day) {
        end = new int[]{year, month, day};
        updateBounds();
    }

    /**
     * NumberPicker.setValue does not fire the value-change listener, so bounds are recomputed by
     * hand between the steps. The month range depends on the year just set, and the day range on
     * the month just set.
     */
    public void setSelectedDate(int year, int month, int day) {
        updateBounds();
        yearWheel.setValue(year);
        updateBounds();
        monthWheel.setValue(month);
        updateBounds();
        dayWheel.setValue(day);
        updateTitle();
    }

    public void setLabelVisible(boolean visible) {
        for (TextView label : labels) {
            label.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setTextColor(int color) {
        for (TextView label : labels) {
            label.setTextColor(color);
        }
        yearWheel.setTextColor(color);
        monthWheel.setTextColor(color);
        dayWheel.setTextColor(color);
    }

    public void setShowTitle(boolean show) {
        titleView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setOnDatePickListener(OnDatePickListenerAdapter listener) {
        this.pickListener = listener;
    }

    public void setOnWheelListener(OnWheelChangeListener listener) {
        this.wheelListener = listener;
    }

    /** Keeps each wheel within the range for the year and month now on the wheels above it. */
    private void updateBounds() {
        yearWheel.setMinValue(start[0]);
        yearWheel.setMaxValue(end[0]);
        int year = yearWheel.getValue();
        // Month limits narrow only in the start or end year. With start 2020-05-10, year 2020
        // allows months 5 to 12, and any later year allows 1 to 12.
        monthWheel.setMinValue(year == start[0] ? start[1] : 1);
        monthWheel.setMaxValue(year == end[0] ? end[1] : 12);
        int month = monthWheel.getValue();
        Calendar calendar = Calendar.getInstance();
        // Day 1 is valid in every month, so getActualMaximum reports that month's length, e.g. 29
        // for February 2024.
        calendar.set(year, month - 1, 1);
        int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayWheel.setMinValue(year == start[0] && month == start[1] ? start[2] : 1);
        // In the end month the last day is end[2], capped at the month's length.
        dayWheel.setMaxValue(year == end[0] && month == end[1] ? Math.min(end[2], lastDay) : lastDay);
        updateTitle();
    }

    private void updateTitle() {
        titleView.setText(yearWheel.getValue() + "-" + twoDigits(monthWheel.getValue()) + "-" + twoDigits(dayWheel.getValue()));
    }
}
