/*
 * Defines the asynchronous operations behind the mini program editing screens: listing created
 * mini programs, checking whether a new one may be applied for, creating one, paying for it,
 * reading usage records with or without paging, fetching a share poster and listing stores. Every
 * method returns nothing and delivers its result or an error message through the BaseCallback it
 * is given, so callers must act in that callback rather than after the call returns.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.model;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.bean.SmallAppPayData;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.ShareSmallAppData;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppRecordBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.dialog.SmallAppAllStoresBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.AliPayOrgInfoBean;
import com.brarerio.vgmap.bean.BaseResponseBean;

/**
 * Each method pairs its inputs with one response bean type, and commitSmallApp takes every value
 * as a string, including real_money, so the caller must format any number before passing it.
 */
public interface SmallAppOperateModel {

    /**
     * 获取已创建的小程序列表
     *
     * @param callback
     */
    void getSmallAppList(BaseCallback<SmallAppListBean> callback);

    /**
     * 先判断当前分享点是否已推广了小程序
     *
     * @param callback
     */
    void judgeCanApplySmallApp(BaseCallback<BaseResponseBean> callback);

    /**
     * 创建小程序
     */
    void commitSmallApp(String orgid, String userid, String picurl, String message, String billid, String real_money,
                        BaseCallback<BaseResponseBean> callback);

    /**
     * 小程序支付
     *
     * @param data        支付参数
     * @param callback
     */
    void payForSmallApp(SmallAppPayData data, BaseCallback<AliPayOrgInfoBean> callback);

    /**
     * 获取小程序推广使用记录 分页查询
     *
     * @param orgid          分享点id
     * @param activityBillId 活动id
     * @param pageNo         页码
     * @param callback
     */
    void getSmallAppRecordList(String orgid, String activityBillId, int pageNo, BaseCallback<SmallAppRecordBean> callback);
    /**
     * 获取小程序推广使用记录 不进行分页
     *
     * @param orgid          分享点id
     * @param activityBillId 活动id
     * @param callback
     */
    void getSmallAppRecordListNoPageNo(String orgid, String activityBillId, BaseCallback<SmallAppRecordBean> callback);

    /**
     * 获取小程序分享海报
     * @param activityBillId 活动逻辑id
     * @param callback
     */
    void shareSmallAppPoster(String activityBillId, BaseCallback<ShareSmallAppData> callback);

    /**
     * 获取小程序全部门店列表
     */
    void getSmallAppAllStoresList(String orgid,String activityid,BaseCallback<SmallAppAllStoresBean> callback);
}
