/*
 * Loads an organization's details for the company detail screen and passes the outcome back to the
 * view. The constructor registers itself with the view, and getOrgInfo does the only work. Each
 * callback first checks that the view is not finishing.
 */
package com.brarerio.vgmap.activitys.company;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.OrgDetailBean;
import com.brarerio.vgmap.domain.org_baseinfo.OrgBaseInfoModelImpl;

public class CommpanyDetailPresenter implements CompanyDetailContract.Presenter {
    private CompanyDetailContract.View mView;
    public CommpanyDetailPresenter(CompanyDetailContract.View mView){
        this.mView = mView;
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getOrgInfo(int rbid) {
        new OrgBaseInfoModelImpl().getOrgHomePageInfo(rbid, false, new BaseCallback<OrgDetailBean>() {
            @Override
            public void onSucceed(@NonNull OrgDetailBean data) {
                if(!mView.isViewFinsih()){
                    mView.onGetOrgInfo(data);
                }
            }

            @Override
            public void onError(String msg) {
                if(!mView.isViewFinsih()){
                    // Only this exact message about a deleted organization closes the screen;
                    // every other error message is shown as a toast.
                    if(TextUtils.equals(msg,"您查询的机构已删除")){
                        mView.finishActivity();
                    }else {
                        mView.toastMsg(msg);
                    }
                }
            }
        });
    }
}
