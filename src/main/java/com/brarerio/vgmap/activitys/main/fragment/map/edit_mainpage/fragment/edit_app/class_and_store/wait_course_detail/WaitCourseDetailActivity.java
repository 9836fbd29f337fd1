/*
 * Shows the details of one waiting-course record. initData2 creates the presenter, which registers
 * itself through setPresenter. It then parses the record passed as JSON in the intent and asks the
 * presenter to load the full details by that record's recourid. The presenter calls back
 * setLiveData, which fills each field or hides it along with its label, makes the phone number
 * tap-to-dial and hides the refresh view.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.wait_course_detail;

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

public class WaitCourseDetailActivity extends BaseActivity implements WaitCourseDetailContact.View{

    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.tv_nickname)
    TextView tvNickName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_rphone)
    TextView tvRphone;
    @BindView(R.id.tv_courname)
    TextView tvCourname;
    @BindView(R.id.tv_courname_label)
    TextView tvCoursenameLabel;
    @BindView(R.id.tv_rbioname)
    TextView tvRbioname;
    @BindView(R.id.tv_rbioname_label)
    TextView tvRbionameLabel;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_create_time_label)
    TextView tvCreateTimeLabel;
    @BindView(R.id.tv_leavemessage)
    TextView tvLeaveMessage;
    @BindView(R.id.tv_leavemessage_label)
    TextView tvLeaveMessageLabel;
    /**
     * Assigned by the presenter's constructor through setPresenter, so it is non-null once the
     * constructor call in initData2 returns.
     */
    private WaitCourseDetailContact.Presenter mPresenter;
    /**
     * Parsed from the intent extra; only recourid is read from it, to key the detail request.
     */
    private SmallAppWaitBean.ListBean mListBean;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wait_course_detail;
    }

    @Override
    public void setPresenter(WaitCourseDetailContact.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }
    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // The presenter is not kept here: its constructor hands itself back via setPresenter.
        // initView must run before initData, because the request reads getrecourid, which
        // dereferences mListBean.
        new WaitCourseDetailPresenter(this);
        initView();
        initData();
    }

    private void initView() {
        mListBean = new Gson().fromJson(getIntent().getStringExtra("wait_for_ask_json"),SmallAppWaitBean.ListBean.class);

    }

    private void initData(){
        mPresenter.getWaitCourseDetail();
    }

    @Override
    public String getrecourid() {
        // A null or empty id is sent as "", so the request never receives a null id.
        return TextUtils.isEmpty(mListBean.recourid)?"":mListBean.recourid;
    }

    @Override
    public void toToastMsg(String msg) {
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public void setLiveData(SmallAppWaitBean mWaitCourseBean) {
        // With no entries the screen is left as is, and the refresh view stays visible.
        if(mWaitCourseBean.list == null || mWaitCourseBean.list.isEmpty()){
            return;
        }
        // Only the first entry of the response is shown, even if the list holds more.
        SmallAppWaitBean.ListBean listBean = mWaitCourseBean.list.get(0);
        if(TextUtils.isEmpty(listBean.nickname)){
            tvNickName.setVisibility(View.GONE);
        }else{
            tvNickName.setText(listBean.nickname);
        }
        if(TextUtils.isEmpty(listBean.age)){
            tvAge.setVisibility(View.GONE);
        }else{
            // The age gets a fixed suffix, so an age of "25" is shown as "25岁/".
            tvAge.setText(listBean.age+"岁/");
        }
        // Nickname, age and phone have no separate label view, so only the value is hidden.
        if(TextUtils.isEmpty(listBean.rphone)){
            tvRphone.setVisibility(View.GONE);
        }else{
            tvRphone.setText(listBean.rphone);
        }
        if(TextUtils.isEmpty(listBean.courname)){
            tvCourname.setVisibility(View.GONE);
            tvCoursenameLabel.setVisibility(View.GONE);
        }else{
            tvCourname.setText(listBean.courname);
        }
        if(TextUtils.isEmpty(listBean.rbioname)){
            tvRbioname.setVisibility(View.GONE);
            tvRbionameLabel.setVisibility(View.GONE);
        }else{
            tvRbioname.setText(listBean.rbioname);
        }
        if(TextUtils.isEmpty(listBean.createtime)){
            tvCreateTime.setVisibility(View.GONE);
            tvCreateTimeLabel.setVisibility(View.GONE);
        }else{
            tvCreateTime.setText(listBean.createtime);
        }
        if(TextUtils.isEmpty(listBean.leavemessage)){
            tvLeaveMessage.setVisibility(View.GONE);
            tvLeaveMessageLabel.setVisibility(View.GONE);
        }else{
            // Unlike the other fields, the leave-message pair is forced visible here rather than
            // left at its layout default.
            tvLeaveMessageLabel.setVisibility(View.VISIBLE);
            tvLeaveMessage.setVisibility(View.VISIBLE);
            tvLeaveMessage.setText(listBean.leavemessage);
        }
        tvRphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the text at click time and skips dialing when it is empty.
                if(!TextUtils.isEmpty(tvRphone.getText().toString())){
                    CommonUtil.callPhone(v.getContext(),tvRphone.getText().toString());
                }
            }
        });
        // Hides the refresh view only after the data has been applied.
        rlRefresh.setVisibility(View.GONE);
    }

    @Override
    public boolean isViewFinished() {
        // The presenter checks this to drop results that arrive while the screen is closing.
        return isFinishing();
    }
}
