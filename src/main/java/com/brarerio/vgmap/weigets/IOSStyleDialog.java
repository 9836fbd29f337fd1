/*
 * Builds a modal two-button dialog from a single layout. Each constructor stores the texts and
 * listeners it is given and then builds the view once. Five constructors call initView. The
 * constructor taking a red cancel text calls initRedTexView instead, which colours the cancel
 * label red and never touches the close icon. In both builds a button calls its listener, if one
 * is set, and then dismisses the dialog. Both buttons pass 1 as the which argument.
 */
package com.brarerio.vgmap.weigets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.utils.ViewUtils;

public class IOSStyleDialog extends Dialog {

    /**
     * May be null, and then the confirm button only dismisses the dialog.
     */
    private DialogInterface.OnClickListener confirmListener;
    private DialogInterface.OnClickListener cancelListener;
    private String message;
    private Context context;
    private String title;
    private String rightText;
    private String leftText;
    /**
     * Set only by the eight-argument constructor, and only initView reads it.
     */
    private boolean showClose = false;

    /**
     * Leaves cancelListener null, so the cancel button still closes the dialog without any
     * callback.
     */
    public IOSStyleDialog(@NonNull Context context, String message, DialogInterface.OnClickListener confirmListener) {
        super(context);
        this.context = context;
        this.message = message;
        this.confirmListener = confirmListener;
        initView();
    }

    public IOSStyleDialog(@NonNull Context context, String title, String message, DialogInterface.OnClickListener confirmListener) {
        super(context);
        this.context = context;
        this.message = message;
        this.title = title;
        this.confirmListener = confirmListener;
        initView();
    }

    public IOSStyleDialog(@NonNull Context context, String title, String message, DialogInterface.OnClickListener confirmListener, DialogInterface.OnClickListener cancelListener) {
        super(context);
        this.context = context;
        this.message = message;
        this.title = title;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        initView();
    }

    /**
     * The only constructor that builds through initRedTexView. It takes no confirm listener, so
     * the right-hand button just dismisses.
     */
    public IOSStyleDialog(@NonNull Context context, String title, String message, String rightText, String leftText, DialogInterface.OnClickListener cancelListener) {
        super(context);
        this.context = context;
        this.message = message;
        this.cancelListener = cancelListener;
        this.title = title;
        this.leftText = leftText;
        this.rightText = rightText;
        initRedTexView();
    }

    public IOSStyleDialog(@NonNull Context context, String title, String message, String rightText, String leftText, DialogInterface.OnClickListener confirmListener, DialogInterface.OnClickListener cancelListener) {
        super(context);
        this.context = context;
        this.message = message;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.title = title;
        this.leftText = leftText;
        this.rightText = rightText;
        initView();
    }

    public IOSStyleDialog(@NonNull Context context, String title, String message, String rightText, String leftText, boolean showClose, DialogInterface.OnClickListener confirmListener, DialogInterface.OnClickListener cancelListener) {
        super(context);
        this.context = context;
        this.message = message;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.title = title;
        this.leftText = leftText;
        this.rightText = rightText;
        this.showClose = showClose;
        initView();
    }

    private void initView() {
        // With both flags off, the back key and touches outside do not close the dialog. Only the
        // buttons or the close icon do.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ViewUtils.setDialogFullScreen(this);
        // Inflated with no parent and attached later by setContentView at the end of this method.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ios_style, null, false);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tv_message = view.findViewById(R.id.tv_message);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        ImageView imgClose = view.findViewById(R.id.img_close);
        // Visibility changes only when showClose is true. Otherwise the icon keeps the visibility
        // set in the layout.
        if(showClose){
            imgClose.setVisibility(View.VISIBLE);
        }
        // TextUtils.isEmpty treats null as empty, so a missing label keeps the text from the
        // layout. For example, a null rightText leaves the layout's confirm text.
        if (!TextUtils.isEmpty(rightText)) {
            tvConfirm.setText(rightText);
        }
        if (!TextUtils.isEmpty(leftText)) {
            tvCancel.setText(leftText);
        }
        // The title view is made visible only when a non-empty title is given.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    // Both buttons report 1 as the which value, so a listener shared by the two
                    // buttons cannot tell them apart by it.
                    confirmListener.onClick(IOSStyleDialog.this, 1);
                }
                // Runs after the listener, whether or not a listener was set.
                dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(IOSStyleDialog.this, 1);
                }
                dismiss();
            }
        });

        // The close icon dismisses the dialog without calling either listener.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IOSStyleDialog.this.dismiss();
            }
        });

        tv_message.setText(message);
        setContentView(view);
    }

    private void initRedTexView() {
        // Inside the constructor the dialog has not been shown yet, so this check does not stop
        // the build there.
        if (isShowing()) {
            return;
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ViewUtils.setDialogFullScreen(this);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ios_style, null, false);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        // The red colour is the only visual difference from initView. The close icon is not looked
        // up here, so it keeps its layout visibility and gets no listener.
        tvCancel.setTextColor(getContext().getResources().getColor(R.color.txt_red_color));
        TextView tv_message = view.findViewById(R.id.tv_message);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(rightText)) {
            tvConfirm.setText(rightText);
        }
        if (!TextUtils.isEmpty(leftText)) {
            tvCancel.setText(leftText);
        }
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onClick(IOSStyleDialog.this, 1);
                }
                dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(IOSStyleDialog.this, 1);
                }
                dismiss();
            }
        });

        tv_message.setText(message);
        setContentView(view);
    }
}
