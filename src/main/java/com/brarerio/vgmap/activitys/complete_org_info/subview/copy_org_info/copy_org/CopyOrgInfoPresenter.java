/*
 * Runs the import for the copy screen: it sends the source id, target id and target org id to the
 * data source and turns the server reply into view calls. A successful reply goes to
 * setShareEnable with the reply's show-hint flag. A failed reply shows its errmsg, and a network
 * failure shows a fixed message. Both callbacks check isFinish first, so a closed screen is left
 * alone.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.copy_org_info.copy_org;

import com.brarerio.vgmap.bean.EditOrgReponseBean;
import com.brarerio.vgmap.data.OrgInfoDataSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CopyOrgInfoPresenter implements CopyOrgInfoContract.Presenter {
    private CopyOrgInfoContract.View mView;
    private OrgInfoDataSource orgInfoDataSource;
    public CopyOrgInfoPresenter(CopyOrgInfoContract.View view) {
        this.mView=view;
        // Registers itself with the view immediately, so the view can call importOrgByRbiid as
        // soon as this constructor returns.
        this.mView.setPresenter(this);
        orgInfoDataSource =new OrgInfoDataSource();
    }

    @Override
    public void start() {

    }

    @Override
    public void importOrgByRbiid(String sRbiid, String rbiid,String orgId) {
        orgInfoDataSource.importOrgByRbiid(sRbiid, rbiid, orgId, new Callback<EditOrgReponseBean>() {
            @Override
            public void onResponse(Call<EditOrgReponseBean> call, Response<EditOrgReponseBean> response) {
                if (mView.isFinish()) {
                    return;
                }
                EditOrgReponseBean body = response.body();
                // A reply with no body is dropped without any message, and the screen stays as it
                // was.
                if (body != null) {
                    if (body.isSucceed()) {
                        if (body.isShowHint()) {
                            mView.setShareEnable(true);
                        } else {
                            mView.setShareEnable(false);
                        }
                    } else {
                        mView.showErros(body.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                if (mView.isFinish()) {
                    return;
                }
                mView.showErros("当前网络不可用或连接不到服务器");
            }
        });
    }
}
