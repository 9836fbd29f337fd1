/*
 * Contract for fetching an organisation list asynchronously, with the result or an error message
 * delivered to a BaseCallback.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.choice_org.model;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.choice_org.ChoiceOrgBean;
import com.brarerio.vgmap.base.BaseCallback;

public interface ChoiceOrgModel {

    /**
     * The parameter order is district, then rbioname, which is the reverse of
     * ChoiceOrgApi.getChoiceOrgList; the implementation passes them on in the API's order.
     */
    void getChoiceOrgList(String authId,
                          String district,
                          String rbioname,
                          boolean isMine,
                          BaseCallback<ChoiceOrgBean> baseCallback);
}
