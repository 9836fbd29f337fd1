/*
 * Loads the editable main data for the view's rbiid, puts it on the view, and for
 * organisation-identity users then runs a second request for the copy list, which decides whether
 * the copy text view is shown. The constructor registers itself with the view, so the view reaches
 * the presenter through setPresenter. Each callback first checks isViewFinished and drops the
 * result once the screen is closing. The refresh indicator that getMainEditBean may show is
 * dismissed only where a path ends: on an error, for non-organisation users, or when the copy-list
 * request finishes.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.MainEditedBean;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.bean.OrgInfoBean;
import com.brarerio.vgmap.data.NewEditOrgDataSource;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.copylistall.GetOrgCopyListModelImpl;
import com.brarerio.vgmap.domain.main_edit.MainEditedModelImpl;
import com.brarerio.vgmap.domain.org_baseinfo.OrgBaseInfoModelImpl;

import retrofit2.Callback;

public class EditMainPagePresenter implements EditMainPageContract.Presenter{
    private EditMainPageContract.View mView;
    private NewEditOrgDataSource dataSource;

    public EditMainPagePresenter(EditMainPageContract.View view) {
        this.mView = view;
        this.mView.setPresenter(this);
        dataSource = new NewEditOrgDataSource();
    }

    @Override
    public void getMainEditBean(boolean isShowRefresh) {
        if (isShowRefresh){
            mView.showRefresh();
        }
        new MainEditedModelImpl().getMianEditedBean(mView.getRbiid(), new BaseCallback<MainEditedBean>() {
            @Override
            public void onSucceed(MainEditedBean bean) {
                if (mView.isViewFinished()){
                    return;
                }
                // When the response has no map, the method returns here without calling
                // dismissRefresh.
                if (bean.map == null){
                    return;
                }
                mView.setMainView(bean.map);
                //只有机构身份才可以显示
                if (UserRepository.getInstance().isOrgIdenty()) {
                    // The copy-list request takes the rbiid from the response map, not
                    // mView.getRbiid(), and dismisses the refresh indicator itself.
                    getCopyListData(String.valueOf(bean.map.rbiid));
                }else {
                    mView.dismissRefresh();
                    mView.dismissCopyTextView();
                }
            }

            @Override
            public void onError(String msg) {
                if (mView.isViewFinished()){
                    return;
                }
                mView.dismissRefresh();
                mView.toastMsg(msg);
            }

        });
    }

    @Override
    public void editOrgInfo(String rbiid, OrgInfoBean.InfoBean param, Callback callback) {
        // The third argument is passed as null and mView is not touched here, so the caller's
        // Callback handles the outcome.
        dataSource.editOrgInfo(rbiid, param, null, callback);
    }

    @Override
    public void getOrgInfo(String rbiid) {

        // Successful base info goes to the view as a whole bean; errors are only toasted, with no
        // refresh handling.
        new OrgBaseInfoModelImpl().getOrgBaseInfoByRbiid(rbiid, new BaseCallback<OrgInfoBean>() {
            @Override
            public void onSucceed(OrgInfoBean bean) {
                if (mView.isViewFinished()){
                    return;
                }
                mView.setOrgInfoBean(bean);
            }

            @Override
            public void onError(String msg) {
                if (mView.isViewFinished()){
                    return;
                }
                mView.toastMsg(msg);
            }
        });
    }

    @Override
    public void start() {

    }

    @Override
    public void getCopyListData(String rbiid) {
        // Also called directly through the contract, so it dismisses the refresh indicator on both
        // success and error.
        new GetOrgCopyListModelImpl().getOrgCopyListData(rbiid, new BaseCallback<MarkerListBean>() {
            @Override
            public void onSucceed(MarkerListBean data) {
                if (mView.isViewFinished()){
                    return;
                }
                mView.dismissRefresh();
                //只有集合数据时
                if (data.list == null || data.list.size() == 0){
                    mView.dismissCopyTextView();
                } else {
                    mView.showCopyTextView();
                }
            }

            @Override
            public void onError(String msg) {
                if (mView.isViewFinished()){
                    return;
                }
                mView.dismissRefresh();
                mView.toastMsg(msg);
            }
        });
    }
}
