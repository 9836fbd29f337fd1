/*
 * Drives the forum detail screen: it loads header info through ForumsModel, toggles the collected
 * state and picks which publish dialog to open, reporting back through ForumsDetailContract.View.
 * The initial load is gated by a latch of count two. initGetForumsDetailInfo waits until the
 * header request has finished and countDown has been called once more, then shows the cached
 * header and posts ShowForumsListInfoEvent. Callbacks check isViewFinish first; once the screen is
 * gone, they drain the latch so the waiting task can end.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.forums_detail;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.bean.ForumsDetailBean;
import com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.event.ShowForumsListInfoEvent;
import com.brarerio.vgmap.activitys.main.fragment.forums.model.ForumsModel;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.utils.ForumsPublishUtils;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.ThreadUtils;

import java.util.concurrent.CountDownLatch;

public class ForumsDetailPresenter implements ForumsDetailContract.Presenter {

    private ForumsDetailContract.View mView;
    /**
     * Created by initGetForumsDetailInfo. countDown calls made while it is still null are ignored
     * and do not count toward its release.
     */
    private CountDownLatch countDownLatch;
    /**
     * Holds the header from the first successful request until the latch opens. It stays null if
     * that request failed.
     */
    private ForumsDetailBean forumsDetailBean;
    /**
     * While this is true, a successful response is cached for the latched display instead of being
     * shown at once. An error does not clear it.
     */
    private boolean isFirstRequestInfo = true;

    public ForumsDetailPresenter(ForumsDetailContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getForumsDetailInfo(String forumsId, String orgId) {
        Log.e("countDown", "准备请求论坛详情头部信息，还没调用网络请求方法");
        ForumsModel forumsModel = new ForumsModel();
        forumsModel.getForumsDetailInfo(forumsId, orgId, new BaseCallback<ForumsDetailBean>() {
            @Override
            public void onSucceed(ForumsDetailBean response) {
                if (!mView.isViewFinish()) {
                    // Example: the first success stores the bean and takes the latch from 2 to 1.
                    // A later call to getForumsDetailInfo then goes straight to showInfo.
                    if (isFirstRequestInfo) {
                        forumsDetailBean = response;
                        isFirstRequestInfo = false;
                        countDown();
                    } else {
                        mView.showInfo(response);
                    }
                } else if (countDownLatch != null) {
                    // The screen has closed, so nothing needs to wait any longer.
                    while (countDownLatch.getCount() > 0) {
                        countDownLatch.countDown();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                if (!mView.isViewFinish()) {
                    mView.toastMsg(msg);
                    // An error still counts down, so a failed header request does not hold back
                    // the list event. The latched step then skips showInfo because no bean is
                    // cached.
                    countDown();
                } else if (countDownLatch != null) {
                    while (countDownLatch.getCount() > 0) {
                        countDownLatch.countDown();
                    }
                }
            }
        });
    }

    @Override
    public void onClickCollect(final ForumsDetailBean bean) {
        if(!UserRepository.getInstance().userIsLogin()){
            // The cast requires the view implementation to be an Activity.
            LoginActivity.start((Activity) mView);
        }else if(UserRepository.getInstance().isSaleIdenty()){
            mView.toastMsg("销售身份无法操作");
        }else{
            // If the bean or its forumsInfo is missing, the tap does nothing.
            if (bean != null && bean.forumsInfo != null) {
                // The status is flipped and shown before the request so the icon changes at once.
                // The value sent to the server is then derived from the flipped state.
                if (bean.forumsInfo.isCollected()) {
                    bean.forumsInfo.collectStatus = "00";
                    mView.showCollectState(bean);
                } else {
                    bean.forumsInfo.collectStatus = "01";
                    mView.showCollectState(bean);
                }

                String collectStatus = bean.forumsInfo.isCollected() ? "00" : "01";
                ForumsModel forumsModel = new ForumsModel();
                forumsModel.collectForums(bean.forumsInfo.forumsId, collectStatus, new BaseCallback<BaseResponseBean>() {
                    @Override
                    public void onSucceed(BaseResponseBean response) {
                        if (!mView.isViewFinish()) {
                            // The message is chosen from the local state after the flip, not from
                            // the response.
                            if (bean.forumsInfo.isCollected()) {
                                mView.toastMsg("收藏成功");
                            } else {
                                mView.toastMsg("取消收藏");
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (!mView.isViewFinish()) {
                            // On failure only the error text is shown; the local collectStatus
                            // keeps its flipped value.
                            mView.toastMsg(msg);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onClickPublishBtn() {
        if(UserRepository.getInstance().isSaleIdenty()){
            mView.toastMsg("销售身份无法操作");
        }else {
            // If a publish type is cached, the tap offers that type again through the re-publish
            // dialog; otherwise a fresh publish dialog opens.
            if (!TextUtils.isEmpty(ForumsPublishUtils.getACachePublishType())) {
                mView.showRePublishDialog(ForumsPublishUtils.getACachePublishType());
            } else {
                mView.showPublishDialog();
            }
        }
    }

    @Override
    public void initGetForumsDetailInfo(String forumsId, String orgId) {
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                // Count 2: one release comes from the header request's callback, the other from a
                // separate countDown call.
                countDownLatch = new CountDownLatch(2);
                getForumsDetailInfo(forumsId, orgId);
                try {
                    // Blocks the thread running this task until both releases arrive. An interrupt
                    // is only printed, and the display step then runs anyway.
                    countDownLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                ThreadUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (forumsDetailBean != null) {
                            mView.showInfo(forumsDetailBean);
                        }
                        // The list event is posted even when no header was cached.
                        RxBus.getInstance().post(new ShowForumsListInfoEvent());
                    }
                });
            }
        });
    }

    @Override
    public void countDown() {
        // Does nothing before the latch exists. Once the count reaches zero, further calls have no
        // effect.
        if (countDownLatch != null) {
            countDownLatch.countDown();
        }
    }
}
