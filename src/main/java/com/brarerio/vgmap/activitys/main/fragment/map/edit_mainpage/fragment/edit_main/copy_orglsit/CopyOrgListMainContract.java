/*
 * Pairs the copy-org list screen with its presenter. The presenter runs importOrgByRbiid and
 * reports back through View: it checks isFinish first, then calls setShareEnable on success or
 * showErros on failure.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.copy_orglsit;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface CopyOrgListMainContract {

    interface View extends BaseView<Presenter>{


        boolean isFinish();

        void setShareEnable(Boolean isShare);

        void showErros(String errmsg);
    }

    interface Presenter extends BasePresenter{

        void importOrgByRbiid(String attrOrgrbiidStr, String rbiid, String orgid);
    }
}
