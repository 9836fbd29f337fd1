/*
 * Fetches QR-code and org-list data and pushes the results into an OrgCodeContact.View. The
 * constructor binds presenter and view both ways, so the view gets its presenter before any
 * request runs. start() loads the user's org list only when the user is logged in and has org
 * status. requestOrgCode fetches a single code on demand. Success callbacks skip the view once it
 * reports it is finishing. Network failures show a toast.
 */
package com.brarerio.vgmap.activitys.org_detail.code;

import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.bean.QrCodeBean;
import com.brarerio.vgmap.data.GetOrgCodeDataSource;
import com.brarerio.vgmap.data.user.UserRepository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrgCodePresenter implements OrgCodeContact.Presenter {

    private OrgCodeContact.View mView;

    private GetOrgCodeDataSource dataSource;

    public OrgCodePresenter(OrgCodeContact.View view) {
        this.mView = view;
        // The view stores this presenter here; the caller needs no separate assignment.
        mView.setPresenter(this);

        dataSource = new GetOrgCodeDataSource();
    }

    @Override
    public void start() {
        // A logged-out or non-org user triggers no request, so the view never receives
        // setMyOrgsBean.
        boolean isLogin = UserRepository.getInstance().userIsLogin();
        boolean isOrg = UserRepository.getInstance().isOrgIdenty();
        if (isLogin && isOrg) {
            getMyOrgList();
        }
    }

    @Override
    public void requestOrgCode(int org) {
        dataSource.getOrgCode(org, new Callback<QrCodeBean>() {
            @Override
            public void onResponse(Call<QrCodeBean> call, Response<QrCodeBean> response) {
                // A response arriving after the screen started finishing is dropped. A null body
                // is also ignored without any message.
                if (!mView.isViewFinish()) {
                    QrCodeBean listBean = response.body();
                    if (listBean != null) {
                        if (listBean.isSucceed()) {
                            // On success, the view receives the code URL; a failed result becomes
                            // a toast with the server's error text.
                            mView.setOrgCode(listBean.qrcode);
                        } else {
                            mView.toastMsg("二维码请求失败：" + listBean.errmsg);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<QrCodeBean> call, Throwable t) {
                mView.toastMsg("二维码请求失败：当前网络不可用或连接不到服务器");
            }
        });
    }

    private void getMyOrgList() {
        dataSource.getMyOrgList(new Callback<MarkerListBean>() {
            @Override
            public void onResponse(Call<MarkerListBean> call, Response<MarkerListBean> response) {
                if (!mView.isViewFinish()) {
                    MarkerListBean listBean = response.body();
                    if (listBean != null) {
                        if (listBean.isSucceed()) {
                            // An empty or missing list is dropped silently, which guarantees the
                            // view at least one entry in setMyOrgsBean.
                            if (listBean.list != null && listBean.list.size() != 0) {
                                mView.setMyOrgsBean(listBean);
                            }
                        } else {
                            mView.toastMsg("查询机构列表出错：" + listBean.errmsg);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MarkerListBean> call, Throwable t) {
                // Unlike onResponse, this path does not check isViewFinish before showing the
                // toast.
                mView.toastMsg("查询机构列表出错：当前网络不可用或连接不到服务器");
            }
        });
    }
}
