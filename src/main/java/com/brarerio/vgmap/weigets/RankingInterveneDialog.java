/*
 * Shows a centered dialog for picking a ranking weight from a fixed grid, displayed as a
 * percentage, and hands the confirmed value to a RankListener. The constructor builds the grid,
 * snaps an off-grid starting weight to 0, binds the views and sizes the window. After that, the
 * plus and minus buttons move mWeight by 10 within the grid's bounds until cancel or confirm.
 */
package com.brarerio.vgmap.weigets;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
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
import com.brarerio.vgmap.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class RankingInterveneDialog extends Dialog {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.line_divider)
    View     lineDivider;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.rl_reduce)
    RelativeLayout       rlReduce;
    @BindView(R.id.line)
    View           line;
    private int mWeight;//当前值
    private Context             context;
    private RankListener        mListener;
    // allowed weights: -30..30 in steps of 10
    private List<Integer> normalList = new ArrayList<>();

    /**
     * All setup runs here, so the dialog is ready to show once constructed.
     */
    public RankingInterveneDialog(@NonNull Context context, int weight, RankListener listener) {
        super(context, R.style.transdialog);
        this.context = context;
        this.mWeight = weight;
        this.mListener = listener;
        initView();
    }

    private void initView() {
        View                   v          = LayoutInflater.from(context).inflate(R.layout.dialog_rank_intervene_layout, null);
        ButterKnife.bind(this,v);
        normalList.clear();
        for (int i=-3;i<=3;i++){
            normalList.add(i*10);
        }
        // A starting weight off the grid, such as 15 or 40, becomes 0.
        if (normalList.indexOf(mWeight) == -1){
            mWeight = 0;
        }
        setPercentage();
        setContentView(v);
        setCanceledOnTouchOutside(true);
        // Window attributes are set after setContentView; they fix the width at 300 dp and let the
        // height follow the content.
        Window       dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewUtils.dp2px(context, 300f);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm,R.id.rl_reduce,R.id.rl_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel://取消
                dismiss();
                break;
            case R.id.tv_confirm://确认
                // With a null listener, confirm neither reports a value nor closes the dialog.
                if (mListener != null) {
                    // The constructor's snap and the bounded 10-step changes keep mWeight on the
                    // grid, so the current value is what gets reported. An off-grid value would be
                    // sent as 0.
                    if (normalList.indexOf(mWeight) != -1){
                        mListener.reBackWeight(mWeight);
                    }else {
                        mListener.reBackWeight(0);
                    }
                    dismiss();
                }
                break;
            case R.id.rl_add:
                // Add stops at 30 and reduce stops at -30. For example, from 20 one press of add
                // gives 30, and a second press leaves it at 30.
                if (mWeight < 30){
                    mWeight = mWeight+10;
                    setPercentage();
                }
                break;
            case R.id.rl_reduce:
                if (mWeight > -30){
                    mWeight = mWeight-10;
                }
                setPercentage();
                break;
        }
    }

    private void setPercentage(){
        tvWeight.setText(mWeight +"%");

    }
    public interface RankListener {
        void reBackWeight(int weight);
    }
}
