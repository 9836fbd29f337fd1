/*
 * Drives the video course detail screen. start() shows a progress hud, requests the detail for the
 * view's lid and hands the bean to the view. The three tap handlers share canOperate as a gate,
 * then call a model and turn the reply into view setters and toasts. Each callback that touches
 * the view first asks isViewFinish. Collect and like write their new flags back into the passed
 * MapBean, so the next tap sees the new state.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail;

import android.app.Activity;
import android.text.TextUtils;

import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.person_space.model.PersonSpaceModelImpl;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.model.OperateGoodCourseModelImpl;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.bean.VideoCourseDetailBean;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.model.VideoCourseDetailModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;

/**
 * 视频课程详情：加载详情，关注发布者、收藏、点赞
 */
public class VideoCourseDetailPresenter implements VideoCourseDetailContract.Presenter {

    private VideoCourseDetailContract.View mView;

    public VideoCourseDetailPresenter(VideoCourseDetailContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        mView.showHud();
        // The boolean passed with the lid is forwarded to the model as is. The hud is dismissed on
        // either reply, success or error.
        new VideoCourseDetailModelImpl().getVideoCourseDetail(mView.getLid(), true, new BaseCallback<VideoCourseDetailBean>() {
            @Override
            public void onSucceed(VideoCourseDetailBean bean) {
                if (mView.isViewFinish()) {
                    return;
                }
                mView.dismissHud();
                mView.setVideoCourseDetail(bean);
            }

            @Override
            public void onError(String msg) {
                if (mView.isViewFinish()) {
                    return;
                }
                mView.dismissHud();
                mView.showToast(msg);
            }
        });
    }

    /**
     * 已登录且不是销售身份时才能操作；未登录去登录
     */
    private boolean canOperate(VideoCourseDetailBean.MapBean bean) {
        // Order matters: login is checked before sales identity, and a null bean is rejected last,
        // so a logged-out user is sent to login even when the bean is null. The cast requires the
        // view to be an Activity.
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start((Activity) mView);
            return false;
        }
        if (UserRepository.getInstance().isSaleIdenty()) {
            mView.showToast("销售身份无法操作");
            return false;
        }
        return bean != null;
    }

    @Override
    public void onClickAttend(final VideoCourseDetailBean.MapBean bean) {
        if (!canOperate(bean)) {
            return;
        }
        // The current flag is sent as it is: "01" removes the follow, anything else follows.
        final boolean attended = TextUtils.equals(bean.followFlg, "01");
        // attended is captured before the request so the success branch reports the toggled state;
        // e.g. followFlg "01" sends "01" and then shows the not-followed state with its toast.
        mView.showHud();
        new PersonSpaceModelImpl().attendUser(bean.createuid, attended ? "01" : "02", new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if (mView.isViewFinish()) {
                    return;
                }
                mView.dismissHud();
                if (attended) {
                    mView.setNotAttend();
                    mView.showToast("取消关注成功");
                } else {
                    mView.setAttend();
                    mView.showToast("关注成功");
                }
            }

            @Override
            public void onError(String msg) {
                if (mView.isViewFinish()) {
                    return;
                }
                mView.dismissHud();
                mView.showToast(msg);
            }
        });
    }

    @Override
    public void onClickCollect(final VideoCourseDetailBean.MapBean bean) {
        if (!canOperate(bean)) {
            return;
        }
        // collected "01" sends "01", anything else sends "00". On success the bean flag is flipped
        // to the other value, so the next tap sends the other code.
        final boolean collected = TextUtils.equals(bean.collectFlg, "01");
        new OperateGoodCourseModelImpl().collectPostOperate(bean.glid, collected ? "01" : "00", new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if (mView.isViewFinish()) {
                    return;
                }
                bean.collectFlg = collected ? "00" : "01";
                mView.setCollectAchieved(!collected);
                mView.showToast(collected ? "取消收藏" : "收藏成功");
            }

            @Override
            public void onError(String msg) {
                if (!mView.isViewFinish()) {
                    mView.showToast(msg);
                }
            }
        });
    }

    @Override
    public void onClickPrise(final VideoCourseDetailBean.MapBean bean) {
        // A like is one-way: once liked, further taps do nothing.
        if (!canOperate(bean) || TextUtils.equals(bean.likestatus, "01")) {
            return;
        }
        // The bean and view are updated before the request is sent, so the count changes at once;
        // e.g. likecnt 5 becomes 6, and likestatus "01" then blocks later taps.
        bean.likestatus = "01";
        bean.likecnt++;
        mView.setHasZanFlg();
        mView.setPriseCount(bean.likecnt);
        // The fixed "00" code and the creator id go to the model. Success needs no view change
        // because the state was already set above.
        new OperateGoodCourseModelImpl().assistPostOperate(bean.glid, "00", bean.createuid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
            }

            @Override
            public void onError(String msg) {
                if (!mView.isViewFinish()) {
                    mView.showToast(msg);
                }
            }
        });
    }
}
