/*
 * Loads a link post's detail through OperateGoodCourseModelImpl and keeps the returned bean as the
 * state behind the collect and praise actions and the share data. Both click handlers send a
 * logged-out user to login, reject a sale identity with a toast, and do nothing until the detail
 * has arrived. Collect toggles the view and bean at once, then rolls both back if the request
 * fails. Praise only moves from not praised to praised, raising the count locally before the
 * request. Each callback that updates the view first checks isViewFinished.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.link_detail;

import android.app.Activity;
import android.text.TextUtils;

import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.model.OperateGoodCourseModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.data.ShareInfoData;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CommonUtil;

/**
 * 文件描述：外链
 */
public class CourseLinkDetailPresenter implements CourseLinkDetailContract.Presenter {
    private CourseLinkDetailContract.View mView;
    /**
     * Null until getLinkDetail succeeds; its postInfo status fields are changed in place by the
     * click handlers.
     */
    private ForumsPostDetailBean topInfoBean;
    /**
     * Created once and refilled in place by setShareData, so getShareData returns the same object
     * before and after loading.
     */
    private ShareInfoData shareInfoData = new ShareInfoData();

    public CourseLinkDetailPresenter(CourseLinkDetailContract.View view) {
        mView = view;
        // Registering here is what gives the activity its mPresenter.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getLinkDetail(String glid) {
        new OperateGoodCourseModelImpl().getGoodCourseDetail(glid, new BaseCallback<ForumsPostDetailBean>() {
            @Override
            public void onSucceed(ForumsPostDetailBean bean) {
                if (mView.isViewFinished()) {
                    return;
                }
                // Stored before setShareData, which reads it.
                topInfoBean = bean;
                setShareData();
                mView.setLinkDetail(bean.postInfo.linkurl);
                mView.setDetailBean(bean.postInfo);
            }

            @Override
            public void onError(String errormsg) {
                if (mView.isViewFinished()) {
                    return;
                }
                if (!TextUtils.isEmpty(errormsg)) {
                    mView.toastMsg(errormsg);
                    // An error mentioning deletion also closes the screen; the cast relies on the
                    // view being an Activity.
                    if (errormsg.contains("删除")) {
                        ((Activity) mView).finish();
                    }
                }
            }
        });
    }

    @Override
    public void clickCollect(String glid) {
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start(((Activity) mView));
            return;
        }

        if (UserRepository.getInstance().isSaleIdenty()) {
            mView.toastMsg("销售身份无法操作");
            return;
        }

        if (topInfoBean == null) {
            return;
        }

        // The original status is captured before toggling, so both callbacks know which way the
        // request went.
        String currentStatus = topInfoBean.postInfo.postCollectStatus;

        // The UI is updated optimistically; on error the toggled status is rolled back.
        if (TextUtils.equals(currentStatus, "01")) {
            // For example, "01" becomes "00" here, the request sends "01", and success shows the
            // removal toast.
            mView.setCollectAchieved(false);
            topInfoBean.postInfo.postCollectStatus = "00";
        } else {
            mView.setCollectAchieved(true);
            topInfoBean.postInfo.postCollectStatus = "01";
        }

        // "01" removes an existing collection, "00" adds one
        new OperateGoodCourseModelImpl().collectPostOperate(glid, TextUtils.equals(currentStatus, "01") ?
                "01" : "00", new BaseCallback<BaseResponseBean>() {

            @Override
            public void onSucceed(BaseResponseBean bean) {
                if (mView.isViewFinished()) {
                    return;
                }
                // "00" means the post was not collected before the click, so success confirms it
                // is now collected.
                if (TextUtils.equals(currentStatus, "00")) {
                    mView.setCollectAchieved(true);
                    mView.toastMsg("收藏成功");
                } else {
                    mView.setCollectAchieved(false);
                    mView.toastMsg("取消收藏");
                }
            }

            @Override
            public void onError(String errormsg) {
                // The bean is restored even when the view is finishing, keeping it consistent with
                // the server; the view then returns to the original state.
                topInfoBean.postInfo.postCollectStatus = currentStatus;
                if (mView.isViewFinished()) {
                    return;
                }
                mView.setCollectAchieved(TextUtils.equals(currentStatus, "01"));
                mView.toastMsg(errormsg);
            }
        });

    }

    @Override
    public void clickAssist(String glid) {
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start(((Activity) mView));
            return;
        }

        if (UserRepository.getInstance().isSaleIdenty()) {
            mView.toastMsg("销售身份无法操作");
            return;
        }

        if (topInfoBean == null) {
            return;
        }

        // Only "00" proceeds; any other value, null included, returns with no request. For
        // example, a count of 4 shows 5 before the server replies.
        if (TextUtils.equals(topInfoBean.postInfo.praiseStatus, "00")) {
            mView.setHasZanFlg("01");
            topInfoBean.postInfo.praiseStatus = "01";
            topInfoBean.postInfo.praiseCount += 1;
            mView.setAssistCount(topInfoBean.postInfo.praiseCount);
        } else {
            return;
        }
        // Operation "00" is sent together with the post creator's uid.
        new OperateGoodCourseModelImpl().assistPostOperate(glid, "00",topInfoBean.postInfo.createUid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean baseResponseBean) {
                if (mView.isViewFinished()) {
                    return;
                }
            }

            @Override
            public void onError(String errormsg) {
                if (mView.isViewFinished()) {
                    return;
                }
                mView.toastMsg(errormsg);
            }
        });
    }

    @Override
    public ShareInfoData getShareData() {
        return shareInfoData;
    }

    private void setShareData() {
        // All four share fields come from the same postInfo with type 5.
        shareInfoData.shareUrl = CommonUtil.getSpecialShareUrl(5, topInfoBean.postInfo, null);
        shareInfoData.summary = CommonUtil.getSpecialShareDesc(5, topInfoBean.postInfo, null);
        shareInfoData.title = CommonUtil.getSpecialShareTitle(5, topInfoBean.postInfo, null);
        shareInfoData.logoUrl = CommonUtil.getSpecialShareLogo(5, topInfoBean.postInfo, null);
    }
}
