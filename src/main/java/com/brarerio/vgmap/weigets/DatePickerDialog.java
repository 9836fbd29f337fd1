/*
 * Builds a date picker as a bottom sheet entirely in code: a bar with cancel and confirm buttons
 * over two or three LoopView wheels for year, month and, optionally, day. The Builder collects the
 * initial selection and the range limits; build() then fills the wheels in a fixed order (years,
 * then months, then days), because each refresh reads the current value of the wheels before it.
 * Wheel listeners keep that chain live: a year change rebuilds months and days, and a month change
 * rebuilds days. Confirm reads the three wheels back through the current* helpers.
 */
package com.brarerio.vgmap.weigets;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 年月日（或年月）滚轮选择框，从屏幕底部弹出。
 * The selected month given to the Builder is 0-based (as in Calendar); the date handed to
 * OnDateSelectedListener is {year, month 1-12, day}. minMonth/maxMonth (1-12) and minDay/maxDay
 * limit the first and last year of the range, and the first and last month of it.
 */
public class DatePickerDialog extends Dialog {

    public DatePickerDialog(@NonNull Context context) {
        super(context, R.style.Theme_Light_NoTitle_Dialog);
    }

    public interface OnDateSelectedListener {
        void onDateSelected(int[] dates);

        void onCancel();
    }

    public static class Builder {
        private final Context context;
        private int selectYear;
        private int selectMonth;
        private int selectDay;
        private int minYear;
        private int maxYear;
        /**
         * The month and day limits start open (1-12 and 1-31), so by default they only narrow the
         * range when the caller sets them.
         */
        private int minMonth = 1;
        private int maxMonth = 12;
        private int minDay = 1;
        private int maxDay = 31;
        private OnDateSelectedListener onDateSelectedListener;

        private LoopView loopYear;
        private LoopView loopMonth;
        private LoopView loopDay;
        /**
         * The text on each wheel. These same list objects are handed to LoopView, and
         * currentMonth/currentDay parse the selection back out of them, so they must be refreshed
         * together with the wheel.
         */
        private final List<String> years = new ArrayList<>();
        private final List<String> months = new ArrayList<>();
        private final List<String> days = new ArrayList<>();

        /**
         * Starts on today's date, with a range of 100 years on each side of the current year.
         */
        public Builder(Context context) {
            this.context = context;
            Calendar calendar = Calendar.getInstance();
            selectYear = calendar.get(Calendar.YEAR);
            selectMonth = calendar.get(Calendar.MONTH);
            selectDay = calendar.get(Calendar.DAY_OF_MONTH);
            minYear = selectYear - 100;
            maxYear = selectYear + 100;
        }

        public Builder setSelectYear(int selectYear) {
            this.selectYear = selectYear;
            return this;
        }

        /**
         * 0-based, January is 0.
         */
        public Builder setSelectMonth(int selectMonth) {
            this.selectMonth = selectMonth;
            return this;
        }

        public Builder setSelectDay(int selectDay) {
            this.selectDay = selectDay;
            return this;
        }

        public Builder setMinYear(int minYear) {
            this.minYear = minYear;
            return this;
        }

        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public Builder setMinMonth(int minMonth) {
            this.minMonth = minMonth;
            return this;
        }

        public Builder setMaxMonth(int maxMonth) {
            this.maxMonth = maxMonth;
            return this;
        }

        public Builder setMinDay(int minDay) {
            this.minDay = minDay;
            return this;
        }

        public Builder setMaxDay(int maxDay) {
            this.maxDay = maxDay;
            return this;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
            this.onDateSelectedListener = onDateSelectedListener;
            return this;
        }

        /**
         * Year, month and day wheels.
         */
        public DatePickerDialog createAnother() {
            return build(true);
        }

        /**
         * Year and month wheels only; the day handed back is 1.
         */
        public DatePickerDialog createOnlyYearAndMonth() {
            return build(false);
        }

        /**
         * Shared by both create methods. withDay decides whether loopDay is created at all, and
         * every later use of loopDay or currentDay is guarded by the same flag.
         */
        private DatePickerDialog build(final boolean withDay) {
            final DatePickerDialog dialog = new DatePickerDialog(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

            FrameLayout topBar = new FrameLayout(context);
            int barHeight = ViewUtils.dip2px(context, 44);
            int padding = ViewUtils.dip2px(context, 15);
            TextView tvCancel = new TextView(context);
            tvCancel.setText("取消");
            tvCancel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tvCancel.setTextColor(ContextCompat.getColor(context, R.color.color_102));
            tvCancel.setGravity(Gravity.CENTER_VERTICAL);
            tvCancel.setPadding(padding, 0, padding, 0);
            topBar.addView(tvCancel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight, Gravity.START));
            TextView tvConfirm = new TextView(context);
            tvConfirm.setText("确定");
            tvConfirm.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tvConfirm.setTextColor(ContextCompat.getColor(context, R.color.color_001));
            tvConfirm.setGravity(Gravity.CENTER_VERTICAL);
            tvConfirm.setPadding(padding, 0, padding, 0);
            topBar.addView(tvConfirm, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight, Gravity.END));
            root.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));

            LinearLayout wheels = new LinearLayout(context);
            wheels.setOrientation(LinearLayout.HORIZONTAL);
            loopYear = addWheel(wheels, "年");
            loopMonth = addWheel(wheels, "月");
            if (withDay) {
                loopDay = addWheel(wheels, "日");
            }
            root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Consecutive years from minYear, so a wheel index i stands for the year minYear + i.
            for (int y = minYear; y <= maxYear; y++) {
                years.add(String.valueOf(y));
            }
            loopYear.setArrayList(years);
            // Clamps the start year into the range. A selectYear of minYear + 10 gives index 10; a
            // year above maxYear lands on the last index; a year below minYear gives a negative
            // value that Math.max turns into 0.
            loopYear.setCurrentItem(Math.max(0, Math.min(selectYear, maxYear) - minYear));
            // selectMonth is 0-based, and +1 converts it to the 1-12 values on the wheel. This
            // must run after the year index is set, because refreshMonths reads currentYear().
            refreshMonths(selectMonth + 1);
            if (withDay) {
                refreshDays(selectDay);
            }
            loopYear.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    // Passes the month currently shown as the wanted month, so it stays selected
                    // if the new year still allows it and is otherwise clamped to the nearest
                    // allowed month.
                    refreshMonths(currentMonth());
                    if (withDay) {
                        refreshDays(currentDay());
                    }
                }
            });
            if (withDay) {
                loopMonth.setListener(new LoopListener() {
                    @Override
                    public void onItemSelect(int item) {
                        refreshDays(currentDay());
                    }
                });
            }

            // Cancel dismisses the dialog and notifies onCancel. Touching outside also closes the
            // dialog, but it does not call this listener.
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (onDateSelectedListener != null) {
                        onDateSelectedListener.onCancel();
                    }
                }
            });
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (onDateSelectedListener != null) {
                        // With the year-and-month-only layout there is no day wheel, so the day is
                        // fixed at 1.
                        int day = withDay ? currentDay() : 1;
                        onDateSelectedListener.onDateSelected(new int[]{currentYear(), currentMonth(), day});
                    }
                }
            });

            dialog.setContentView(root);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            // Removing the decor padding, together with MATCH_PARENT width and bottom gravity,
            // lets the sheet span the whole screen width.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);
            return dialog;
        }

        /**
         * Each column has weight 1, so the wheels share the row equally. Inside a column, the
         * wheel takes all the width not used by its unit label.
         */
        private LoopView addWheel(LinearLayout parent, String unit) {
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.HORIZONTAL);
            column.setGravity(Gravity.CENTER_VERTICAL);
            LoopView loopView = new LoopView(context);
            loopView.setNotLoop();
            column.addView(loopView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView tvUnit = new TextView(context);
            tvUnit.setText(unit);
            tvUnit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tvUnit.setTextColor(ContextCompat.getColor(context, R.color.color_100));
            column.addView(tvUnit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            parent.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            return loopView;
        }

        private int currentYear() {
            return minYear + loopYear.getCurrentItem();
        }

        private int currentMonth() {
            // The months list is empty only before the first refreshMonths; after that it always
            // holds at least one entry, so the index lookup finds a value.
            return months.isEmpty() ? 1 : Integer.parseInt(months.get(loopMonth.getCurrentItem()));
        }

        private int currentDay() {
            return days.isEmpty() ? 1 : Integer.parseInt(days.get(loopDay.getCurrentItem()));
        }

        /**
         * Months of the shown year, keeping the wanted month when it is still allowed.
         */
        private void refreshMonths(int wantedMonth) {
            int year = currentYear();
            // Month limits apply only at the edges of the range. In minYear with minMonth 3 the
            // wheel shows 3..12; if minYear equals maxYear, with minMonth 5 and maxMonth 8, it
            // shows 5..8.
            int first = year == minYear ? Math.max(1, minMonth) : 1;
            int last = year == maxYear ? Math.min(12, maxMonth) : 12;
            // If the limits cross (for example minMonth 9 and maxMonth 4 in a single-year range),
            // only the first month is kept, so the wheel never ends up empty.
            if (last < first) {
                last = first;
            }
            months.clear();
            for (int m = first; m <= last; m++) {
                months.add(String.valueOf(m));
            }
            loopMonth.setArrayList(months);
            // Clamps the wanted month into first..last and turns it into an index. With first 3, a
            // wanted month of 1 gives index 0 (month 3) and a wanted month of 7 gives index 4.
            loopMonth.setCurrentItem(Math.max(first, Math.min(wantedMonth, last)) - first);
        }

        /**
         * Days of the shown month, keeping the wanted day when it is still allowed.
         */
        private void refreshDays(int wantedDay) {
            int year = currentYear();
            int month = currentMonth();
            Calendar calendar = Calendar.getInstance();
            // clear() drops the current time fields, so only the year and the 0-based month set
            // next decide the month. getActualMaximum then gives 28 to 31 days, including leap
            // years.
            calendar.clear();
            calendar.set(year, month - 1, 1);
            int first = 1;
            int last = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            // minDay applies only to the first allowed month of minYear, and maxDay only to the
            // last allowed month of maxYear.
            if (year == minYear && month == Math.max(1, minMonth)) {
                first = Math.max(1, minDay);
            }
            if (year == maxYear && month == Math.min(12, maxMonth)) {
                last = Math.min(last, maxDay);
            }
            if (last < first) {
                last = first;
            }
            days.clear();
            for (int d = first; d <= last; d++) {
                days.add(String.valueOf(d));
            }
            loopDay.setArrayList(days);
            // Clamps the wanted day into the month. For example, day 31 becomes 30 in a 30-day
            // month, and stays 30 when the user moves on to a 31-day month.
            loopDay.setCurrentItem(Math.max(first, Math.min(wantedDay, last)) - first);
        }
    }
}
