/*
 * Callback contract for the label calls. Callers pass only label ids, because the implementation
 * adds authId itself.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.model;

import com.brarerio.vgmap.activitys.prefrence_set.bean.AddPreferenceBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;

public interface OrgEditModel {

    void getAllOrgLabel(BaseCallback<AddPreferenceBean> orgLabel);

    void updateTopOrgLidLabel(String lid, BaseCallback<BaseResponseBean> callback);

    /**
     * lid is sent to the server as interestlid.
     */
    void upDateHobbyLidLabel(String lid, BaseCallback<BaseResponseBean> callback);


}
