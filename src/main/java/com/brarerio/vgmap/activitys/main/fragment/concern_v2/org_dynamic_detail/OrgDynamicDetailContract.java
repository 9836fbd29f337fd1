/*
 * Defines the MVP pairing for the organization dynamic detail screen. The Presenter supplies the
 * list request's endpoint and parameters and carries out follow, like, collect, delete and
 * share-record actions. The View receives the outcomes through its callbacks and shows the
 * messages.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.org_dynamic_detail;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.OrgDynamicDetailBean;

import java.util.Map;

public interface OrgDynamicDetailContract {

    interface View extends BaseView<Presenter>{

        void Succend();

        void followSuccend(boolean state);

        void removeDialog(String rbi);

        void followLogin();

        void showMsg(String msg);

        /**
         * Lets the presenter skip UI work when an asynchronous reply arrives after the screen has
         * gone.
         */
        boolean isViewFinished();

        void deleteSuccend();
    }

    interface Presenter extends BasePresenter {

        String getRequestUrl();

        /**
         * The second argument is optional. When it is empty, no paging key is sent.
         */
        Map<String,String> getRequestParams(String rbi,String pagrn);

        void followOrg(String pagern);

        void removeFollow(String pagern);

        void setDynamicZan(String dyid, boolean state, OrgDynamicDetailBean.ListBean listBean);

        void setDeleteDynamic(String dyid);

        void setCollectionDynamic(String id,String dyid,String type,OrgDynamicDetailBean.ListBean listBean);

        /**
         * A true state means follow. A false state leads to an unfollow confirmation instead of an
         * immediate request.
         */
        void setClickFollow(int rbiid, boolean state);

        void recordDyShare(int position, String dyid, String channel);
    }
}
