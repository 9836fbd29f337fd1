/*
 * Fetches one reservation's details for the detail screen. The constructor registers itself with
 * the view. Each getWaitForAskDetail call builds a new model, sends the current auth id with the
 * view's reid, and forwards the data or an error message to the view unless it is finishing.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.wait_for_ask_detail;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppWaitBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.wait_for_ask_detail.model.WaitForAskDetailModelImp;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.data.user.UserRepository;

public class WaitForAskDetailPresenter implements WaitForAskDetailContact.Presenter {

    private WaitForAskDetailContact.View mView;



    public WaitForAskDetailPresenter(WaitForAskDetailContact.View view) {
        this.mView = view;
        mView.setPresenter(this);
    }


    @Override
    public void start() {
        // Nothing is loaded on start; the view triggers loading by calling getWaitForAskDetail.
        return;
    }

    @Override
    public void getWaitForAskDetail() {
        new WaitForAskDetailModelImp().getWaitForAskDetail(
                UserRepository.getInstance().getAuthId(), mView.getReId(), new BaseCallback<SmallAppWaitBean>() {
                    @Override
                    public void onSucceed(SmallAppWaitBean data) {
                        // The reply is asynchronous, so the activity may already be finishing; in
                        // that case its views are left untouched.
                        if (mView.isViewFinished()){
                            return;
                        }
                        mView.setLiveData(data);
                    }

                    @Override
                    public void onError(String msg) {
                        if (mView.isViewFinished()){
                            return;
                        }
                        mView.toToastMsg(msg);

                    }
                });

    }
}
