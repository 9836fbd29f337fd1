/*
 * Defines the two sides of the collection screen. The Presenter holds the list and handles clicks,
 * deletes and paging, while the View only changes what is shown when the presenter tells it to.
 */
package com.brarerio.vgmap.activitys.my_collection;

import com.brarerio.vgmap.activitys.my_collection.bean.CollectionListBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public interface MyCollectionContract {
    interface Presenter extends BasePresenter{
        /**
         * 获取收藏列表
         * @return List
         */
        List<CollectionListBean.CollectBean> getCollectList();

        /**
         * 收藏项点击事件
         * @param collectBean bean
         * @param position 位置
         */
        void collectItemClick(CollectionListBean.CollectBean collectBean,int position);

        /**
         * 侧滑删除点击事件
         * @param collectBean bean
         * @param position 位置
         */
        void deleteItemChcek(CollectionListBean.CollectBean collectBean,int position);

        void receiveEvent(Object o);

        /**
         * listLoadRefresh and listLoadMore are called from the pull-to-refresh and load-more
         * gestures. The View's finishRefresh and finishLoadMore end those gestures.
         */
        void listLoadRefresh();

        void listLoadMore();
    }

    interface View extends BaseView<Presenter>{
        boolean isViewFinished();
        void toastMsg(String msg);
        void showHud(String msg);
        void dismissHud();

        /**
         * 删除item
         * @param position 位置
         */
        void removeItem(int position);
        /**
         * 空页面
         */
        void setNoDataView();

        void finishLoadMore();

        void finishRefresh();

        /**
         * Turns the load-more gesture off or on. The activity turns it back on at every
         * pull-to-refresh.
         */
        void setEnableLoadMore(boolean enable);

        void notifyAdapterChange();
    }
}
