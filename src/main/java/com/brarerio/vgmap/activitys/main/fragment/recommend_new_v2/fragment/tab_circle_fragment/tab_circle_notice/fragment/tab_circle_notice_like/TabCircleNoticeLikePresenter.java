/*
 * Loads like notices page by page and keeps the accumulated list, which it hands to the view after
 * every request. The refresh method resets the page number and clears the list before fetching
 * page 1, and getCircleNoticeLikeList fetches the current pageNo and appends it. The constructor
 * registers the presenter with the view.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.tab_circle_notice.fragment.tab_circle_notice_like;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.bean.TabCircleNoticeBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.model.TabCircleModelImp;
import com.brarerio.vgmap.base.BaseCallback;

import java.util.ArrayList;
import java.util.List;

public class TabCircleNoticeLikePresenter implements TabCircleNoticeLikeContract.Presenter {

    private TabCircleNoticeLikeContract.View mView;
    /**
     * Next page to request, starting at 1; it advances when a request succeeds, so a failed page is
     * requested again.
     */
    private int pageNo = 1;
    /**
     * Holds the rows accumulated across pages. The same list object is passed to setListData each
     * time.
     */
    private List<TabCircleNoticeBean.ListBean> mLikeList = new ArrayList<>();

    public TabCircleNoticeLikePresenter(TabCircleNoticeLikeContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getCircleNoticeLikeList() {
        TabCircleModelImp tabCircleModelImp = new TabCircleModelImp();
        tabCircleModelImp.getCircleNoticeCommentAndLikeList("01" , pageNo, new BaseCallback<TabCircleNoticeBean>() {
            @Override
            public void onSucceed(TabCircleNoticeBean data) {
                // The page advances before the finished-view check, so a result ignored after the
                // screen closes still counts as loaded.
                pageNo++;
                if (mView.isViewFinish()){
                    return;
                }
                if (data == null) {
                    mView.setLoadMoreStatus(false);
                    return;
                }
                // For example, currentPage 3 of totalPage 3 turns load-more off, and 2 of 3 keeps
                // it on.
                if (data.getCurrentPage() >= data.getTotalPage()) {
                    mView.setLoadMoreStatus(false);
                } else {
                    mView.setLoadMoreStatus(true);
                }
                // An empty page still calls setListData, so the refresh and load-more indicators
                // stop.
                if (data.list == null || data.list.isEmpty()) {
                    mView.setListData(mLikeList);
                } else {
                    if (mLikeList == null) {
                        mLikeList = new ArrayList<>();
                    }
                    mLikeList.addAll(data.list);
                    mView.setListData(mLikeList);
                }
            }

            @Override
            public void onError(String message) {
                // On error the current list is shown again. After a refresh that list is empty, so
                // the no-data view appears.
                mView.toToastMsg(message);
                mView.setListData(mLikeList);
            }
        });
    }

    @Override
    public void refreshCircleNoticeLikeList() {
        pageNo = 1;
        if (mLikeList == null) {
            mLikeList = new ArrayList<>();
        }
        // Clearing happens before the request, so the presenter's list is empty even if the
        // request then fails.
        mLikeList.clear();
        getCircleNoticeLikeList();
    }
}
