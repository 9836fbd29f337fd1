/*
 * Loads the organisations listed near an address and filtered by name, and checks a past-use
 * record for an organisation, returning each result through a BaseCallback.
 */
package com.brarerio.vgmap.domain.poster_nearby_ist;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.PosterHasUsedBean;
import com.brarerio.vgmap.bean.PosterNearbyOrgListBean;

public interface PosterNearbyModel {
    void getPosterNearbyList(String addr, String orgName, BaseCallback<PosterNearbyOrgListBean> callback);



    void checkIfTwoMonthHasSee(String orgId, String challengeId, BaseCallback<PosterHasUsedBean> callback);

}
