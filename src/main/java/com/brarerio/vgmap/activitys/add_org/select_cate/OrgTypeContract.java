/*
 * Declares the calls between the type list presenter and its view: one data request, plus loading,
 * data and message callbacks.
 */
package com.brarerio.vgmap.activitys.add_org.select_cate;

import com.brarerio.vgmap.bean.CateV2Bean;

import java.util.List;

public interface OrgTypeContract {
    interface OrgTypePresenterInterface {
        void getData();
    }

    interface OrgTypeViewInterface {
        void showLoading();

        void hideLoading();

        void showData(List<CateV2Bean> list);

        void showToast(String msg);
    }
}
