package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.bean.TabRecommendBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.data.ShareInfoData;

import java.util.List;

/**
 * Contract between the recommend tab fragment and its presenter. The presenter owns list loading,
 * likes, follows and share bookkeeping, and the view only renders what it is handed.
 */
public interface TabRecommendContract {

    /**
     * Methods that take a position index into the list currently held by the adapter. The fragment
     * passes the adapter position straight through, so both sides must be working on the same
     * list.
     */
    interface Presenter extends BasePresenter {

        /**
         * 拉取推荐列表
         */
        void getNewRecommendList();

        /**
         * 拉取已有数据的推荐列表
         */
        void getOldRecommendList();

        /**
         * 第一次进入刷新列表
         */
        void firstRefreshList();

        /**
         * 自动刷新列表
         */
        void autoRefreshList();

        /**
         * 用户手动刷新列表
         */
        void handRefreshList();

        /**
         * 上拉加载更多
         */
        void processLoadMore();

        /**
         * 加载本地缓存数据
         */
        void loadAcacheData();

        /**
         * 动态对应的条目点赞
         * @param position
         */
        void dynamicLikeClick(int position);

        /**
         * 动态对应的条目关注
         * @param position
         */
        void dynamicAttentionClick(int position);

        /**
         * 机构动态信息 条目关注
         * @param position
         */
        void orgNameDynamicAttentionClick(int position);

        /**
         * 删除个人动态
         * @param position 控制刷新单个position
         */
        void deletePersonDynamic(int position);

        /**
         * 记录动态的分享次数
         * @param shareType
         * @param dyid
         * @param orgid
         */
        void recordDyShare(int shareType, String dyid, String orgid);

        /**
         * 设置 @某机构类型【动态 分享】的数据
         * @param listBean
         */
        void setShareAtOrgDynamicData(TabRecommendBean.ListBean listBean);

        /**
         * 设置 个人动态【动态 分享】的数据
         * @param listBean
         */
        void setSharePersonalDynamicData(TabRecommendBean.ListBean listBean);

        /**
         * 设置 机构动态【动态 分享】的数据
         * @param listBean
         */
        void setShareOrgNameDynamicData(TabRecommendBean.ListBean listBean);
    }

    /**
     * The presenter should check isViewFinish before calling back, because results can arrive
     * after the activity has gone.
     */
    interface View extends BaseView<Presenter> {

        /**
         * 是否已经关闭界面
         */
        boolean isViewFinish();

        /**
         * toast对应的信息
         * @param msg
         */
        void toToastMsg(String msg);

        /**
         * 设置推荐列表数据
         * @param list
         */
        void setRecommendListLiveData(List<TabRecommendBean.ListBean> list);

        /**
         * 设置缓存数据
         * @param list
         */
        void setAcacheListLiveData(List<TabRecommendBean.ListBean> list);

        /**
         * 触发自动刷新
         */
        void setAutoRefresh();

        /**
         * 设置不可以加载更多
         */
        void setDisableLoadMore();

        /**
         * 设置可以加载更多
         */
        void setEnableLoadMore();

        /**
         * 设置分享数据
         * @param shareInfoData
         */
        void setShareInfoData(ShareInfoData shareInfoData);

        /**
         * 刷新对应的position数据
         */
        void notifityChangeItem(int position);

        /**
         * 刷新数据失败回调
         */
        void errorRefreshOrLoad();

        /**
         * 刷新所有数据
         */
        void notifityChangeSetData();
    }
}
