/*
 * Callback-style contract for loading one reservation's detail by auth id and reservation id; the
 * result arrives through BaseCallback, not a return value.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.wait_for_ask_detail.model;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppWaitBean;
import com.brarerio.vgmap.base.BaseCallback;

public interface WaitForAskDetailModel {
    void getWaitForAskDetail( String authId,String reid,BaseCallback<SmallAppWaitBean> callback);
}
