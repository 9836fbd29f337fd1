/*
 * Sends comment, reply, like and delete requests, each through a new RecommentModelImpl, and
 * reports results to the view. Every callback body first checks isViewFinished, so nothing updates
 * a closed screen. Posting, replying and deleting end with commentSuccend on success, and only a
 * new comment also posts an event on RxBus. Also supplies the endpoint and parameters the screen
 * uses to load the list, and offers deletion only to a comment's author.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.call_comment;

import android.text.TextUtils;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.even.TabCircleCallLikeAndComEven;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.DynamicCommentBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.recomment.RecommentModelImpl;
import com.brarerio.vgmap.event.RxBus;

import java.util.HashMap;
import java.util.Map;

public class CallCommentPresenter implements CallCommentContract.Presenter{

    private CallCommentContract.View mView;

    /**
     * Registers itself with the view during construction, so the view has its presenter as soon as
     * this returns.
     */
    public CallCommentPresenter(CallCommentContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void setCommentCall(String dynamicId, String content, String toUid, String toName, String commentId) {
        // The progress indicator stays up until a callback runs; if the view has finished by then
        // it is left alone.
        mView.showHud();
        new RecommentModelImpl().setCommentCall(dynamicId, content, toUid, toName, commentId, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                if (!mView.isViewFinished()) {
                    mView.showMsg("评论成功");
                    // Notifies RxBus subscribers about the new comment, keyed by dynamicId, before
                    // the view refreshes.
                    RxBus.getInstance().post(new TabCircleCallLikeAndComEven(dynamicId, 0, 1));
                    mView.commentSuccend();
                    mView.dimissHud();
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (!mView.isViewFinished()) {
                    mView.dimissHud();
                    mView.showMsg("当前网络不可用或连接不到服务器评论失败");
                }
            }
        });
    }

    @Override
    public void replyComment(String dynamicId, String uid, String cuid, String cname, String content, String commentId) {
        mView.showHud();
        new RecommentModelImpl().replyCallComment(dynamicId,
                uid,
                cuid,
                cname,
                content,
                commentId,
                new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                if (!mView.isViewFinished()) {
                    mView.showMsg("回复成功");
                    mView.commentSuccend();
                    mView.dimissHud();
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (!mView.isViewFinished()) {
                    mView.dimissHud();
                    mView.showMsg("当前网络不可用或连接不到服务器回复失败");
                }
            }
        });
    }

    @Override
    public void setCommentZan(String commentId, DynamicCommentBean.ListBean comment, boolean isLike) {
        new RecommentModelImpl().setCommentCallZan(commentId, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                if (!mView.isViewFinished()) {
                    if (isLike) {
                        mView.showMsg("点赞成功");
                    } else {
                        // like withdrawn: reset the local like state and count
                        comment.liksta = "00";
                        comment.likcnt = comment.likcnt - 1;
                        mView.showMsg("取消点赞");
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (!mView.isViewFinished()) {
                    mView.showMsg(errorMsg);
                }
            }
        });
    }

    @Override
    public String getRequestUrl() {
        return "code/appMapListCallcomment";
    }

    @Override
    public Map<String, String> getRequestParams(String cid) {
        Map<String, String> params = new HashMap<>();
        // A logged-out user sends an empty uid, so the uid key is always present; cid is passed
        // through unchanged.
        if (UserRepository.getInstance().userIsLogin()) {
            params.put("uid", UserRepository.getInstance().getUid());
        } else {
            params.put("uid", "");
        }
        params.put("cid", cid);
        return params;
    }

    @Override
    public void setDeleteComment(String itemId) {
        RecommentModelImpl recommentModel = new RecommentModelImpl();
        // Unlike posting and replying, this shows no progress first. On success the view refreshes
        // through commentSuccend, and a failure shows no message.
        recommentModel.setDeleteCallComment(itemId, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                if (!mView.isViewFinished()) {
                    mView.showMsg("删除成功");
                    mView.commentSuccend();
                    mView.dimissHud();
                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    @Override
    public void setDeleteWhether(String itemId, String itemUid) {
        // Only the comment's own author gets the delete dialog; for anyone else the call does
        // nothing.
        if (TextUtils.equals(UserRepository.getInstance().getUid(), itemUid)) {
            mView.deleteDialog(itemId);
        }
    }
}
