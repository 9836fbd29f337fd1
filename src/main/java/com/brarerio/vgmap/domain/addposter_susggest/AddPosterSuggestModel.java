/*
 * Declares one asynchronous call that submits a WriteNeedBean and reports the BaseResponseBean or
 * an error message through the callback.
 */
package com.brarerio.vgmap.domain.addposter_susggest;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.WriteNeedBean;

public interface AddPosterSuggestModel {

    void addPosterSuggests(WriteNeedBean needBean, BaseCallback<BaseResponseBean> callback);
}
