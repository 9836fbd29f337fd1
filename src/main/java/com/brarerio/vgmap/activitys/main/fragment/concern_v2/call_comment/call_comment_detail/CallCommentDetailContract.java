/*
 * Defines the contract between the call-comment detail screen and its presenter. The presenter
 * supplies the request path and parameters and runs like and reply actions. It reports back
 * through showMsg and the success methods, and isViewFinished lets it skip updates once the screen
 * is closing.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.call_comment.call_comment_detail;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.Map;

public interface CallCommentDetailContract {
    interface View extends BaseView<Presenter> {

        void showMsg(String msg);

        boolean isViewFinished();

        void zanSuccend(boolean isSycc);

        void replySuccend();
    }

    interface Presenter extends BasePresenter {

        String getRequestUrl();

        Map<String, String> getRequestParams(String cphid);

        void setCommentZan(String coid,boolean isZan);

        void replyCallComment(String stucallid,String orgid,String coid,String replytext,String uid,String cotouserid);
    }
}
