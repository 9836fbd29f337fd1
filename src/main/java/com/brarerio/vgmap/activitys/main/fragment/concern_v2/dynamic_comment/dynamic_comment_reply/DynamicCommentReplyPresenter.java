/*
 * Drives the comment-reply screen. The constructor registers this presenter with the view, and
 * each action creates a new RecommentModelImpl, starts a request and reports the result to the
 * view from its callback. Every callback first asks isViewFinished and does nothing if the view is
 * gone. Reply and delete show the hud before the request and dismiss it when a result arrives for
 * a live view. A successful reply also posts a RefreshCommentEvent on RxBus.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.dynamic_comment.dynamic_comment_reply;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.recomment.RecommentModelImpl;
import com.brarerio.vgmap.event.RefreshCommentEvent;
import com.brarerio.vgmap.event.RxBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 动态评论详情
 */

public class DynamicCommentReplyPresenter implements DynamicCommentReplyContract.Presenter {
  /**
   * Set in the constructor and read by every callback.
   */
  public DynamicCommentReplyContract.View mView;

  public DynamicCommentReplyPresenter(DynamicCommentReplyContract.View mView){
    this.mView=mView;
    // Links both directions: the view gets this presenter, and this presenter keeps the view.
    mView.setPresenter(this);
  }

  @Override
  public void start() {

  }

  @Override
  public String getRequestUrl() {
    // Fixed relative path with no leading slash; the values sent with it are built separately by
    // getRequestParams.
    return "code/appMapListRepcomment";
  }

  @Override
  public Map<String, String> getRequestParams(String coid) {
    Map<String, String> params=new HashMap<>();
    params.put("coid", coid);
    // uid is added only when it is non-empty, so without a uid the map holds coid alone.
    if(!TextUtils.isEmpty(UserRepository.getInstance().getUid())){
      params.put("uid", UserRepository.getInstance().getUid());
    }
    return params;
  }

  @Override
  public void setCommentZan(String coid, final boolean isZan) {
    // isZan does not change the request: both cases call setCommentDynamicZan with the same coid.
    // isZan only picks the message and the flag passed to zanSuccend.
    RecommentModelImpl model = new RecommentModelImpl();
    model.setCommentDynamicZan(coid, new BaseCallback<BaseResponseBean>() {
      @Override
      public void onSucceed(BaseResponseBean bean) {
        if(!mView.isViewFinished()){
          if(isZan){
            // Liking passes null to showMsg, while unliking passes a text; the view decides what
            // null means.
            mView.showMsg(null);
            mView.zanSuccend(true);
          }else{
            mView.showMsg("取消点赞");
            mView.zanSuccend(false);
          }
        }
      }

      @Override
      public void onError(String msg) {
        if(!mView.isViewFinished()){
          mView.showMsg(msg);
        }
      }
    });
  }

  @Override
  public void replyDynamicComment(String uid, String repuid, String repeduid, String content, String coid, String dyid) {
    mView.showHud();
    RecommentModelImpl model = new RecommentModelImpl();
    model.replyDynamicComment(uid, repuid, repeduid, content, coid, dyid,
        new BaseCallback<BaseResponseBean>() {
      @Override
      public void onSucceed(BaseResponseBean bean) {
        if(!mView.isViewFinished()){
          // Posted before the view callbacks, and only while the view is still alive.
          RxBus.getInstance().post(new RefreshCommentEvent());
          mView.showMsg("回复成功");
          mView.replySuccend();
          mView.dismissHud();
        }
      }

      @Override
      public void onError(String msg) {
        if(!mView.isViewFinished()){
          mView.showMsg(msg);
          mView.dismissHud();
        }
      }
    });
  }

  @Override
  public void setDeleteDynamicComment(String coid) {
    mView.showHud();
    RecommentModelImpl model = new RecommentModelImpl();
    // dyid is read from the view at call time rather than passed in.
    model.setDeleteDynamicComment(coid, mView.getDyid(), new BaseCallback<BaseResponseBean>() {
      @Override
      public void onSucceed(BaseResponseBean bean) {
        if(!mView.isViewFinished()){
          mView.dismissHud();
          mView.showMsg("删除成功");
          // After a successful delete, the view reloads through refreshData rather than through a
          // reply-specific callback.
          mView.refreshData();
        }
      }

      @Override
      public void onError(String msg) {
        if(!mView.isViewFinished()){
          mView.dismissHud();
          mView.showMsg(msg);
        }
      }
    });
  }
}
