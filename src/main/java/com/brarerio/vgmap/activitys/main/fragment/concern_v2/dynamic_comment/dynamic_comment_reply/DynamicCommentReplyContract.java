/*
 * Pairs the comment-reply screen's presenter and view. The presenter supplies the list request and
 * runs like, reply and delete actions. It reports results back through the view's callbacks, which
 * also let it show or hide the hud and check whether the screen is gone.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.dynamic_comment.dynamic_comment_reply;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.Map;

public interface DynamicCommentReplyContract {
  interface Presenter extends BasePresenter{
    String getRequestUrl();
    Map<String, String> getRequestParams(String coid);
    void setCommentZan(String coid, boolean isZan);
    void replyDynamicComment(String uid,String repuid, String repeduid, String content, String coid, String dyid);
    void setDeleteDynamicComment(String coid);
  }


  interface View extends BaseView<DynamicCommentReplyContract.Presenter>{
    void zanSuccend(boolean isZan);
    void replySuccend();
    String getDyid();
    /**
     * The presenter checks this before touching the view in each asynchronous callback.
     */
    boolean isViewFinished();
    void showHud();
    void dismissHud();
    void refreshData();
    void showMsg(String msg);
  }
}
