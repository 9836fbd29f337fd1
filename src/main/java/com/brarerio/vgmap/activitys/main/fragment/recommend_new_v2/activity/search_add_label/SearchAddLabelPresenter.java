/*
 * Runs label searches for the view. getSearchResultList takes the keyword and the chosen list from
 * the view, passes them to EditLabelUtil.getSearchResult, and puts the returned list into the
 * adapter. transmitAdapter must have supplied the adapter before the first search.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.search_add_label;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.util.EditLabelUtil;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.search_add_label.adapter.SearchAddLabelAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchAddLabelPresenter implements SearchAddLabelContact.Presenter {
    private SearchAddLabelContact.View mView;
    private List<EditLabelBean.ListBean> mData = new ArrayList<>();
    private SearchAddLabelAdapter mAdapter;

    public SearchAddLabelPresenter(SearchAddLabelContact.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getSearchResultList() {
        List<EditLabelBean.ListBean> searchResultList = EditLabelUtil.getSearchResult(mView.getKeyword(), mView.getLaterMylabel());
        // A null result leaves whatever the adapter was already showing.
        if (searchResultList != null) {
            mData.clear();
            mData = searchResultList;
            mAdapter.setListData(searchResultList);
            // A full data-set change redraws every row, so each row rebinds and picks up its added
            // or not-added state.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void transmitAdapter(SearchAddLabelAdapter adapter) {
        // On null, a toast is shown and mAdapter keeps its previous value.
        if (adapter == null) {
            mView.toToastMsg("数据适配器获取失败");
        } else {
            this.mAdapter = adapter;
        }
    }
}
