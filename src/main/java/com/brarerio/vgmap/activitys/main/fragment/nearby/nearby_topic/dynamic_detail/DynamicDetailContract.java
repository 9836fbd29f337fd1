/*
 * Defines the two sides of the dynamic detail screen's presenter–view pair. The presenter owns the
 * paged comment-list data source and handles publish, praise, collect and delete actions. The view
 * supplies ids and a context and receives status changes, messages and navigation calls, and it is
 * handed its presenter through setPresenter inherited from BaseView.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.dynamic_detail;

import android.content.Context;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.NearByCommentListBean;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByCommentItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByDynamicItem;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;

public interface DynamicDetailContract {

     interface View extends BaseView<Presenter>{

          /**
           * Id of the dynamic being shown; read each time the comment list builds its request
           * parameters.
           */
          String getDynamicId();

          Context getContext();

          /**
           * Checked by the presenter before it touches the view from any asynchronous callback.
           */
          boolean isViewFinish();

          /**
           * The three set...Status methods take the adapter position and item so the view can
           * update that one row in place.
           */
          void setDynamicPraiseStatus(boolean hasPraised, int dynamicPosition, NearByDynamicItem item);

          void setCommentPraiseStatus(boolean hasPraised, int commentPosition, NearByCommentItem item);

          void setDynamicCollectStatus(boolean isCollected, int dynamicPosition, NearByDynamicItem item);

          void showHud();

          void disMissHud();

          /**
           * Comment id sent with the detail request as coid.
           */
          String getToppingCommentId();

          void toastMsg(String msg);

          void clearEditText();

          void setResultToDynamicList();

          void toLoginActivity();

          void setEditTextStatus(boolean isCanWriteComment);

          void showHasDeleteDialog();

          void finishActivity();

          void onCommentListNoMoreData();

          void onCommentListOnLoadError();
     }

     interface Presenter extends BasePresenter{

          BaseListLiveDataSource<NearByCommentListBean> getCommentListDataSource();

          void initEditTextStatus();

          /**
           * In the presenter shown, the boolean selects a reply (true) or a top-level comment
           * (false).
           */
          void onClickPublishBtn(boolean isComment, String dynamicId, String commentId, String realName, String uid, String orgId, String commentName, MarkerListBean storeBean);

          void onClickPraiseComment(NearByCommentItem item, int position);

          void onClickCollectDynamic(NearByDynamicItem item, int position);

          void onClickPraiseDynamic(NearByDynamicItem item, int position);

          void onClickDeleteDynamic(NearByDynamicItem item, int position);

          /**
           * Takes the id of the comment or reply to remove; success reloads the comment list.
           */
          void onClickDeleteComment(String coidId);
     }
}
