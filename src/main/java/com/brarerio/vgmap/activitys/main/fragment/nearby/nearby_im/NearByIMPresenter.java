/*
 * Loads the nearby people and team counts and the recommended team list in parallel, and also
 * joins a recommended team. The two loads start on a background thread, and a two-count latch
 * holds that thread until both callbacks have returned. The results are then posted to the main
 * thread and shown together. Joining a team reads the pending team id and type saved when an item
 * is clicked. It asks the IM SDK to join, then records the join on the app server, and clears the
 * pending fields once the outcome is known.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.netease.nimlib.sdk.team.model.Team;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.bean.IMMainPeopleAndTeamCountBean;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.bean.NearByIMListBean;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.event.JoinStudentTeamEvent;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.model.IMMainModelImpl;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.model.UpdateTeamInfoModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.ThreadUtils;

import java.util.concurrent.CountDownLatch;

import brarerio.vgmap.neteaseim.api.NetEaseIM;
import brarerio.vgmap.neteaseim.callback.IMRequestCallBackWithErrorCode;

public class NearByIMPresenter implements NearByIMContract.Presenter {
    private NearByIMContract.View mView;
    private IMMainPeopleAndTeamCountBean mIMMainPeopleAndTeamCountBean;
    private NearByIMListBean mNearByIMListBean;
    /**
     * A new latch is created on each requestInfo call. Each callback path, and the path that skips
     * the recommend request, counts it down once, so both requests together bring it to zero.
     */
    private CountDownLatch mCountDownLatch;
    /**
     * Saved before the login check so that judgeNoLoginStatusJoinRecommendTeam can still join
     * after the user returns from logging in. It is set to null by clearJoinTeamInfo.
     */
    private String willJoinTeamId;//即将加入的群Id
    private String willJoinTeamType;//即将加入的群type

    public NearByIMPresenter(NearByIMContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }


    @Override
    public void start() {
        requestInfo();
    }

    //同时查看用户数，群数，学员所属机构推荐的群，切主线程处理数据
    private void requestInfo() {
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                // Created before either request starts, so a callback that fires quickly already
                // finds the latch. The count of 2 matches the two requests made below.
                mCountDownLatch = new CountDownLatch(2);
                requestNearByPeopleAndTeamCount();
                requestStudentRecommendTeam(false);
                try {
                    // The callbacks count down even when the view is finishing, so this await
                    // returns after the screen is gone as well.
                    mCountDownLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // View calls must run on the main thread, while this code is still on the worker
                // thread that waited on the latch.
                ThreadUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        // The screen may have closed while the worker waited, so this is checked
                        // again before touching the view.
                        if (mView.isActivityFinish()) {
                            return;
                        }
                        mView.finishRefresh();
                        // Still null if the count request failed or returned while the screen was
                        // finishing. In that case only that part of the UI is left unchanged.
                        if (mIMMainPeopleAndTeamCountBean != null) {
                            mView.showPeopleAndTeamCount(mIMMainPeopleAndTeamCountBean);
                        }
                        if (mNearByIMListBean != null) {
                            mView.showStudentRecommendTeamInfo(mNearByIMListBean);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void requestNearByPeopleAndTeamCount() {
        new IMMainModelImpl().requestPeopleAndTeamCount(new BaseCallback<IMMainPeopleAndTeamCountBean>() {
            @Override
            public void onSucceed(IMMainPeopleAndTeamCountBean bean) {
                // Still counts down so requestInfo is released; it skips posting to a view that is
                // finishing.
                if (mView.isActivityFinish()) {
                    mCountDownLatch.countDown();
                    return;
                }
                // Stored rather than shown, so that requestInfo can show it together with the
                // recommend list once both requests are done.
                mIMMainPeopleAndTeamCountBean = bean;
                mCountDownLatch.countDown();
            }

            @Override
            public void onError(String msg) {
                if (mView.isActivityFinish()) {
                    mCountDownLatch.countDown();
                    return;
                }
                mView.toastMsg(msg);
                mCountDownLatch.countDown();
            }
        });
    }

    @Override
    public void requestStudentRecommendTeam(final boolean showOnly) {
        // A user with an org identity and no sale identity gets no request. If this call is part
        // of requestInfo, the latch is still counted down so the await there returns.
        if (UserRepository.getInstance().isHasOrgIdentity() && !UserRepository.getInstance().isHasSaleIdentity()) {
            //如果是机构直接计数器减一
            if (!showOnly) {
                mCountDownLatch.countDown();
            }
            return;
        }
        new IMMainModelImpl().requestNoramlRecommendTeam(new BaseCallback<NearByIMListBean>() {
            @Override
            public void onSucceed(NearByIMListBean bean) {
                if (mView.isActivityFinish()) {
                    if (!showOnly) {
                        mCountDownLatch.countDown();
                    }
                    return;
                }
                if (!showOnly) {
                    mNearByIMListBean = bean;
                    mCountDownLatch.countDown();
                } else {
                    mView.showStudentRecommendTeamInfo(bean);
                }
            }

            @Override
            public void onError(String msg) {
                if (mView.isActivityFinish()) {
                    if (!showOnly) {
                        mCountDownLatch.countDown();
                    }
                    return;
                }
                mView.toastMsg(msg);
                if (!showOnly) {
                    mCountDownLatch.countDown();
                }
            }
        });
    }

    /**
     * Shows nothing for a null or empty list. A logged-out user always sees the list. A logged-in
     * user sees it only when the first item is not already their team.
     */
    public void judgeIsMyTeam(NearByIMListBean bean) {
        if (bean.list == null || bean.list.isEmpty()) {
            return;
        }
        // 过滤不推荐情况：用户登入，并且是已入群状态
        if (!UserRepository.getInstance().userIsLogin()) {
            mView.showStudentRecommendTeamInfo(bean);
        } else {
            if (!bean.list.get(0).isMyTeam()) {
                mView.showStudentRecommendTeamInfo(bean);
            }
        }
    }

    @Override
    public void onClickRecommendTeamItem(NearByIMListBean.Item item, int position) {
        // The pending id and type are kept even when the user is sent to log in. That keeps them
        // available for the join that follows login.
        willJoinTeamId = item.tid;
        willJoinTeamType = item.teamType;
        //如果没有登入，跳转登入页面
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start(((Fragment) mView).getContext());
            return;
        }
        //如果已登入，不用跳转登入页面
        joinTeam(true);
    }

    @Override
    public void judgeNoLoginStatusJoinRecommendTeam() {
        //如果是机构，外面无需要求加入推荐群
        if (UserRepository.getInstance().userIsLogin() &&
                (!UserRepository.getInstance().isHasOrgIdentity() || UserRepository.getInstance().isHasSaleIdentity() || !TextUtils.equals(willJoinTeamType, "04"))) {
            if (!TextUtils.isEmpty(willJoinTeamId)) {
                joinTeam(false);
            }
        }
    }

    /**
     * On success, opens the chat if openSession is set, then records the join on the server. On
     * failure, shows a message chosen by the code and clears the pending team.
     */
    private void joinTeam(final boolean openSession) {
        NetEaseIM.applyJoinTeam(willJoinTeamId, new IMRequestCallBackWithErrorCode<Team>() {
            @Override
            public void onSuccess(Team team) {
                if (mView.isActivityFinish()) {
                    return;
                }
                if (openSession) {
                    //如果申请加入群时直接可以加入，直接打开聊天界面
                    NetEaseIM.startTeamSession(((Fragment) mView).getContext(), willJoinTeamId);
                }
                //如果可以群自动加入可直接保存该条记录
                joinTeamByVgMapServer();
            }


            @Override
            public void onFailed(int code) {
                if (mView.isActivityFinish()) {
                    return;
                }
                // Code 808 and codes 806/801 each show a fixed toast. Code 809 opens the chat only
                // when openSession is true. Any other code is shown as a number.
                if (code == 808) {
                    mView.toastMsg("申请已发出");
                } else if (code == 809) {
                    if (openSession) {
                        //已在群中，直接跳转到群的聊天界面
                        NetEaseIM.startTeamSession(((Fragment) mView).getContext(), willJoinTeamId);
                    }
                } else if (code == 806 || code == 801) {
                    mView.toastMsg("群成员数量已达上限");
                } else {
                    mView.toastMsg("failed, error code =" + code);
                }
                // Only the failure path clears here. On success, clearing waits for the server
                // call in joinTeamByVgMapServer, which still needs the id and type.
                clearJoinTeamInfo();
            }
        });
    }

    private void joinTeamByVgMapServer() {
        // Reads willJoinTeamId and willJoinTeamType when it is called. That is why they must not
        // be cleared before this point.
        new UpdateTeamInfoModelImpl().joinTeam(willJoinTeamId, willJoinTeamType, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                // Only types "04" and "03" broadcast a JoinStudentTeamEvent. Both outcomes clear
                // the pending team afterwards.
                if (TextUtils.equals(willJoinTeamType, "04") || TextUtils.equals(willJoinTeamType, "03")) {
                    RxBus.getInstance().post(new JoinStudentTeamEvent());
                }
                clearJoinTeamInfo();
            }

            @Override
            public void onError(String msg) {
                clearJoinTeamInfo();
            }
        });
    }

    private void clearJoinTeamInfo() {
        willJoinTeamId = null;
        willJoinTeamType = null;
    }
}
