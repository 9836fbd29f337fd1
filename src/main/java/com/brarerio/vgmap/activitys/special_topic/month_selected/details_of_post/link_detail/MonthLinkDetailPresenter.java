/*
 * Loads one post's detail through the month-selected model and caches it in topInfoBean. It fills
 * the share data, then hands the link and counts to the view. Collect and praise first require a
 * logged-in user who is not in sales identity. They update the view and cached status before
 * sending the request, and a failed collect restores the old status. Both do nothing until the
 * detail has loaded, because they read topInfoBean. mView is cast to Activity for login and
 * finish, so the view has to be an Activity.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.link_detail;

import android.app.Activity;
import android.text.TextUtils;

import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.constants.ThreadDetailConstants;
import com.brarerio.vgmap.activitys.special_topic.month_selected.model.OperateMonthSeletedModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.data.ShareInfoData;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CommonUtil;

public class MonthLinkDetailPresenter implements MonthLinkDetailContract.Presenter {

    private MonthLinkDetailContract.View mView;
    private ForumsPostDetailBean topInfoBean;
    /**
     * Created once and filled in place by setShareData; getShareData always returns this same
     * instance.
     */
    private ShareInfoData shareInfoData = new ShareInfoData();

    public MonthLinkDetailPresenter(MonthLinkDetailContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getLinkDetail(String postId) {
        OperateMonthSeletedModelImpl model = new OperateMonthSeletedModelImpl();
        model.getMonthSelectedBean(postId, new BaseCallback<ForumsPostDetailBean>() {
            @Override
            public void onSucceed(ForumsPostDetailBean data) {
                // A result that arrives after the screen is finishing is dropped, leaving
                // topInfoBean unset.
                if (!mView.isViewFinished()) {

                    // topInfoBean must be stored before setShareData, which reads it.
                    topInfoBean = data;
                    setShareData();
                    mView.setLinkDetail(data.postInfo.outsideLink);
                    mView.setDetailBean(data.postInfo);
                }
            }

            @Override
            public void onError(String msg) {
                if (!mView.isViewFinished()) {
                    if (!TextUtils.isEmpty(msg)) {
                        mView.toastMsg(msg);
                        // An error message containing "删除" (deleted) closes the screen after the
                        // toast.
                        if (msg.contains("删除")) {
                            ((Activity)mView).finish();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void clickCollect(String thPostId) {
        if (!UserRepository.getInstance().userIsLogin()) {
            // Not logged in opens the login screen; this cast needs the view to be an Activity.
            LoginActivity.start((Activity) mView);
        } else if (UserRepository.getInstance().isSaleIdenty()) {
            mView.toastMsg("销售身份无法操作");
        } else {
            if (this.topInfoBean != null) {
                // The pre-click status is captured as final, so both callbacks can compare against
                // it and restore it.
                final String collectStatus = this.topInfoBean.postInfo.postCollectStatus;
                // This toggles the status. "01" turns the view off, stores "00" and sends
                // FORUMS_REMOVE_COLLRECT. Any other value, including null, turns the view on,
                // stores "01" and sends FORUMS_TO_COLLECT.
                if (TextUtils.equals(collectStatus, ThreadDetailConstants.HAS_COLLECT)) {
                    mView.setCollectAchieved(false);
                    this.topInfoBean.postInfo.postCollectStatus = ThreadDetailConstants.NOT_COLLECT;
                } else {
                    mView.setCollectAchieved(true);
                    this.topInfoBean.postInfo.postCollectStatus = ThreadDetailConstants.HAS_COLLECT;
                }
                OperateMonthSeletedModelImpl model = new OperateMonthSeletedModelImpl();
                model.collectPostOperate(thPostId, TextUtils.equals(collectStatus, ThreadDetailConstants.HAS_COLLECT) ? ThreadDetailConstants.FORUMS_REMOVE_COLLRECT : ThreadDetailConstants.FORUMS_TO_COLLECT, new BaseCallback<BaseResponseBean>() {
                    @Override
                    public void onSucceed(BaseResponseBean data) {
                        if (!mView.isViewFinished()) {
                            // On success, the view state is set again from the captured pre-click
                            // status.
                            if (TextUtils.equals(collectStatus, ThreadDetailConstants.NOT_COLLECT)) {
                                mView.setCollectAchieved(true);
                                mView.toastMsg("收藏成功");
                            } else {
                                mView.setCollectAchieved(false);
                                mView.toastMsg("取消收藏");
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // The cached status is rolled back even when the view is finishing, so it
                        // keeps matching the server.
                        topInfoBean.postInfo.postCollectStatus = collectStatus;
                        if (!mView.isViewFinished()) {
                            mView.setCollectAchieved(TextUtils.equals(collectStatus, ThreadDetailConstants.HAS_COLLECT));
                            mView.toastMsg(msg);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void clickAssist(String thPostId) {
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start((Activity) mView);
        } else if (UserRepository.getInstance().isSaleIdenty()) {
            mView.toastMsg("销售身份无法操作");
        } else {
            // Praise only goes ahead when the status is exactly NOT_ASSIST. An already-praised
            // post, an unloaded detail or a null status does nothing, and there is no un-praise
            // path here.
            if (this.topInfoBean != null && TextUtils.equals(this.topInfoBean.postInfo.praiseStatus, ThreadDetailConstants.NOT_ASSIST)) {
                mView.setHasZanFlg(ThreadDetailConstants.HAS_ASSIST);
                this.topInfoBean.postInfo.praiseStatus = ThreadDetailConstants.HAS_ASSIST;
                // The count rises locally before the request, for example 5 becomes 6, and the
                // view shows the new value at once.
                this.topInfoBean.postInfo.praiseCount++;
                mView.setAssistCount(this.topInfoBean.postInfo.praiseCount);
                OperateMonthSeletedModelImpl model = new OperateMonthSeletedModelImpl();
                // The request also carries the post author's uid from the cached detail.
                model.assistPostOperate(thPostId, ThreadDetailConstants.FORUMS_TO_ASSIST, this.topInfoBean.postInfo.createUid, new BaseCallback<BaseResponseBean>() {
                    @Override
                    public void onSucceed(BaseResponseBean data) {
                        if (!mView.isViewFinished()) {
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (!mView.isViewFinished()) {
                            mView.toastMsg(msg);
                        }
                    }
                });
            }
        }
    }
    @Override
    public ShareInfoData getShareData() {
        return shareInfoData;
    }

    private void setShareData() {
        // All four share fields come from CommonUtil helpers called with the same arguments and
        // the cached post info. This runs only after a successful load.
        shareInfoData.shareUrl = CommonUtil.getSpecialShareUrl(2,topInfoBean.postInfo,null);
        shareInfoData.summary= CommonUtil.getSpecialShareDesc(2,topInfoBean.postInfo,null);
        shareInfoData.title =  CommonUtil.getSpecialShareTitle(2,topInfoBean.postInfo,null);
        shareInfoData.logoUrl = CommonUtil.getSpecialShareLogo(2,topInfoBean.postInfo,null);
    }
}
