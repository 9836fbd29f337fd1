package com.brarerio.vgmap.activitys.main.fragment.concern_v3.new_message_comment;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.NewConcrenMarketListBeans;

/**
 * Pairs ConcernOrgNewMessageActivity with ConcernOrgNewMessagePresenter. getOrgList's outcome
 * returns through setOrgListData or toastMsg, and isViewFinished is checked first.
 */
public interface ConcernOrgNewMessageContract {

    interface View extends BaseView<ConcernOrgNewMessageContract.Presenter>{
        boolean isViewFinished();
        void toastMsg(String msg);
        void setOrgListData(NewConcrenMarketListBeans beans);
    }

    interface Presenter extends BasePresenter{
        void getOrgList();
    }
}
