/*
 * Drives the person space screen. It loads the shown user's space data through a model and hands
 * it to the view. For a follow click it chooses between login, a rejection toast, an unfollow
 * confirmation or a direct follow. It also opens an instant-messaging chat. The only state it
 * holds is the view; each request builds a new model, and every asynchronous callback checks
 * isViewFinish first so a closed screen is not updated.
 */
package com.brarerio.vgmap.activitys.person_space;

import android.app.Activity;
import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.friend.FriendService;
import com.brarerio.vgmap.activitys.person_space.bean.PersonSpaceBean;
import com.brarerio.vgmap.activitys.person_space.model.PersonSpaceModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;

import brarerio.vgmap.neteaseim.api.NetEaseIM;

public class PersonSpacePresenter implements PersonSpaceContract.Presenter {

    private PersonSpaceContract.View mView;


    public PersonSpacePresenter(PersonSpaceContract.View view){
        this.mView = view;
        // Registers itself with the view during construction. The view can then call start, which
        // loads data for the view's own uid.
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {
        getSpaceData(mView.getUid());
    }

    @Override
    public void getSpaceData(String uid) {
        PersonSpaceModelImpl personSpaceModel = new PersonSpaceModelImpl();
        personSpaceModel.getUserSpaceInfo(uid, new BaseCallback<PersonSpaceBean>() {
            @Override
            public void onSucceed(PersonSpaceBean data) {
                if (!mView.isViewFinish()){
                    mView.showSpaceData(data);
                }
            }

            @Override
            public void onError(String msg) {
                if (!mView.isViewFinish()){
                    mView.toastMsg(msg);
                }
            }
        });
    }

    @Override
    public void onUserClickAttend(PersonSpaceBean itemSpaceBean) {
        // A missing bean or user map is ignored silently. Because of the check order, a logged-out
        // user is sent to login before the sales-role check runs.
        if (itemSpaceBean == null || itemSpaceBean.userMap == null) return;

        if (!UserRepository.getInstance().userIsLogin()) {
            mView.toLoginActivity();
            return;
        }

        if (UserRepository.getInstance().isSaleIdenty()){
            mView.toastMsg("销售无法关注");
            return;
        }

        //取消关注弹窗
        if (TextUtils.equals("01",itemSpaceBean.userMap.follerflg)){
            // Flag "01" means the user is already followed, so the user must confirm before
            // unfollowing. Any other value, including null, follows directly.
            mView.showCancelAttendtionDialog();
        }else {
        //关注
            addOrCancelAttend(itemSpaceBean);
        }
    }

    @Override
    public void addOrCancelAttend(PersonSpaceBean spaceBean) {
        // The flag is captured before the request, so the toast reflects the state at click time
        // rather than the refreshed data: "02" yields the follow message and anything else the
        // unfollow message.
        final String follerFlg = spaceBean.userMap.follerflg;

        mView.showHud();
        PersonSpaceModelImpl personSpaceModel = new PersonSpaceModelImpl();
        personSpaceModel.attendUser(mView.getUid(), follerFlg, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                // On success the space data is reloaded, so the flag and counts shown come from
                // the server again before the progress hud closes.
                if (!mView.isViewFinish()){
                    //刷新界面
                    getSpaceData(mView.getUid());
                    if (TextUtils.equals("02",follerFlg)){
                        mView.toastMsg("关注成功");
                    }else {
                        mView.toastMsg("取消关注成功");
                    }
                    mView.disMissHud();
                }
            }

            @Override
            public void onError(String msg) {
                if (!mView.isViewFinish()){
                    mView.disMissHud();
                    mView.toastMsg(msg);
                }
            }
        });
    }

    @Override
    public boolean isMySpace() {
        // TextUtils.equals treats two null ids as equal, so this returns true when neither side
        // has a uid.
        return TextUtils.equals(mView.getUid(), UserRepository.getInstance().getUid());
    }

    @Override
    public void toChatActivity(final String accid) {
        // Casting mView to Activity requires the view implementation to be an Activity. A user who
        // is not a friend opens a session at once. A user who is a friend is first removed from
        // the friend list, and the session opens only if that deletion reports code 200; any other
        // code shows an error toast.
        if (!NIMClient.getService(FriendService.class).isMyFriend(accid)){
            //打开会话界面
            NetEaseIM.startP2PSession((Activity) mView,accid);
        }else {
            NIMClient.getService(FriendService.class).deleteFriend(accid).setCallback(new RequestCallbackWrapper<Void>() {
                @Override
                public void onResult(int i, Void aVoid, Throwable throwable) {
                    if (!mView.isViewFinish()){
                        if (i == 200){
                            NetEaseIM.startP2PSession((Activity) mView,accid);
                        }else {
                            mView.toastMsg("用户信息错误");
                        }
                    }
                }
            });
        }
    }
}
