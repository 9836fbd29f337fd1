/*
 * Shows the details of a single payment. initData2 creates the presenter, which registers itself
 * through setPresenter. Next, initView reads the record passed as JSON in the "pay_and_load_json"
 * extra, and initData asks the presenter to load details for that record's bill id. The server's
 * answer arrives in addLiveData, which fills the labels and hides the rlRefresh container.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.pay_and_load_detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppPayBean;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ToastUtil;

public class PayAndLoadDetailActivity extends BaseActivity implements PayAndLoadDetailContact.View{

    /**
     * Set from inside the presenter's constructor through setPresenter, not assigned here.
     */
    private PayAndLoadDetailContact.Presenter mPresenter;
    /**
     * Used only to supply the bill id for the request. The values shown on screen come from the
     * server response.
     */
    private SmallAppPayBean.ListBean mListBean;

    @BindView(R.id.tv_opname)
    TextView tvOpName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_rbioname)
    TextView tvRbioname;
    @BindView(R.id.tv_transactiondate)
    TextView tvTransactiondate;
    @BindView(R.id.tv_billno)
    TextView tvBillno;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.tv_leavemessage_label)
    TextView tvLeaveMessageLabel;
    @BindView(R.id.tv_leavemessage)
    TextView tvLeaveMessage;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pay_and_load_detail;
    }

    @Override
    public void setPresenter(PayAndLoadDetailContact.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // This must come before initData, because the constructor is what sets mPresenter.
        new PayAndLoadDetailPresenter(this);
        // initView has to run before initData: the request reads the bill id from mListBean, which
        // initView parses.
        initView();
        initData();
    }

    private void initView() {
        mListBean = new Gson().fromJson(getIntent().getStringExtra("pay_and_load_json"), SmallAppPayBean.ListBean.class);
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty phone label, for example before the data arrives, does nothing when
                // tapped.
                if (!TextUtils.isEmpty(tvPhone.getText().toString())) {
                    CommonUtil.callPhone(v.getContext(),tvPhone.getText().toString());
                }
            }
        });
    }

    private void initData() {
        mPresenter.getPayAndLoadDetail();
    }

    @Override
    public String getBillid() {
        // A null or empty bill id is sent as "", so the request never receives null.
        return TextUtils.isEmpty(mListBean.billid) ? "" : mListBean.billid;
    }

    @Override
    public boolean isViewFinished() {
        // Lets the presenter skip view updates once the activity is closing.
        return this.isFinishing();
    }

    @Override
    public void addLiveData(SmallAppPayBean listObj) {
        // Only the first list entry is shown; an empty list shows a message instead.
        if(listObj.list == null || listObj.list.isEmpty()){
            toToastMsg("暂无数据");
            return;
        }
        SmallAppPayBean.ListBean bean = listObj.list.get(0);
        tvAmount.setText("¥" + bean.amount);
        tvOpName.setText(bean.opname + "（");
        tvPhone.setText(bean.phone);

        tvRbioname.setText(bean.rbioname);
        tvTransactiondate.setText(bean.transactiondate);
        tvBillno.setText(bean.billno);

        // With no message, both the label and the text are hidden. Otherwise they keep the
        // visibility set in the layout.
        if (TextUtils.isEmpty(bean.msg)) {
            tvLeaveMessageLabel.setVisibility(View.GONE);
            tvLeaveMessage.setVisibility(View.GONE);
        }else {
            tvLeaveMessage.setText(bean.msg);
        }

        // rlRefresh is hidden only after data has been filled in. On the empty-list path it keeps
        // its layout visibility.
        rlRefresh.setVisibility(View.GONE);

    }

    @Override
    public void toToastMsg(String msg) {
        // Both the empty-list notice and the presenter's error messages appear through this
        // centered toast.
        ToastUtil.toastCenter(this,msg);
    }
}
