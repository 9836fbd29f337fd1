/*
 * Defines the MVP contract for a forum content list. The fragment implements View and creates the
 * Presenter. It feeds the presenter user actions, pull gestures and bus events. The presenter
 * answers through View callbacks that move the list, the refresh layout, the loading overlay,
 * toasts and the share dialog.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content;

import com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.bean.ForumsContentItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.bean.ForumsContentListBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.data.ShareInfoData;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;

import java.util.List;

public interface ForumsContentListContract {
    /**
     * Several callbacks touch view fields that are only present while the fragment's view exists.
     * In notifyAdapterDataChange, the position -99 means "refresh the whole list" rather than one
     * row.
     */
    interface View extends BaseView<Presenter> {

        //设置刷新布局是否可加载更多
        void refreshLayoutEnableLoadMore(boolean isCanLoadMore);

        //展示分享弹窗
        void showShareDialog(ShareInfoData shareInfoData);

        //添加最新的一条动态到列表中
        void adapterInsert(ForumsContentItem forumsContentItem);

        //获取本地地区id
        String getLocalAreaId();

        //移动到recyclerview顶部
        void moveToTopRecyclerview();

        //当前的activity是否已结束
        boolean isActivityFinish();

        //通知recyclerview更新item
        void notifyAdapterDataChange(int position);

        //移除一条动态
        void removeDynamicItem(int position);

        //刷新布局结束刷新
        void refreshLayoutFinishRefresh();

        //刷新布局结束加载更多
        void refreshLayoutFinishLoadMore();

        //设置加载中
        void setLoadingVisibility(int visibility);

        //提示信息
        void toastMsg(String msg);

    }

    /**
     * The presenter owns the item list and its paging source. The fragment hands the same list to
     * its adapter and inserts into it directly.
     */
    interface Presenter extends BasePresenter {
        //点赞
        void onClickPraise(ForumsContentItem forumsContentItem, int position);

        //删除帖子
        void onClickDeletePost(ForumsContentItem forumsContentItem, int position);

        //分享
        void onClickShare(ForumsContentItem forumsContentItem, int position);

        //设置参数
        void setParams(int listContentType, String forumsId, String areaId);

        //获取列表
        List<ForumsContentItem> getList();

        /**
         * The fragment drives paging through this source with onPullToRefresh, onPullToLoadMore
         * and isHasCache.
         */
        BaseListLiveDataSource<ForumsContentListBean> getListDataSource();

        /**
         * Gets every object the fragment's RxBus subscription delivers, unfiltered.
         */
        void receiveEvent(Object o);

    }
}
