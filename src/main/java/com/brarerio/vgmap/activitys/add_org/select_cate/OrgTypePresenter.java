/*
 * Shows loading, asks OrgTypeModel for the types, and forwards the list or the error message to
 * the view.
 */
package com.brarerio.vgmap.activitys.add_org.select_cate;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.CateV2Bean;

import java.util.List;

public class OrgTypePresenter implements OrgTypeContract.OrgTypePresenterInterface{
    private OrgTypeContract.OrgTypeViewInterface orgTypeViewInterface;

    public OrgTypePresenter(OrgTypeContract.OrgTypeViewInterface orgTypeViewInterface) {
        this.orgTypeViewInterface = orgTypeViewInterface;
    }

    @Override
    public void getData() {
        orgTypeViewInterface.showLoading();
        // A new model is made on each call; it holds no state, so every getData call reads the
        // cache or the asset again.
        new OrgTypeModel().getOrgTypeData(new BaseCallback<List<CateV2Bean>>() {
            @Override
            public void onSucceed(List<CateV2Bean> list) {
                // showData runs before hideLoading, so the list is set before the progress display
                // goes away.
                orgTypeViewInterface.showData(list);
                orgTypeViewInterface.hideLoading();
            }

            @Override
            public void onError(String msg) {
                orgTypeViewInterface.showToast(msg);
                orgTypeViewInterface.hideLoading();
            }
        });
    }
}
