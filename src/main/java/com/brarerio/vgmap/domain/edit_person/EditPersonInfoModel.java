/*
 * Contract for submitting longitude, latitude and intro text, with the outcome reported through a
 * callback.
 */
package com.brarerio.vgmap.domain.edit_person;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;

public interface EditPersonInfoModel {
    void editPersonInfo(String longitude, String latitude,String intro, BaseCallback<BaseResponseBean> callback);
}
