/*
 * Presenter for the comment list: it asks the view to confirm deletions, sends delete and like
 * requests through RecommentModelImpl, and reports results back to the view. The constructor
 * registers itself with the view through setPresenter, so the view must exist before the presenter
 * is built. Each network callback checks isViewFinished before touching the view, because a
 * response may arrive after the screen has closed.
 */
package com.brarerio.vgmap.activitys.org_detail.org_dynamic.comment_dialog.comment_list;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.recomment.RecommentModelImpl;
import com.brarerio.vgmap.event.RefreshCommentEvent;
import com.brarerio.vgmap.event.RxBus;

public class CommentListPresenter implements CommentListContract.Presenter {
    private CommentListContract.View mView;

    public CommentListPresenter(CommentListContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     * 删除动态评论
     *
     * @param orgsta
     * @param coid
     * @param dycoid
     */
    @Override
    public void setDeleteDynamicComment(String orgsta, String coid, String dycoid) {
        // The hud shown here is dismissed only in the callbacks below, on success or on error, and
        // not at all if the view has finished by then.
        mView.showHud();
        BaseCallback baseCallback = new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if (mView.isViewFinished()) return;
                mView.dimissHud();
                // Posting RefreshCommentEvent lets any RxBus subscriber reload the list; the
                // presenter itself does not remove the comment from any local data.
                RxBus.getInstance().post(new RefreshCommentEvent(true));
                mView.showMsg("删除成功");
            }

            @Override
            public void onError(String msg) {
                if (mView.isViewFinished()) return;
                mView.dimissHud();
                mView.showMsg(msg);
            }
        };

        // orgsta "03" routes to setDeleteCallComment, which takes only coid; any other value,
        // including null, uses setDeleteDynamicComment with both coid and dycoid.
        if (TextUtils.equals(orgsta, "03")) {
            new RecommentModelImpl().setDeleteCallComment(coid, baseCallback);
        } else {
            new RecommentModelImpl().setDeleteDynamicComment(coid, dycoid, baseCallback);
        }
    }

    /**
     * 是否可以删除评论
     *
     * @param coid
     * @param uid
     * @param reuid
     * @param dycoid
     * @param orgRoleCode
     */
    @Override
    public void setDeleteWhether(String coid, String uid, String reuid, String dycoid, String orgRoleCode, boolean isFirstLevel, boolean isAdmin, boolean needAdmin) {
        // The dialog opens if the logged-in uid matches orgRoleCode or the comment author uid, or
        // if either admin flag is true; otherwise this call does nothing. reuid is only passed on
        // to the dialog.
        if (TextUtils.equals(UserRepository.getInstance().getUid(), orgRoleCode)
                || TextUtils.equals(UserRepository.getInstance().getUid(), uid) || isAdmin || needAdmin) {
            // isFirstLevel true picks the short reply confirmation; false picks the warning that
            // every reply under the comment is deleted as well.
            String tip = isFirstLevel ? "确定要删除这条回复吗？" : "删除评论后，评论下所有的回复都会被删除";
            mView.deleteDialog(coid, reuid, dycoid, tip);
        }
    }

    @Override
    public void setCommentZan(String coid, boolean replyZan) {
        BaseCallback stringBaseCallback = new BaseCallback<BaseResponseBean>() {

            @Override
            public void onSucceed(BaseResponseBean data) {
                // Success changes nothing on screen; only an error is surfaced, as a message.
                if (mView.isViewFinished())
                    return;
            }

            @Override
            public void onError(String msg) {
                if (mView.isViewFinished())
                    return;
                mView.showMsg(msg);
            }
        };

        RecommentModelImpl model = new RecommentModelImpl();
        model.setCommentDynamicZan(coid, stringBaseCallback);
    }
}
