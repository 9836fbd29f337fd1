/*
 * Contract for answering an audition consultation with a text reply or ignoring it, with each
 * action reporting through a BaseCallback.
 */
package com.brarerio.vgmap.domain.consult;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;

public interface IConsultModel {
    void onReplyConsult(String auditionId, String orgAuthId, String replyContent, BaseCallback<BaseResponseBean> callback);

    void onIgnoreConsult(String auditionId, BaseCallback<BaseResponseBean> callback);
}
