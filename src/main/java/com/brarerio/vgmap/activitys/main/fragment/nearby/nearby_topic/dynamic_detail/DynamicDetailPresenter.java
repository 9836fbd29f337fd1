/*
 * Drives the dynamic detail screen. start sets whether the bottom comment box is writable and
 * builds the comment-list data source, whose request parameters come from the view and from the
 * user and GPS singletons. Click handlers check login and identity through UserRepository, often
 * update the view before the request, then call a new NearByModelImpl or CollectModelImpl. Their
 * callbacks first check isViewFinish, so nothing reaches a finished screen. Publishing or deleting
 * a comment reloads the list through onPullToRefresh, so those paths and getCommentListDataSource
 * depend on start having run.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.dynamic_detail;

import android.text.TextUtils;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.NearByCommentListBean;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByCommentItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByDynamicItem;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.collect.CollectModelImpl;
import com.brarerio.vgmap.domain.nearby.NearByModelImpl;
import com.brarerio.vgmap.event.PriseNearbyEvent;
import com.brarerio.vgmap.event.RxBus;

import java.util.HashMap;
import java.util.Map;

public class DynamicDetailPresenter implements DynamicDetailContract.Presenter {

     /**
      * Set once in the constructor and never cleared, so callbacks rely on isViewFinish rather
      * than a null check.
      */
     private DynamicDetailContract.View mView;

     /**
      * Null until start runs initData.
      */
     private BaseListLiveDataSource<NearByCommentListBean> commentListDataSource;

     public DynamicDetailPresenter(DynamicDetailContract.View view) {
          this.mView = view;
          // Registers itself with the view at once, so the view holds its presenter as soon as
          // this constructor returns.
          mView.setPresenter(this);
     }

     /**
      * Values for the type sent with a new comment: ORG_IDEN posts as the organization,
      * NORMAL_IDEN as a normal user.
      */
     public static final String ORG_IDEN = "01";
     public static final String NORMAL_IDEN = "00";

     @Override
     public void start() {

          initEditTextStatus();

          initData();
     }

     private void initData() {
          // An anonymous data source fixes the endpoint and the request parameters; caching is
          // off, and the null cache key goes with that.
          commentListDataSource = new BaseListLiveDataSource<NearByCommentListBean>() {
               @Override
               protected boolean isCacheable() {
                    return false;
               }

               @Override
               protected String getRequestUrl() {
                    return "code/appMapDynamicDetail";
               }

               @Override
               protected String getCacheKey() {
                    return null;
               }

               @Override
               protected Map<String, String> getRequestParams() {
                    // A new map is built on every call, so the dynamic id, uid, saved GPS and
                    // topped comment id are read at request time.
                    Map<String,String> map = new HashMap<>();
                    map.put("ndyid", mView.getDynamicId());
                    map.put("uid", UserRepository.getInstance().getUid());
                    map.put("gps", GpsManager.getInstance().getSaveGpsWithDefault());
                    map.put("coid", mView.getToppingCommentId());
                    return map;
               }
          };

          // Load-state events reach the view only while it is alive.
          commentListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
               @Override
               public void onListNoMoreData() {
                    if (!mView.isViewFinish())
                         mView.onCommentListNoMoreData();
               }

               @Override
               public void onLoadError(String msg) {

                    if (!mView.isViewFinish()) {
                         mView.onCommentListOnLoadError();

                         if (!TextUtils.isEmpty(msg)) {
                              // An error text containing 删除 (delete) is treated as the dynamic
                              // being removed and opens the deleted dialog instead of a toast; an
                              // empty message shows nothing beyond the load-error state.
                              if (msg.contains("删除"))
                                   mView.showHasDeleteDialog();
                              else
                                   mView.toastMsg(msg);
                         }
                    }
               }
          });
     }

     @Override
     public BaseListLiveDataSource<NearByCommentListBean> getCommentListDataSource() {
          return commentListDataSource;
     }

     /**
      * 初始化底部评论框的显示状态
      */
     @Override
     public void initEditTextStatus() {
          //销售身份或者没有登陆时不可写评论
          if (UserRepository.getInstance().isSaleIdenty() || !UserRepository.getInstance().userIsLogin()){
               // Sale identity or no login both disable the box: a logged-in sale user gets false,
               // a logged-in non-sale user gets true.
               mView.setEditTextStatus(false);
          }else{
               mView.setEditTextStatus(true);
          }
     }

     /**
      * 发表回复或者评论
      */
     @Override
     public void onClickPublishBtn(boolean typeIsComment, String dynamicId, String commentId, String coreplyId, String coreplyName, String parentId, String replyName,
                                   MarkerListBean comBean) {
          // The comment path shifts arguments: publishComment receives commentId as its coreplyId
          // and coreplyId as its coreplyName, and parentId is not passed.
          if (typeIsComment) {
               publishReply(commentId, coreplyId, coreplyName, parentId, comBean);
          } else {
               publishComment(dynamicId, commentId, coreplyId, replyName, comBean);
          }

     }

     private void publishComment(String dynamicId, String coreplyId, String coreplyName, String replyName, MarkerListBean comBean) {
          // An empty coreplyId reports a data error; an empty coreplyName matches neither branch,
          // so nothing is sent or shown.
          if (TextUtils.isEmpty(coreplyId)) {
               mView.toastMsg("老板，动态跑偏了呢，数据错误~~~");
          } else if (!TextUtils.isEmpty(coreplyName)) {
               // The hud is dismissed in both callbacks, but only while the view is alive.
               mView.showHud();

               //销售身份且回复人为空时，不以机构身份评论
               boolean saleIdentityHasClickOrg = UserRepository.getInstance().isHasSaleIdentity() && TextUtils.isEmpty(replyName);

               boolean iden;
               // Posts as the organization only when the user has org identity, comBean is not
               // limited to a test organization and the sale case above does not apply. comBean is
               // read only when the user has org identity. Example: an org user with a non-test
               // comBean, sale identity and an empty replyName gives saleIdentityHasClickOrg true,
               // so type is NORMAL_IDEN.
               if (UserRepository.getInstance().isOrgIdenty() && !comBean.isOnlyHasTestOrg() && !saleIdentityHasClickOrg) {
                    iden = true;
               } else {
                    iden = false;
               }
               String type;
               if (iden)
                    type = ORG_IDEN;
               else
                    type = NORMAL_IDEN;

               NearByModelImpl model = new NearByModelImpl();
               model.publishDynamicComment(dynamicId, coreplyId, coreplyName, replyName, type,
                       new BaseCallback<BaseResponseBean>() {
                 @Override
                 public void onSucceed(BaseResponseBean bean) {
                      if (!mView.isViewFinish()) {
                           mView.disMissHud();
                           mView.toastMsg("评论成功！");
                           mView.clearEditText();
                           // Refreshes the comment list so the new comment shows.
                           commentListDataSource.onPullToRefresh();
                      }
                 }

                 @Override
                 public void onError(String msg) {
                      if (!mView.isViewFinish()) {
                           mView.disMissHud();
                           mView.toastMsg(msg);
                      }
                 }
            });
          }
     }

     private void publishReply(String commentId, String coreplyId, String coreplyName, String parentId, MarkerListBean comBean) {
          // Replies need commentId, coreplyName and parentId; if any of them is empty the user
          // sees the data-error toast. If only coreplyId is empty, nothing is sent or shown.
          if (TextUtils.isEmpty(commentId)
                  || TextUtils.isEmpty(coreplyName)
                  || TextUtils.isEmpty(parentId)) {
               mView.toastMsg("老板，动态跑偏了呢，数据错误~~~");
          } else if (!TextUtils.isEmpty(coreplyId)) {
               mView.showHud();
               NearByModelImpl model = new NearByModelImpl();
               // comBean is passed to the model as is; replies choose no ORG_IDEN or NORMAL_IDEN
               // type here.
               model.publishDynamicReply(commentId, coreplyId, coreplyName, parentId,comBean, new BaseCallback<BaseResponseBean>() {
                 @Override
                 public void onSucceed(BaseResponseBean bean) {
                      if (!mView.isViewFinish()) {
                           mView.disMissHud();
                           mView.toastMsg("回复成功");
                           mView.clearEditText();
                           commentListDataSource.onPullToRefresh();
                      }
                 }

                 @Override
                 public void onError(String msg) {
                      if (!mView.isViewFinish()) {
                           mView.disMissHud();
                           mView.toastMsg(msg);
                      }
                 }
            });
          }
     }

     /**
      * 评论点赞
      * @param item bean
      * @param position adapter中的位置
      */
     @Override
     public void onClickPraiseComment(NearByCommentItem item, int position){
          // Checks run in order: no login opens login, sale identity gets a toast, and an already
          // praised comment does nothing, since only the praise branch exists.
          if (!UserRepository.getInstance().userIsLogin())
               mView.toLoginActivity();
          else if (UserRepository.getInstance().isSaleIdenty())
               mView.toastMsg("销售身份无法点赞");
          else if (!item.isHasPraise()) {
               // The row is switched to praised before the request; onError only toasts and leaves
               // that state.
               mView.setCommentPraiseStatus(true, position, item);
               NearByModelImpl model = new NearByModelImpl();
               model.praiseDynamicComment(String.valueOf(item.coid), new BaseCallback<BaseResponseBean>() {
                    @Override
                    public void onSucceed(BaseResponseBean bean) {
                         if (!mView.isViewFinish()) {
                              // Shows the cancel toast only if the item reads as not praised when
                              // the response arrives.
                              if (!item.isHasPraise())
                                   mView.toastMsg("已取消赞！");
                         }
                    }

                    @Override
                    public void onError(String msg) {
                         if (!mView.isViewFinish()) {
                              mView.toastMsg(msg);
                         }
                    }
               });
          }
     }

     /**
      * 收藏或者取消收藏
      */
     @Override
     public void onClickCollectDynamic(NearByDynamicItem item, int position) {
          if (!UserRepository.getInstance().userIsLogin())
               mView.toLoginActivity();
          else {
               String operateType;
               // operateType follows the state before the tap: a collected item sends 01 and is
               // shown uncollected, any other sends 00 and is shown collected, both before the
               // request.
               if (item.isCollected()) {
                    operateType = "01";
                    mView.setDynamicCollectStatus(false, position, item);
               } else {
                    operateType = "00";
                    mView.setDynamicCollectStatus(true, position, item);
               }
               CollectModelImpl collectModel = new CollectModelImpl();
               collectModel.collectOrRemove(item.ndyid, item.createuid, operateType, "08", null, new BaseCallback<BaseResponseBean>() {
                    @Override
                    public void onSucceed(BaseResponseBean bean) {
                         if (!mView.isViewFinish()) {
                              // The toast reads item.isCollected() at response time, so it reports
                              // whatever collect state the item holds when the call succeeds.
                              if (item.isCollected()) {
                                   mView.toastMsg("已收藏");
                              } else {
                                   mView.toastMsg("已取消收藏");
                              }
                         }
                    }

                    @Override
                    public void onError(String msg) {
                         if (!mView.isViewFinish()) {
                              mView.toastMsg(msg);
                         }
                    }
               });
          }
     }

     @Override
     public void onClickPraiseDynamic(NearByDynamicItem item, int position) {
          if (!UserRepository.getInstance().userIsLogin())
               mView.toLoginActivity();
          else if (UserRepository.getInstance().isSaleIdenty())
               mView.toastMsg("销售身份无法点赞");
          else if (!item.isHasPraise()) {
               // The praise event is posted on RxBus before the request, so subscribers see the
               // dynamic as praised even if the request later fails.
               RxBus.getInstance().post(new PriseNearbyEvent(item.ndyid));
               mView.setDynamicPraiseStatus(true, position, item);

               NearByModelImpl model = new NearByModelImpl();
               model.praiseDynamic(item.ndyid, new BaseCallback<BaseResponseBean>() {
                    @Override
                    public void onSucceed(BaseResponseBean bean) {
                         if (!mView.isViewFinish()) {
                              // Same check as for comment praise: toast only if the item no longer
                              // reads as praised.
                              if (!item.isHasPraise()) {
                                   mView.toastMsg("已取消点赞");
                              }
                         }
                    }

                    @Override
                    public void onError(String msg) {
                         if (!mView.isViewFinish()) {
                              mView.toastMsg(msg);
                         }
                    }
               });
          }
     }

     /**
      * 删除动态
      */
     @Override
     public void onClickDeleteDynamic(NearByDynamicItem item, int position){
          // No login or identity check here; the hud covers the request and is dismissed in either
          // callback.
          mView.showHud();
          NearByModelImpl model = new NearByModelImpl();
          model.deleteDynamic(item.ndyid, new BaseCallback<BaseResponseBean>() {
               @Override
               public void onSucceed(BaseResponseBean bean) {
                    if (!mView.isViewFinish()) {
                         mView.disMissHud();

                         // On success the result goes back to the dynamic list instead of
                         // refreshing comments.
                         mView.setResultToDynamicList();
                    }
               }

               @Override
               public void onError(String msg) {
                    if (!mView.isViewFinish()) {
                         mView.disMissHud();

                         mView.toastMsg(msg);
                    }
               }
          });
     }

     @Override
     public void onClickDeleteComment(String coidId){
          // Runs without a hud or login check; on success the list reloads before the toast.
          NearByModelImpl model = new NearByModelImpl();
          model.deleteCommentOrReply(String.valueOf(coidId), new BaseCallback<BaseResponseBean>() {
               @Override
               public void onSucceed(BaseResponseBean bean) {
                    if (!mView.isViewFinish()) {
                         commentListDataSource.onPullToRefresh();
                         mView.toastMsg("删除成功");
                    }
               }

               @Override
               public void onError(String msg) {
                    if (!mView.isViewFinish())
                         mView.toastMsg(msg);
               }
          });
     }

}
