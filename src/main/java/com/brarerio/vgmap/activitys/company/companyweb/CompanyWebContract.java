/*
 * Pairs a company web view, which declares no methods of its own, with a presenter that records
 * read or share counts.
 */
package com.brarerio.vgmap.activitys.company.companyweb;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface CompanyWebContract {

    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

        //添加阅读或者分享次数
        void addReadOrgShreNum(String openWhere, String rbiid, String shareParam, String myOrg);

    }

}
