/*
 * Loads one interaction comment with its replies and posts new replies to it. The flow is start →
 * requestCommentDetail to show the comment, and onUserClickComment → replyComment →
 * requestCommentDetail again after a successful reply. Every network callback checks
 * isFinishActivity before touching the view. The progress HUD shown before a request is dismissed
 * by whichever callback ends that flow.
 */
package com.brarerio.vgmap.activitys.org_interact.comment;

import android.text.TextUtils;

import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.InteractCommentBean;
import com.brarerio.vgmap.bean.OrgInteractDetailBean;
import com.brarerio.vgmap.data.GetInteractDataSource;
import com.brarerio.vgmap.data.user.UserRepository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter of one comment and its replies. Every network callback checks isFinishActivity before
 * touching the view.
 */
public class InteractCommentPresenter implements InteractCommentContact.Presenter {
    /**
     * Created once in the constructor and used for both the detail request and the reply request.
     */
    private GetInteractDataSource mDatasource;
    private InteractCommentContact.View mView;

    public InteractCommentPresenter(InteractCommentContact.View view) {
        mView = view;
        // Registers itself with the view during construction, so the view has its presenter before
        // start() is called.
        mView.setPresenter(this);
        mDatasource = new GetInteractDataSource();
    }

    @Override
    public void start() {
        // The HUD shown here is dismissed in both callbacks of requestCommentDetail.
        mView.showHUd();
        requestCommentDetail();
    }

    /**
     * The request is built from the view's current request bean and comment id, so reloading after
     * a reply fetches the same comment.
     */
    private void requestCommentDetail() {
        mDatasource.getCommentDetail(mView.getRequestBean(), mView.getCommentId(), new Callback<InteractCommentBean>() {
            @Override
            public void onResponse(Call<InteractCommentBean> call, Response<InteractCommentBean> response) {
                if (mView.isFinishActivity()) return;
                mView.dismissHud();
                InteractCommentBean body = response.body();
                // A null body dismisses the HUD and then shows nothing, leaving the previous
                // content on screen.
                if (body == null) return;
                if (body.isSucceed()) {
                    mView.showDetailInfo(body);
                } else {
                    mView.toastMsg(body.errmsg);
                }
            }

            @Override
            public void onFailure(Call<InteractCommentBean> call, Throwable t) {
                if (mView.isFinishActivity()) return;
                mView.dismissHud();
                mView.toastMsg("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void onUserClickComment(boolean isSecret, String anony, String mysta, int rbiid, String orgid, String text,
                                   InteractCommentBean.MapBean bean, OrgInteractDetailBean.MapBean.CommentBean subBean) {
        // An rbiid of 0 means no organisation is available to reply as, so the user is told they
        // lost comment permission.
        if (rbiid == 0) {
            mView.toastMsg("该互动已被修改，您不再有评论权限");
            return;
        }
        // Only users whose reglev is "-1" may reply; every other level is refused with a toast.
        if (!TextUtils.equals(UserRepository.getInstance().getUser().getUserBean().reglev, "-1")) {
            mView.toastMsg("大区运营号暂无回复功能！");
            return;
        }
        // 没有内容或者没有回复对象时不发送
        if (TextUtils.isEmpty(text) || bean == null || subBean == null) {
            return;
        }
        // 匿名的互动，自己回复时仍然匿名
        String anosta = TextUtils.equals("01", anony) && TextUtils.equals("01", mysta) ? "01" : "00";
        String prista = isSecret ? "01" : "00";
        mView.showHUd();
        // Sends the chosen replying organisation (rbiid, orgid) along with the target's rbiid,
        // orgid and id, so the server knows who is answered.
        mDatasource.replyComment(anosta, bean.intid, rbiid, orgid, text, subBean.rbiid, subBean.orgid, subBean.id, prista, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                if (mView.isFinishActivity()) return;
                BaseResponseBean body = response.body();
                if (body == null) {
                    mView.dismissHud();
                    return;
                }
                // On success the HUD stays up; the reload started here dismisses it when its own
                // response arrives.
                if (body.isSucceed()) {
                    // 回复成功后重新加载该条评论
                    mView.clearEdittext();
                    mView.toastMsg("回复成功");
                    requestCommentDetail();
                } else {
                    // On a server error the HUD is dismissed here, because no reload follows.
                    mView.dismissHud();
                    mView.toastMsg("回复失败：" + body.errmsg);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                if (mView.isFinishActivity()) return;
                mView.dismissHud();
                mView.toastMsg("回复失败：当前网络不可用或连接不到服务器");
            }
        });
    }
}
