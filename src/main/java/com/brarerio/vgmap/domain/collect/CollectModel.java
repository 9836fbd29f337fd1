/*
 * Contract for adding an organization to, or removing it from, the user's collection, with the
 * server's reply returned through a BaseCallback.
 */
package com.brarerio.vgmap.domain.collect;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;

public interface CollectModel {
    void collectOrRemove(String orgId, String orgName, String getCurrentLat, String getCurrentLon, String opType, BaseCallback<BaseResponseBean> callback);
}
