// Stand-in for KProgressHUD (com.kaopiz.kprogresshud): a progress HUD built fluently and shown as a
// Dialog holding a spinning indicator and an optional label on a dark rounded panel, with the window
// behind dimmed by the given amount.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

public class KProgressHUD {

    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Context mContext;
    private Dialog mDialog;
    private String mLabel;
    private boolean mCancellable = true;
    private int mAnimateSpeed = 1;
    private float mDimAmount = 0f;

    public KProgressHUD(Context context) {
        mContext = context;
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /** Only the spinning indicator exists. */
    public KProgressHUD setStyle(Style style) {
        return this;
    }

    /**
     * In this stub the label is read only when show builds the dialog, so a new label on a HUD
     * that is already showing appears only at the next show, whereas the library updates the
     * visible label at once.
     */
    public KProgressHUD setLabel(String label) {
        mLabel = label;
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        mCancellable = cancellable;
        if (mDialog != null) {
            mDialog.setCancelable(cancellable);
        }
        return this;
    }

    /** 1 turns the spinner once a second, 2 twice as fast... */
    public KProgressHUD setAnimationSpeed(int scale) {
        mAnimateSpeed = scale;
        return this;
    }

    public KProgressHUD setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
        return this;
    }

    public KProgressHUD show() {
        if (!isShowing()) {
            mDialog = buildDialog();
            mDialog.show();
        }
        return this;
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private Dialog buildDialog() {
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = mContext.getResources().getDisplayMetrics().density;

        LinearLayout panel = new LinearLayout(mContext);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        int pad = (int) (16 * density);
        panel.setPadding(pad, pad, pad, pad);
        panel.setMinimumWidth((int) (100 * density));
        panel.setMinimumHeight((int) (100 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xB0000000);
        background.setCornerRadius(10 * density);
        panel.setBackground(background);

        int size = (int) (40 * density);
        panel.addView(new SpinView(mContext, mAnimateSpeed), new LinearLayout.LayoutParams(size, size));
        if (mLabel != null) {
            TextView label = new TextView(mContext);
            label.setText(mLabel);
            label.setTextColor(Color.WHITE);
            label.setTextSize(14);
            label.setPadding(0, (int) (8 * density), 0, 0);
            panel.addView(label, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        dialog.setContentView(panel);
        dialog.setCancelable(mCancellable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = mDimAmount;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        return dialog;
    }

    /** Twelve spokes, the brightest one stepping round while the view is shown. */
    private static class SpinView extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final long mFrameTime;
        private int mStep;
        private final Runnable mTick = new Runnable() {
            @Override
            public void run() {
                mStep = (mStep + 1) % 12;
                invalidate();
                postDelayed(this, mFrameTime);
            }
        };

        SpinView(Context context, int speed) {
            super(context);
            mFrameTime = 1000 / 12 / Math.max(1, speed);
            mPaint.setColor(Color.WHITE);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            postDelayed(mTick, mFrameTime);
        }

        @Override
        protected void onDetachedFromWindow() {
            removeCallbacks(mTick);
            super.onDetachedFromWindow();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float radius = Math.min(cx, cy);
            mPaint.setStrokeWidth(radius / 5);
            for (int i = 0; i < 12; i++) {
                mPaint.setAlpha(255 - ((i + 12 - mStep) % 12) * 18);
                canvas.save();
                canvas.rotate(i * 30, cx, cy);
                canvas.drawLine(cx, cy - radius * 0.5f, cx, cy - radius * 0.9f, mPaint);
                canvas.restore();
            }
        }
    }
}
