package com.brarerio.vgmap.weigets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.vgmap.R;

/**
 * Full-screen notice on a grey background with a single confirm button, shown as soon as it is
 * built; for example "该内容已删除，无法查看详情" when a post is gone. It cannot be dismissed with
 * Back: confirming (or tapping the grey area) closes it and calls SuccessListener.
 */
public class GreyBackCommitDialog extends Dialog {

    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_hint1)
    TextView tvHint1;
    @BindView(R.id.divier1)
    View divier1;
    @BindView(R.id.tv_succes)
    TextView tvSucces;
    @BindView(R.id.rl_outside)
    RelativeLayout rlOutside;

    private SuccessListener mListener;

    public GreyBackCommitDialog(Context context, String hint, SuccessListener listener) {
        super(context, R.style.transdialog);
        this.mListener = listener;
        // Inflated without a parent, so the root's own layout size is dropped and the window size
        // set below decides the dialog's size.
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_commit, null));
        // Must follow setContentView, since the bound views are looked up in the dialog's content.
        ButterKnife.bind(this);
        tvHint1.setText(hint);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        // Half-transparent black over the whole screen gives the grey backdrop.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // The dialog shows itself, so building one is enough to put it on screen.
        show();
    }

    @OnClick({R.id.tv_succes, R.id.rl_outside})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_succes:
            case R.id.rl_outside:
                // Dismissed before the listener runs, so the dialog is already gone when the
                // listener opens another screen or dialog.
                dismiss();
                if (mListener != null) {
                    mListener.clickSuccess();
                }
                break;
        }
    }

    public interface SuccessListener {
        void clickSuccess();
    }
}
