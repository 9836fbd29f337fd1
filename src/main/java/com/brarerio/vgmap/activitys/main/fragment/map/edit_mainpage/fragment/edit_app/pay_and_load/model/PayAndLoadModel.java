/*
 * Defines the asynchronous contract for fetching one page of payment records. The result or an
 * error message comes back through the callback, not as a return value.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.pay_and_load.model;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppPayBean;
import com.brarerio.vgmap.base.BaseCallback;

public interface PayAndLoadModel {


    /**
     * 获取缴费记录
     */
    void getPayAndLoadList(String authid,String appid,String orgid,String pageNo,BaseCallback<SmallAppPayBean> callback);
}
