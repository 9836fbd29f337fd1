/*
 * Shows the detail of one order on a single screen. initData2 first creates the presenter, which
 * registers itself through setPresenter. It then parses the list entry passed in the intent as
 * JSON, and then asks the presenter to load that entry's bill. The presenter sends the server
 * result back through setLiveData. setLiveData fills the text views from the first returned entry,
 * hides each row whose field is empty, and then hides the refresh layout. The steps must run in
 * this order: mPresenter must be set and mListBean parsed before getBuyProductDetail runs, because
 * getBillid reads mListBean.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.buy_product_detail;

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

public class BuyProductDetailActivity extends BaseActivity implements BuyProductDetailContact.View {

    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_transactiondate)
    TextView tvTransactionDate;
    @BindView(R.id.tv_rbioname)
    TextView tvRbioname;
    @BindView(R.id.tv_createdate)
    TextView tvCreateDate;
    @BindView(R.id.tv_billno)
    TextView tvBillno;
    @BindView(R.id.tv_distribution)
    TextView tvDistribution;
    @BindView(R.id.tv_distribution_label)
    TextView tvDistributionLabel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_cdname)
    TextView tvCdname;
    @BindView(R.id.tv_address_label)
    TextView tvAddressLabel;
    @BindView(R.id.tv_msg_label)
    TextView tvMsgLabel;
    @BindView(R.id.tv_cname_label)
    TextView tvCnameLabel;
    @BindView(R.id.tv_opname)
    TextView tvOpname;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    private BuyProductDetailContact.Presenter mPresenter;
    /**
     * Entry handed over by the previous screen; only its billid is used, and the displayed values
     * come from the fresh response.
     */
    private SmallAppPayBean.ListBean mListBean;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_buy_product_detail;
    }

    @Override
    public void setPresenter(BuyProductDetailContact.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // The presenter's constructor calls setPresenter, so mPresenter is assigned here; initData
        // relies on this having already happened.
        new BuyProductDetailPresenter(this);
        // initView must run before initData, because the request reads the bill id from mListBean.
        initView();
        initData();
    }

    private void initView(){
        mListBean = new Gson().fromJson(getIntent().getStringExtra("pay_and_load_json"),
                SmallAppPayBean.ListBean.class);
    }

    private void initData(){
        mPresenter.getBuyProductDetail();
    }

    @Override
    public String getBillid() {
        // A null or empty billid is sent as "" so the request always gets a non-null id.
        return TextUtils.isEmpty(mListBean.billid)?"":mListBean.billid;
    }

    @Override
    public void toToastMsg(String msg) {
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public boolean isViewFinished() {
        // The presenter checks this and drops a result that arrives after the screen has started
        // finishing.
        return isFinishing();
    }

    /**
     * Reads only the first list entry; an empty list shows nothing.
     */
    @Override
    public void setLiveData(SmallAppPayBean data) {
        if(data.list == null || data.list.isEmpty()){
            return;
        }
        SmallAppPayBean.ListBean listBean = data.list.get(0);
        tvAmount.setText("¥"+listBean.amount);
        tvTransactionDate.setText(listBean.transactiondate);
        tvRbioname.setText(listBean.rbioname);
        tvBillno.setText(listBean.billno);
        // Only codes "00" and "01" map to fixed labels; an empty or any other code hides both the
        // value and its label.
        if(TextUtils.isEmpty(listBean.distribution)){
            tvDistribution.setVisibility(View.GONE);
            tvDistributionLabel.setVisibility(View.GONE);
        }else if(listBean.distribution.equals("00")){
            tvDistribution.setText("上门自取");
        }else if(listBean.distribution.equals("01")){
            tvDistribution.setText("快递配送");
        }else{
            tvDistribution.setVisibility(View.GONE);
            tvDistributionLabel.setVisibility(View.GONE);
        }
        if(TextUtils.isEmpty(listBean.address)){
            tvAddress.setVisibility(View.GONE);
            tvAddressLabel.setVisibility(View.GONE);
        }else{
            tvAddress.setText(listBean.address);
        }
        // Unlike the other rows, this branch sets both views back to VISIBLE, so a later call with
        // a message shows the row again after an earlier call hid it.
        if(TextUtils.isEmpty(listBean.msg)){
            tvMsgLabel.setVisibility(View.GONE);
            tvMsg.setVisibility(View.GONE);
        }else{
            tvMsg.setVisibility(View.VISIBLE);
            tvMsgLabel.setVisibility(View.VISIBLE);
            tvMsg.setText(listBean.msg);
        }
        if(TextUtils.isEmpty(listBean.cdname)){
            tvCdname.setVisibility(View.GONE);
            tvCnameLabel.setVisibility(View.GONE);
        }else{
            tvCdname.setText(listBean.cdname);
        }
        // Only the value is hidden here; this row has no separate label view to hide.
        if(TextUtils.isEmpty(listBean.opname)){
            tvOpname.setVisibility(View.GONE);
        }else{
            tvOpname.setText(listBean.opname);
        }
        if(TextUtils.isEmpty(listBean.age)){
            tvAge.setVisibility(View.GONE);
        }else{
            // The age gets a suffix appended, e.g. "25" is shown as "25岁/".
            tvAge.setText(listBean.age+"岁/");
        }
        if(TextUtils.isEmpty(listBean.phone)){
            tvPhone.setVisibility(View.GONE);
        }else{
            tvPhone.setText(listBean.phone);
        }
        // A new listener replaces the old one on each call; it reads the phone text when clicked
        // and does nothing if that text is empty.
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(tvPhone.getText().toString())){
                    CommonUtil.callPhone(v.getContext(), tvPhone.getText().toString());
                }
            }
        });

        // The refresh layout is hidden only after data has been bound; an empty list returns early
        // and leaves it as it was.
        rlRefresh.setVisibility(View.GONE);
    }
}
