/*
 * Contract for fetching a page of waiting reservations; the result or an error message arrives
 * through the callback, not as a return value.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.wait_for_ask.model;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppWaitBean;
import com.brarerio.vgmap.base.BaseCallback;

public interface WaitForAskActivityModel {
    void getWaitForAskList(String authId, String appId, String orgId, String pageNo, BaseCallback<SmallAppWaitBean> callback);
}
