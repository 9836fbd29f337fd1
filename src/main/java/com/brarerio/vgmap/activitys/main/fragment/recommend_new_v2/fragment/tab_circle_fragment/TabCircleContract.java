/*
 * Declares the circle tab's view–presenter pair. The Presenter takes list loading, like,
 * attention, share, delete and video-upload events. The View exposes what the presenter can drive:
 * list data, load-more switching, single-item refreshes, toasts and a few state queries.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.adapter.TabCircleAdapter;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.bean.TabCircleBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.data.ShareInfoData;

import java.util.List;

public interface TabCircleContract {
    /**
     * The generic argument ties every View to this contract's own Presenter type.
     */
    interface View extends BaseView<Presenter> {
        void setLiveData(List<TabCircleBean.ListBean> listBeanList);

        void setAutoRefresh();

        /**
         * This method and setDisableLoadMore form an on/off pair for the list's load-more
         * behaviour.
         */
        void setEnableLoadMore();

        void setDisableLoadMore();

        void setLoadingLayoutVisibity(int visibility);

        void notifityChangeItem(int position);

        void toToastMsg(String msg);

        //动态分享
        void setShareInfoData(ShareInfoData data);

        /**
         * This and isViewFinish let the presenter read view state instead of only pushing updates
         * to it.
         */
        boolean getIsRedRefreshFlag();

        void hideCircleNotice();

        void notifityChangeSetData();

        boolean isViewFinish();

        /**
         * Hands the presenter the adapter itself, alongside the narrower notify methods.
         */
        TabCircleAdapter getAdapter();

        void errorRefreshOrLoad();
    }

    interface Presenter extends BasePresenter {
        void getCircleList();

        void refreshCircleList();

        void noLoadCircleList();

        //个人动态点赞
        void dynamicLikeClick(int position);

        //机构名动态关注
        void orgNameDynamicAttentionClick(int position);


        /**
         * Takes the item's id, its new like count and its list position together, so the changed
         * row can be refreshed by position.
         */
        void updataDynamicLikeAndComment(String dymacId, int likeCount, int position);

        //机构总动态关注
        void dynamicAttentionClick(int position);


        //呼救点赞
        void flightCallLikeClick(int position);

        void updataCallLikeAndComment(String callId, int likeCount, int position);

        void hideProgressbar(int position);

        /**
         * This and the two upload methods below all identify the upload by its local file path.
         */
        void uploadCompleteVideo(String path, int uploadType, String url);

        void uploadFailVideo(String path);

        void updateUploadingPercent(String path, float percent);

        //机构动态分享
        void setShareAtOrgDynamicData(TabCircleBean.ListBean listBean);

        //个人动态分享
        void setSharePersonalDynamicData(TabCircleBean.ListBean listBean);

        void setShareOrgNameDynamicData(TabCircleBean.ListBean listBean);

        //呼救分享
        void setShareFightCallData(TabCircleBean.ListBean listBean);

        //删除自己的动态
        void deletePersonDynamic(int position);

        //记录动态分享的方法
        void recordDyShare(int dynamicType,String orgId,String shareType);
    }

}
