/*
 * Carries out the import of the chosen organization through OrgInfoDataSource and reports the
 * result to the view. The constructor registers itself with the view through setPresenter, so
 * creating it is enough to wire the pair together. Each callback first checks isFinish and returns
 * if the view is gone. A successful body leads to setShareEnable, a failed one to showErros with
 * the server's errmsg, and a transport failure to a fixed message.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.copy_orglsit;

import com.brarerio.vgmap.bean.EditOrgReponseBean;
import com.brarerio.vgmap.data.OrgInfoDataSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CopyOrgListMainPresenter implements CopyOrgListMainContract.Presenter {

    private CopyOrgListMainContract.View mView;
    private OrgInfoDataSource orgInfoDataSource;

    public CopyOrgListMainPresenter(CopyOrgListMainContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
        // Each presenter creates its own data source, and nothing else in this class shares it.
        orgInfoDataSource = new OrgInfoDataSource();
    }

    @Override
    public void start() {

    }

    @Override
    public void importOrgByRbiid(String attrOrgrbiidStr, String rbiid, String orgid) {
        orgInfoDataSource.importOrgByRbiid(attrOrgrbiidStr, rbiid, orgid, new Callback<EditOrgReponseBean>() {
            @Override
            public void onResponse(Call<EditOrgReponseBean> call, Response<EditOrgReponseBean> response) {
                // Replies can arrive after the user has left, and touching the view then would act
                // on a closing activity.
                if (mView.isFinish()){
                    return;
                }

                EditOrgReponseBean editOrgReponseBean = response.body();
                // A null body is dropped without any message to the user; Retrofit returns null
                // here for non-success HTTP statuses.
                if (editOrgReponseBean != null){
                    if (editOrgReponseBean.isSucceed()){
                        // Both branches end in setShareEnable, which finishes the screen; only the
                        // shared flag differs between them.
                        if (editOrgReponseBean.isShowHint()){
                            mView.setShareEnable(true);
                        }else{
                            mView.setShareEnable(false);
                        }
                    }else {
                        mView.showErros(editOrgReponseBean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                if (mView.isFinish()){
                    return;
                }
                // Every transport failure, such as no connection or a timeout, ends up here with
                // the same fixed message.
                mView.showErros("当前网络不可用或连接不到服务器");
            }
        });
    }
}
