/*
 * Drives the user space screen. It loads the shown user's profile and joined teams from the app's
 * model, and it handles add-contact and launch-chat clicks through that model and the NetEase IM
 * friend service. State shared across calls: imUid and isFromAnonymousTeam, which the caller sets
 * before start() or any click, and baseInfo, which the profile request fills. Each asynchronous
 * callback checks isViewFinish() before touching the view. Both click handlers first send
 * logged-out users to login, then stop users with an org identity from reaching someone without
 * one.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space;

import android.app.Activity;
import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space.bean.UserSpaceInfoBean;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space.model.UserSpaceModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;

import brarerio.vgmap.neteaseim.api.NetEaseIM;

public class UserSpacePresenter implements UserSpaceContract.Presenter {

    private UserSpaceContract.View mView;

    /**
     * The shown user's IM account; every request and every IM friend call reads it, so it must be
     * set before start() or any click.
     */
    public String imUid;

    public boolean isFromAnonymousTeam;

    private UserSpaceInfoBean.BaseInfoBean baseInfo;

    /**
     * Registers itself with the view in the constructor, so the view already holds its presenter
     * before start() is called.
     */
    public UserSpacePresenter(UserSpaceContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    /**
     * Starts both requests without waiting; their callbacks can arrive in either order, and each
     * one updates only its own part of the view.
     */
    @Override
    public void start() {
        requestUserSpaceInfo();
        requestUserJoinTeam();
    }

    @Override
    public void setImUid(String imUid) {
        this.imUid = imUid;
    }

    @Override
    public String getImUid() {
        return imUid;
    }

    @Override
    public void setIsFromAnonymousTeam(boolean isFromAnonymousTeam) {
        this.isFromAnonymousTeam = isFromAnonymousTeam;
    }

    @Override
    public boolean isFromAnonymousTeam() {
        return isFromAnonymousTeam;
    }

    @Override
    public void requestUserSpaceInfo() {
        // "01" is sent only when the screen came from an anonymous team and the shown account is
        // not the logged-in one. For example, opening your own space from an anonymous team has
        // equal accounts and still sends "00".
        String isAnonymity;
        if (isFromAnonymousTeam
                && !TextUtils.equals(imUid, UserRepository.getInstance().getIMAccount())) {
            isAnonymity = "01";
        } else {
            isAnonymity = "00";
        }
        new UserSpaceModelImpl().requestUserSpaceInfo(imUid, isAnonymity, new BaseCallback<UserSpaceInfoBean>() {
            @Override
            public void onSucceed(UserSpaceInfoBean userSpaceInfoBean) {
                if (!mView.isViewFinish()) {
                    // baseInfo is only set here, so until this request succeeds the click handlers
                    // below treat the user shown as having no org identity.
                    baseInfo = userSpaceInfoBean.baseInfo;
                    mView.showUserSpaceInfo(userSpaceInfoBean);
                }
            }

            @Override
            public void onError(String msg) {
                if (!mView.isViewFinish())
                    mView.toastMsg(msg);
            }
        });
    }

    @Override
    public void requestUserJoinTeam() {
        // Same rule as in requestUserSpaceInfo; the two copies must be changed together to keep
        // both requests consistent.
        String isAnonymity;
        if (isFromAnonymousTeam
                && !TextUtils.equals(imUid, UserRepository.getInstance().getIMAccount())) {
            isAnonymity = "01";
        } else {
            isAnonymity = "00";
        }
        new UserSpaceModelImpl().requestUserJoinTeam(imUid, isAnonymity, new BaseCallback<UserSpaceInfoBean>() {
            @Override
            public void onSucceed(UserSpaceInfoBean userSpaceInfoBean) {
                if (!mView.isViewFinish())
                    mView.showJoinTeamInfo(userSpaceInfoBean);
            }

            @Override
            public void onError(String msg) {
                if (!mView.isViewFinish())
                    mView.toastMsg(msg);
            }
        });
    }

    @Override
    public void onClickAddContact(final UserSpaceInfoBean.BaseInfoBean baseInfoBean) {
        if (!UserRepository.getInstance().userIsLogin()) {
            // The cast requires the view implementation to be an Activity; any other class throws
            // ClassCastException here and in the chat calls below.
            LoginActivity.start((Activity) mView);

            return;
        }

        // Example: the logged-in user has an org identity and the profile request has not
        // succeeded yet, so baseInfo is null and the dialog is shown without any request.
        if (UserRepository.getInstance().isHasOrgIdentity() && (baseInfo == null || !baseInfo.isHasOrgIdentity())) {
            mView.showOrgLimitAddContactDialog();

            return;
        }

        // Checked after the org rule, so an org user on an anonymous-team screen sees the org
        // dialog, not the anonymous one.
        if (isFromAnonymousTeam) {
            mView.showAnonymousLimitAddContactDialog();
        } else if (baseInfoBean != null) {
            String isCancelAdd;
            // One request both adds and removes: "01" is sent when the bean already reports the
            // contact as added, and "00" otherwise.
            if (baseInfoBean.isAddedContact()) {
                isCancelAdd = "01";
            } else {
                isCancelAdd = "00";
            }
            new UserSpaceModelImpl().addOrCancelContact(imUid, isCancelAdd, new BaseCallback<BaseResponseBean>() {
                @Override
                public void onSucceed(BaseResponseBean baseResponseBean) {
                    if (!mView.isViewFinish()) {
                        // The branch is chosen by the bean's state from before the request; the
                        // bean's isAddedContact string is then overwritten and the button's
                        // activated state is set to match that branch.
                        if (baseInfoBean.isAddedContact()) {
                            mView.toastMsg("已从通讯录移除");
                            baseInfoBean.isAddedContact = "01";
                            mView.setAddContactBtnActivated(false);
                        } else {
                            mView.toastMsg("添加通讯录成功");
                            baseInfoBean.isAddedContact = "00";
                            mView.setAddContactBtnActivated(true);
                        }
                    }
                }

                @Override
                public void onError(String msg) {
                    if (!mView.isViewFinish())
                        mView.toastMsg(msg);
                }
            });
        }
    }

    @Override
    public void onClickLaunchChat() {
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start((Activity) mView);

            return;
        }

        if (UserRepository.getInstance().isHasOrgIdentity() && (baseInfo == null || !baseInfo.isHasOrgIdentity())) {
            // 当前用户有机构身份时，只能和机构账户发起聊天
            mView.showOrgLimitLaunchChatDialog();

            return;
        }

        // Both paths end in a peer chat; they differ only in whether the friend relation is first
        // created or first removed.
        if (isFromAnonymousTeam) {
            bindAnonymousConcern();
        } else {
            unBindAnonymousConcern();
        }
    }

    private void bindAnonymousConcern() {
        // Already a friend: the chat opens at once with no request.
        if (NIMClient.getService(FriendService.class).isMyFriend(imUid)) {
            NetEaseIM.startP2PSession((Activity) mView, imUid);

            return;
        }

        // DIRECT_ADD makes the friend relation without a verification step, and the message is
        // null.
        VerifyType verifyType = VerifyType.DIRECT_ADD;
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(imUid, verifyType, null))
                .setCallback(new RequestCallbackWrapper<Void>() {
                    @Override
                    public void onResult(int code, Void result, Throwable exception) {
                        if (!mView.isViewFinish()) {
                            // Only code 200 opens the chat; any other code, including a failure
                            // reported with an exception, only shows a toast.
                            if (code == 200) {
                                NetEaseIM.startP2PSession((Activity) mView, imUid);
                            } else {
                                mView.toastMsg("用户信息错误");
                            }
                        }
                    }
                });
    }

    private void unBindAnonymousConcern() {
        // When the shown user is not a friend, the chat opens directly; when they are, the friend
        // is deleted first and the chat opens only if the delete returns 200.
        if (!NIMClient.getService(FriendService.class).isMyFriend(imUid)) {
            NetEaseIM.startP2PSession((Activity) mView, imUid);

            return;
        }

        NIMClient.getService(FriendService.class).deleteFriend(imUid)
                .setCallback(new RequestCallbackWrapper<Void>() {
                    @Override
                    public void onResult(int code, Void result, Throwable exception) {
                        if (!mView.isViewFinish()) {
                            if (code == 200) {
                                NetEaseIM.startP2PSession((Activity) mView, imUid);
                            } else {
                                mView.toastMsg("用户信息错误");
                            }
                        }
                    }
                });
    }

}
