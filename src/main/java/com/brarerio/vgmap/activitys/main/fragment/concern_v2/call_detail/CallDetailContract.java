/*
 * Pairs the call-detail screen's view and presenter interfaces: the presenter fetches, collects,
 * likes and deletes a call and reports results through the view methods, consulting isViewFinished
 * before most of them.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.call_detail;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.StudentCallDetailBean;

public interface CallDetailContract {

    interface View extends BaseView<Presenter>{

        void setData(StudentCallDetailBean detailBean);

        void showMsg(String msg);

        /**
         * Receives true after a collect and false after a removal.
         */
        void caollectionSuccend(boolean islike);

        void showCallZanMsg(String msg);

        /**
         * The presenter checks this before updating, so it must return true once the screen is
         * finishing or gone.
         */
        boolean isViewFinished();

        void deleteCallSuccess();
    }

    interface Presenter extends BasePresenter{

        void getStudentCallDetail(String cid);

        void collectionCall(String uid, String cid, String collStat, String resType);

        void setCallZan(String cid, boolean isZan);

        void deleteCall(StudentCallDetailBean.MapBean bean);
    }
}
