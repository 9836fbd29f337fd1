/*
 * Pages through comment notices from the circle model and keeps every loaded item in one growing
 * list that it hands back to the view after each response. refreshCircleNoticeCommentList resets
 * the page counter and empties that list before fetching, while getCircleNoticeCommentList fetches
 * the current page and appends. The constructor registers the presenter with the view through
 * setPresenter. Load-more is switched off once the server's current page reaches its total page
 * count, or when the response is null.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.tab_circle_notice.fragment.tab_circle_notice_comment;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.bean.TabCircleNoticeBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.model.TabCircleModelImp;
import com.brarerio.vgmap.base.BaseCallback;

import java.util.ArrayList;
import java.util.List;

public class TabCircleNoticeCommentPresenter implements TabCircleNoticeCommentContract.Presenter {

    private TabCircleNoticeCommentContract.View mView;

    /**
     * Next page to request; starts at 1 and is advanced when a request succeeds.
     */
    private int pageNo = 1;
    /**
     * Holds items from all pages loaded since the last refresh; this same list is passed to the
     * view on success, on an empty page and on error.
     */
    private List<TabCircleNoticeBean.ListBean> mCommentList = new ArrayList<>();

    public TabCircleNoticeCommentPresenter(TabCircleNoticeCommentContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getCircleNoticeCommentList() {
        // "02" selects the comment list in the shared comment/like call. The current page is sent
        // and only advanced on success, so a failed page is requested again on the next load-more.
        new TabCircleModelImp().getCircleNoticeCommentAndLikeList("02", pageNo,
                new BaseCallback<TabCircleNoticeBean>() {
                    @Override
                    public void onSucceed(TabCircleNoticeBean result) {
                        // Results for a finished or detached screen are dropped without touching
                        // the page counter or the list.
                        if (mView.isViewFinish()) {
                            return;
                        }
                        // A null result turns load-more off and returns before pageNo or the list
                        // change.
                        if (result == null) {
                            mView.setLoadMoreStatus(false);
                            return;
                        } else if (result.getCurrentPage() >= result.getTotalPage()) {
                            mView.setLoadMoreStatus(false);
                        } else {
                            mView.setLoadMoreStatus(true);
                        }
                        pageNo++;

                        // An empty page still refreshes the view, so its animations end and the
                        // placeholder can show.
                        if (result.list == null || result.list.isEmpty()) {
                            mView.setListData(mCommentList);
                            return;
                        }

                        if (mCommentList == null) {
                            mCommentList = new ArrayList<>();
                        }

                        mCommentList.addAll(result.list);
                        mView.setListData(mCommentList);
                    }

                    @Override
                    public void onError(String msg) {
                        // Shows the message and resends the already-loaded list so the view leaves
                        // its loading state.
                        mView.toToastMsg(msg);
                        mView.setListData(mCommentList);
                    }
                });
    }

    @Override
    public void refreshCircleNoticeCommentList() {
        // The counter and list are reset before the fetch, so the first page replaces old items
        // rather than appending to them.
        pageNo = 1;
        if (mCommentList == null) {
            mCommentList = new ArrayList<>();
        }
        mCommentList.clear();
        getCircleNoticeCommentList();
    }
}
