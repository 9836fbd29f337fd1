/*
 * Shows the details of one reservation. It receives a list item as JSON in the intent, uses only
 * its reid to request fresh data through the presenter, and fills the views from the first item of
 * the reply. Setup order matters: the presenter is created and registers itself, initView parses
 * the item, and only then does initData start the request, which calls getReId. Replies reach
 * setLiveData or toToastMsg.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.wait_for_ask_detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppWaitBean;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ToastUtil;

public class WaitForAskDetailActivity extends BaseActivity implements WaitForAskDetailContact.View {

    private WaitForAskDetailContact.Presenter mPresenter;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_rphone)
    TextView tvRphone;
    @BindView(R.id.tv_rbioname)
    TextView tvRbioname;
    @BindView(R.id.tv_leavemessage)
    TextView tvLeaveMessage;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    /**
     * Hidden as soon as any reply arrives, including an empty one.
     */
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.tv_leavemessage_label)
    TextView tvLeaveMessageLabel;
    @BindView(R.id.tv_nickname)
    TextView tvNickName;

    /**
     * The item decoded from the intent; only its reid is read in this class.
     */
    private SmallAppWaitBean.ListBean mListBean;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wait_for_ask_detail;
    }

    @Override
    public void setPresenter(WaitForAskDetailContact.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // No reference is kept here, because the constructor passes itself back through
        // setPresenter, which fills mPresenter before initData uses it.
        new WaitForAskDetailPresenter(this);
        initView();
        initData();
    }

    private void initView() {
        mListBean = new Gson().fromJson(getIntent().getStringExtra("wait_for_ask_json"), SmallAppWaitBean.ListBean.class);
        tvRphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(tvRphone.getText().toString())) {
                    CommonUtil.callPhone(view.getContext(), tvRphone.getText().toString());
                }
            }
        });

    }

    private void initData() {
        mPresenter.getWaitForAskDetail();
    }

    @Override
    public String getReId() {
        // A null or empty reid is sent as an empty string rather than null.
        return TextUtils.isEmpty(mListBean.reid) ? "" : mListBean.reid;
    }

    @Override
    public void toToastMsg(String msg) {
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public void setLiveData(SmallAppWaitBean bean) {
        rlRefresh.setVisibility(View.GONE);

        // Only the first element is shown. An empty list shows nothing.
        if(bean.list == null || bean.list.isEmpty()){
            return;
        }
        SmallAppWaitBean.ListBean listBean = bean.list.get(0);
        if (TextUtils.isEmpty(listBean.nickname)){

            tvNickName.setText("游客");
        }else {
            tvNickName.setText(listBean.nickname);
        }
        if (TextUtils.isEmpty(listBean.sex)) {

            tvSex.setVisibility(View.GONE);

        }else {
            tvSex.setVisibility(View.VISIBLE);

            // A non-empty code other than "01" or "02" ends up hidden despite the visible call
            // above.
            if (TextUtils.equals(listBean.sex,"01")){
                tvSex.setText("男/");
            }else if (TextUtils.equals(listBean.sex,"02")){
                tvSex.setText("女/");
            }else {
                tvSex.setVisibility(View.GONE);
            }

        }

        // An age of "-" is treated as missing here, as is "0"; for example "30" is shown with the
        // suffix appended.
        if (TextUtils.isEmpty(listBean.age)||listBean.age.equals("-")||TextUtils.equals(listBean.age,"0")) {

            tvAge.setVisibility(View.GONE);

        }else{
            tvAge.setText(listBean.age+"岁/");
        }
        // Apart from tvSex, fields here are only ever hidden, never set visible, so each keeps its
        // layout visibility when it has data.
        if (TextUtils.isEmpty(listBean.rphone)) {
            tvRphone.setVisibility(View.GONE);
        }else {
            tvRphone.setText(listBean.rphone);

        }
        if (TextUtils.isEmpty(listBean.rbioname)) {
            tvRbioname.setVisibility(View.GONE);
        }else {
            tvRbioname.setText(listBean.rbioname);

        }
        if (TextUtils.isEmpty(listBean.leavemessage)) {
            tvLeaveMessageLabel.setVisibility(View.GONE);
            tvLeaveMessage.setVisibility(View.GONE);
        }else {
            tvLeaveMessage.setText(listBean.leavemessage);

        }
        if (TextUtils.isEmpty(listBean.createtime)) {
            tvCreateTime.setVisibility(View.GONE);
        }else {
            // The time is shown as received, without the formatting the list row applies.
            tvCreateTime.setText(listBean.createtime);

        }


    }

    /**
     * Backed by isFinishing, so the presenter drops replies that arrive after finish() has been
     * called.
     */
    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }
}
