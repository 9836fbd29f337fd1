/*
 * Declares the add, edit and delete operations on one development-history entry. Each takes the
 * entry and reports the outcome through a BaseCallback instead of returning a value.
 */
package com.brarerio.vgmap.activitys.company.develop_history.model;

import com.brarerio.vgmap.activitys.company.develop_history.bean.DevelopHisListBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;

public interface EditDevelopHisModel {
    void addDevelopHis(DevelopHisListBean.ListBean bean, BaseCallback<BaseResponseBean> callback);

    void editDevelopHis(DevelopHisListBean.ListBean bean, BaseCallback<BaseResponseBean> callback);

    void deleteDevelopHis(DevelopHisListBean.ListBean bean, BaseCallback<BaseResponseBean> callback);
}
