/*
 * Holds a page of small-app pay records: list carries the records, alongside whatever BaseListBean
 * adds. Each ListBean keeps every value as a string, and its two helpers read paytype to tell the
 * view holder which payment badge to show.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.history_payrecord.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class SmallAppPayRecordBean extends BaseListBean {

    /**
     * The list is not initialized here, so it stays null unless it is assigned.
     */
    public List<ListBean> list;

    /**
     * This static nested class can be created without an outer instance. The view holder reads
     * status as "00" pending, "01" paid, "02" failed and "03" cancelled.
     */
    public static class ListBean {

        public String uname;
        public String amount;
        public String paymenttype;
        public String status;
        public String phone;
        public String creatphone;
        public String createdate;
        public String transactiontype;
        public String userpicurl;
        public String orgid;
        public String message;
        public String creatname;
        public String handlingfee;
        public String tradpaymentinfo;
        public String creatorgname;
        public String tradplattype;
        public String userpicsurl;
        public String billid;
        public String billtype;
        public String paytype;
        public String picurl;
        public String transactiondate;
        public String billno;
        public String uid;
        public String failmsg;

        /*paytype 支付方式：00-支付宝 01-微信*/
        public boolean isAliPay(){
            // A null paytype makes both helpers return false.
            return TextUtils.equals(paytype,"00");
        }
        /**
         * At most one helper is true for a record, because paytype holds a single value.
         */
        public boolean isWxPay(){
            return TextUtils.equals(paytype,"01");
        }
    }
}
