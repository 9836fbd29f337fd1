/*
 * Callback-style contract for loading a bill's details by auth id and bill id, with one method per
 * bill kind. Results arrive later through BaseCallback rather than as return values.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.pay_and_load_detail.model;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppPayBean;
import com.brarerio.vgmap.base.BaseCallback;

public interface PayAndLoadDetailModel {
    void getPayAndLoadDetail(String authId, String billid, BaseCallback<SmallAppPayBean> callback);

    void getPayCourseDetail(String authId, String billid, BaseCallback<SmallAppPayBean> callback);

    void getBuyProductDetail(String authId, String billid, BaseCallback<SmallAppPayBean> callback);
}
