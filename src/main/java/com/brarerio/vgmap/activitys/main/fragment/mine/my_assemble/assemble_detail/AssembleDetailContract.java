/*
 * Pairs a presenter that can request one assemble detail by bill id and gid with a view contract
 * that adds nothing to BaseView.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.my_assemble.assemble_detail;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface AssembleDetailContract {
    interface Presenter extends BasePresenter{
        void getAssembleDetail(String billId,String gid);
    }

    interface View extends BaseView<Presenter> {

    }

}
