/*
 * Validates and sends three kinds of comment posts: a top-level comment, a reply to a comment and
 * a reply to a reply. Each post creates its own InfoOrEntryCommentsModelImpl and reports back
 * through the view. Every request shows the HUD first. On success the callback clears the input,
 * refreshes the list and toasts; on error it hides the HUD and toasts the message. Deleting takes
 * two steps: setDeleteWhether opens a confirm dialog only for the current user's own comment, and
 * setDeleteComment then sends the delete.
 */
package com.brarerio.vgmap.activitys.org_detail.information_detail.comments;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.InfoOrEntryCommentsBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.info_or_entry_comments.InfoOrEntryCommentsModelImpl;

public class InfoOrEntryCommentsPresenter implements InfoOrEntryCommentsContract.Presenter {
    /**
     * Set once in the constructor; the constructor also calls setPresenter so the view can call
     * back into this presenter.
     */
    private InfoOrEntryCommentsContract.View mView;

    public InfoOrEntryCommentsPresenter(InfoOrEntryCommentsContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onUserClickPublishComments(String nid, int torbiid, String toorgid, String content) {
        // Empty content is dropped silently, with no toast and no request.
        if (TextUtils.isEmpty(content)){
            return;
        }
        // A torbiid of 0 counts as missing, just like an empty nid or toorgid, and triggers the
        // failure toast.
        if (TextUtils.isEmpty(nid)||torbiid==0||TextUtils.isEmpty(toorgid)){
            mView.toastMsg("操作失败，请退出重试！");
            return;
        }
        addComments(nid,torbiid,toorgid,content);
    }

    @Override
    public void onUserClickPublishReply(InfoOrEntryCommentsBean.ListBean bean, String content) {
        if (TextUtils.isEmpty(content)){
            return;
        }
        // Replying to a comment also needs the comment's own id; 0 counts as missing.
        if (TextUtils.isEmpty(bean.nid)||bean.torbiid==0||TextUtils.isEmpty(bean.toorgid)||bean.id==0){
            mView.toastMsg("操作失败，请退出重试！");
            return;
        }
        if (TextUtils.isEmpty(bean.uid)&&TextUtils.isEmpty(bean.deviceid)){
            mView.toastMsg("获取该用户id或设备id失败，请退出重试！");
        }
        addReply( bean, content);
    }

    @Override
    public void setReplytoReplyClick(InfoOrEntryCommentsBean.ListBean.ReplysBean bean, String content) {
        if (TextUtils.isEmpty(content)){
            return;
        }
        // For a reply to a reply, toid is checked in place of id.
        if (TextUtils.isEmpty(bean.nid)||bean.torbiid==0||TextUtils.isEmpty(bean.toorgid)||bean.toid==0){
            mView.toastMsg("操作失败，请退出重试！");
            return;
        }
        if (TextUtils.isEmpty(bean.uid)&&TextUtils.isEmpty(bean.deviceid)){
            mView.toastMsg("获取该用户id或设备id失败，请退出重试！");
        }
        setReplytoReply( bean, content);
    }

    @Override
    public void setDeleteComment(String id) {
        // On success the list is refreshed before the toast; on error the toast comes before the
        // HUD is hidden.
        mView.showHud();
        InfoOrEntryCommentsModelImpl model = new InfoOrEntryCommentsModelImpl();
        model.setDeleteComment(id, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                mView.disMissHud();
                mView.refreshData();
                mView.toastMsg("删除成功！");
            }

            @Override
            public void onError(String message) {
                mView.toastMsg(message);
                mView.disMissHud();
            }
        });
    }

    @Override
    public void setDeleteWhether(String id, String uid) {
        // The delete dialog appears only when the comment's uid equals the logged-in uid;
        // otherwise the click does nothing. TextUtils.equals also returns true when both values
        // are null.
        if (TextUtils.equals(UserRepository.getInstance().getUid(),uid)){
            mView.deleteDialog(id);
        }
    }

    private void addComments(String nid, int torbiid, String toorgid,  String content) {
        mView.showHud();
        InfoOrEntryCommentsModelImpl model = new InfoOrEntryCommentsModelImpl();
        // The success and error callbacks touch the view only while isViewFinish is false, so a
        // reply that arrives after the activity has closed is ignored.
        model.addComments(nid, torbiid, toorgid, content, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if (!mView.isViewFinish()){
                    mView.disMissHud();
                    mView.clearEditText();
                    mView.refreshData();
                    mView.toastMsg("评论成功！");
                }
            }

            @Override
            public void onError(String message) {
                if (!mView.isViewFinish()) {
                    mView.disMissHud();
                    mView.toastMsg(message);
                }
            }
        });


    }

    private void addReply(InfoOrEntryCommentsBean.ListBean bean, String content) {
        mView.showHud();
        // The whole ListBean goes to the model, which reads the target ids from it.
        new InfoOrEntryCommentsModelImpl().addReply(bean,  content, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if (!mView.isViewFinish()){
                    mView.disMissHud();
                    mView.clearEditText();
                    mView.refreshData();
                    mView.toastMsg("回复成功！");
                }
            }

            @Override
            public void onError(String message) {
                if (!mView.isViewFinish()){
                    mView.disMissHud();
                    mView.toastMsg(message);
                }
            }
        });


    }

    private void setReplytoReply(InfoOrEntryCommentsBean.ListBean.ReplysBean bean, String content) {
        mView.showHud();
        // Same flow as addReply, but the model gets a ReplysBean so the reply targets another
        // reply.
        new InfoOrEntryCommentsModelImpl().setReplytoReply(bean,  content, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if (!mView.isViewFinish()){
                    mView.disMissHud();
                    mView.clearEditText();
                    mView.refreshData();
                    mView.toastMsg("回复成功！");
                }

            }

            @Override
            public void onError(String message) {
                if (!mView.isViewFinish()){
                    mView.disMissHud();
                    mView.toastMsg(message);
                }
            }
        });
    }
}
