/*
 * Pairs the comment-detail presenter and view. The view asks the presenter to delete a comment,
 * and the presenter reports back through deleteResult with the same position, so the view can
 * remove that row.
 */
package com.brarerio.vgmap.activitys.user_comment.comment_detail;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface CommentDetailContract {
    interface Presenter extends BasePresenter{

        /**
         * 删除评论
         * @param position 删除行position
         */
        void deleteComment(String orgId, String commId, final int position);
    }
    interface  View extends BaseView<Presenter>{
        void deleteResult(Boolean result, int position);
    }
}
