/*
 * Shows the detail of one purchase order. The list row's record arrives as JSON in the intent, and
 * its bill id is sent through a CompanyShipDetailPresenter. The first record of the returned
 * SmallAppPayBean fills labelled fields, which are hidden when empty. The presenter and this view
 * reference each other and are wired in initViews3 before anything loads. Results are dropped once
 * the activity is finishing, and errors become centred toasts.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.service_ship.company_ship_detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppPayBean;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ToastUtil;

public class CompanyShipDetailActivity extends BaseActivity implements CompanyShipDetailContract.View {

    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_opname)
    TextView tvOpname;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_cname_label)
    TextView tvCnameLabel;
    @BindView(R.id.tv_cdname)
    TextView tvCdname;
    @BindView(R.id.tv_rbioname)
    TextView tvRbioname;
    @BindView(R.id.tv_distribution_label)
    TextView tvDistributionLabel;
    @BindView(R.id.tv_distribution)
    TextView tvDistribution;
    @BindView(R.id.tv_address_label)
    TextView tvAddressLabel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_createdate)
    TextView tvCreatedate;
    @BindView(R.id.tv_transactiondate)
    TextView tvTransactiondate;
    @BindView(R.id.tv_billno)
    TextView tvBillno;
    @BindView(R.id.tv_msg_label)
    TextView tvMsgLabel;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    /**
     * The record parsed from the intent; only its billid is read, to request the full detail.
     */
    private SmallAppPayBean.ListBean mListBean;
    /**
     * Assigned by the presenter's constructor through setPresenter, not by this class.
     */
    private CompanyShipDetailContract.Presenter mPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_company_ship_detail;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // The constructor calls setPresenter, so mPresenter is set before initData uses it.
        // initView must also run before initData, because the request reads the bill id from
        // mListBean.
        new CompanyShipDetailPresenter(this);
        initView();
        initData();
    }

    private void initView(){

        // The extra pay_and_load_json must hold a serialised SmallAppPayBean.ListBean; fields
        // absent from the JSON stay at their defaults.
        mListBean = new Gson().fromJson(getIntent().getStringExtra("pay_and_load_json"),SmallAppPayBean.ListBean.class);

    }

    private void initData(){
        mPresenter.getBuyProductDetail();
    }


    @Override
    public void setPresenter(CompanyShipDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public String getBillid() {
        // A null or empty billid is sent as an empty string rather than null.
        return TextUtils.isEmpty(mListBean.billid) ? "":mListBean.billid;
    }

    @Override
    public void toToastMsg(String str) {
        ToastUtil.toastCenter(this,str);
    }

    @Override
    public void setLiveData(SmallAppPayBean buyProductBean) {

        // Only the first list entry is shown; a missing or empty list shows a message instead.
        if(buyProductBean == null || buyProductBean.list == null || buyProductBean.list.isEmpty()){
            toToastMsg("\u6682\u65e0\u6570\u636e");
            return;
        }
        SmallAppPayBean.ListBean bean = buyProductBean.list.get(0);
        tvAmount.setText("\u00a5"+bean.amount);
        tvTransactiondate.setText(bean.transactiondate);
        tvRbioname.setText(bean.rbioname);
        tvBillno.setText(bean.billno);
        // Codes 00 and 01 get fixed texts; an empty value or any other code hides both the value
        // and its label.
        if(TextUtils.isEmpty(bean.distribution)){
            tvDistribution.setVisibility(View.GONE);
            tvDistributionLabel.setVisibility(View.GONE);
        }else if(bean.distribution.equals("00")){
            tvDistribution.setText("\u4e0a\u95e8\u81ea\u53d6");
        }else if(bean.distribution.equals("01")){
            tvDistribution.setText("\u5feb\u9012\u914d\u9001");
        }else{
            tvDistribution.setVisibility(View.GONE);
            tvDistributionLabel.setVisibility(View.GONE);
        }
        // Each optional field below hides its value, and its label where it has one, when empty.
        // Only the message pair is made visible again explicitly.
        if(TextUtils.isEmpty(bean.address)){
            tvAddress.setVisibility(View.GONE);
            tvAddressLabel.setVisibility(View.GONE);
        }else{
            tvAddress.setText(bean.address);
        }
        if(TextUtils.isEmpty(bean.msg)){
            tvMsgLabel.setVisibility(View.GONE);
            tvMsg.setVisibility(View.GONE);
        }else{
            tvMsg.setVisibility(View.VISIBLE);
            tvMsgLabel.setVisibility(View.VISIBLE);
            tvMsg.setText(bean.msg);
        }
        if(TextUtils.isEmpty(bean.cdname)){
            tvCdname.setVisibility(View.GONE);
            tvCnameLabel.setVisibility(View.GONE);
        }else{
            tvCdname.setText(bean.cdname);
        }
        if(TextUtils.isEmpty(bean.opname)){
            tvOpname.setVisibility(View.GONE);
        }else{
            tvOpname.setText(bean.opname);
        }
        if(TextUtils.isEmpty(bean.age)){
            tvAge.setVisibility(View.GONE);
        }else{
            tvAge.setText(bean.age+"\u5c81/");
        }
        if(TextUtils.isEmpty(bean.phone)){
            tvPhone.setVisibility(View.GONE);
        }else{
            tvPhone.setText(bean.phone);
        }


        // The number is read at click time, so a tap on an empty or hidden phone field does
        // nothing.
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(tvPhone.getText().toString())){
                    CommonUtil.callPhone(v.getContext(),tvPhone.getText().toString());
                }
            }
        });

        // Hidden only after the data is filled in; the early return above leaves it as it was.
        rlRefresh.setVisibility(View.GONE);
    }

    @Override
    public boolean isViewFinished() {
        // Lets the presenter skip updating views once the activity is finishing.
        return isFinishing();
    }
}
