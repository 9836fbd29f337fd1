/*
 * Presenter for the image grid: it forwards view requests to CompanyPartnersModelImpl or the
 * upload model, and it updates the view from the callbacks. Every callback that touches the view
 * first checks isViewFinished, and it returns early once the activity is finishing. Adding an
 * image is a chain: the file is uploaded, then registered with the record through
 * addCompanyPartners, and then the list is reloaded. The HUD opened in uploadImage is closed only
 * at the end of that chain, or on an error along the way.
 */
package com.brarerio.vgmap.activitys.company.company_partners;

import com.brarerio.vgmap.activitys.company.company_partners.bean.AddCompanyImageBean;
import com.brarerio.vgmap.activitys.company.company_partners.model.CompanyPartnersModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.UploadImageBean;
import com.brarerio.vgmap.domain.upload_file.UploadFileModelImpl;
import com.brarerio.vgmap.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class CompanyPartnersPresenter implements CompanyPartnersContract.Presenter {
    private CompanyPartnersContract.View mView;
    private CompanyPartnersModelImpl mModel;
    /**
     * The constructor hands itself to the view, so the view never creates or stores the presenter
     * separately.
     */
    public CompanyPartnersPresenter(CompanyPartnersContract.View view){
        this.mView = view;
        this.mView.setPresenter(this);

        mModel = new CompanyPartnersModelImpl();
    }

    @Override
    public void start() {

    }

    @Override
    public void getCompanyParentesList(String rbiid,boolean flag) {
        if(flag){
            mView.showRefresh();
        }
        mModel.getCompanyPartnersList(rbiid, new BaseCallback<AddCompanyImageBean>() {
            @Override
            public void onSucceed(AddCompanyImageBean result) {
                if (!mView.isViewFinished()){
                    mView.dismissRefresh();
                    mView.setListBean(result);
                    // This dismissal also closes a HUD left open by the upload chain, which ends
                    // with a reload.
                    mView.dismissHud();
                }
            }

            @Override
            public void onError(String desc) {
                if (!mView.isViewFinished()){
                    // The refresh bar and any open HUD are dismissed on error too.
                    mView.dismissRefresh();
                    mView.dismissHud();
                    mView.showMessage(desc);
                }
            }
        });
    }

    @Override
    public void changeCompanyListSort(List<String> list, String rbiid) {
        // The ids are copied into a new list before CommonUtil.listToString joins them for the
        // request.
        List<String> mParam = new ArrayList<>();

        for(int i=0;i<list.size();i++){
            mParam.add(list.get(i));
        }

        // Success needs no view update because the activity already reordered its list locally;
        // only failures are shown.
        mModel.changeCompanyList(rbiid, CommonUtil.listToString(mParam), new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean result) {

            }

            @Override
            public void onError(String desc) {
                if (!mView.isViewFinished()){
                    mView.showMessage(desc);
                }
            }
        });
    }

    @Override
    public void deleteCompanyItem(String copid,int position) {
        // The HUD is dismissed on both success and error.
        mView.showHud("正在删除");
        mModel.deleteCompanyPartners(copid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean result) {
                if (!mView.isViewFinished()){
                    mView.dismissHud();
                    mView.deleteFinish(position);
                }
            }

            @Override
            public void onError(String desc) {
                if (!mView.isViewFinished()){
                    mView.dismissHud();
                    mView.showMessage(desc);
                }
            }
        });
    }

    @Override
    public void uploadImage(List<String> list,String rbiid) {
        mView.showHud("正在添加");
        // On success the HUD stays open; addCompanyPartners and the later reload are what close
        // it.
        new UploadFileModelImpl().upLoadFiles(list, "05",
                "27", false, new BaseCallback<UploadImageBean>() {
                    @Override
                    public void onSucceed(UploadImageBean result) {
                        if (mView.isViewFinished())
                            return;
                        AddCompanyImageBean.ListBean addImg = new AddCompanyImageBean.ListBean();
                        addImg.rbiid = rbiid;
                        // The uploaded file's returned urls value becomes the new entry's picurl,
                        // tied to the record through rbiid.
                        addImg.picurl = result.urls;
                        addCompanyPartners(addImg);

                    }

                    @Override
                    public void onError(String desc) {
                        if (mView.isViewFinished())
                            return;
                        mView.dismissHud();
                        mView.showMessage(desc);
                    }
                });
    }

    private void addCompanyPartners(AddCompanyImageBean.ListBean bean){
        mModel.addCompanyPartners(bean, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean result) {
                if (mView.isViewFinished())
                    return;
                // The reload passes false, so no refresh bar appears, and its onSucceed dismisses
                // the upload HUD.
                getCompanyParentesList(bean.rbiid,false);
            }

            @Override
            public void onError(String desc) {
                if (!mView.isViewFinished()){
                    mView.dismissHud();
                    mView.showMessage(desc);
                }
            }
        });
    }
}
