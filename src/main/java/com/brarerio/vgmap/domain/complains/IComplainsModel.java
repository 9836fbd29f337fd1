/*
 * Contract for submitting complaints: one method is keyed by an integer interaction id, the other
 * by a string information id.
 */
package com.brarerio.vgmap.domain.complains;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;

public interface IComplainsModel {

    void commitInteractComplains(int rbiid, String orgid, String reason, int intid, BaseCallback<BaseResponseBean> callback);

    void commitInformationComplains(int rbiid, String orgid, String reason, String nid, BaseCallback<BaseResponseBean> callback);

}
