/*
 * Declares asynchronous operations on a company's partner images: add, delete, list by
 * organisation and reorder, each reporting through a BaseCallback.
 */
package com.brarerio.vgmap.activitys.company.company_partners.model;

import com.brarerio.vgmap.activitys.company.company_partners.bean.AddCompanyImageBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;

public interface CompanyPartnersModel {
    void addCompanyPartners(AddCompanyImageBean.ListBean listBean, BaseCallback<BaseResponseBean> baseCallback);

    void deleteCompanyPartners(String rbiid, BaseCallback<BaseResponseBean> baseCallback);

    void getCompanyPartnersList(String orgid,BaseCallback<AddCompanyImageBean> baseCallback);

    /**
     * Takes two item ids, rbiId and preRbiid, which the implementation passes on unchanged to the
     * reorder request.
     */
    void changeCompanyList(String rbiId,String preRbiid,BaseCallback<BaseResponseBean> baseCallback);
}
