/*
 * Drives the forums screen. It loads the main forums data through ForumsModel, keeps the circle
 * title list and the area forums data, and answers publish and rotation-org clicks. The
 * constructor registers itself with the view, and start triggers the first load.
 * getCircleTitleList returns one list that is cleared and refilled in place, so a holder of that
 * list sees new items after notifyAdapterDataChange. mView is cast to Fragment to get a context
 * and to start activities, so the view must be a Fragment.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.main.fragment.forums.bean.ForumsCircleTitleItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.bean.ForumsMainBean;
import com.brarerio.vgmap.activitys.main.fragment.forums.model.ForumsModel;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.utils.ForumsPublishUtils;
import com.brarerio.vgmap.activitys.main.fragment.forums.utils.ForumsUtils;
import com.brarerio.vgmap.activitys.org_detail.OrgDetailActivity;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.weigets.ForumsPublishDialog;

import java.util.ArrayList;
import java.util.List;

public class ForumsPresenter implements ForumsContract.Presenter {

    /**
     * Never replaced, only cleared and refilled, so references handed out by getCircleTitleList
     * stay valid.
     */
    private List<ForumsCircleTitleItem> mCircleTitleItemList = new ArrayList<>();
    private ForumsContract.View mView;
    /**
     * Null until a response carries areaForums, which is why getAreaForumsId and
     * onClickRotationOrg check it first.
     */
    private ForumsMainBean.AreaForumsInfo mAreaData;

    public ForumsPresenter(ForumsContract.View view){
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        getMainForumsInfo();
    }

    @Override
    public List<ForumsCircleTitleItem> getCircleTitleList() {
        return mCircleTitleItemList;
    }

    @Override
    public void getMainForumsInfo(){
        // A new model is made for each request. Both callbacks check isActivityFinished so a late
        // response does not touch a finished screen.
        ForumsModel forumsModel = new ForumsModel();
        forumsModel.getMainForumsInfo(new BaseCallback<ForumsMainBean>() {
            @Override
            public void onSucceed(ForumsMainBean data) {
                if(!mView.isActivityFinished()){
                    showInfo(data);
                }
            }

            @Override
            public void onError(String errMsg) {
                if(!mView.isActivityFinished()){
                    mView.toastMsg(errMsg);
                }
            }
        });
    }

    @Override
    public String getAreaForumsId() {
        // Returns null before any area data has arrived.
        return mAreaData == null ? null : mAreaData.forumsId;
    }

    private void showInfo(ForumsMainBean data){
        // A null or empty list leaves the earlier titles in place instead of blanking the row.
        if(data.forumsList != null && !data.forumsList.isEmpty()){
            mCircleTitleItemList.clear();
            // Runs on the incoming list before its items are copied in, so whatever it changes is
            // what the adapter shows.
            ForumsUtils.makeUpForumsTitleName(data.forumsList);
            mCircleTitleItemList.addAll(data.forumsList);
            mView.notifyAdapterDataChange(-99);
        }

        // A response without areaForums keeps the previous mAreaData.
        if(data.areaForums != null){
            mAreaData = data.areaForums;
            mView.showAreaForumsInfo(mAreaData);
        }
    }

    @Override
    public void onClickPublishBtn() {
        // The checks run in order: a sale identity is refused, a cached draft reopens the continue
        // dialog, and only otherwise are permissions requested.
        if(UserRepository.getInstance().isSaleIdenty()){
            mView.toastMsg("销售身份无法操作");
        }else if (!TextUtils.isEmpty(ForumsPublishUtils.getACachePublishType())){
            //存在缓存草稿的情况下，点击发布直接显示是否继续上一次编辑的dialog
            mView.showRePublishDialog(ForumsPublishUtils.getACachePublishType());
        }else{
            // The grant callback runs only when both permissions are granted.
            final String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
            AndPermission.with(MyApplication.getContext())
                    .runtime()
                    .permission(permissions)
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> data) {
                            LogUtils.i("权限判断","拒绝");
                            // Only a permanent denial leads to the settings screen; an ordinary
                            // denial is just logged.
                            if (AndPermission.hasAlwaysDeniedPermission(MyApplication.getContext(), permissions)) {
                                // 这些权限被用户总是拒绝。
                                mView.toastMsg("请先开启蔚来地图拍照及读写权限哦～");
                                ((Fragment)mView).startActivity(CommonUtil.getAppDetailSettingIntent());
                            }
                        }
                    })
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            new ForumsPublishDialog(((Fragment)(mView)).getContext());
                        }
                    })
                    .start();
        }
    }

    @Override
    public void onClickRotationOrg(int position) {
        // (position + 1) <= size keeps position below size. With three orgs, positions 0 to 2 open
        // a detail page and 3 is ignored.
        if(mAreaData != null && mAreaData.rotationOrgList != null && !mAreaData.rotationOrgList.isEmpty()
                && (position + 1) <= mAreaData.rotationOrgList.size()){
            OrgDetailActivity.start(((Fragment)mView).getContext(), mAreaData.rotationOrgList.get(position).rbiid);
        }
    }
}
