/*
 * Links the copy-organization screen to its presenter: the presenter runs the import using three
 * ids and reports back through the view's error, share and finish hooks.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.copy_org_info.copy_org;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface CopyOrgInfoContract {
    interface View extends BaseView<Presenter>{
        boolean isFinish();

        void setShareEnable(Boolean showHint);

        void showErros(String errmsg);
    }

    interface Presenter extends BasePresenter{
        void importOrgByRbiid(String sRbiid,String rbiid,String orgId);
    }
}
