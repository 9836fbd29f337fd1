/*
 * Defines the contract between the search screen and its presenter. The presenter runs searches
 * and receives the list adapter; the view supplies the keyword, shows messages and exposes the
 * chosen-label list used to mark results.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.search_add_label;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.search_add_label.adapter.SearchAddLabelAdapter;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public interface SearchAddLabelContact {
    interface Presenter extends BasePresenter {
        void getSearchResultList();

        void transmitAdapter(SearchAddLabelAdapter adapter);
    }

    interface View extends BaseView<Presenter> {
        String getKeyword();

        void toToastMsg(String msg);

        /**
         * Expected to return the working selection itself, since search results are computed
         * against it.
         */
        List<EditLabelBean.ListBean> getLaterMylabel();
    }
}
