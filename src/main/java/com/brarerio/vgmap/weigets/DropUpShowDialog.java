/*
 * Shows a dialog whose body holds views the caller supplies, under an optional title and above a
 * cancel text that dismisses it. addViews appends each non-null view to the content layout. It
 * also gives each one a click handler that reports the view's list index to the listener from
 * setDialogItemClickListener, which is read at click time.
 */
package com.brarerio.vgmap.weigets;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.utils.DeviceConfig;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.utils.StringUtils;

import java.util.List;

public class DropUpShowDialog extends Dialog {

    private List<View> views;
    private TextView tvTitle, tvCancel;
    private LinearLayout llContent;
    private DialogItemClickListener dialogItemClickListener;

    public interface DialogItemClickListener {
        void onClick(int position);
    }

    /**
     * Unlike the themed constructor, this one leaves the window's size and gravity at their
     * defaults.
     */
    public DropUpShowDialog(@NonNull Context context) {
        super(context);
        initDialog();
    }

    public DropUpShowDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initDialog();
        // The window is made full width, sized to its content height and pinned to the bottom of
        // the screen.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(layoutParams);
    }

    private void initDialog() {
        LayoutInflater inflater = (LayoutInflater) DeviceConfig.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialog = inflater.inflate(R.layout.dialog_dropup_view, null);
        setContentView(dialog);
        llContent = (LinearLayout) findViewById(R.id.ll_dialog_dropup_comtent);
        tvTitle = (TextView) findViewById(R.id.tv_dialog_dropdown_title);
        tvCancel = (TextView) findViewById(R.id.tv_dialog_dropup_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Appends to llContent, so a second call adds its views below the earlier ones, while views
     * keeps only the latest list.
     */
    public void addViews(List<View> items) {
        if (items != null && items.size() != 0) {
            views = items;
            for (int i = 0; i < items.size(); i++) {
                // Null entries are skipped but still use up an index: for [a, null, b], b reports
                // position 2.
                if (items.get(i) != null) {
                    final int position = i;
                    // Replaces any click listener the caller had already set on the view.
                    items.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener is read when the click happens, so it may be set before
                            // or after addViews.
                            if (dialogItemClickListener != null) {
                                dialogItemClickListener.onClick(position);
                            }
                        }
                    });
                    // A view that already has a parent makes addView throw, so each view must be
                    // detached first.
                    llContent.addView(items.get(i));
                }
            }
        }
    }

    public List<View> getViews() {
        return views;
    }

    public void setDialogItemClickListener(DialogItemClickListener dialogItemClickListener) {
        this.dialogItemClickListener = dialogItemClickListener;
    }

    @NonNull
    public void setTvTitle(String title) {
        if (!StringUtils.isEmptyString(title)) {
            tvTitle.setText(title);
        }
    }
}
