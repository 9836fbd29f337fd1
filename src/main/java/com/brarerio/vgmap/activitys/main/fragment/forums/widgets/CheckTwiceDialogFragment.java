/*
 * Shows a centered two-button confirmation dialog. The title, message, button labels and button
 * text colors pass through newInstance into the fragment arguments. onCreateView inflates the
 * layout and binds the views through ButterKnife. initData then copies the arguments into the
 * public fields, and initView pushes them onto the bound views, so the arguments must exist before
 * the view is created. Taps on the left or right button go to the dialogListener given to
 * setListener, and then the dialog dismisses itself.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.widgets;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.DismissDialog;

public class CheckTwiceDialogFragment extends DialogFragment {

    /**
     * Bundle keys shared by newInstance and initData; a value written under one key is read back
     * under the same key.
     */
    public static final String ARG_TITLE = "arg_title";
    public static final String ARG_MESSAGE = "arg_message";

    public static final String ARG_LEFT_TEXT = "arg_lefttext";
    public static final String ARG_RIGHT_TEXT = "arg_righttext";
    public static final String ARG_LEFT_COLOR = "arg_left_color";
    public static final String ARG_RIGHT_COLOR = "arg_right_color";

    public String title;
    public String message;
    public String leftText;
    public String rightText;

    public int leftColor;
    public int rightColor;

    /**
     * Holds what ButterKnife.bind returns in onCreateView; its unbind clears the bound view fields
     * and their click listeners.
     */
    Unbinder unbinder;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.line_divider)
    View lineDivider;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.line)
    View line;

    /**
     * When null, button taps neither notify anyone nor dismiss the dialog.
     */
    private dialogListener listener;

    public void setListener(dialogListener listener) {
        this.listener = listener;
    }

    /**
     * leftClick answers the view with id tv_cancel, rightClick the view with id tv_confirm.
     */
    public interface dialogListener{
        void leftClick();
        void rightClick();
    }

    /**
     * Values go into the argument Bundle rather than fields so the fragment framework can restore
     * them when it recreates the fragment. The colors are color ints handed straight to
     * setTextColor, not resource ids.
     */
    public static CheckTwiceDialogFragment newInstance(String title, String message,String leftText,
                                                       String rightText, int leftColor, int rightColor) {
        Bundle args = new Bundle();
        CheckTwiceDialogFragment fragment = new CheckTwiceDialogFragment();

        args.putString(ARG_TITLE,title);
        args.putString(ARG_MESSAGE,message);
        args.putString(ARG_LEFT_TEXT,leftText);
        args.putString(ARG_RIGHT_TEXT,rightText);
        args.putInt(ARG_LEFT_COLOR,leftColor);
        args.putInt(ARG_RIGHT_COLOR,rightColor);

        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding has to happen before initView, because initView writes to the bound view fields.
        View view = inflater.inflate(R.layout.dialog_showpermission_dialog,container);
        unbinder = ButterKnife.bind(this,view);
        initData();
        initView();
        return view;
    }

    private void initData() {
        // A color key missing from the arguments reads back as 0.
        Bundle arg = getArguments();
        title = arg.getString(ARG_TITLE);
        message = arg.getString(ARG_MESSAGE);
        leftText = arg.getString(ARG_LEFT_TEXT);
        rightText = arg.getString(ARG_RIGHT_TEXT);
        leftColor = arg.getInt(ARG_LEFT_COLOR);
        rightColor = arg.getInt(ARG_RIGHT_COLOR);
    }

    private void initView() {
        tvTitle.setText(title);
        tvMessage.setText(message);
        tvCancel.setText(leftText);
        tvConfirm.setText(rightText);
        tvCancel.setTextColor(leftColor);
        tvConfirm.setTextColor(rightColor);
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds a DismissDialog with the transdialog style, sizes its window to wrap its content,
        // centers it and lets a tap outside cancel it.
        Dialog dialog = new DismissDialog(getContext(), R.style.transdialog);
        dialog.setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_showpermission_dialog, null));
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.gravity = Gravity.CENTER;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.width = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        return dialog;
    }

    /**
     * Title and message are bound to this method too, but only the two button ids have a case, so
     * taps on those views do nothing.
     */
    @OnClick({R.id.tv_title, R.id.tv_message, R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (listener != null) {
                    // The callback runs before dismiss, while the dialog is still showing.
                    listener.leftClick();
                    dismiss();
                }
                break;
            case R.id.tv_confirm:
                if (listener != null) {
                    listener.rightClick();
                    dismiss();
                }
                break;
        }
        }
}
