/*
 * Loads the organisations for the picker and passes them to the view. The constructor links itself
 * to the view, and start fetches the list. Users who are not logged in get the empty state without
 * any request.
 */
package com.brarerio.vgmap.activitys.special_topic.select_org;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.choice_org.ChoiceOrgBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.choice_org.model.ChoiceOrgModelImp;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.data.user.UserRepository;

public class SelectReleaseOrgPresenter implements SelectReleaseOrgContract.Presenter {

    private SelectReleaseOrgContract.View mView;

    public SelectReleaseOrgPresenter(SelectReleaseOrgContract.View view) {
        this.mView = view;
        this.mView.setPresenter(this);
    }

    public void getChoiceOrgList() {
        // Without a login no request is made, and the empty state is shown at once.
        if (!UserRepository.getInstance().userIsLogin()) {
            mView.setNoDataView();
        } else {
            // A new ChoiceOrgModelImp is built per call, using the stored auth id and the view's
            // district; nothing is kept between loads.
            new ChoiceOrgModelImp()
                    .getChoiceOrgList(UserRepository.getInstance().getAuthId()
                            , mView.getDistrict(), "", true, new BaseCallback<ChoiceOrgBean>() {
                        @Override
                        public void onSucceed(ChoiceOrgBean result) {
                            // Drops the result if the activity is finishing, since the response
                            // can arrive after the user has left.
                            if (!mView.isViewFinished()) {
                                // Org-identity users get result.list and all others
                                // result.orgList; a null or empty list falls through to the empty
                                // view.
                                if (UserRepository.getInstance().isOrgIdenty()) {
                                    if (result.list != null && !result.list.isEmpty()) {
                                        mView.setListData(result.list);
                                    } else {
                                        mView.setNoDataView();
                                    }
                                } else {
                                    if (result.orgList != null && !result.orgList.isEmpty()) {
                                        mView.setListData(result.orgList);
                                    } else {
                                        mView.setNoDataView();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            mView.toastMsg(msg);
                        }
                    });
        }
    }

    @Override
    public void start() {
        getChoiceOrgList();
    }
}
