/*
 * Shows one payment record. It reads a ListBean from the JSON string extra pay_and_load_json and
 * asks PayCourseDetailPresenter to fetch the record by that bean's billid. When the reply arrives,
 * it fills the labels from the first list entry and hides optional rows whose value is empty. The
 * presenter registers itself through setPresenter, and the activity answers its calls to
 * getBillid, toToastMsg, setLiveData and isViewFinished.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.pay_course_detail;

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

/**
 * 小程序  缴费 详情
 */
public class PayCourseDetailActivity extends BaseActivity implements PayCourseDetailContact.View{
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_transactiondate)
    TextView tvTransactiondate;
    @BindView(R.id.tv_rbioname)
    TextView tvRbioname;
    @BindView(R.id.tv_createdate)
    TextView tvCreateDate;
    @BindView(R.id.tv_billno)
    TextView tvBillNo;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_msg_label)
    TextView tvMsglabel;
    @BindView(R.id.tv_opname)
    TextView tvOpname;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_cname)
    TextView tvCname;
    @BindView(R.id.tv_cname_label)
    TextView tvCnameLabel;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    /**
     * Set by the presenter's constructor through setPresenter, and null until initData2 creates
     * the presenter.
     */
    private PayCourseDetailContact.Presenter mPresenter;
    /**
     * Holds the bean parsed from the intent extra. Only its billid is used, to request the full
     * record.
     */
    private  SmallAppPayBean.ListBean mListBean;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pay_course_detail;
    }

    @Override
    public void setPresenter(PayCourseDetailContact.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // Order matters. Constructing the presenter sets mPresenter, and initView must parse
        // mListBean before initData runs, because the request calls getBillid, which reads
        // mListBean.
        new PayCourseDetailPresenter(this);
        initView();
        initData();
    }


    private void initView() {
        String mString = this.getIntent().getStringExtra("pay_and_load_json");
        Gson gson = new Gson();
         // Gson maps the extra's JSON fields onto ListBean fields by name.
         mListBean = gson.fromJson(mString, SmallAppPayBean.ListBean.class);
    }

    private void initData() {
        mPresenter.getPayCourseDetail();

    }

    @Override
    public String getBillid() {
        // Returns an empty string when billid is null or empty, so the request always gets a
        // non-null id.
        return TextUtils.isEmpty(mListBean.billid)?"":mListBean.billid;
    }

    @Override
    public void toToastMsg(String msg) {
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public void setLiveData(SmallAppPayBean bean) {
        // Only the first list entry is shown; an empty list shows nothing.
        if(bean.list == null || bean.list.isEmpty()){
            return;
        }
        SmallAppPayBean.ListBean listBean = bean.list.get(0);
            // The amount gets a fixed currency prefix, so an amount of 30 shows as ¥30.
            tvAmount.setText("¥"+listBean.amount);
            tvRbioname.setText(listBean.rbioname);
            tvCreateDate.setText(listBean.createdate);
            tvBillNo.setText(listBean.billno);
            tvTransactiondate.setText(listBean.transactiondate);

            // The message and its label are shown or hidden as a pair, so a label never appears
            // without its text.
            if(TextUtils.isEmpty(listBean.msg)){
                tvMsg.setVisibility(View.GONE);
                tvMsglabel.setVisibility(View.GONE);
            }else{
                tvMsg.setVisibility(View.VISIBLE);
                tvMsglabel.setVisibility(View.VISIBLE);
                tvMsg.setText(listBean.msg);
            }

            // Empty opname, age, phone and cname hide their views, while the non-empty branches
            // only set text and leave visibility as it is.
            if(TextUtils.isEmpty(listBean.opname)){
                tvOpname.setVisibility(View.GONE);
            }else{
                tvOpname.setText(listBean.opname);
            }
            if(TextUtils.isEmpty(listBean.age)){
                tvAge.setVisibility(View.GONE);

            }else{
                tvAge.setText(listBean.age+"岁/");
            }
            if(TextUtils.isEmpty(listBean.phone)){
                tvPhone.setVisibility(View.GONE);

            }else{
                tvPhone.setText(listBean.phone);
            }
            if(TextUtils.isEmpty(listBean.cname)){
                tvCname.setVisibility(View.GONE);
                // The cname label is hidden together with its value.
                tvCnameLabel.setVisibility(View.GONE);
            }else{
                tvCname.setText(listBean.cname);
            }

        // The listener reads the shown text at click time and dials it only if that text is
        // non-empty. Each call to setLiveData replaces the previous listener.
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!TextUtils.isEmpty(tvPhone.getText().toString())){
                    CommonUtil.callPhone(view.getContext(),tvPhone.getText().toString());
                }
            }
        });

        // This is reached only after the data is filled in, so rl_refresh stays visible when the
        // list is empty or the request fails.
        rlRefresh.setVisibility(View.GONE);

    }
    @Override
    public boolean isViewFinished() {
        // Lets the presenter skip view updates once the activity is finishing.
        return isFinishing();
    }
}
