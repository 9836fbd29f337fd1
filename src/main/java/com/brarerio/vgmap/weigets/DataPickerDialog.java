/*
 * Bottom-anchored dialog with a single LoopView wheel of strings, a cancel label on the left and
 * 确定 on the right. Builder collects the data, the start index, the cancel label and an
 * OnDataSelectedListener. build then creates the layout in code, wires both labels, and sizes and
 * places the window. Both labels dismiss the dialog before calling the listener. Confirm passes
 * the selected string and its index only when the wheel's index falls inside the data. The static
 * helpers build the common pickers and either write the chosen string into a TextView or pass it
 * to a callback.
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
import java.util.Arrays;
import java.util.List;

/**
 * 单列滚轮选择框（年龄、性别、年级、学历……），从屏幕底部弹出：左侧取消，右侧确定。
 * Built with Builder; the static helpers build the app's common pickers and write the choice into
 * a TextView or hand it to a callback.
 */
public class DataPickerDialog extends Dialog {

    /**
     * 13 entries: index 0 is pre-school and index 12 is senior three.
     */
    private static final String[] GRADES = {"学前", "一年级", "二年级", "三年级", "四年级", "五年级", "六年级",
            "初一", "初二", "初三", "高一", "高二", "高三"};

    public DataPickerDialog(@NonNull Context context) {
        super(context, R.style.Theme_Light_NoTitle_Dialog);
    }

    /**
     * Ages 1 to 100; index is age - 1, for example 10 opens on 11. The chosen age is written into
     * textView.
     */
    public static Dialog getAgePickerDialog(Context context, int index, final TextView textView) {
        return new Builder(context)
                .setData(numbers(1, 100))
                .setSelection(index)
                .setOnDataSelectedListener(new OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String itemValue, int selectedIndex) {
                        textView.setText(itemValue);
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .create();
    }

    /**
     * 男 (index 0) or 女 (index 1), written into textView.
     */
    public static Dialog getGenderPickerDialog(Context context, int index, final TextView textView) {
        return new Builder(context)
                .setData(Arrays.asList("男", "女"))
                .setSelection(index)
                .setOnDataSelectedListener(new OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String itemValue, int selectedIndex) {
                        textView.setText(itemValue);
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .create();
    }

    /**
     * School grades from pre-school to senior three, written into textView.
     */
    public static Dialog getChooseGradeDialog(Context context, int index, final TextView textView) {
        return new Builder(context)
                .setData(Arrays.asList(GRADES))
                .setSelection(index)
                .setOnDataSelectedListener(new OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String itemValue, int selectedIndex) {
                        textView.setText(itemValue);
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .create();
    }

    /**
     * Ages 1 to count, opened at index (age - 1); the chosen age goes to the callback.
     */
    public static agePickerDialog showAgewithCallBack(Context context, int count, int index, final agePickerCallBack callBack) {
        // Created here and passed to build so the result keeps the agePickerDialog type; build
        // configures it, and nothing in this method shows it.
        agePickerDialog dialog = new agePickerDialog(context);
        new Builder(context)
                .setData(numbers(1, count))
                .setSelection(index)
                .setOnDataSelectedListener(new OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String itemValue, int selectedIndex) {
                        callBack.agePickerClick(itemValue);
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .build(dialog);
        return dialog;
    }

    /**
     * Ages 0 to count (0 clears the age), opened at index; the chosen age goes to the callback.
     */
    public static agePickerDialog showAgewithZeroCallBack(Context context, int count, int index, final agePickerZeroCallBack callBack) {
        agePickerDialog dialog = new agePickerDialog(context);
        // With count 100 the data holds 101 entries, "0" to "100", so index equals the age.
        new Builder(context)
                .setData(numbers(0, count))
                .setSelection(index)
                .setOnDataSelectedListener(new OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String itemValue, int selectedIndex) {
                        callBack.agePickerClick(itemValue);
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .build(dialog);
        return dialog;
    }

    /**
     * Inclusive at both ends; from greater than to gives an empty list, and confirm then never
     * reaches the listener.
     */
    private static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    /**
     * Age picker returned by the showAge... helpers.
     */
    public static class agePickerDialog extends DataPickerDialog {
        public agePickerDialog(@NonNull Context context) {
            super(context);
        }
    }

    public interface agePickerCallBack {
        void agePickerClick(String age);
    }

    public interface agePickerZeroCallBack {
        void agePickerClick(String age);
    }

    public interface OnDataSelectedListener {
        void onDataSelected(String itemValue, int selectedIndex);

        void onCancel();
    }

    public static class Builder {
        private final Context context;
        /**
         * Never null, because setData turns null into an empty list.
         */
        private List<String> data = new ArrayList<>();
        /**
         * Passed to the wheel as given; nothing here checks it against the data size.
         */
        private int selection;
        /**
         * Label of the left (cancel) button.
         */
        private String title = "取消";
        private OnDataSelectedListener onDataSelectedListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setData(List<String> data) {
            this.data = data == null ? new ArrayList<String>() : data;
            return this;
        }

        public Builder setSelection(int selection) {
            this.selection = selection;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOnDataSelectedListener(OnDataSelectedListener onDataSelectedListener) {
            this.onDataSelectedListener = onDataSelectedListener;
            return this;
        }

        public DataPickerDialog create() {
            return build(new DataPickerDialog(context));
        }

        <T extends DataPickerDialog> T build(final T dialog) {
            // White vertical layout: a top bar of fixed height with the cancel label at the start
            // and 确定 at the end, then the wheel below it.
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

            FrameLayout topBar = new FrameLayout(context);
            int barHeight = ViewUtils.dip2px(context, 44);
            int padding = ViewUtils.dip2px(context, 15);
            TextView tvCancel = new TextView(context);
            tvCancel.setText(title);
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

            // Final so the confirm handler can read the wheel's position at the moment of the
            // click.
            final LoopView loopView = new LoopView(context);
            loopView.setArrayList(data);
            loopView.setNotLoop();
            loopView.setCurrentItem(selection);
            root.addView(loopView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (onDataSelectedListener != null) {
                        onDataSelectedListener.onCancel();
                    }
                }
            });
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    int index = loopView.getCurrentItem();
                    // Guards against a wheel index outside the data, for example with an empty
                    // list; the dialog still closes, but no listener method runs.
                    if (onDataSelectedListener != null && index >= 0 && index < data.size()) {
                        onDataSelectedListener.onDataSelected(data.get(index), index);
                    }
                }
            });

            dialog.setContentView(root);
            // A touch outside closes the dialog without calling onCancel, which only the cancel
            // label triggers.
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            // Clearing the decor view's padding lets the full-width window reach both screen
            // edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);
            return dialog;
        }
    }
}
