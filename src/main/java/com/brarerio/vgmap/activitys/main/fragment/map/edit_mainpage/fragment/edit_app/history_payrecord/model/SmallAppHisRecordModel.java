/*
 * Declares the single operation that loads the mini program payment history order list; its result
 * arrives later through a BaseCallback, not as a return value.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.history_payrecord.model;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.history_payrecord.bean.SmallAppPayRecordBean;
import com.brarerio.vgmap.base.BaseCallback;

public interface SmallAppHisRecordModel {
    /**
     * 获取小程序付费历史纪录订单列表
     * @param callback
     */
    void getSmallAppPayRecord(BaseCallback<SmallAppPayRecordBean> callback);
}
