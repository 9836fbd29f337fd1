/*
 * Screen for editing two sets of labels, organization labels and hobby labels, shown as two pages
 * of a ViewPager whose adapter is filled from a JSON preference object passed in the launching
 * intent. Two header text views act as tabs, and tapping one or swiping calls changeTabStyle, so
 * the selected header gets the blue background and white text. Save reads each page's label string
 * from the adapter and hands both to the presenter, which calls back to show progress, toast
 * errors or close the screen with RESULT_OK. Leaving through finish() first asks the adapter
 * whether the labels still match the user's own, and shows a confirm dialog if not.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.adapter.OrgEditViewPagerAdapter;
import com.brarerio.vgmap.activitys.prefrence_set.bean.AddPreferenceBean;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.ToastUtil;

public class OrgEditActivity extends BaseActivity implements OrgEditContract.View{
    @BindView(R.id.img_back)
    ImageView       imgBack;
    @BindColor(R.color.white)
    int             whiteColor;
    @BindColor(R.color.color_all_stores_label)
    int             blueColor;
    @BindView(R.id.tv_org_edit_label)
    TextView        tvOrgEditLabel;
    @BindView(R.id.tv_hobby_edit_label)
    TextView        tvHobbyEditLabel;
    @BindView(R.id.tv_save)
    TextView        tvSave;
    @BindView(R.id.view_pager)
    ViewPager       viewPager;
    /**
     * Set twice with the same object: the presenter's constructor calls setPresenter, then
     * initView assigns the instance it created.
     */
    private         OrgEditContract.Presenter    mPresenter;
    private         OrgEditViewPagerAdapter mAdapter;
    /**
     * Only used to give the adapter its user data in initView.
     */
    private         AddPreferenceBean       mUserPreferenceBean;
    private         KProgressHUD mHud;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_org_edit;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        // initView must run before anything else, because it creates the presenter, the adapter
        // and the HUD that the other methods use.
        super.initData2(savedInstanceState);
        initView();
        initData();
    }

    /**
     * <br> ClassName:   OrgEditActivity
     * <br> Description: 初始化其他布局
     */
    private void initView(){
        mPresenter = new OrgEditPresenter(this);
        Gson gson = new Gson();
        // The intent extra args_user_preference must hold an AddPreferenceBean as JSON.
        mUserPreferenceBean = gson.fromJson(getIntent().getStringExtra("args_user_preference"), AddPreferenceBean.class);
        mAdapter = new OrgEditViewPagerAdapter(getSupportFragmentManager());
        // The user data reaches the adapter before the pager receives the adapter.
        mAdapter.setUserData(mUserPreferenceBean);
        mHud = KProgressHUD.create(this);
        viewPager.setAdapter(mAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
              // Keeps header styling in step with swipes. The call back into setCurrentItem
              // targets the page already shown.
              changeTabStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * <br> ClassName:   OrgEditActivity
     * <br> Description: 获取数据刷新视图
     */
    private void initData(){

    }



    /**
     * @param i 改变tab显示的状态,0代表机构标签,1代表兴趣标签
     */
    private void changeTabStyle(int i){
        // From a header tap, this moves the pager, and its onPageSelected listener calls this
        // method again with the same index, which applies the same styling once more. Indexes
        // other than 0 and 1 only move the pager and leave the headers as they were.
        viewPager.setCurrentItem(i);
        switch (i){
            case 0:
                // Page 0 selected: the organization header gets the filled blue background with
                // white text, and the hobby header is cleared to plain blue text; case 1 mirrors
                // this.
                tvOrgEditLabel.setBackgroundResource(R.drawable.bg_allforums_bluecenter);
                tvHobbyEditLabel.setBackground(null);
                tvOrgEditLabel.setTextColor(whiteColor);
                tvHobbyEditLabel.setTextColor(blueColor);
                break;
            case 1:
                tvOrgEditLabel.setBackground(null);
                tvHobbyEditLabel.setBackgroundResource(R.drawable.bg_allforums_bluecenter);
                tvOrgEditLabel.setTextColor(blueColor);
                tvHobbyEditLabel.setTextColor(whiteColor);
                break;
        }
    }

    /**
     * <br> ClassName:   OrgEditActivity
     * <br> Description: 显示机构标签的个数
     */
    public void setActicityOrgTopCount(int size){
        // Fixed Chinese prefix for organization labels, a space, then the count; for example, size
        // 3 gives the prefix followed by " 3".
        tvOrgEditLabel.setText("机构标签 "+size);
    }

    /**
     * <br> ClassName:   OrgEditActivity
     * <br> Description: 显示兴趣标签的个数
     */
    public void setActivityHobbyCount(int size){
        tvHobbyEditLabel.setText("兴趣标签 "+size);
    }


    @OnClick({R.id.img_back,R.id.tv_org_edit_label,R.id.tv_hobby_edit_label,R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_org_edit_label:
                changeTabStyle(0);
                break;
            case R.id.tv_hobby_edit_label:
                changeTabStyle(1);
                break;
            case R.id.tv_save:
                saveTopAndHobbyLabel();
                break;
        }
    }

    /**
     * @des 保存我的机构标签和兴趣标签
     */
    private void saveTopAndHobbyLabel() {
        // Each page's labels come from the adapter as one string. The presenter saves the
        // organization string first and the hobby string second.
        String orgLabel = mAdapter.getOrgTabLidLabelString();
        String hobbyLable = mAdapter.getHobbyLidLabelString();
        mPresenter.saveTopAndHobbyLabel(orgLabel,hobbyLable);
    }

    @Override
    public void setPresenter(OrgEditContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void toToastMsg(String msg) {
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public boolean isViewFinish() {
        // Lets the presenter skip view updates once the activity is finishing.
        return isFinishing();
    }

    @Override
    public void saveSuccess() {
        ToastUtil.normalToastCenter(this,"保存成功");
        // RESULT_OK tells the caller that saving succeeded. callSuperFinish skips the
        // unsaved-changes check in finish(), which would otherwise compare the labels again.
        setResult(RESULT_OK);
        callSuperFinish();

    }

    @Override
    public void showHud(String hudString) {
        // The same HUD instance is reused for every save; the label is set on it just after it is
        // shown.
        mHud.show();
        mHud.setLabel(hudString);
    }

    @Override
    public void dismissHud() {
        mHud.dismiss();
    }

    /**
     * @des 提示dialog
     */
    private void showModifiyDialog(){
        // The left button does nothing here. The right button ends the activity through
        // callSuperFinish, leaving the edits unsaved.
        DialogUtil.showOnBackEditDialog(this, "提示", "您的操作还没有保存，确认要退出吗？", "取消", "确定", Color.parseColor("#222222"), Color.parseColor("#1aa1fb"),
                new DialogUtil.backEditCallBack() {
                    @Override
                    public void leftClick() {
                    }

                    @Override
                    public void rightClick() {
                        callSuperFinish();
                    }
                });
    }

    /**
     * @des 退出
     */
    public void callSuperFinish(){
        // Calls Activity.finish directly, bypassing the override below. It is used once the
        // decision to leave is already made.
        super.finish();
    }

    /**
     * @des 退出
     */
    @Override
    public void finish() {
        // Reached from the back image and from any other finish() call: unchanged labels close the
        // screen at once, and changed ones raise the confirm dialog first.
        if(!isEquealMyLabel()){
            showModifiyDialog();
        }else callSuperFinish();

    }

    /**
     * @des 判断是否和我的机构兴趣标签样式是否一致
     * @return boolean型
     */
    private boolean isEquealMyLabel() {
        // The comparison with the user's labels is left entirely to the adapter.
        return mAdapter.isEqualMyLabel();
    }

}
