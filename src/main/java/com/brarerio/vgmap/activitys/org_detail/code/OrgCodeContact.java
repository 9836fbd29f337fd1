/*
 * Declares the two sides of the QR screen: a view that renders results and reports finishing, and
 * a presenter that fetches a code by org id.
 */
package com.brarerio.vgmap.activitys.org_detail.code;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.MarkerListBean;

public class OrgCodeContact {

    interface View extends BaseView<Presenter> {

        void setOrgCode(String code);

        void toastMsg(String msg);

        void setMyOrgsBean(MarkerListBean bean);

        boolean isViewFinish();
    }

    interface Presenter extends BasePresenter{

        void requestOrgCode(int rbiid);
    }
}
