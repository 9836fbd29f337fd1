package com.brarerio.vgmap.activitys.main.fragment.concern_v3.new_message_comment;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.NewConcrenMarketListBeans;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.new_fantypes.NewsFansTypesModelImpl;

/**
 * Loads the organisation list for the current position and hands it to the view. The constructor
 * registers itself on the view through setPresenter. getOrgList sends GpsManager's latitude and
 * longitude, or their defaults, as strings. Both success and error are dropped once the view
 * reports it is finishing.
 */
public class ConcernOrgNewMessagePresenter implements ConcernOrgNewMessageContract.Presenter {

    private ConcernOrgNewMessageContract.View mView;

    public ConcernOrgNewMessagePresenter(ConcernOrgNewMessageContract.View view){
        mView = view;
        // This call is what gives the view its presenter; nothing else sets it.
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getOrgList() {
        NewsFansTypesModelImpl newsFansTypesModel = new NewsFansTypesModelImpl();
        newsFansTypesModel.getNewConcrenOrgList(String.valueOf(GpsManager.getInstance().getLatitudeWithDefault()),
                String.valueOf(GpsManager.getInstance().getLongitudeWithDefault()), new BaseCallback<NewConcrenMarketListBeans>() {
                    @Override
                    public void onSucceed(final NewConcrenMarketListBeans newConcrenMarketListBeans) {
                        // Skips delivery when the activity is finishing, so a late response does
                        // not update its views.
                        if (!mView.isViewFinished()){
                            mView.setOrgListData(newConcrenMarketListBeans);
                        }
                    }

                    @Override
                    public void onError(final String msg) {
                        // Errors are only shown as a toast, and only while the view is still
                        // active.
                        if (!mView.isViewFinished()){
                            mView.toastMsg(msg);
                        }
                    }
                });
    }
}
