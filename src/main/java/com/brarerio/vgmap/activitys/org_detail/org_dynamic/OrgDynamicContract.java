/*
 * Defines the presenter and view pair for an organization's post list. The presenter builds the
 * list request and sends like, favorite, delete and share-record requests for single items. The
 * view shows messages and a progress hud, and reports when a change or a delete has finished.
 */
package com.brarerio.vgmap.activitys.org_detail.org_dynamic;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.OrgDynamicDetailBean;

import java.util.Map;

public interface OrgDynamicContract {
    interface Presenter extends BasePresenter{
        /*
         *获取请求地址
         */
        String getRequestUrl();

        /*
         *获取请求参数
         */
        Map<String,String> getRequestParams(String orgId,String dyid);

        /*
          动态点赞
         */
        void setDynamicZan(String dyid,boolean isLike,OrgDynamicDetailBean.ListBean item);

        /*
        动态收藏
         */
        void setCollectionDynamic(String baseid,String orgid,String status,OrgDynamicDetailBean.ListBean item);

        /*
          删除动态
         */
        void setDeleteDynamic(OrgDynamicDetailBean.ListBean bean);

        /*
         *转发统计记录
         */
        void recordDyShare(int position,String iid,String orgid);
    }

    interface View extends BaseView<OrgDynamicContract.Presenter> {

        void showMsg(String msg);

        void showHud();

        void dissMissHud();

        /**
         * Called after a like or favorite has changed an item in place, so the list can redraw it.
         */
        void clickSuccend();

        void deleteSuccend();

        /**
         * Lets asynchronous callbacks skip view updates once the screen has ended; the favorite
         * and delete results check it before touching the view.
         */
        boolean isViewFinished();
    }
}
