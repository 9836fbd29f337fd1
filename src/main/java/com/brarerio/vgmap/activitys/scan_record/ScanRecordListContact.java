/*
 * Declares the view and presenter roles for the scan record screen: the presenter deletes one
 * record by organisation id and reports back through toastMsg.
 */
package com.brarerio.vgmap.activitys.scan_record;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface ScanRecordListContact  {

    interface View extends BaseView<Presenter>{
        void toastMsg(String msg);
    }

    interface Presenter extends BasePresenter{
        void deleteRecord(String orgid);
    }
}
