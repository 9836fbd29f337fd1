/*
 * Declares four asynchronous comment operations: posting a comment, replying to a comment,
 * replying to a reply, and deleting by comment id. Each returns nothing and reports its outcome
 * through a BaseCallback carrying a BaseResponseBean.
 */
package com.brarerio.vgmap.domain.info_or_entry_comments;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.InfoOrEntryCommentsBean;

public interface IInfoOrEntryCommentsModel {

    void addComments(String content, int messagetype, String did, String uid, BaseCallback<BaseResponseBean> callback);

    void addReply(InfoOrEntryCommentsBean.ListBean listBean, String reply, BaseCallback<BaseResponseBean> callback);

    void setReplytoReply(InfoOrEntryCommentsBean.ListBean.ReplysBean replysBean, String reply, BaseCallback<BaseResponseBean> callback);

    void setDeleteComment(String commentId, BaseCallback<BaseResponseBean> callback);

}
