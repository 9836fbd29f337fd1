/*
 * Loads the payment records and updates the view around the request. The constructor registers
 * itself through setPresenter. Each call to getPayForSmallRecord shows the loading row and runs a
 * new model, and on either outcome it hides the row before showing the list or a message.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.history_payrecord;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.history_payrecord.bean.SmallAppPayRecordBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.history_payrecord.model.SmallAppHisRecordModelImpl;
import com.brarerio.vgmap.base.BaseCallback;

public class HistoryPayForSmallAppRecordPresenter implements HistoryPayForSmallAppRecordContract.Presener{
    private HistoryPayForSmallAppRecordContract.View mView;
    public HistoryPayForSmallAppRecordPresenter(HistoryPayForSmallAppRecordContract.View view){
        mView=view;
        mView.setPresenter(this);
    }
    @Override
    public void start() {

    }

    @Override
    public void getPayForSmallRecord() {
        mView.showRefresh();
        SmallAppHisRecordModelImpl smallAppHisRecordModel=new SmallAppHisRecordModelImpl();
        smallAppHisRecordModel.getSmallAppPayRecord(new BaseCallback<SmallAppPayRecordBean>() {
            @Override
            public void onSucceed(SmallAppPayRecordBean bean) {
                // Both callbacks check isViewFinished first, so a response that arrives after the
                // activity has started finishing changes nothing, and the loading row is left as
                // it was.
                if (!mView.isViewFinished()){
                    mView.dismissRefresh();
                    mView.setPayRecordList(bean);
                }
            }

            @Override
            public void onError(String s) {
                if (!mView.isViewFinished()){
                    mView.dismissRefresh();
                    mView.toastMsg(s);
                }
            }
        });
    }
}
