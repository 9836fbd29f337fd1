/*
 * Loads the organisation list through a new model on each request and routes the outcome to the
 * view. A loading page is shown until the first non-empty result, and an empty result shows a
 * no-data page instead.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.choice_org;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.choice_org.model.ChoiceOrgModelImp;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.data.user.UserRepository;

public class ChoiceOrgPresenter implements ChoiceOrgContact.Presenter {
    private ChoiceOrgContact.View mView;
    /**
     * Stays true after empty results, so the loading page appears again on the next request until
     * some rows arrive.
     */
    private boolean mFirstLoadData =true;

    public ChoiceOrgPresenter(ChoiceOrgContact.View view) {
        mView=view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getChoiceOrgList() {
        if(mFirstLoadData){
            mView.setStatePager(R.layout.layout_refresh);
        }
        ChoiceOrgModelImp choiceOrgModelImp =new ChoiceOrgModelImp();
        // The trimmed search text from the view is sent together with the auth id on every call.
        choiceOrgModelImp.getChoiceOrgList(UserRepository.getInstance().getAuthId(),"",mView.getRbioname(), false, new BaseCallback<ChoiceOrgBean>() {
            @Override
            public void onSucceed(ChoiceOrgBean data) {
                if(!mView.isViewFinished()){
                    // An empty result clears the old rows through the view and then shows the
                    // no-data page.
                    if(null !=data.orgList && data.orgList.size()>0){
                        mView.setChoiceOrgLiveData(data);
                        if(mFirstLoadData){
                            mFirstLoadData =false;
                        }
                        mView.removeStatePager();
                    }else{
                        mView.setChoiceOrgLiveData(data);
                        mView.setStatePager(R.layout.layout_recommend_release_no_data);
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
                mView.toastMsg(errorMsg);
                // The toast is shown even while the view is finishing, but the state page and
                // refresh cleanup run only for a live view.
                if(!mView.isViewFinished()){
                    mView.removeStatePager();
                    mView.finishRefresh();
                }
            }
        });
    }
}
