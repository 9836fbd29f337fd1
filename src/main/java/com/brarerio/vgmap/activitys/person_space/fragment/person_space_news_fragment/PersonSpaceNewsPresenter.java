/*
 * Loads the news a user has published, page by page, and keeps every loaded page in one list that
 * is handed to the view. refreshPersonSpaceNewsList resets the page counter and loads again. Each
 * success replaces the list when the server reports page one and appends to it otherwise. It then
 * sets load-more by comparing the current page with the total.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_news_fragment;

import com.brarerio.vgmap.activitys.person_space.fragment.person_space_news_fragment.bean.PersonSpaceNewsBean;
import com.brarerio.vgmap.activitys.person_space.model.PersonSpaceModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.data.user.UserRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * 描   述：个人空间发布的资讯的逻辑处理
 */

public class PersonSpaceNewsPresenter implements PersonSpaceNewsContract.Presenter {
    private PersonSpaceNewsContract.View mView;
    /**
     * Next page to request. It advances as soon as a request is sent, whether or not that request
     * succeeds. For example, after a refresh the call sends 1 and leaves 2 for the next pull-up.
     */
    private int pageNo = 1;
    /**
     * All items loaded since the last page-one response. The view is given this same list object
     * each time.
     */
    private List<PersonSpaceNewsBean.ListBean> mNewsList = new ArrayList<>();

    public PersonSpaceNewsPresenter(PersonSpaceNewsContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void loadPersonSpaceNewsList() {
        PersonSpaceModelImpl model = new PersonSpaceModelImpl();
        model.getPersonSpaceNewsList(mView.getTouid(),
                UserRepository.getInstance().getUid(),
                pageNo++, new BaseCallback<PersonSpaceNewsBean>() {
                    @Override
                    public void onSucceed(PersonSpaceNewsBean data) {
                        // Results that arrive after the screen has gone are dropped without
                        // touching the view.
                        if (mView.isViewFinish()) { //如果View的生命周期结束了,不进行数据的加载
                            return;
                        }
                        if (data == null) { //获取数据错误
                            mView.proccessErrorData("网络请求错误");
                            return;
                        }
                        // Example: current page 3 of a total of 3 turns load-more off, and page 2
                        // of 3 keeps it on.
                        if(data.getCurrentPage() >= data.getTotalPage()) {//没有更多数据时关闭上拉加载
                            mView.setLoadMoreStatus(false);
                        } else {
                            mView.setLoadMoreStatus(true);
                        }
                        // A page-one response clears the earlier items, so a refresh replaces the
                        // list rather than appending to it.
                        if(data.getCurrentPage() == 1) {
                            if(mNewsList == null) {
                                mNewsList = new ArrayList<>();
                            }
                            mNewsList.clear();
                        }
                        if(data.list != null && !data.list.isEmpty()) {
                            if(mNewsList == null) {
                                mNewsList = new ArrayList<>();
                            }
                            mNewsList.addAll(data.list);
                        }
                        // Called even when the page had no items, so the view can show its empty
                        // state when the whole list is empty.
                        mView.setPersonSpaceNewsListData(mNewsList);
                    }

                    @Override
                    public void onError(String msg) {
                        mView.proccessErrorData(msg);
                    }
                });
    }

    @Override
    public void refreshPersonSpaceNewsList() {
        pageNo = 1;
        loadPersonSpaceNewsList();
    }
}
