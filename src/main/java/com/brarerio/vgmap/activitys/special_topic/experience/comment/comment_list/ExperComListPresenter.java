/*
 * Decides on and carries out comment deletion for the list view. setDeleteWhether offers a
 * confirmation only for the current user's own comments, and setDeleteDynamicComment calls the
 * model's delete. On success it posts RefreshCommentEvent, which the list fragment answers by
 * reloading its first page.
 */
package com.brarerio.vgmap.activitys.special_topic.experience.comment.comment_list;

import android.text.TextUtils;

import com.brarerio.vgmap.activitys.special_topic.model.SpecialTopicModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.RefreshCommentEvent;
import com.brarerio.vgmap.event.RxBus;

public class ExperComListPresenter implements ExperComListContract.Presenter {

    private ExperComListContract.View mView;

    public ExperComListPresenter(ExperComListContract.View view) {
        this.mView = view;
        // Registers itself with the view, so creating this object is all the wiring needed.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void setDeleteDynamicComment(final String coid) {
        // A new model instance is made for each delete request.
        new SpecialTopicModelImpl().deleteExperCpmment(coid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if (!mView.isViewFinished()) {
                    mView.dimissHud();
                    // Triggers the list reload that removes the deleted comment.
                    RxBus.getInstance().post(new RefreshCommentEvent());
                    mView.showMsg("删除成功");
                }
            }

            @Override
            public void onError(String msg) {
                // Like the success path, this checks isViewFinished and dismisses the HUD.
                if (!mView.isViewFinished()) {
                    mView.dimissHud();
                    mView.showMsg(msg);
                }
            }
        });
    }

    @Override
    public void setDeleteWhether(String coid, boolean isReply, String uid) {
        // Compares the signed-in user's id with the comment author's; for anyone else the request
        // is ignored without a message.
        if (TextUtils.equals(UserRepository.getInstance().getUid(), uid)) {
            // Replies get a plain confirmation, while top-level comments warn that their replies
            // are deleted too.
            String msg = isReply ? "确定要删除这条回复吗？" : "删除评论后，评论下所有的回复都会被删除";
            mView.deleteDialog(coid, msg);
        }
    }

}
