/*
 * Shows the detail of one waiting entry. The list passes the entry as JSON in the
 * wait_for_ask_json intent extra. initViews3 creates the presenter, which registers itself through
 * setPresenter, then parses that JSON and asks the presenter to fetch the detail by recourid. The
 * result comes back through setLiveData, which shows only the first returned item and hides every
 * empty field. Presenter creation and parsing must both come before initData, because the fetch
 * needs mPresenter and mListBean.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.service_ship.company_service_detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppWaitBean;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ToastUtil;

public class CompanyServiceDetailActivity extends BaseActivity implements CompanyServiceDetailContract.View {
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_rphone)
    TextView tvRphone;
    @BindView(R.id.tv_courname_label)
    TextView tvCournameLabel;
    @BindView(R.id.tv_courname)
    TextView tvCourname;
    @BindView(R.id.tv_rbioname_label)
    TextView tvRbionameLabel;
    @BindView(R.id.tv_rbioname)
    TextView tvRbioname;
    @BindView(R.id.tv_create_time_label)
    TextView tvCreateTimeLabel;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_leavemessage_label)
    TextView tvLeavemessageLabel;
    @BindView(R.id.tv_leavemessage)
    TextView tvLeavemessage;
    /**
     * Entry parsed from the intent; only its recourid is used, as the key for the detail request.
     */
    private SmallAppWaitBean.ListBean mListBean;
    /**
     * Filled in by the presenter's constructor through setPresenter, never assigned directly in
     * this class.
     */
    private CompanyServiceDetailContract.Presenter mPresenter;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_company_service_detail;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // The instance is not kept here; its constructor calls setPresenter, which stores it in
        // mPresenter.
        new CompanyServiceDetailPresenter(this);
        initView();
        initData();

    }

    @Override
    public void setPresenter(CompanyServiceDetailContract.Presenter presenter) {
        this.mPresenter=presenter;
    }

    private void initView() {
        //列表跳转详情
        mListBean = new Gson().fromJson(getIntent().getStringExtra("wait_for_ask_json"), SmallAppWaitBean.ListBean.class);


    }

    private void initData() {
        mPresenter.getWaitCourseDetail();

    }

    @Override
    public String getrecourid() {
        // A null or empty recourid becomes "", so the presenter never receives a null id.
        return TextUtils.isEmpty(mListBean.recourid)?"":mListBean.recourid;
    }

    @Override
    public void toToastMsg(String msg) {
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public void setLiveData(SmallAppWaitBean bean) {
        // Only the first entry of the response list is shown; an empty list shows a message
        // instead.
        if(bean.list == null || bean.list.isEmpty()){
            toToastMsg("暂无数据");
            return;
        }
        SmallAppWaitBean.ListBean listBean=bean.list.get(0);
        // Fields without a label hide only the value; the later fields hide their label TextView
        // as well.
        if(TextUtils.isEmpty(listBean.nickname)){
            tvNickname.setVisibility(View.GONE);
        }else {
            tvNickname.setText(listBean.nickname);
        }

        if(TextUtils.isEmpty(listBean.age)){
            tvAge.setVisibility(View.GONE);
        }else {
            // Age "30" shows as "30岁/".
            tvAge.setText(listBean.age+"岁/");
        }

        if(TextUtils.isEmpty(listBean.rphone)){
            tvRphone.setVisibility(View.GONE);
        }else {
            tvRphone.setText(listBean.rphone);
        }

        if(TextUtils.isEmpty(listBean.courname)){
            tvCourname.setVisibility(View.GONE);
            tvCournameLabel.setVisibility(View.GONE);
        }else {
            tvCourname.setText(listBean.courname);
        }

        if(TextUtils.isEmpty(listBean.rbioname)){
            tvRbioname.setVisibility(View.GONE);
            tvRbionameLabel.setVisibility(View.GONE);
        }else {
            tvRbioname.setText(listBean.rbioname);
        }

        if(TextUtils.isEmpty(listBean.createtime)){
            tvCreateTime.setVisibility(View.GONE);
            tvCreateTimeLabel.setVisibility(View.GONE);
        }else {
            // Shown as received, unlike the list row, which passes createtime through
            // TimeUtils.informationTime.
            tvCreateTime.setText(listBean.createtime);
        }

        if(TextUtils.isEmpty(listBean.leavemessage)){
            tvLeavemessage.setVisibility(View.GONE);
            tvLeavemessageLabel.setVisibility(View.GONE);
        }else {
            // Only this field sets VISIBLE explicitly before filling in its text.
            tvLeavemessageLabel.setVisibility(View.VISIBLE);
            tvLeavemessage.setVisibility(View.VISIBLE);
            tvLeavemessage.setText(listBean.leavemessage);

        }

        // The listener reads tvRphone at click time, and an empty text skips the call.
        tvRphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(tvRphone.getText().toString())) {
                    CommonUtil.callPhone(view.getContext(), tvRphone.getText().toString());
                }
            }
        });

        // Hidden only after a non-empty result is shown: the empty-list path returns before
        // reaching this line, and an error never calls setLiveData.
        rlRefresh.setVisibility(View.GONE);
    }

    @Override
    public boolean isViewFinished() {
        // Lets the presenter drop results that arrive after the activity has started finishing.
        return isFinishing();
    }
}
